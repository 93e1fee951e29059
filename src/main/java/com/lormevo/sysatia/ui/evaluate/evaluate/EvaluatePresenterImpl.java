/*
 * Turns the evaluate screen's four actions into model calls and maps each outcome back onto
 * EvaluateActivity. The constructor calls onTap, which creates the model, so a model exists before
 * any action runs; calling onTap again replaces it with a fresh instance. Flyer and demand submits
 * hide the loading indicator on every outcome and call onEvaluateSuccess on success. Problem
 * reports and payment completion hide buttons and show toasts instead. Every callback checks the
 * view for null before touching it.
 */
package com.lormevo.sysatia.ui.evaluate.evaluate;

import android.view.View;

import com.lormevo.sysatia.base2.ErrorCallback;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateDemand;
import com.lormevo.sysatia.model.entities.evaluate.EvaluateFlyer;

public class EvaluatePresenterImpl implements EvaluateContract.EvaluatePresenter {

    private EvaluateActivity view;
    private EvaluateModelImpl model;

    public EvaluatePresenterImpl(EvaluateActivity view) {
        this.view = view;
        // This must run here, because model is assigned only in onTap; without it the first action
        // would throw a NullPointerException.
        onTap();
    }

    @Override
    public void onTap() {
        model = new EvaluateModelImpl();
    }

    @Override
    public void submitFlyer(EvaluateFlyer submitFlyer) {
        model.submitFlyer(submitFlyer, new ErrorCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showLoading(false);
                    view.onEvaluateSuccess();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showLoading(false);
                    view.showToast(message);
                }
            }

            @Override
            public void onNetworkError() {
                if (view != null) {
                    view.showLoading(false);
                    // A network failure shows a fixed message instead of anything taken from the
                    // request.
                    view.showToast("网络异常，请稍后重试。");
                }
            }
        });
    }

    @Override
    public void submitDemand(EvaluateDemand submitDemand) {
        // Turns on the loading indicator before the request; each of the three outcomes below
        // turns it off again.
        view.showLoading(true);
        model.submitDemand(submitDemand, new ErrorCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.showLoading(false);
                    view.onEvaluateSuccess();
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showLoading(false);
                    view.showToast(message);
                }
            }

            @Override
            public void onNetworkError() {
                if (view != null) {
                    view.showLoading(false);
                    view.showToast("网络异常，请稍后重试。");
                }
            }
        });
    }

    @Override
    public void submitProblem(String requestsId) {
        model.submitProblem(requestsId, new ErrorCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    // On success only the problem button is hidden; the pay button and step are
                    // left as they are.
                    view.btnProblem.setVisibility(View.GONE);
                    view.showToast("提交问题成功！");
                }
            }

            @Override
            public void onError(String message) {
                // The server's message is shown as is; this path has no loading state to clear.
                if (view != null) {
                    view.showToast(message);
                }
            }

            @Override
            public void onNetworkError() {
                if (view != null) {
                    view.showToast("网络异常稍后重试！");
                }
            }
        });
    }

    @Override
    public void completePayment(String requestId) {
        model.completePayment(requestId, new ErrorCallback() {
            @Override
            public void onSuccess() {
                if (view != null) {
                    view.btnPayNow.setVisibility(View.GONE);
                    // btnProblem is hidden only when non-null, while btnPayNow is dereferenced
                    // directly.
                    if (view.btnProblem != null)
                        view.btnProblem.setVisibility(View.GONE);
                    // The step is advanced only after both buttons are hidden and before the
                    // confirmation toast.
                    view.updateStep(2);
                    view.showToast("立即完成成功！");
                }
            }

            @Override
            public void onError(String message) {
                if (view != null) {
                    view.showToast(message);
                }
            }

            @Override
            public void onNetworkError() {
                if (view != null) {
                    view.showToast("网络异常稍后重试！");
                }
            }
        });
    }
}
