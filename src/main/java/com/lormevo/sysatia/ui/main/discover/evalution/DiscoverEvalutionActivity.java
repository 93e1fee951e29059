/*
 * Shows a paged list of evaluations for one news item and lets the user post comments or replies
 * through a bottom edit dialog. The news item's id arrives in the launch intent extras under
 * newsId. Pull-to-refresh and load-more from the XRecyclerView call the presenter's loadEvalutions
 * with a page size of 10. The presenter calls back into the success, error and warning methods
 * here, which update the adapter and the list's loading state. currentPage and pageBeforeRefresh
 * track paging so that failures can roll the page number back. The presenter is created at the
 * start of initView and detached in onDestroy.
 */
package com.lormevo.sysatia.ui.main.discover.evalution;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.discover.DiscoverEvalutionList;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.adapter.EvalutionAdapter;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.decoration.SpacingItemDecoration;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class DiscoverEvalutionActivity extends BaseActivity implements DiscoverEvalutionContract.EvalutionView, XRecyclerView.LoadingListener {
    public static final String TAG = "pxvDiscoverEvalution";
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    private String newsId;
    private int currentPage;
    private int pageBeforeRefresh;
    private UserInfo userInfo;
    private EvalutionPresenterImpl presenter;
    public EvalutionAdapter adapter;
    public DiscoverEvalutionEditDialog editDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_evaluate_discover;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Creates and attaches the presenter first, so it exists before any refresh or load-more
        // callback reaches onRefresh or onLoadMore.
        onLoadingFinished();
        initNewsId();

        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        tvTitle.setText(R.string.evatution);

        xRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerView.addItemDecoration(new SpacingItemDecoration(16, 10, 16, 10));
        // The listener is set before refresh() below, so the refresh started there reaches
        // onRefresh.
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.refresh();

        adapter = new EvalutionAdapter(this);
        xRecyclerView.setAdapter(adapter);

        editDialog = new DiscoverEvalutionEditDialog();

    }

    private void initNewsId() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras. newsId may still be missing, and showEditDialog
        // checks for that.
        newsId = bundle.getString("newsId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so sendComment and sendReply use the current user's id.
        userInfo = FlyApplication.getInstance().getUserInfo();
    }

    @OnClick(R.id.tv_content_evaluate)
    public void onViewClicked() {
        showEditDialog();
    }

    /**
     * newsEvalutionType 1 tells the dialog to post a top-level comment on this news item. An empty
     * or missing newsId shows an error toast instead.
     */
    private void showEditDialog() {
        if (!TextUtils.isEmpty(newsId)) {
            Bundle bundle = new Bundle();
            bundle.putInt("newsEvalutionType",1);
            bundle.putString("newsId",newsId);
            editDialog.setArguments(bundle);
            editDialog.show(getSupportFragmentManager(),"evalutoin");

        } else {
            ToastUtils.show(R.string.note_error, 2);
        }

    }



    @Override
    public void onRefresh() {
        // Remembers the page reached so that showError can restore it if this refresh fails. For
        // example, after pages 1 to 3 have loaded, a failed refresh sets currentPage back to 3.
        pageBeforeRefresh = currentPage;
        currentPage = 1;
        presenter.loadEvalutions(newsId, currentPage, 10, true);
    }

    @Override
    public void onLoadMore() {
        // The page advances before the request, and showWarning decrements it if the request
        // fails, so the next load-more asks for the same page again.
        currentPage += 1;
        presenter.loadEvalutions(newsId, currentPage, 10, false);
    }

    @Override
    public void onLoadingFinished() {
        presenter = new EvalutionPresenterImpl();
        presenter.attachView(DiscoverEvalutionActivity.this);
    }

    @Override
    public void onRefreshSuccess(DiscoverEvalutionList response) {
        // A refresh replaces the whole list. A page with fewer than 10 items is treated as the
        // last, so load-more is switched off.
        adapter.setItems(response.getData());
        xRecyclerView.refreshComplete();
        if ((response.getData().size() < 10)) {
            hideLoading();
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Restores the page reached before the failed refresh, so the next load-more continues
        // after the items still shown.
        currentPage = pageBeforeRefresh;
        xRecyclerView.refreshComplete();
        showToast(errorMsg, 2);
    }

    @Override
    public void onLoadMoreSuccess(DiscoverEvalutionList response) {
        // Load-more appends to the current items rather than replacing them.
        adapter.addItems(response.getData());
        xRecyclerView.loadMoreComplete();
        if ((response.getData().size() < 10)) {
            hideLoading();
        }
    }

    @Override
    public void showWarning(String warningMsg) {
        // Undoes the increment made in onLoadMore.
        currentPage--;
        xRecyclerView.loadMoreComplete();
        showToast(warningMsg, 2);
    }

    @Override
    public void hideLoading() {
        // Marks the list as having no more pages. This runs after a short page and also when the
        // presenter sees an unauthorized response.
        xRecyclerView.setNoMore(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        presenter.detachView(DiscoverEvalutionActivity.this);
    }

    /**
     * Called by the edit dialog. The dialog is dismissed as soon as the request starts, without
     * waiting for its result.
     */
    public void sendComment(String newsId, String content) {
        presenter.sendComment(userInfo.getUserId(), newsId, content);
        editDialog.dismiss();
    }

    public void sendReply(String evalutionId, String toUserId, String evalutionContent, String content) {
        presenter.sendReply(userInfo.getUserId(),newsId,evalutionId,toUserId,evalutionContent,content);
        editDialog.dismiss();
    }

    public void resetList() {

    }
}
