package com.lormevo.sysatia.ui.main.mine;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;
import cn.jpush.im.api.BasicCallback;

import com.allen.library.SuperTextView;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseFragment;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.RedPointInfo;
import com.lormevo.sysatia.ui.chat.ConversationListActivity;
import com.lormevo.sysatia.ui.login.LoginGuideActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenIdActivity;
import com.lormevo.sysatia.ui.mine.authentication.AuthenticationActivity;
import com.lormevo.sysatia.ui.mine.authentication.machine.MyMachineActivity;
import com.lormevo.sysatia.ui.mine.bill.BillActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.ui.mine.news.NewsActivity;
import com.lormevo.sysatia.ui.mine.order.MyOrderActivity;
import com.lormevo.sysatia.ui.mine.payment.MyPaymentActivity;
import com.lormevo.sysatia.ui.mine.setting.SettingActivity;
import com.lormevo.sysatia.ui.mine.taskcenter.MyTaskActivity;
import com.lormevo.sysatia.ui.mine.team.MyTeamActivity;
import com.lormevo.sysatia.ui.mine.tools.ToolsActivity;
import com.lormevo.sysatia.ui.mine.transfer.MyTransferActivity;
import com.lormevo.sysatia.ui.mine.wallet.WalletActivity;
import com.lormevo.sysatia.ui.station.detail.StationDetailsActivity;
import com.lormevo.sysatia.ui.userinfo.ChangePayPwdActivity;
import com.lormevo.sysatia.ui.userinfo.UserInfoActivity;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.ValidationUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineFragment extends BaseFragment {

    private static MineFragment instance;
    @BindView(R.id.menu_right_operate)
    ImageView menuRightOperate;
    @BindView(R.id.item_user_info)
    RelativeLayout itemUserInfo;
    @BindView(R.id.setting)
    SuperTextView setting;
    @BindView(R.id.coupon)
    SuperTextView coupon;
    @BindView(R.id.news)
    SuperTextView news;
    @BindView(R.id.authentication)
    SuperTextView authentication;
    @BindView(R.id.wallet)
    SuperTextView wallet;
    @BindView(R.id.my_order)
    SuperTextView myOrder;
    @BindView(R.id.bill)
    SuperTextView bill;
    @BindView(R.id.my_station)
    SuperTextView myStation;
    @BindView(R.id.my_machine)
    SuperTextView myMachine;
    @BindView(R.id.red_point)
    ImageView redPoint;
    @BindView(R.id.help)
    SuperTextView help;
    @BindView(R.id.authen_mask)
    TextView authenMask;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phoneNum)
    TextView tvPhoneNum;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.task)
    SuperTextView task;
    @BindView(R.id.flyer_mask)
    TextView flyerMask;
    Unbinder unbinder3;
    private FlyApplication app;
    private UserInfo userInfo;
    private RedPointInfo redPointInfo;

    public MineFragment() {
        // Required empty public constructor
    }

    public static MineFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    /**
     * 加载布局文件
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    /**
     * 初始化数据
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        toolBarTitle.setText(R.string.title_mine);
        menuRightOperate.setVisibility(View.VISIBLE);
        menuRightOperate.setImageResource(R.drawable.ic_message);
        redPoint.setVisibility(View.VISIBLE);
        app = (FlyApplication) getActivity().getApplication();


        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //判断是否登录
        if (ValidationUtil.isFlyAppInitialized(getActivity().getApplication())) {
            //初始化显示
            userInfo = app.getUserInfo();
            tvName.setText(userInfo.getF_NickName() + "");
            tvPhoneNum.setText(userInfo.getF_Account() + "");
            if (userInfo.getF_Type() == 2) {
                //站长
                myStation.setVisibility(View.VISIBLE);
            } else {
                myStation.setVisibility(View.GONE);
            }
            if (userInfo.getFlyState() == 2) {
                //飞手标记
                flyerMask.setVisibility(View.VISIBLE);

            } else {
                //飞手标记
                flyerMask.setVisibility(View.GONE);
                //实名标记
                if (userInfo.getCardState() == 2) {
                    authenMask.setVisibility(View.VISIBLE);
                } else {
                    authenMask.setVisibility(View.GONE);
                }
            }
            //是否有认证飞机
            if (userInfo.getMachineState() == 2) {
                myMachine.setVisibility(View.VISIBLE);
            } else {
                myMachine.setVisibility(View.GONE);
            }
            ImageLoader.loadImage(getActivity(), userInfo.getF_HeadIcon() + "", 1, ivHead);
        } else {
            //1.实名、飞手 标记不显示, 其他功能点击后提示登录
            authenMask.setVisibility(View.GONE);
            flyerMask.setVisibility(View.GONE);
            //2.头像、联系电话显示为未登录
            tvName.setText(getString(R.string.login_not));
            tvPhoneNum.setText(getString(R.string.not_login_describe));
            ivHead.setImageResource(R.drawable.header_default);
        }
        refreshRedPoint();

    }

    /**
     * 设置监听
     */
    @OnClick({R.id.setting, R.id.coupon, R.id.my_station, R.id.authentication, R.id.wallet, R.id.bill, R.id.my_order, R.id.my_machine, R.id.menu_right_operate,
            R.id.help, R.id.news, R.id.item_user_info, R.id.tools, R.id.task, R.id.my_team, R.id.my_transfer, R.id.my_payment})
    public void onViewClicked(View view) {
        if (!(ValidationUtil.isFlyAppInitialized(app))) {
            switch (view.getId()) {
                case R.id.setting:
                    //设置界面可不登录, 其他模块点击则提示进行登录
                    IntentUtils.startActivity(getActivity(), SettingActivity.class);
                    break;
                case R.id.help:
                    if (apiUrl != null) {
                        Bundle bundle = new Bundle();
                        bundle.putString("web", apiUrl + "/protocol/user_help");
                        bundle.putString("h5_title_mask", context.getString(R.string.mine_help));
                        Activity activity = (Activity) context;
                        IntentUtils.startActivity(activity, WebActivity.class, bundle);
                    }
                    break;
                default:
                    IntentUtils.startActivity(getActivity(), LoginGuideActivity.class);
            }
        } else {
            switch (view.getId()) {
                case R.id.item_user_info:
                    //个人中心
                    IntentUtils.startActivity(getActivity(), UserInfoActivity.class);
                    break;
                case R.id.coupon:
                    //优惠券
                    IntentUtils.startActivity(getActivity(), CouponActivity.class);
                    break;
                case R.id.setting:
                    //设置界面可不登录, 其他模块点击则提示进行登录
                    IntentUtils.startActivity(getActivity(), SettingActivity.class);
                    break;
                case R.id.authentication:
                    //飞手认证
                    IntentUtils.startActivity(getActivity(), AuthenticationActivity.class);
                    break;
                case R.id.bill:
                    //我的账单
                    IntentUtils.startActivity(getActivity(), BillActivity.class);
                    break;
                case R.id.my_order:
                    //我的订单
                    IntentUtils.startActivity(getActivity(), MyOrderActivity.class);
                    break;
                case R.id.my_station:
                    //我的服务站
                    Bundle bundle = new Bundle();
                    bundle.putString("stationId", userInfo.getUserId());
                    IntentUtils.startActivity(getActivity(), StationDetailsActivity.class, bundle);
                    break;
                case R.id.my_machine:
                    //我的飞机
                    IntentUtils.startActivity(getActivity(), MyMachineActivity.class);
                    break;
                case R.id.menu_right_operate:
                    //消息中心
                    IntentUtils.startActivity(getActivity(), NewsActivity.class);
                    break;
                case R.id.help:
                    if (apiUrl != null) {
                        Bundle bundles = new Bundle();
                        bundles.putString("web", apiUrl + "/protocol/user_help");
                        bundles.putString("h5_title_mask", context.getString(R.string.mine_help));
                        Activity activity = (Activity) context;
                        IntentUtils.startActivity(activity, WebActivity.class, bundles);
                    }
                    break;
                case R.id.news:
                    if (JMessageClient.getMyInfo() == null) {
                        JMessageClient.login(userInfo.getF_Account(), "password", new BasicCallback() {
                            @Override
                            public void gotResult(int responseCode, String responseMessage) {
                                //0代表登陆成功
                                if (responseCode == 0) {
                                    IntentUtils.startActivity(MineFragment.this.getActivity(), ConversationListActivity.class);
                                } else {
                                    ToastUtils.show("IM登录失败" + responseMessage, 2);
                                }
                            }
                        });

                    } else {
                        IntentUtils.startActivity(getActivity(), ConversationListActivity.class);
                    }
                    break;
                case R.id.task:
                    IntentUtils.startActivity(getActivity(), MyTaskActivity.class);
                    break;
                case R.id.tools:
                    IntentUtils.startActivity(getActivity(), ToolsActivity.class);
                    break;
                case R.id.my_payment:
                    IntentUtils.startActivity(getActivity(), MyPaymentActivity.class);
                    break;
                case R.id.my_team:
                    IntentUtils.startActivity(getActivity(), MyTeamActivity.class);
                    break;
                case R.id.my_transfer:
                    IntentUtils.startActivity(getActivity(), MyTransferActivity.class);
                    break;
                case R.id.wallet:
                    if (userInfo.getCardState() != 2) {
                        ToastUtils.show(R.string.init_authen_first, 3);
                        //去认证跳转 携带跳转数据
                        Bundle bundles = new Bundle();
                        bundles.putBoolean("wallet_init_mask", true);
                        IntentUtils.startActivity(getActivity(), AuthenIdActivity.class, bundles);
                    } else if (userInfo.getF_isSetPay() != 2) {
                        ToastUtils.show(R.string.init_setpwd_first, 3);
                        //去设置密码跳转
                        Bundle bundles = new Bundle();
                        bundles.putBoolean("wallet_init_mask", true);
                        IntentUtils.startActivity(getActivity(), ChangePayPwdActivity.class, bundles);
                    } else {
                        IntentUtils.startActivity(getActivity(), WalletActivity.class);
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder3 = ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo state) {
        switch (state.type) {
            case 1:
                //设置未读红点
                String baseUserInfo = SpUtils.getString("baseUserInfo", null);
                if (!TextUtils.isEmpty(baseUserInfo)) {
                    redPointInfo = (RedPointInfo) JsonUtils.fromJson(baseUserInfo, RedPointInfo.class);
                    if (redPointInfo.getData().getF_Bagnum() > 0) {
                        task.setRightIcon(getActivity().getResources().getDrawable(R.drawable.red_point));
                    } else {
                        task.setRightIcon((Drawable) null);
                    }
                    if (redPointInfo.getData().getF_UnRead() > 0) {
                        redPoint.setVisibility(View.VISIBLE);
                    } else {
                        redPoint.setVisibility(View.GONE);
                    }
                }

                break;
            case 2:
                //任务中心 红点
                task.setRightIcon(getActivity().getResources().getDrawable(R.drawable.red_point));
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder3.unbind();
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }

    /**
     * 根据基础信息中的未读消息数据显示红点
     */
    private void refreshRedPoint() {
        String baseUserInfo = SpUtils.getString("baseUserInfo", null);
        if (!TextUtils.isEmpty(baseUserInfo)) {
            RedPointInfo redPointInfo = (RedPointInfo) JsonUtils.fromJson(baseUserInfo, RedPointInfo.class);
            if (redPointInfo.getData().getF_UnRead() > 0) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

    public void onEventMainThread(MessageEvent event) {
        if (JMessageClient.getAllUnReadMsgCount() > 0) {
            news.setRightIcon(R.drawable.red_point);
        } else {
            news.setRightIcon((Drawable) null);
        }
        Log.i("devJIMRedPoint", "onEventMainThread: 个人中心消息");
    }


}
