package com.sysatia.mvp;

/**
 * Holds the view it is created for and the model it creates. The model comes from getModel(),
 * which by default returns createModel(); a subclass overrides either one.
 */
public abstract class BasePresenter<V extends IView, M extends IModel> implements IPresenter {

    protected V view;

    protected M model;

    @SuppressWarnings("unchecked")
    protected BasePresenter(V view) {
        this.view = view;
        // Runs during construction, so the model must not depend on the subclass's own fields.
        this.model = (M) getModel();
    }

    protected abstract IModel createModel();

    protected IModel getModel() {
        return createModel();
    }

    /**
     * Releases the model. The view is kept, so a late callback still finds it.
     */
    @Override
    public void onDestroy() {
        if (model != null) {
            model.onDestroy();
        }
    }
}
