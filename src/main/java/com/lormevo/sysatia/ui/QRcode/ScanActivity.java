/*
 * Runs a camera QR-scanning screen whose behaviour is chosen by an integer scan type read from the
 * launching intent. Codes scanned in types 0, 1, 2 and 4 are counted on screen and passed to
 * PlaneListActivity when confirm is pressed. Types 3 and 6 send the first code straight to a
 * presenter. Gift codes lead to a confirm dialog and a gift request. Manual entry goes through
 * ScanInputActivity and returns via onActivityResult into the same paths, while presenter
 * callbacks show the loading dialog, finish the screen or clear the shared scanCodes list. A
 * handler polls the viewfinder until its scan box is measured, then adds an animated scan line.
 * Permission callbacks fill in the device id attached to gift requests.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.airplane.GetPlaneInfo;
import com.lormevo.sysatia.model.entities.login.UserInfo;
import com.lormevo.sysatia.model.entities.user.GetGiftInfo;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.QRcode.mvp.GiftPlanePresenter;
import com.lormevo.sysatia.ui.QRcode.mvp.GiftPlaneView;
import com.lormevo.sysatia.ui.QRcode.mvp.PlaneCodeView;
import com.lormevo.sysatia.ui.airplane.details.AirplaneDetailsPresenter;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.mine.coupon.CouponActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.ValidationUtil;
import com.zxing.activity.BaseScanActivity;
import com.zxing.view.ViewfinderView;

/**
 * 描述：扫描解析二维码.
 */
public class ScanActivity extends BaseScanActivity implements View.OnClickListener, GiftPlaneView, PlaneCodeView {

    public static final String TAG = "ScanActivity";

    /**
     * Bundle key under which the list of scanned codes is handed to PlaneListActivity.
     */
    public static final String PLANE_LIST_MASK = "plane_list_mask";
    /**
     * Intent extra key for the scan type. initData reads it with a default of 0, which
     * setupScanType treats as the payment flow.
     */
    public static final String SCAN_TYPE_BUNDLE = "scan_type_bundle";
    /**
     * Extra holding the existing plane number. It is read only for scan type 3 and sent together
     * with the first new code.
     */
    public static final String PLANE_OLD_NUM = "plane_old_num";
    /**
     * Request code used when opening ScanInputActivity; onActivityResult ignores results that
     * carry any other code.
     */
    public static final int INPUT_REQUEST_CODE = 1;

    /* 为true时输入飞机编号，为false时输入礼包编号 */
    public static final String INPUT_REQUEST_TYPE = "input_request_type";
    public static final int REQUEST_CODE_PERMISSION = 1;
    /**
     * Matched in onRequestPermissionsResult; it equals the 1 passed to both permission requests in
     * this class.
     */
    private final int PERMISSION_CODE = 1;  //权限请求码
    /**
     * Result code returned to the caller after a successful type 3 request, with the new code
     * under CHANGE_RESULT_BUNDLE.
     */
    public static final int RESULT_CODE_CHANGE = 2;
    public static final String CHANGE_RESULT_BUNDLE = "change_result_bundle";

    /**
     * Message id for polling until the viewfinder has measured its scan box.
     */
    private final int MSG_SCAN_BOX = 0;

    @BindView(R.id.svCameraScan)
    SurfaceView svCameraScan;
    @BindView(R.id.vfvCameraScan)
    ViewfinderView vfvCameraScan;
    @BindView(R.id.ivCameraScanLight)
    ImageView ivCameraScanLight;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.button_back)
    ImageView buttonBack;
    @BindView(R.id.plane_confirm)
    Button planeConfirm;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.anim_text2)
    TextView animText2;
    @BindView(R.id.settle)
    RelativeLayout settle;
    @BindView(R.id.ivCameraScanInput)
    ImageView ivCameraScanInput;
    @BindView(R.id.input_ll)
    LinearLayout inputLl;

    /* 扫描框的位置 */
    private int[] scanBoxPos;
    /**
     * Set once the scan line has been added, so that neither the polling loop nor onResume adds a
     * second line.
     */
    private boolean scanLineStarted = false;
    private Animation scanNumAnimation;
    private AirplaneDetailsPresenter airplaneDetailsPresenter;
    private UserInfo userInfo;
    public Dialog loadingDialog;

    /**
     * Stays empty unless scan type 3 supplies PLANE_OLD_NUM.
     */
    private String oldPlaneNum = "";
    private GiftPlanePresenter giftPlanePresenter;
    private Bundle extras;
    /* 设备id */
    public String deviceId = "";
    /**
     * Both are requested together in onCreate; later only READ_PHONE_STATE is asked for again,
     * through requestDeviceId.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE};


    /**
     * Re-posts MSG_SCAN_BOX every 100 ms until getScanboxPos returns an array whose first value is
     * positive, then starts the scan line once. An empty array or a zero first value means the box
     * has not been laid out yet.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MSG_SCAN_BOX:
                    scanBoxPos = vfvCameraScan.getScanboxPos();
                    if (!scanLineStarted) {
                        if (scanBoxPos.length > 0 && scanBoxPos[0] > 0) {
                            startScanLine();
                        } else {
                            handler.sendEmptyMessageDelayed(MSG_SCAN_BOX, 100);
                        }
                    }
                    break;
            }

        }
    };

    public Activity getActivity() {
        return this;
    }

    @Override
    public void onPlaneScanned() {
        // Types 3 and 6 act on a single code at once through a presenter; every other type only
        // counts codes until the confirm button is pressed.
        if (scanType == 3) {
            // Sends the user id, oldPlaneNum and the first entry of scanCodes.
            airplaneDetailsPresenter.postAirplaneRequest(userInfo.getUserId(), oldPlaneNum, scanCodes.get(0));
        } else if (scanType == 6) {
            GetPlaneInfo getPlaneInfo = new GetPlaneInfo(userInfo.getUserId(), scanCodes.get(0));
            giftPlanePresenter.requestPlane(getPlaneInfo);
        } else {  //显示已扫描的飞机个数和动画
            // Example: after the third distinct code, both labels read 3 and the animated copy
            // replays scan_num_anim.
            text2.setText("" + scanCodes.size());
            animText2.setText("" + scanCodes.size());
            animText2.startAnimation(scanNumAnimation);
        }
    }

    @Override
    public void onGiftScanned(String giftCode) {
        // Any nonzero draw state ends the screen without sending a request.
        if (userInfo.getF_drawstate() != 0) {
            ToastUtils.show(R.string.already_get_gift, 3);
            finish();
        } else {
            showGiftConfirmDialog(giftCode);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        StatusBarUtils.setStatusBar(this);
        ButterKnife.bind(this);

        // The result arrives asynchronously. Until onStart runs, deviceId stays "", and any gift
        // request sent before then carries the empty id.
        PermissionUtils.requestPermissions(this, permissions, 1, new TaskCallback() {
            @Override
            public void onStart() {
                deviceId = PhoneUtil.getDeviceId(ScanActivity.this);
            }

            @Override
            public void onFinish() {
                deviceId = "";
                ToastUtils.show(R.string.permission_deny, 3);
            }
        });

        /* surface viewfinder */
        initCamera(this, svCameraScan, vfvCameraScan);
        // Runs after ButterKnife.bind because setupScanType writes to the bound views. Presenters
        // are created before the listeners, so no click can reach a null presenter.
        initData();
        initPresenters();
        initListeners();
        // 255 maps to full brightness (1.0) in setBrightness.
        setBrightness(255);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes deviceId whenever the user comes back, for example from the app settings page
        // opened after a permanent denial.
        requestDeviceId();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Polling resumes after a pause only while the line is still missing.
        if (!scanLineStarted) {
            handler.sendEmptyMessageDelayed(MSG_SCAN_BOX, 100);
        }
    }

    @Override
    protected void onPause() {
        // Polling stops while paused; onResume starts it again if the line has not started.
        handler.removeMessages(MSG_SCAN_BOX);
        super.onPause();
    }

    /**
     * 描述：初始化数据.
     */
    public void initData() {
        scanNumAnimation = AnimationUtils.loadAnimation(this, R.anim.scan_num_anim);
        // Kept in a field because setupScanType reads PLANE_OLD_NUM from the same bundle for type
        // 3.
        extras = getIntent().getExtras();
        if (extras != null) {
            scanType = extras.getInt(SCAN_TYPE_BUNDLE, 0);
        }
        setupScanType(scanType);
    }

    /**
     * Types 3 and 6 hide the settle bar because they act on one code immediately. Types 1, 2 and 4
     * keep it and label the confirm button for binding or return, while 0 and any unknown value
     * fall into the payment branch.
     */
    private void setupScanType(int planeScanType) {
        if (planeScanType == 1) {
            inputLl.setVisibility(View.VISIBLE);
            settle.setVisibility(View.VISIBLE);
            planeConfirm.setText(getString(R.string.scan_service_bind));
        } else if (planeScanType == 2 || planeScanType == 4) {
            inputLl.setVisibility(View.VISIBLE);
            settle.setVisibility(View.VISIBLE);
            planeConfirm.setText(getString(R.string.scan_service_return));
        } else if (planeScanType == 3) {
            inputLl.setVisibility(View.VISIBLE);
            settle.setVisibility(View.GONE);
            oldPlaneNum = extras.getString(PLANE_OLD_NUM, "");
            loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading_dialog_text));
            userInfo = (((FlyApplication) getApplication())).getUserInfo();
        } else if (planeScanType == 6) {
            inputLl.setVisibility(View.VISIBLE);
            settle.setVisibility(View.GONE);
            loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading_dialog_text));
            userInfo = (((FlyApplication) getApplication())).getUserInfo();
        } else {
            inputLl.setVisibility(View.VISIBLE);
            settle.setVisibility(View.VISIBLE);
            planeConfirm.setText(getString(R.string.go_pay_button));
        }
        // Runs for every type, so onShown, onHidden and the gift requests from manual entry always
        // have a dialog and user info.
        loadingDialog = DialogFactory.createLoadingDialog(this, getString(R.string.loading_dialog_text));
        userInfo = (((FlyApplication) getApplication())).getUserInfo();
    }

    public void initPresenters() {
        airplaneDetailsPresenter = new AirplaneDetailsPresenter(this);
        giftPlanePresenter = new GiftPlanePresenter(this);
    }

    public void initListeners() {
        ivCameraScanLight.setOnClickListener(this);
        buttonBack.setOnClickListener(this);
        planeConfirm.setOnClickListener(this);
        ivCameraScanInput.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivCameraScanLight:
                setLightOn(!isLightOn());
                break;
            case R.id.button_back:
                finish();
                break;
            case R.id.plane_confirm:
                // When the app state is not initialized, the user is sent to login and the scanned
                // codes are kept.
                if (!ValidationUtil.isFlyAppInitialized(getApplication())) {//登陆逻辑
                    IntentUtils.startActivity(this, LoginActivity.class);
                } else {
                    if (scanCodes.size() > 0) {
                        // PlaneListActivity receives a plane_list_type equal to the scan type. For
                        // types 3 and 6 no screen is started here, yet the activity still finishes
                        // below.
                        if (scanType == 0) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList(PLANE_LIST_MASK, scanCodes);
                            bundle.putInt("plane_list_type", 0);
                            IntentUtils.startActivity(this, PlaneListActivity.class, bundle);
                        } else if (scanType == 1) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList(PLANE_LIST_MASK, scanCodes);
                            bundle.putInt("plane_list_type", 1);
                            IntentUtils.startActivity(this, PlaneListActivity.class, bundle);
                        } else if (scanType == 2) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList(PLANE_LIST_MASK, scanCodes);
                            bundle.putInt("plane_list_type", 2);
                            IntentUtils.startActivity(this, PlaneListActivity.class, bundle);
                        } else if (scanType == 4) {
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList(PLANE_LIST_MASK, scanCodes);
                            bundle.putInt("plane_list_type", 4);
                            IntentUtils.startActivity(this, PlaneListActivity.class, bundle);
                        }
                        finish();
                    } else {
                        // Confirming with nothing scanned only shows a toast; the screen stays
                        // open.
                        ToastUtils.show(R.string.plane_scan_zero, 3);
                    }
                }
                break;
            /* 输入类型 */
            case R.id.ivCameraScanInput:
                showInputDialog();
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_CODE:   //相机和手机状态的权限
                // Walks the requested permissions in order, pairing each name with its result by
                // index.
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(Manifest.permission.CAMERA)) {
                        if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                            finish();
                        }
                    }
                    if (permissions[i].equals(Manifest.permission.READ_PHONE_STATE)) {
                        // A denied phone-state permission for which
                        // shouldShowRequestPermissionRationale returns false will not be prompted
                        // for again by the system, so the dialog offers the app's settings page
                        // instead.
                        if (grantResults.length > i && grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                            //判断是否勾选禁止后不再询问
                            boolean showRequestPermission = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i]);
                            if (!showRequestPermission) {
                                new AlertDialog.Builder(this).setMessage(getString(R.string.set_permission_warning)).setPositiveButton(getString(R.string.to_granted), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        // A package: URI for this app makes the settings screen
                                        // open on this app's own entry.
                                        Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
                                        intent.setData(uri);
                                        startActivity(intent);
                                    }
                                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        dialog.dismiss();
                                    }
                                }).show();
                            }
                        }
                    }
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * 扫码线向下移动
     **/
    private void startScanLine() {
        // Set before anything else so that a MSG_SCAN_BOX already queued cannot add a second line.
        scanLineStarted = true;
        ImageView mQrLineView = new ImageView(this);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.width = scanBoxPos[1] - scanBoxPos[0] - 30; //动态获取扫描线的宽度
        lp.height = 25; //扫描线的高度
        lp.gravity = Gravity.CENTER_HORIZONTAL;
        lp.setMargins(0, scanBoxPos[2] + 10, 0, 0);
        mQrLineView.setLayoutParams(lp);
        mQrLineView.setBackground(getResources().getDrawable(R.drawable.scan_line));
        container.addView(mQrLineView);
        // The travel distance is the box height minus 30 px. With RESTART, the line jumps back to
        // its start at the end of each cycle.
        TranslateAnimation mAnimation = new TranslateAnimation(0, 0, 0, scanBoxPos[3] - scanBoxPos[2] - 30);//这里的单位：像素
        mAnimation.setDuration(3000 /* 动画时长 */);
        mAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        mAnimation.setRepeatCount(TranslateAnimation.INFINITE); // 动画次数 无限次
        mAnimation.setRepeatMode(TranslateAnimation.RESTART);
        mQrLineView.startAnimation(mAnimation);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled input screen returns neither RESULT_PLANE nor RESULT_GIFT, so data is read
        // only when ScanInputActivity has filled it in.
        if (requestCode == INPUT_REQUEST_CODE) {
            if (resultCode == ScanInputActivity.RESULT_PLANE) { //结果码为2，输入的飞机编号
                final String planeNumber = data.getStringExtra(ScanInputActivity.INPUT_PLANE_NUM);
                // Duplicate numbers are rejected, so the count and the list hold each code once.
                if (scanCodes.contains(planeNumber)) {
                    Toast.makeText(this, getString(R.string.scan_plane_exist), Toast.LENGTH_SHORT).show();
                } else {
                    scanCodes.add(planeNumber);
                    onPlaneScanned();
                }
            } else if (resultCode == ScanInputActivity.RESULT_GIFT) { //礼包编号
                // Gift numbers come back under the same INPUT_PLANE_NUM key as plane numbers; only
                // the result code tells them apart.
                String giftNumber = data.getStringExtra(ScanInputActivity.INPUT_PLANE_NUM);
                // Only a string of exactly 10 characters starting with the gift_mask text is sent.
                // Anything else is dropped without a message.
                if (giftNumber.startsWith(getString(R.string.gift_mask)) && giftNumber.length() == 10) {
                    GetGiftInfo getGiftInfo = new GetGiftInfo(userInfo.getUserId(), giftNumber);
                    getGiftInfo.setDeviceId(deviceId);
                    giftPlanePresenter.requestGift(getGiftInfo);
                }
            }
        }
    }

    @Override
    public void onShown() {
        // The dialog comes from setupScanType, which creates it for every scan type.
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showNetworkError() {
        ToastUtils.show(R.string.loading_fail, 5);
        // After clearing, the next code scanned in types 3 and 6 becomes element 0 again, so the
        // request can be retried.
        scanCodes.clear();
    }

    @Override
    public void showGiftResult() {
        // Presenter results can arrive after the activity has been destroyed. The check avoids
        // posting events, starting screens or finishing in that case.
        if (!isDestroyed()) {
            EventBus.getDefault().post(new StateInfo(0));
            ToastUtils.show(R.string.toast_text_success, 1);
            IntentUtils.startActivity(this, CouponActivity.class);
            finish();
        }
    }

    @Override
    public void showError(int code, String msg) {
        ToastUtils.show(msg, 2);
        // 错误码为47时，重新获取一次设备id
        if (code == 47) {
            requestDeviceId();
        }
    }

    // 获取设备id
    private void requestDeviceId() {
        // Asks again only for READ_PHONE_STATE. On grant, deviceId is read fresh; on denial it is
        // reset to "", so later gift requests carry the empty id.
        PermissionUtils.requestPermission(this, Manifest.permission.READ_PHONE_STATE, 1, new TaskCallback() {
            @Override
            public void onStart() {
                deviceId = PhoneUtil.getDeviceId(ScanActivity.this);
            }

            @Override
            public void onFinish() {
                deviceId = "";
                ToastUtils.show(R.string.permission_deny, 3);
            }
        });
    }

    @Override
    public void showPlaneResult() {
        // Unlike showGiftResult, this closes the screen without opening another one.
        if (!isDestroyed()) {
            EventBus.getDefault().post(new StateInfo(0));
            ToastUtils.show(R.string.toast_text_success, 1);
            finish();
        }
    }

    @Override
    public void onChangeSuccess() {
        if (!isDestroyed()) {
            EventBus.getDefault().post(new StateInfo(0));
            Intent intent = new Intent();
            // Element 0 is the code that onPlaneScanned sent for type 3, returned to the caller
            // along with RESULT_CODE_CHANGE.
            intent.putExtra(CHANGE_RESULT_BUNDLE, scanCodes.get(0));
            setResult(RESULT_CODE_CHANGE, intent);
            finish();
        }
    }

    @Override
    public void onRequestFail(String msg) {
        if (!isDestroyed()) {
            ToastUtils.show(msg, 2);
            // The same reset as showNetworkError, so a failed single-code request can be retried
            // by scanning again.
            scanCodes.clear();
        }
    }

    private void setBrightness(int value) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        // Scales 0–255 to the 0.0–1.0 range of screenBrightness; 255 gives 1.0 and 128 gives about
        // 0.502.
        layoutParams.screenBrightness = Float.valueOf(value) * (1f / 255f);
        getWindow().setAttributes(layoutParams);
    }

    /**
     * The gift is requested only on confirm, with deviceId read at that moment. The dialog closes
     * after the request has been handed to the presenter.
     */
    private void showGiftConfirmDialog(final String giftCode) {
        final Dialog dialog = DialogFactory.showFullScreenDialog(this, R.layout.gift_get_confirm, R.style.main_menu_animstyle, true);
        Window window = dialog.getWindow();
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView confirm = (TextView) window.findViewById(R.id.tv_confirm);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetGiftInfo getGiftInfo = new GetGiftInfo(userInfo.getUserId(), giftCode);
                getGiftInfo.setDeviceId(deviceId);
                giftPlanePresenter.requestGift(getGiftInfo);
                dialog.dismiss();
            }
        });
    }

    /**
     * Both rows open ScanInputActivity under INPUT_REQUEST_CODE and differ only in
     * INPUT_REQUEST_TYPE: true asks for a plane number, false for a gift number. The entered value
     * comes back through onActivityResult.
     */
    private void showInputDialog() {
        final Dialog dialog = DialogFactory.showFullScreenDialog(this, R.layout.input_confirm, R.style.main_menu_animstyle, true);
        Window window = dialog.getWindow();
        TextView cancel = (TextView) window.findViewById(R.id.tv_cancel);
        RelativeLayout inputPlane = (RelativeLayout) window.findViewById(R.id.input_plane);
        RelativeLayout inputIntroduce = (RelativeLayout) window.findViewById(R.id.input_introduce);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        inputPlane.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean(INPUT_REQUEST_TYPE, true);
                IntentUtils.startActivity(ScanActivity.this, ScanInputActivity.class, bundle, INPUT_REQUEST_CODE);
            }
        });

        inputIntroduce.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putBoolean(INPUT_REQUEST_TYPE, false);
                IntentUtils.startActivity(ScanActivity.this, ScanInputActivity.class, bundle, INPUT_REQUEST_CODE);
            }
        });
    }
}
