/*
 * Shows the logged-in user's airplanes, and picks one of three layouts from the user's F_Type: a
 * swipeable pager for flyers (0 or 1), a paged pull-to-refresh list for station (2) and company
 * (3) accounts, or a no-airplane layout when nobody is logged in. onResume and StateInfo events
 * from EventBus re-read the user from FlyApplication and rebuild the layout through
 * refreshByFlyerType. Requests go to AirplanePresenterImpl, which is created with this fragment
 * and reports back through the View2 show, append and error methods. The list listeners and the
 * error callbacks share pageNum. A popup menu opens the scan and login screens, and a stored
 * arrears flag controls the recharge prompt.
 */
package com.lormevo.sysatia.ui.main.airplane;

import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.fragment.BaseFragment;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.model.entities.airplane.CompanyAirplaneList;
import com.lormevo.sysatia.model.entities.airplane.StationAlirplaneList;
import com.lormevo.sysatia.model.entities.airplane.UserAirplaneList;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.ui.QRcode.ScanActivity;
import com.lormevo.sysatia.ui.adapter.CompanyAirplaneAdapter;
import com.lormevo.sysatia.ui.adapter.StationAirplaneAdapter;
import com.lormevo.sysatia.ui.adapter.UserAirplanePagerAdapter;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.LoadingLayout;
import com.lormevo.sysatia.widget.airplane.ScalePageTransformer;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 飞行器界面
 */
public class AirplaneFragment extends BaseFragment implements View.OnClickListener,
                                                            AirplaneContract.View2,
                                                            LoadingLayout.OnRetryClickListener {
    /**
     * Shared by getInstance(). It is created on the first call and the same object is returned
     * until that fragment is destroyed.
     */
    private static AirplaneFragment instance;
    /**
     * These view fields are assigned by AirplaneFragment_ViewBinding and set back to null by its
     * unbind, so they are only usable while the view exists.
     */
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.layout_no_airplane)
    RelativeLayout layoutNoAirplane;
    @BindView(R.id.layout_station)
    RelativeLayout layoutStation;
    @BindView(R.id.layout_flyer)
    RelativeLayout layoutFlyer;
    @BindView(R.id.iv_menu_point)
    ImageView ivMenuPoint;
    @BindView(R.id.xrv_station)
    XRecyclerView xrvStation;
    @BindView(R.id.viewPager_flyer)
    ViewPager viewPagerFlyer;
    @BindView(R.id.tv_current_position)
    TextView tvCurrentPosition;
    @BindView(R.id.tv_count_num)
    TextView tvCountNum;
    @BindView(R.id.coordinator_Layout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.tv_recharge)
    TextView tvRecharge;
    /**
     * Wraps layoutFlyer. showLoadFailed puts it into its error state, and its retry button calls
     * onRetryClick.
     */
    public LoadingLayout retryLayout;
    private StationAirplaneAdapter stationAdapter;
    private CompanyAirplaneAdapter companyAdapter;
    private UserAirplanePagerAdapter flyerAdapter;
    private UserInfo userInfo;
    private AirplanePresenterImpl presenter;
    private PopupWindow menuPopup;
    Unbinder unbinder;
    /**
     * Page of the station or company list last requested. onRefresh resets it to 1, onLoadMore and the error
     * listener raise it, and each failed request lowers it again.
     */
    public int pageNum;
    /**
     * SharedPreferences key through SpUtils. A stored 1 makes onResume ask for the wallet balance
     * for flyer types, and updateArrears stores 0 or 1 depending on the balance.
     */
    public static final String PLANE_ARREARS = "planeArrears";

    /**
     * Lazily creates the shared fragment. onDestroy clears the reference, so the next call after
     * destruction builds a new one.
     */
    public static AirplaneFragment getInstance() {
        if (instance == null) instance = new AirplaneFragment();
        return instance;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_air;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Set up first, because showLoadFailed and onRetryClick use retryLayout and the presenter,
        // and an event can arrive right after registration.
        retryLayout = LoadingLayout.wrap(layoutFlyer, false);
        retryLayout.setOnRetryClickListener(this);
        EventBus.getDefault().register(this);
        presenter = new AirplanePresenterImpl(this);
        setHasOptionsMenu(true);
        ((android.support.v7.app.AppCompatActivity)getActivity()).setSupportActionBar(toolBar);
        ((android.support.v7.app.AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolBarTitle.setText(R.string.title_my_airplane);
        tvRecharge.setVisibility(View.GONE);

        // Only caches the user here. No list is loaded until onResume or a StateInfo event calls
        // refreshByFlyerType.
        userInfo = FlyApplication.getInstance().getUserInfo();

    }

    /**
     * A logged-in user whose F_Type is not 0 to 3 matches no branch, so the currently visible
     * layout stays as it is.
     */
    private void refreshByFlyerType() {
        if (userInfo==null) {
            //未登录时显示添加无人机的界面
            showNoAirplaneView();
        } else {
            // F_Type：0、1 为飞手，2 为站主，3 为企业
            if (userInfo.getF_Type()==0 || userInfo.getF_Type()==1) {
                initFlyerList();
            }else if (userInfo.getF_Type()==2) {
                initStationList();
            }else if (userInfo.getF_Type()==3) {
                initCompanyList();
            }
        }
    }

    /**
     * Every call replaces the adapter and both listeners on the shared xrvStation, so nothing from
     * an earlier station or company setup stays attached. The final refresh starts the page-1 load
     * through onRefresh.
     */
    private void initCompanyList() {
        showStationView();
        xrvStation.setLayoutManager(new LinearLayoutManager(getContext()));
        companyAdapter = new CompanyAirplaneAdapter(getContext());
        xrvStation.setAdapter(companyAdapter);
        // Retries the page that just failed: a failed load of page 3 lowers pageNum to 2 in
        // showAppendCompanyError, and this raises it back to 3 before requesting again.
        xrvStation.setErrorListener(new XRecyclerView.ErrorListener() {
            @Override
            public void onErrorRetry() {
               pageNum++;
               requestCompanyAirplanes(pageNum, false);
            }
        });

        xrvStation.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (userInfo != null) {
                    // Starts over from the first page; later pages come from onLoadMore.
                    pageNum = 1;
                    requestCompanyAirplanes(pageNum, true);
                } else {
                    // Stops the refresh indicator even though no request is made, so the list
                    // doesn't stay stuck in its refreshing state.
                    xrvStation.refreshComplete();
                    showNoAirplaneView();
                }
            }

            @Override
            public void onLoadMore() {
                pageNum++;
                requestCompanyAirplanes(pageNum, false);
            }
        });

        xrvStation.refresh();

    }

    /**
     * Same flow as the company list, but every request sends the user id, so userInfo must be
     * non-null whenever onLoadMore or the error listener runs.
     */
    private void initStationList() {
        showStationView();
        xrvStation.setLayoutManager(new LinearLayoutManager(getContext()));
        stationAdapter = new StationAirplaneAdapter(getContext());
        xrvStation.setAdapter(stationAdapter);
        xrvStation.setErrorListener(new XRecyclerView.ErrorListener() {
            @Override
            public void onErrorRetry() {
               pageNum++;
               requestStationAirplanes(userInfo.getUserId(), pageNum, false);

            }
        });

        xrvStation.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                if (userInfo != null) {
                    pageNum = 1;
                    // The literal 1 matches pageNum, which was just reset.
                    requestStationAirplanes(userInfo.getUserId(), 1,true);
                } else {
                    xrvStation.refreshComplete();
                    showNoAirplaneView();
                }

            }

            @Override
            public void onLoadMore() {
                pageNum++;
                requestStationAirplanes(userInfo.getUserId(), pageNum,false);
            }
        });

        xrvStation.refresh();
    }

    /**
     * Only reached with a non-null userInfo, because its user id is sent in the request below.
     */
    private void initFlyerList() {
        showFlyerView();
        viewPagerFlyer.setPageTransformer(false, new ScalePageTransformer(getActivity()));
        flyerAdapter = new UserAirplanePagerAdapter(getChildFragmentManager());
        viewPagerFlyer.setAdapter(flyerAdapter);


        // The label starts at 1 for the first page; onPageSelected then shows the zero-based
        // position plus one.
        tvCurrentPosition.setText(String.valueOf(1));

        // initFlyerList runs again on each resume and event. Clearing first stops page listeners
        // from piling up on the pager.
        viewPagerFlyer.clearOnPageChangeListeners();
        viewPagerFlyer.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                tvCurrentPosition.setText(String.valueOf(position + 1));
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        requestUserAirplanes(userInfo.getUserId());
    }

    /**
     * Builds a new popup each time it is shown. The window is dimmed to 0.5 while the popup is
     * open, and the dismiss listener restores it to 1.
     */
    private void showMenuPopup() {
        View menuView = LayoutInflater.from(getContext()).inflate(R.layout.menu_pop_my_airplane, null, false);
        TextView tvContact = (TextView) menuView.findViewById(R.id.menu_contact);
        TextView tvScan = (TextView) menuView.findViewById(R.id.menu_scan);
        TextView tvBind = (TextView) menuView.findViewById(R.id.menu_bind);
        TextView tvUnbind = (TextView) menuView.findViewById(R.id.menu_unbind);
        tvContact.setOnClickListener(this);
        tvScan.setOnClickListener(this);
        tvBind.setOnClickListener(this);
        tvUnbind.setOnClickListener(this);
        menuPopup = new PopupWindow(menuView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        menuPopup.setOutsideTouchable(true);
        menuPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                UiUtil.setWindowAlpha(getActivity(), 1f);
            }
        });
        // Logged-out users and flyers see contact and scan; station accounts see contact, bind and
        // unbind; company accounts see contact and unbind; any other type is handled like a flyer.
        if (userInfo == null || userInfo.getF_Type() == 0 || userInfo.getF_Type() == 1) {
            tvBind.setVisibility(View.GONE);
            tvUnbind.setVisibility(View.GONE);
        } else if (userInfo.getF_Type() == 2) {
            tvScan.setVisibility(View.GONE);
        }else if (userInfo.getF_Type() == 3) {
            tvScan.setVisibility(View.GONE);
            tvBind.setVisibility(View.GONE);
        } else {
            tvBind.setVisibility(View.GONE);
            tvUnbind.setVisibility(View.GONE);
        }

        UiUtil.setWindowAlpha(getActivity(), 0.5f);
        menuPopup.showAsDropDown(ivMenuPoint);

    }

    @Override
    public void requestUserAirplanes(String userId) {
        presenter.loadUserAirplanes(userId);
    }

    @Override
    public void requestStationAirplanes(String userId, int pageNum, boolean isRefresh) {
        presenter.loadStationAirplanes( userId,pageNum, isRefresh);
    }

    @Override
    public void requestCompanyAirplanes(int pageNum, boolean isRefresh) {
        presenter.loadCompanyAirplanes(pageNum, isRefresh);
    }


    /**
     * airplaneList itself must be non-null. With 3 airplanes the count shows 4 and item 1 is
     * selected, so the position label reads 2. An empty or null list shows a count of 1 and
     * selects item 0.
     */
    @Override
    public void showUserAirplanes(UserAirplaneList airplaneList) {
        if (airplaneList.getData() != null
                && airplaneList.getData().size() > 0) {
            flyerAdapter.setAirplaneList(airplaneList);
            tvCountNum.setText(String.valueOf(airplaneList.getData().size() + 1));
            viewPagerFlyer.setCurrentItem(1);
        } else {
            flyerAdapter.setAirplaneList(airplaneList);
            tvCountNum.setText(String.valueOf(1));
            viewPagerFlyer.setCurrentItem(0);
        }

    }

    @Override
    public void showStationAirplanes(StationAlirplaneList airplaneList) {
        // Replaces the whole list. The page size the model requests is 10, so a page of 7 items,
        // or a null page, means there is nothing more to load.
        stationAdapter.setData(airplaneList.getData());
        xrvStation.refreshComplete();
        if (airplaneList.getData()==null || airplaneList.getData().size() < 10) {
            //返回数据为null或不足一页时没有更多
            xrvStation.setNoMore(true);
        }
    }

    @Override
    public void showStationError(String error) {
        // Empties the list and lowers pageNum. After a failed refresh of page 1 it becomes 0, so
        // the error listener's increment asks for page 1 again.
        stationAdapter.setData(null);
        pageNum--;
        xrvStation.refreshComplete();
        xrvStation.setError(true);
        showToast(error);
    }

    @Override
    public void appendStationAirplanes(StationAlirplaneList airplaneList) {
        // Adds to the existing rows instead of replacing them. A short page ends loading in the
        // same way as showStationAirplanes.
        stationAdapter.addData(airplaneList.getData());
        xrvStation.loadMoreComplete();
        if (airplaneList.getData()==null || airplaneList.getData().size() < 10) {
            xrvStation.setNoMore(true);
        }
    }

    @Override
    public void showAppendStationError(String error) {
        pageNum--;
        showToast(error);
        xrvStation.loadMoreComplete();
        xrvStation.setError(true);
    }

    /**
     * Same handling as showStationAirplanes, using the company adapter and the raw item list.
     */
    @Override
    public void showCompanyAirplanes(List<CompanyAirplaneList.DataBean> list) {
        companyAdapter.setAirplanes(list);
        xrvStation.refreshComplete();
        if (list==null || list.size() < 10) {
            xrvStation.setNoMore(true);
        }
    }

    /**
     * Unlike the other error callbacks, this leaves pageNum unchanged. It shows the error state of
     * the layout wrapped around layoutFlyer, whose retry reloads the user's airplanes.
     */
    @Override
    public void showLoadFailed(String error) {
        xrvStation.refreshComplete();
        retryLayout.showError();
    }

    @Override
    public void appendCompanyAirplanes(List<CompanyAirplaneList.DataBean> list) {
        companyAdapter.appendAirplanes(list);
        xrvStation.loadMoreComplete();
        if (list==null || list.size() < 10) {
            xrvStation.setNoMore(true);
        }
    }

    /**
     * Lowers pageNum so the error listener's increment requests the same page again.
     */
    @Override
    public void showAppendCompanyError(String error) {
        pageNum--;
        showToast(error);
        xrvStation.loadMoreComplete();
        xrvStation.setError(true);
    }

    public void showToast(String error) {
        ToastUtils.show(error, 3);
    }





    /**
     * Each of these three methods makes exactly one of the three layouts visible and hides the
     * other two.
     */
    @Override
    public void showNoAirplaneView() {
        layoutNoAirplane.setVisibility(View.VISIBLE);
        layoutFlyer.setVisibility(View.GONE);
        layoutStation.setVisibility(View.GONE);
    }

    @Override
    public void showFlyerView() {
        layoutNoAirplane.setVisibility(View.GONE);
        layoutFlyer.setVisibility(View.VISIBLE);
        layoutStation.setVisibility(View.GONE);
    }

    @Override
    public void showStationView() {
        layoutNoAirplane.setVisibility(View.GONE);
        layoutFlyer.setVisibility(View.GONE);
        layoutStation.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clears the shared reference only if it still points to this fragment, so a newer
        // instance returned by getInstance is not dropped.
        if (instance == this) instance = null;
    }

    /**
     * Delivered on the main thread, because every branch touches views. Types 0 and 3 rebuild the
     * layout. Type 100 also shows the recharge prompt and stores 1 under PLANE_ARREARS so later
     * resumes recheck the balance. Other types only refresh the cached userInfo.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo info) {
        userInfo = FlyApplication.getInstance().getUserInfo();
        switch (info.type) {
            case 0:
                refreshByFlyerType();
                break;
            case 3:
                refreshByFlyerType();
                break;
            case 100:
                refreshByFlyerType();
                tvRecharge.setVisibility(View.VISIBLE);

                SpUtils.put(PLANE_ARREARS, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Relies on userInfo being non-null, because it reads the user id directly.
     */
    @Override
    public void onRetryClick() {
        requestUserAirplanes(userInfo.getUserId());
    }

    /**
     * Rebuilds the layout on every resume, so the station and company lists start again from page
     * 1. The balance check runs only for flyers whose stored arrears flag is 1.
     */
    @Override
    public void onResume() {
        super.onResume();
        userInfo = FlyApplication.getInstance().getUserInfo();
        refreshByFlyerType();
        int planeArrears = SpUtils.get(PLANE_ARREARS, 0);
        if (userInfo != null) {
            if (userInfo.getF_Type() == 0 || userInfo.getF_Type() == 1) {
                if (planeArrears == 1) {
                    presenter.loadWalletBalance(userInfo.getUserId());
                }
            }
        }
    }

    /**
     * Handles the popup items. Logged-out users are sent to LoginActivity. Otherwise ScanActivity
     * is opened with a "scan_type_bundle" value that depends on the item and, for unbind, on
     * F_Type; unbind does nothing for other types. The popup is dismissed after any click.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.menu_contact:
                UiUtil.showCallDialog(getContext(), null, "联系客服", "", true);
                break;
            case R.id.menu_scan:
                if (userInfo == null) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bd = new Bundle();
                    bd.putInt("scan_type_bundle", 0);
                    IntentUtils.startActivity(getActivity(), ScanActivity.class, bd);
                }

                break;
            case R.id.menu_bind:
                if (userInfo == null) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                } else {
                    Bundle bd = new Bundle();
                    bd.putInt("scan_type_bundle", 1);
                    IntentUtils.startActivity(getActivity(), ScanActivity.class, bd);
                }

                break;
            case R.id.menu_unbind:
                if (userInfo == null) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                }else if (userInfo.getF_Type()==3) {
                    Bundle bd = new Bundle();
                    bd.putInt("scan_type_bundle", 4);
                    IntentUtils.startActivity(getActivity(), ScanActivity.class, bd);
                }else if (userInfo.getF_Type()==2) {
                    Bundle bd = new Bundle();
                    bd.putInt("scan_type_bundle", 2);
                    IntentUtils.startActivity(getActivity(), ScanActivity.class, bd);
                }
                break;
        }
        if (menuPopup != null && menuPopup.isShowing()) menuPopup.dismiss();
    }


    /**
     * Bound by AirplaneFragment_ViewBinding. A logged-in user tapping add airplane only gets the
     * note_error toast.
     */
    @OnClick({R.id.menu_right_operate, R.id.tv_add_airplane, R.id.tv_recharge})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.menu_right_operate:
                showMenuPopup();
                break;
            case R.id.tv_add_airplane:
                if (userInfo == null) {
                    IntentUtils.startActivity(getActivity(), LoginActivity.class);
                }else {
                    ToastUtils.show(R.string.note_error);
                }

                break;
            case R.id.tv_recharge:
                IntentUtils.startActivity(getActivity(), WalletActivity.class);
                break;
        }
    }

    /**
     * 根据获取到的余额提示充值
     */
    public void updateArrears(double balance){
        // The threshold is inclusive: a balance of -1200 or -1500 stores 1 and shows the recharge
        // prompt, while -1199.99 stores 0 and hides it.
        if (balance <= -1200) {
            SpUtils.put(PLANE_ARREARS, 1);
            tvRecharge.setVisibility(View.VISIBLE);
        } else {
            SpUtils.put(PLANE_ARREARS, 0);
            tvRecharge.setVisibility(View.GONE);
        }
    }


}
