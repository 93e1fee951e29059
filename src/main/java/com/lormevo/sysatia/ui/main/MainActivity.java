/*
 * Hosts four tab fragments in one container and switches between them by showing and hiding, not
 * replacing, with a RadioGroup choosing the visible one. At start it reads the user and the
 * version config (fields of BaseActivity). For user types 0 and 1 it uploads the cached
 * coordinates, and through the storage permission callback it opens the update dialog. Badge state
 * on the mine tab flows through EventBus: loadRedPoint caches member info and posts StateInfo(1),
 * which onMessageEvent turns into a call to updateRedPoint, while JMessage events set the same
 * badge from the unread count. Intent extras can pick a tab on resume, and both event
 * registrations made in beforeCreate are released in onDestroy.
 */
package com.lormevo.sysatia.ui.main;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.IdRes;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.RadioGroup;

import butterknife.BindView;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.event.MessageEvent;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.api.ApiClient;
import com.lormevo.sysatia.api.UserApi;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.base2.BaseResponseCallback;
import com.lormevo.sysatia.base.rx.BaseObserver;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.PostResposeBody;
import com.lormevo.sysatia.model.entities.body.UserAddressBody;
import com.lormevo.sysatia.model.entities.user.RedPointInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.main.airplane.AirplaneFragment;
import com.lormevo.sysatia.ui.main.demand.DemandFragment;
import com.lormevo.sysatia.ui.main.discover.DiscoverFragment;
import com.lormevo.sysatia.ui.main.mine.MineFragment;
import com.lormevo.sysatia.update.util.UpdateBuilder;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.widget.badgeview.BGABadgeRadioButton;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private static final String TAG = "yzxMainActivity";

    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.rb_air)
    BGABadgeRadioButton rbAir;
    @BindView(R.id.rb_demand)
    BGABadgeRadioButton rbOrder;
    @BindView(R.id.rb_discover)
    BGABadgeRadioButton rbDiscover;
    @BindView(R.id.rb_mine)
    BGABadgeRadioButton rbPerson;
    @BindView(R.id.rg_main)
    RadioGroup rgMain;
    /**
     * Time of the last back key press in epoch milliseconds; it starts at 0, so the first press is
     * always more than 2000 ms later and only shows the hint.
     */
    private long lastBackPressTime;
    private AirplaneFragment airplaneFragment;
    private DemandFragment demandFragment;
    private DiscoverFragment discoverFragment;
    private MineFragment mineFragment;
    /**
     * Stopped in onKeyDown before finish, and only when it is not null.
     */
    private Intent serviceIntent;
    /**
     * Last red point data parsed from the "baseUserInfo" cache by updateRedPoint.
     */
    private RedPointInfo redPointInfo;
    /**
     * Request code handed to PermissionUtils for the storage permission request made in onCreate.
     */
    private final int requestCode = 112;

    /**
     * Defaults used by showUpdateDialog when initConfig is null; otherwise initData overwrites
     * them from the config, and apkUrl becomes apiUrl followed by the configured apk path.
     */
    private String apkUrl = "";
    private int versionCode = 100;
    private String versionName = "1.0.0";
    private String versionDetail = " ";
    private boolean isAutoUpdate = false;

    // 失败重试机制控制参数
    private int maxRetryCount = 10;     // 最大重试次数
    /**
     * This activity never resets it, so the limit of 10 covers all uploads made during its
     * lifetime.
     */
    private int retryCount = 0;         // 已经重试次数
    /**
     * Set before each retry to retryCount * 1000 + 1000, e.g. 2000 ms for the first retry and
     * 11000 ms for the tenth.
     */
    private int retryDelay = 0;  				// 重试间隔（毫秒）

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void beforeCreate() {
        // Pairs with the unregister calls in onDestroy; without it neither onMessageEvent nor
        // onEventMainThread receives anything.
        EventBus.getDefault().register(this);
        JMessageClient.registerEventReceiver(this);
    }

    @Override
    public void initViews() {
        getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.bg_toolbar));
        // The tab is checked before the listener is attached, so onCheckedChanged does not run for
        // this default and TaskScoreModel.taskDone is not called.
        rbAir.setChecked(true);
        rgMain.setOnCheckedChangeListener(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // A null userInfo skips the coordinate upload here, and in onResume it skips loadRedPoint
        // and hides the discover badge instead.
        userInfo = FlyApplication.getInstance().getUserInfo();
        checkLoginOnRestart = false;

        if (userInfo != null) {
            Log.i(TAG, "initData: 用户信息：" + userInfo.toString());
            if (userInfo.getF_Type() == 0 || 1 == userInfo.getF_Type()) {
                uploadUserAddress();
            }
        }

        if (initConfig != null) {

            // An empty version code keeps the default 100; a non-empty one is parsed as a decimal
            // int.
            if (!TextUtils.isEmpty(initConfig.getF_versionCode())) {
                versionCode = Integer.parseInt(initConfig.getF_versionCode());
            }
            versionName = initConfig.getF_versionName();
            versionDetail = initConfig.getF_versionDetail();
            apkUrl = apiUrl + initConfig.getF_apkPath();

            // Only the value 1 turns auto update on; any other value turns it off.
            if (initConfig.getF_IsAutoUpdate() == 1) {
                isAutoUpdate = true;
            } else {
                isAutoUpdate = false;
            }
        }

        airplaneFragment = AirplaneFragment.getInstance();
        demandFragment = DemandFragment.getInstance();
        discoverFragment = DiscoverFragment.getInstance();
        mineFragment = MineFragment.getInstance();

        // A fragment already attached is not added again, so each tab sits in the container at
        // most once; each add is its own commit, queued ahead of the show/hide transaction below.
        if (airplaneFragment == null || !airplaneFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, airplaneFragment).commit();
        }
        if (demandFragment == null || !demandFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, demandFragment).commit();
        }
        if (discoverFragment == null || !discoverFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, discoverFragment).commit();
        }
        if (mineFragment == null || !mineFragment.isAdded()) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, mineFragment).commit();
        }

        // Airplane is passed to show and the other three to hide, matching rbAir being checked in
        // initViews.
        getSupportFragmentManager().beginTransaction().show(airplaneFragment).hide(demandFragment).hide(discoverFragment).hide(mineFragment).commit();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // onStart opens the update dialog and onFinish shows the permission-denied toast, so
        // showUpdateDialog runs only through this callback.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode, new TaskCallback() {
            @Override
            public void onStart() {
                showUpdateDialog();
            }

            @Override
            public void onFinish() {
                ToastUtils.show(getString(R.string.permission_deny), 3);
            }
        });
    }

    public void showUpdateDialog() {

        // Apart from the two type codes and autoInstall, every value comes from the fields
        // initData set, or from their defaults when initConfig was null.
        UpdateBuilder.with(this)
                .setUpdateType(1002)
                .setForceUpdateType(1004)
                .setAutoUpdate(isAutoUpdate)
                .setAutoInstall(false)
                .setVersionCode(versionCode)
                .setVersionName(versionName)
                //通过接口返回更新说明
                .setVersionDetail(versionDetail)
                //通过接口返回更新地址
                .setApkUrl(apkUrl)
                .start();
    }

    /**
     * 上传经纬度
     */
    private void uploadUserAddress() {

        // Sends the user id with latitude and longitude strings cached in SpUtils, each empty when
        // nothing is stored; the request runs on the io scheduler and its result is delivered on
        // the main thread.
        ApiClient.getInstance().create(UserApi.class)
                .fetchUserCoordinates(new UserAddressBody(userInfo.getUserId(), SpUtils.getString("latitude", ""), SpUtils.getString("longitude", "")))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .retryWhen(new Function<Observable<Throwable>, ObservableSource<?>>() {
                    @Override
                    public ObservableSource<?> apply(Observable<Throwable> throwableObservable) throws Exception {
                        // Each upstream error is mapped here: an emitted item resubscribes and
                        // repeats the request after the delay, while an error ends the chain and
                        // reaches BaseObserver. For example, the first IOException retries after
                        // 2000 ms and the second after 3000 ms; once ten retries are used, the
                        // next IOException ends with an error.
                        return throwableObservable
                                .flatMap(new Function<Throwable, ObservableSource<?>>() {
                                    @Override
                                    public ObservableSource<?> apply(Throwable throwable) throws Exception {
                                        Log.d(TAG, "发生异常 = " + throwable.toString());

                                        // 仅当 IO 异常时才重试
                                        if (throwable instanceof IOException) {

                                            Log.d(TAG, "属于IO异常，需重试");

                                            // 根据设置的重试次数来判断是否重试
                                            if (retryCount < maxRetryCount) {

                                                // 记录重试次数
                                                retryCount++;
                                                Log.d(TAG, "重试次数 = " + retryCount);

                                                // 延迟 = 重试次数 * 1s + 1s
                                                retryDelay = retryCount * 1000 + 1000;

                                                return Observable.just(1).delay(retryDelay, TimeUnit.MILLISECONDS);

                                            } else {
                                                // 若重试次数已达到设置次数，则不再重试
                                                return Observable.error(new Throwable("重试次数已超过设置次数 = " + retryCount + "，即 不再重试"));
                                            }
                                        }

                                        // 若非网络异常，则不重试
                                        else {
                                            return Observable.error(new Throwable(
                                                    "发生了非网络异常（非I/O异常）"));
                                        }
                                    }
                                });
                    }
                })
                .subscribe(new BaseObserver() {
                    @Override
                    protected void onSuccess(BaseResponseBody baseData) {
                        PostResposeBody postResposeBody = (PostResposeBody) baseData;
                        Log.i("BaseObserveryzxx", "onSuccess: 上传地址成功");
                    }

                    @Override
                    protected void onFailure(int errCode, String errMsg) {
                        super.onFailure(errCode, errMsg);
                        Log.i("BaseObserveryzxx", "onFail: 上传地址失败，异常：" + errMsg);
                    }
                });
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent lets onResume read the new extras, since getIntent otherwise
        // keeps returning the intent the activity started with.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (userInfo != null) {
            // Badge data is reloaded on every resume while a user is present.
            loadRedPoint();
            if (userInfo.getF_Type() == 0 || 1 == userInfo.getF_Type()) {
            }
        } else {
            if (rbDiscover != null) {
                rbDiscover.hideBadge();
            }

        }
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // A missing key gives 0. Pages 1 to 3 select air, demand and discover with both a
            // transaction and setChecked. Any other value, including 0, only checks the mine tab,
            // and onCheckedChanged then shows it.
            int page = bundle.getInt("page_select_mask", 0);
            if (page == 1) {
                getSupportFragmentManager().beginTransaction().show(airplaneFragment).hide(demandFragment).hide(discoverFragment).hide(mineFragment).commit();
                rbAir.setChecked(true);
            } else if (page == 2) {
                getSupportFragmentManager().beginTransaction().show(demandFragment).hide(airplaneFragment).hide(discoverFragment).hide(mineFragment).commit();
                rbOrder.setChecked(true);
            } else if (page == 3) {
                getSupportFragmentManager().beginTransaction().show(discoverFragment).hide(airplaneFragment).hide(demandFragment).hide(mineFragment).commit();
                rbDiscover.setChecked(true);
            } else {
                rbPerson.setChecked(true);
            }
            // An empty intent has no extras, so later resumes keep the current tab instead of
            // switching again.
            setIntent(new Intent());
        }

    }

    /**
     * Called by the RadioGroup whenever the checked button changes, including the setChecked calls
     * in onResume; each case commits one transaction that leaves only the chosen fragment visible.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
        // The selected fragment is passed to show and the others to hide. If it is already not hidden,
        // only the other three are passed.
        switch (checkedId) {
            case R.id.rb_air:
                // Runs on every switch to this tab, but not for the default check made in
                // initViews.
                TaskScoreModel.taskDone("3");
                if (airplaneFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(airplaneFragment).hide(demandFragment).hide(discoverFragment).hide(mineFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(demandFragment).hide(discoverFragment).hide(mineFragment).commit();
                }
                break;
            case R.id.rb_demand:
                if (demandFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(demandFragment).hide(airplaneFragment).hide(discoverFragment).hide(mineFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(airplaneFragment).hide(discoverFragment).hide(mineFragment).commit();
                }
                break;
            case R.id.rb_discover:
                if (discoverFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(discoverFragment).hide(airplaneFragment).hide(demandFragment).hide(mineFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(airplaneFragment).hide(demandFragment).hide(mineFragment).commit();
                }

                break;
            case R.id.rb_mine:
                if (mineFragment.isHidden()) {
                    getSupportFragmentManager().beginTransaction().show(mineFragment).hide(airplaneFragment).hide(discoverFragment).hide(demandFragment).commit();
                } else {
                    getSupportFragmentManager().beginTransaction().hide(airplaneFragment).hide(discoverFragment).hide(demandFragment).commit();
                }
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            // A press more than 2000 ms after the previous one only shows the hint, and a press
            // within 2000 ms finishes. The time is updated on both paths, so presses at 0 s, 3 s
            // and 4 s finish on the third press.
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                ToastUtils.show("再次点击退出");
            } else {
                if (serviceIntent != null) {
                    stopService(serviceIntent);
                }
                finish();
            }
            lastBackPressTime = System.currentTimeMillis();

            // Returning true consumes the back key, so the default back handling does not close
            // the activity.
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StateInfo stateInfo) {
        // The cached user is re-read for every event type, so the type 0 upload sends the current
        // user's id.
        userInfo = FlyApplication.getInstance().getUserInfo();
        // Type 1 follows loadRedPoint's caching, type 2 forces the mine badge on, and type 4
        // closes the activity; 3 and any other value are ignored.
        switch (stateInfo.type) {
            case 0:
                userInfo = FlyApplication.getInstance().getUserInfo();
                uploadUserAddress();
                break;
            case 1:
                //更新红点
                updateRedPoint();
                break;
            case 2:
                rbPerson.showBadge();
                break;
            case 4:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * Receives JMessage message events through the receiver registered in beforeCreate. It sets
     * the mine badge from the total unread count only, so it can hide a badge that updateRedPoint
     * showed for a positive F_Bagnum.
     */
    public void onEventMainThread(MessageEvent event) {

        if (JMessageClient.getAllUnReadMsgCount() > 0) {
            rbPerson.showBadge();
        } else {
            rbPerson.hideBadge();
        }
        Log.i(TAG, "onEventMainThread: 首页有消息");
    }

    /**
     * 取红点信息（未读消息、任务红包）存为 "baseUserInfo"，再通知各页更新
     */
    private void loadRedPoint() {
        // The post goes through EventBus, so every StateInfo subscriber sees type 1, not only this
        // activity; network and service errors are ignored and leave the old cache and badge
        // unchanged.
        ApiClient.getInstance().create(UserApi.class).getMemberInfo(userInfo.getToken())
                .enqueue(new BaseResponseCallback<RedPointInfo>() {
                    @Override
                    protected void onNetworkError() {
                    }

                    @Override
                    protected void onSuccess(Call<RedPointInfo> call, Response<RedPointInfo> response) {
                        SpUtils.putString("baseUserInfo", JsonUtils.toJson(response.body()));
                        EventBus.getDefault().post(new StateInfo(1));
                    }

                    @Override
                    protected void onServiceError(int code, String message) {
                    }
                });
    }

    /**
     * 根据本地缓存的红点信息更新“我的”角标
     */
    private void updateRedPoint() {
        // This local shadows the userInfo field and holds the cached JSON; a missing or empty
        // entry leaves the badge as it is.
        String userInfo = SpUtils.getString("baseUserInfo", null);
        if (!TextUtils.isEmpty(userInfo)) {
            redPointInfo = JsonUtils.fromJson(userInfo, RedPointInfo.class);
            RedPointInfo.DataBean dataBean = redPointInfo.getData();
            // The badge shows when either count is positive, e.g. bag 0 and unread 3 shows it,
            // while 0 and 0 hides it.
            if (dataBean.getF_Bagnum() > 0 || dataBean.getF_UnRead() > 0) {
                rbPerson.showBadge();
            } else {
                rbPerson.hideBadge();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops EventBus and JMessage from keeping and calling this finished
        // activity.
        EventBus.getDefault().unregister(this);
        JMessageClient.unRegisterEventReceiver(this);
    }

}
