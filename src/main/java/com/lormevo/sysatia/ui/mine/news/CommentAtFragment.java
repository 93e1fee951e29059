package com.lormevo.sysatia.ui.mine.news;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseListFragment;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.CommentAtResult;
import com.lormevo.sysatia.ui.mine.news.adapter.CommentAtAdapter;
import com.lormevo.sysatia.ui.mine.news.presenter.CommentAtPresenter;
import com.lormevo.sysatia.ui.mine.news.presenter.CommentAtView;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists comments that mention the current user, one page at a time, and lets the user reply to any
 * of them from a dialog.
 */
@RequiresPresenter(CommentAtPresenter.class)
public class CommentAtFragment extends BaseListFragment<CommentAtView, CommentAtPresenter>implements
        CountListener,CommentAtView, XRecyclerView.LoadingListener {
    @BindView(R.id.my_publish_list)
    XRecyclerView myCommentList;

    /**
     * The adapter is built over this same list, so every change to it must be followed by a notify
     * call.
     */
    private ArrayList<CommentAtResult.DataBean> commentList = new ArrayList<>();
    private CommentAtAdapter commentAdapter;
    /**
     * Page numbers start at 1. A refresh resets to 1 and each load-more asks for the next page.
     */
    private int pageIndex = 1;
    private Dialog commentDialog;
    private UserInfo userInfo;
    private CommentAtPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_my_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter=getPresenter();
        userInfo = ((FlyApplication) (getActivity().getApplication())).getUserInfo();
        myCommentList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myCommentList.setFootViewText(getString(R.string.recyclerview_footer_more),
                getString(R.string.recyclerview_footer_nomore));
        myCommentList.setLoadingListener(this);
        commentAdapter = new CommentAtAdapter(getContext(), commentList);
        commentAdapter.setOnItemClickListener(this);
        myCommentList.setAdapter(commentAdapter);
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        myCommentList.refresh();
    }

    @Override
    public void onRefresh() {
        // Starts over at page 1. The false flag asks for the result to replace the list rather
        // than be appended to it.
        pageIndex = 1;
        presenter.loadCommentAt(userInfo.getUserId(), pageIndex, false);
    }

    @Override
    public void onLoadMore() {
        // Incremented before the request so the call asks for the next page. onLoadMoreError steps
        // it back so that a retry asks for the same page.
        pageIndex++;
        presenter.loadCommentAt(userInfo.getUserId(), pageIndex, true);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRefreshSuccess(List<CommentAtResult.DataBean> list) {
        // Results can arrive after the user has left the screen. In that case the update is
        // dropped instead of touching views of a detached fragment.
        if (getActivity()!=null&&!getActivity().isDestroyed()&&isAdded()){
            myCommentList.refreshComplete();
            // Page 1 replaces everything shown so far, for example after a pull-to-refresh.
            commentList.clear();
            commentList.addAll(list);
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onRefreshError() {
        if (getActivity()!=null&&!getActivity().isDestroyed()&&isAdded()){
            myCommentList.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<CommentAtResult.DataBean> list1) {
        if (getActivity()!=null&&!getActivity().isDestroyed()&&isAdded()){
            myCommentList.loadMoreComplete();
            commentList.addAll(list1);
            commentAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onLoadMoreError() {
        if (getActivity()!=null&&!getActivity().isDestroyed()&&isAdded()){
            // Undoes the increment from onLoadMore. After a failed page 3 the index returns to 2,
            // so the next scroll asks for page 3 again.
            pageIndex--;
            myCommentList.loadMoreComplete();
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }

    }

    @Override
    public void onNoMoreData() {
        if (getActivity()!=null&&!getActivity().isDestroyed()&&isAdded()){
            myCommentList.setNoMore(true);
        }
    }

    @Override
    public void onDestroy() {
        if (commentDialog != null && commentDialog.isShowing()) {
            commentDialog.dismiss();
        }
        super.onDestroy();
        commentList.clear();
    }

    @Override
    public void onProgress(int position) {
        showCommentDialog(position);
    }


    /**
     * Builds a new reply dialog on every click and keeps it in commentDialog so showData can
     * dismiss it.
     */
    private void showCommentDialog(final int position) {
        commentDialog = null;
        commentDialog = new Dialog(getActivity(), android.R.style.Theme_Translucent_NoTitleBar);
        commentDialog.setContentView(R.layout.comment_item_dialog);
        // Tapping the container area dismisses the dialog.
        commentDialog.findViewById(R.id.input_comment_dialog_container).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentDialog.dismiss();
            }
        });
        Window window = commentDialog.getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.x开始需要把状态栏颜色设置透明
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            //4.4 全透明状态栏
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            ViewGroup frameLayout = (ViewGroup) getActivity().findViewById(android.R.id.content);
            View child = frameLayout.getChildAt(0);
            if (child != null) {
                ViewCompat.setFitsSystemWindows(child, false);
            }
        }
        final EditText inputComment = (EditText) commentDialog.findViewById(R.id.input_comment);
        final TextView toSomeOne = (TextView) commentDialog.findViewById(R.id.to_someone);
        final TextView leftNum = (TextView) commentDialog.findViewById(R.id.left_num);
        final TextView publishComment = (TextView) commentDialog.findViewById(R.id.btn_publish_comment);
        // The reply targets the comment at this position, and the handlers below use this captured
        // item.
        final CommentAtResult.DataBean info=commentList.get(position);
        toSomeOne.setText(String.format(getString(R.string.to_someone),info.getUser().getF_nickname()));
        // Counts the characters typed so far, starting at 0. It is not a count of characters
        // remaining.
        leftNum.setText(String.format(getString(R.string.input_num_left), 0));
        inputComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                leftNum.setText(String.format(getString(R.string.input_num_left), s.toString().length()));
            }
        });

        publishComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Whitespace-only input counts as empty and is not sent. The trimmed text is what
                // gets submitted.
                if (TextUtils.isEmpty(inputComment.getText().toString().trim())){
                    ToastUtils.show(R.string.comment_input_hint, 3);
                }else {
                    presenter.submitReply(userInfo.getUserId(),info.getF_commentid(),
                            info.getF_memid(),info.getF_content(),inputComment.getText().toString().trim());
                }

            }
        });

        commentDialog.setCancelable(true);
        commentDialog.show();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void showData(BaseResponseBody result) {
        ToastUtils.show(R.string.toast_text_success, 1);
        // Closes the most recently opened reply dialog once the reply is accepted.
        commentDialog.dismiss();
    }

    @Override
    public void showError(String message) {
        ToastUtils.show(message, 2);
    }


}
