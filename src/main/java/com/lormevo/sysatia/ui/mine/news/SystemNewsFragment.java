package com.lormevo.sysatia.ui.mine.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseListFragment;
import com.lormevo.sysatia.base.rx.view.PagedListView;
import com.lormevo.sysatia.model.callback.CountListener;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.mine.SystemNewsResult;
import com.lormevo.sysatia.ui.demand2.detail.DemandDetailActivity;
import com.lormevo.sysatia.ui.evaluate.evaluate.EvaluateActivity;
import com.lormevo.sysatia.ui.mine.news.adapter.SystemNewsAdapter;
import com.lormevo.sysatia.ui.mine.news.presenter.SystemNewsPresenter;
import com.lormevo.sysatia.ui.mine.payment.MyPaymentActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.ui.userinfo.CreditDetailActivity;
import com.lormevo.sysatia.ui.userinfo.grade.MyLevelActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list of system notices. Tapping a notice opens the screen its type points to, and unknown
 * types do nothing.
 */
@RequiresPresenter(value = SystemNewsPresenter.class)
public class SystemNewsFragment extends BaseListFragment<PagedListView<SystemNewsResult.DataBean>, SystemNewsPresenter>
        implements PagedListView<SystemNewsResult.DataBean>, CountListener, XRecyclerView.LoadingListener {
    @BindView(R.id.my_publish_list)
    XRecyclerView myNewsList;

    private ArrayList<SystemNewsResult.DataBean> newsList = new ArrayList<>();
    private SystemNewsAdapter adapter;
    /**
     * Starts at 1, is reset on refresh, and is stepped back when a load-more fails so the same
     * page is retried.
     */
    private int pageIndex = 1;
    private UserInfo userInfo;
    private SystemNewsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.order_my_publish;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        presenter=getPresenter();
        userInfo = ((FlyApplication) (getActivity().getApplication())).getUserInfo();
        userInfo = ((FlyApplication) (getActivity().getApplication())).getUserInfo();
        myNewsList.setLayoutManager(new LinearLayoutManager(getActivity()));
        myNewsList.setFootViewText(getString(R.string.recyclerview_footer_more),
                getString(R.string.recyclerview_footer_nomore));
        myNewsList.setLoadingListener(this);
        adapter = new SystemNewsAdapter(getContext(), newsList);
        adapter.setOnItemClickListener(this);
        myNewsList.setAdapter(adapter);
    }

    @Override
    protected void onResumeLoad() {
        super.onResumeLoad();
        myNewsList.refresh();
    }

    @Override
    protected void onUserVisibleChanged(boolean isVisible) {
        super.onUserVisibleChanged(isVisible);
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        presenter.loadSystemNews(userInfo.getUserId(), pageIndex, false);
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        presenter.loadSystemNews(userInfo.getUserId(), pageIndex, true);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        newsList = null;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void onRefreshSuccess(List<SystemNewsResult.DataBean> list) {
        // Skips updates that arrive after the fragment has left its activity or after its list
        // view was unbound.
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myNewsList != null) {
            myNewsList.refreshComplete();
            newsList.clear();
            newsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRefreshError() {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myNewsList != null) {
            myNewsList.refreshComplete();
        }
    }

    @Override
    public void onLoadMoreSuccess(List<SystemNewsResult.DataBean> list) {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myNewsList != null) {
            myNewsList.loadMoreComplete();
            newsList.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLoadMoreError() {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myNewsList != null) {
            // Reverses the increment from onLoadMore. A failed page 4 leaves pageIndex at 3, so
            // the next load-more asks for page 4 again.
            pageIndex--;
            myNewsList.loadMoreComplete();
            ToastUtils.show(R.string.recyclerview_load_fail, 2);
        }
    }

    @Override
    public void onNoMoreData() {
        if (getActivity() != null && !getActivity().isDestroyed() && isAdded() && myNewsList != null) {
            myNewsList.setNoMore(true);
        }
    }

    /*type1	需求详情页
    type2	会员等级页
    type3	我的付款页
    type4  无跳转
    type5、type6  会员信用分记录页
    type7  评论详情页
    type8  钱包页*/
    @Override
    public void onProgress(int position) {
        // Types 1, 3 and 7 carry their target in f_url as "prefix:id". It is opened only when the
        // split gives exactly two parts, the prefix matches and the id is not empty.
        if (newsList.get(position) != null) {
            int type = newsList.get(position).getF_ntype();
            if (type == 1) {
                if (newsList.get(position).getF_url() != null) {
                    // For example, "needDetail:42" splits to ["needDetail", "42"]. "needDetail:"
                    // gives one part, because split drops trailing empty strings, so nothing
                    // opens.
                    String[] showInfo = newsList.get(position).getF_url().split(":");
                    if (showInfo.length == 2 && showInfo[0].equals("needDetail") && !TextUtils.isEmpty(showInfo[1])) {
                        Bundle bundle = new Bundle();
                        bundle.putString("demandId", showInfo[1]);
                        IntentUtils.startActivity(getActivity(), DemandDetailActivity.class, bundle);
                    }
                }
            } else if (type == 2) {
                IntentUtils.startActivity(getActivity(), MyLevelActivity.class);
            } else if (type == 3) {
                if (newsList.get(position).getF_url() != null) {
                    String[] showInfo = newsList.get(position).getF_url().split(":");
                    if (showInfo.length == 2 && showInfo[0].equals("orderList") && !TextUtils.isEmpty(showInfo[1])) {
                        Bundle bundle = new Bundle();
                        bundle.putString("tag", showInfo[1]);
                        IntentUtils.startActivity(getActivity(), MyPaymentActivity.class, bundle);
                    }
                }
            } else if (type == 4) {

            } else if (type == 5 || type == 6) {
                IntentUtils.startActivity(getActivity(), CreditDetailActivity.class);
            } else if (type == 7) {
                if (newsList.get(position).getF_url() != null) {
                    String[] showInfo = newsList.get(position).getF_url().split(":");
                    if (showInfo.length == 2 && showInfo[0].equals("commentDetail") && !TextUtils.isEmpty(showInfo[1])) {
                        // Opens the evaluation screen with the id from the URL passed as demandId,
                        // plus fixed role and state extras.
                        Intent intent = new Intent(context, EvaluateActivity.class);
                        intent.putExtra("isFlyer", true);
                        intent.putExtra("demandId",showInfo[1]);
                        intent.putExtra("userId",userInfo.getUserId());
                        intent.putExtra("orderState", 4);
                        intent.putExtra("flyerEvaluateState", 1);
                        getActivity().startActivity(intent);
                    }
                }
            } else if (type == 8) {
                IntentUtils.startActivity(getActivity(), WalletActivity.class);
            }
        }
    }
}
