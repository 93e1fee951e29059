/*
 * Runs the sign-in screen and a multi-step phone registration flow in one activity, serving as the
 * view for the login, register and SMS-code presenters. Clicks validate the form fields, build
 * request objects that carry the device id read after the phone-state permission, and pass them to
 * a presenter, which answers through the view callbacks that show toasts or switch cards.
 * Registration moves from card one (phone and SMS code, checked by the code presenter) to card two
 * (passwords); a successful register copies the credentials into the login fields and logs in at
 * once. A successful login saves the user, sets the push alias, posts bus events and finishes with
 * RESULT_OK. The avatar comes from the gallery or the camera, then goes through the system crop
 * action, and onActivityResult decodes the cropped file into the round header image.
 */
package com.lormevo.sysatia.ui.login;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.login.CodeCheckInfo;
import com.lormevo.sysatia.model.entities.login.LoginInfo;
import com.lormevo.sysatia.model.entities.login.LoginResult;
import com.lormevo.sysatia.model.entities.login.RegisterInfo;
import com.lormevo.sysatia.model.entities.login.RegisterResult;
import com.lormevo.sysatia.model.state.StateInfo;
import com.lormevo.sysatia.ui.login.presenter.LoginPresenter;
import com.lormevo.sysatia.ui.login.presenter.RegisterPresenter;
import com.lormevo.sysatia.ui.login.view.LoginView;
import com.lormevo.sysatia.ui.login.view.RegisterView;
import com.lormevo.sysatia.ui.userinfo.presenter.SmsCodePresenter;
import com.lormevo.sysatia.ui.userinfo.view.UserInfoView;
import com.lormevo.sysatia.ui.web.WebActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.PhoneUtil;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.util.VersionUtil;
import com.lormevo.sysatia.util.event.EventBusHelper;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.InputStream;
import java.util.Map;
import java.util.Set;

/**
 * Implements three view interfaces so that the login, register and SMS-code presenters all call
 * back into this same activity and share its loading dialog and toasts.
 */
public class LoginActivity extends BaseActivity implements LoginView, RegisterView, UserInfoView {

    public static final String TAG = "LoginActivity";
    @BindView(R.id.name_edittext)
    EditText nameEdittext;
    @BindView(R.id.pass_edittext)
    EditText passEdittext;
    @BindView(R.id.login_button)
    Button loginButton;
    @BindView(R.id.login_card_rl)
    RelativeLayout loginCardRl;
    @BindView(R.id.phone_edit)
    EditText phoneEdit;
    @BindView(R.id.code_edit)
    EditText codeEdit;
    @BindView(R.id.code_get)
    Button codeGet;
    @BindView(R.id.nick_name_edit)
    EditText nickNameEdit;
    @BindView(R.id.pass_edit)
    EditText passEdit;
    @BindView(R.id.confirm_edit)
    EditText confirmEdit;
    @BindView(R.id.register_card_one)
    RelativeLayout registerCardOne;
    @BindView(R.id.register_card_two)
    RelativeLayout registerCardTwo;
    @BindView(R.id.login_forget)
    TextView loginForget;
    @BindView(R.id.header)
    CircleImageView header;
    @BindView(R.id.head_image)
    ImageView headImage;
    /**
     * True while a code countdown is showing; the get-code button ignores clicks until
     * showCountdown receives 60 or resetRegisterForm clears the flag.
     */
    private boolean isCodeCounting = false;
    /**
     * Returned by isCountdownActive; requestCode sets it, and resetRegisterForm and onDestroy
     * clear it.
     */
    private boolean isRegistering = true;
    /**
     * Base address for the user-agreement page; initData copies it from the base class's apiUrl.
     */
    private String baseUrl = "";
    private LoginPresenter loginPresenter;
    private SmsCodePresenter codeCheckPresenter;
    /**
     * One loading dialog shared by all three presenters through onShown and onHidden.
     */
    private Dialog loadingDialog2;
    private Animation cardInAnim;
    private Animation cardOutAnim;
    private RegisterPresenter registerPresenter;
    /**
     * Destination the crop activity writes to; cropPath names the same directory and file name.
     */
    private File cropFile;
    /**
     * Set by openCamera each time; the camera writes its photo here, and the REQUEST_CAMERA result
     * passes it to startCrop.
     */
    private File captureFile;
    /**
     * These three request codes route onActivityResult: crop, gallery pick and camera capture.
     */
    private final int REQUEST_CROP = 0;
    private final int REQUEST_PICK = 1;
    private final int REQUEST_CAMERA = 2;
    /**
     * These three request codes route onRequestPermissionsResult and must stay distinct from one
     * another.
     */
    private final int REQUEST_STORAGE_PERMISSION = 100;
    private final int REQUEST_CAMERA_PERMISSION = 101;
    private final int REQUEST_PHONE_STATE_PERMISSION = 102;
    /**
     * Last decoded avatar; it persists across crops, so a failed or cancelled crop leaves the
     * previous picture in place.
     */
    private Bitmap headBitmap;
    private String cropPath;
    /**
     * Requested together for the camera path; openCamera runs only after every entry is granted.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Sent with both login and register; it holds a device id, an empty string after denial, or
     * null until one of the permission paths has run.
     */
    private String deviceId;
    private UMShareAPI shareApi;


    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBar(this);

        // The "register_login_mask" extra opens the screen directly on registration step one;
        // otherwise the login card and the link to registration are shown.
        if (getIntent().getBooleanExtra("register_login_mask", false)) {
            registerCardOne.setVisibility(View.VISIBLE);
            registerStepMask.setVisibility(View.VISIBLE);
        } else {
            loginCardRl.setVisibility(View.VISIBLE);
            registerBottom.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        loginPresenter = new LoginPresenter(this);
        codeCheckPresenter = new SmsCodePresenter(this);
        loadingDialog2 = DialogFactory.createLoadingDialog(this, this.getResources().getString(R.string.loading_dialog_text));
        checkLoginOnRestart = false;
        cardInAnim = AnimationUtils.loadAnimation(this, R.anim.card_translate_in);
        cardOutAnim = AnimationUtils.loadAnimation(this, R.anim.card_translate_out);
        registerPresenter = new RegisterPresenter(this);
        // apiUrl comes from BaseActivity; a null value here makes the user-protocol click do
        // nothing.
        baseUrl = apiUrl;
        checkLoginOnRestart = false;
        // Creates the crop output file up front, so startCrop always has a target, and keeps its
        // path for reading the result back.
        String baseDir = FileUtils.getImageDir(this);
        cropFile = FileUtils.createFile(new File(baseDir), "crop_image.jpg");
        cropPath = FileUtils.getImageDir(this) + "/crop_image.jpg";
        // Reads the device id through PermissionUtils. The onStart callback fetches the id, and
        // onFinish blanks it and shows the denial toast. A system permission dialog completes in
        // onRequestPermissionsResult, which sets deviceId the same way.
        PermissionUtils.requestPermission(this, Manifest.permission.READ_PHONE_STATE, REQUEST_PHONE_STATE_PERMISSION, new TaskCallback() {
            @Override
            public void onStart() {
                deviceId = PhoneUtil.getDeviceId(LoginActivity.this);
            }

            @Override
            public void onFinish() {
                deviceId = "";
                ToastUtils.show(R.string.permission_deny, 3);

            }
        });
        // Kept for third-party sign-in; onActivityResult forwards every result to the same API so
        // that its login flows can complete.
        shareApi = UMShareAPI.get(this);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Checks the trimmed username and then the password, and stops at the first empty field with
     * its own toast. Whitespace-only input counts as empty.
     */
    private boolean validateLogin() {
        boolean validate = false;
        if (TextUtils.isEmpty(nameEdittext.getText().toString().trim())) {
            ToastUtils.show(R.string.username_empty, 3);
        } else if (TextUtils.isEmpty(passEdittext.getText().toString().trim())) {
            ToastUtils.show(R.string.password_empty, 3);
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * Builds the login request from the trimmed fields and attaches deviceId in its
     * register-attach bean before handing it to the presenter.
     */
    private void doLogin() {
        String username = nameEdittext.getText().toString().trim();
        String password = passEdittext.getText().toString().trim();
        LoginInfo info = new LoginInfo(username, password);
        LoginInfo.RegiserAttachBean registerAttach = new LoginInfo.RegiserAttachBean();
        registerAttach.setDeviceId(deviceId);
        info.setRegiserAttach(registerAttach);
        loginPresenter.login(info);
    }


    @Override
    public void onShown() {
        // Skips showing the dialog once the activity is destroyed, because a late presenter
        // callback would otherwise try to attach a window to a dead activity.
        if (!isDestroyed()) {
            loadingDialog2.show();
        }
    }

    @Override
    public void onHidden() {
        loadingDialog2.dismiss();
    }

    @Override
    public void showLoginResult(LoginResult response) {
        // Persists the returned user and stores the device id under "user_imie_info" before any
        // listener reacts to the events posted below.
        UserHelper.saveUser(response.getData());
        SpUtils.putString("user_imie_info",deviceId);
        // Binds push delivery to this user id; the result callback is deliberately empty.
        JPushInterface.setAlias(context, response.getData().getUserId(), new TagAliasCallback() {

            @Override
            public void gotResult(int i, String s, Set<String> set) {

            }
        });
        EventBus.getDefault().post(new StateInfo(0));
        ToastUtils.show(getString(R.string.toast_text_success), 1);
        // The result is set before finish so that a caller started for a result receives
        // RESULT_OK.
        setResult(RESULT_OK);
        EventBusHelper.postEvent(10004);
        finish();
    }

    @Override
    public void showError(String error) {
        // TextUtils.isEmpty covers both null and an empty string, so either one falls back to the
        // generic load-failure text. Server messages are shown as given.
        if (TextUtils.isEmpty(error)) {
            ToastUtils.show(getString(R.string.loading_fail), 5);
        } else {
            ToastUtils.show(error, 2);
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= 21) {
            headImage.setImageResource(R.drawable.background_img);
            finishAfterTransition();
        }
        super.onBackPressed();
    }


    /**
     * ButterKnife routes clicks from every listed view here. The switch dispatches on view id, and
     * an id with no case does nothing.
     */
    @OnClick({R.id.back, R.id.login_button, R.id.register_text, R.id.choose_header, R.id.code_get, R.id.register_next_one,
            R.id.register_next_two, R.id.user_protocol, R.id.login_forget, R.id.login_by_qq, R.id.login_by_sina, R.id.login_by_wechat,
            2131231759})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_forget:
                IntentUtils.startActivity(this, FindPwdActivity.class);
                break;
            case R.id.choose_header:
                showHeaderDialog();
                break;
            case R.id.back:
                // On Lollipop and later, the header background is reset before the shared-element
                // exit transition. Older versions simply finish.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    headImage.setImageResource(R.drawable.background_img);
                    finishAfterTransition();
                } else {
                    finish();
                }
                break;
            case R.id.login_button:
                if (validateLogin()) {
                    doLogin();
                }
                break;
            case R.id.register_text:
                showRegisterCard();
                break;
            case R.id.code_get:
                // Clicks during a running countdown are ignored. The phone must pass
                // PhoneValidator before a code is requested, or a format-error toast appears
                // instead.
                if (!isCodeCounting) {
                    String phone = phoneEdit.getText().toString().trim();

                    if (PhoneValidator.isValid(phone)) {
                        requestCode();
                    } else {
                        ToastUtils.show(R.string.phone_num_error, 3);
                    }
                }
                break;
            case R.id.register_next_one:
                verifyCode();
                break;
            case R.id.register_next_two:
                if (validateRegister()) {
                    doRegister();
                }
                break;
            case R.id.user_protocol:
                // Opens the agreement page in WebActivity. The URL goes under the "web" key and
                // the page title under "h5_title_mask".
                if (baseUrl != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("web", baseUrl + "/protocol/user_agreement");
                    bundle.putString("h5_title_mask", context.getString(R.string.user_h5_title));
                    IntentUtils.startActivity((Activity) context, WebActivity.class, bundle);
                }
                break;
            // The three third-party buttons differ only in the platform passed; all of them share
            // authListener.
            case R.id.login_by_wechat:
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                break;
            case R.id.login_by_sina:
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.SINA, authListener);
                break;
            case R.id.login_by_qq:
                shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                break;
        }
    }

    /**
     * Step one only: it requires a non-empty phone and code and sends both, trimmed, for server
     * verification. The result arrives in onCodeVerified or showLoadFail.
     */
    private void verifyCode() {
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.username_empty, 3);
            return;
        }
        if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.code_empty, 3);
            return;
        }
        CodeCheckInfo checkCodeInfo = new CodeCheckInfo(phoneEdit.getText().toString().trim(), codeEdit.getText().toString().trim());
        codeCheckPresenter.verifyCode(checkCodeInfo);
    }

    /**
     * Checks run in order and stop at the first failure: phone, code, password, confirmation, a
     * confirmation length of at least 6, then equality. For example, "abc12" fails on length, and
     * "abc123" against "abc124" fails on match. Because equality is required, the password also
     * ends up at least 6 characters.
     */
    private boolean validateRegister() {
        boolean validate = false;
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.username_empty, 3);
        } else if (TextUtils.isEmpty(codeEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.code_empty, 3);
        } else if (TextUtils.isEmpty(passEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.password_empty, 3);
        } else if (TextUtils.isEmpty(confirmEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.password_confirm_empty, 3);
        } else if (confirmEdit.getText().toString().trim().length() < 6) {
            ToastUtils.show(R.string.login_pwd_length_error, 3);
        } else if (!passEdit.getText().toString().trim().equals(confirmEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.password_confirm_match, 3);
        } else {
            validate = true;
        }
        return validate;
    }

    /**
     * The phone number doubles as username and mobile. The attach bean adds the app type string,
     * the version prefix and deviceId.
     */
    private void doRegister() {
        String username = phoneEdit.getText().toString().trim();
        String appType = getResources().getString(R.string.app_type);
        String appVer = VersionUtil.getVersionPrefix(this);
        String password = passEdit.getText().toString().trim();
        RegisterInfo info = new RegisterInfo();
        info.setUsername(username);
        info.setPassword(password);
        info.setMobile(username);
        RegisterInfo.RegiserAttachBean registerAttach = new RegisterInfo.RegiserAttachBean();
        registerAttach.setAppType(appType);
        registerAttach.setAppVer(appVer);
        registerAttach.setDeviceId(deviceId);
        info.setRegiserAttach(registerAttach);
        registerPresenter.register(info);
    }

    /**
     * The flag is set before sendCode so that isCountdownActive already reports true while the
     * presenter runs.
     */
    private void requestCode() {
        isRegistering = true;
        registerPresenter.sendCode();
    }

    @BindView(R.id.register_card_three)
    RelativeLayout registerCardThree;
    @BindView(R.id.register_one)
    View registerOne;
    @BindView(R.id.register_two)
    View registerTwo;
    @BindView(R.id.register_three)
    View registerThree;
    @BindView(R.id.register_explain)
    LinearLayout registerExplain;
    @BindView(R.id.register_step_mask)
    LinearLayout registerStepMask;
    @BindView(R.id.register_bottom)
    LinearLayout registerBottom;
    @BindView(R.id.register_text)
    TextView registerButton;

    /**
     * Returns from registration to the login card. It hides the step mask and explanation, resets
     * the step-two and step-three indicators to white, clears both flags, restores the code
     * button, and empties every registration field.
     */
    private void resetRegisterForm() {
        registerBottom.setVisibility(View.VISIBLE);
        registerCardThree.setVisibility(View.GONE);
        registerCardThree.startAnimation(cardOutAnim);
        loginCardRl.startAnimation(cardInAnim);
        loginCardRl.setVisibility(View.VISIBLE);
        registerStepMask.setVisibility(View.GONE);
        registerExplain.setVisibility(View.GONE);
        registerTwo.setBackgroundColor(getResources().getColor(R.color.white));
        registerThree.setBackgroundColor(getResources().getColor(R.color.white));
        isRegistering = false;
        isCodeCounting = false;
        codeGet.setBackground(getResources().getDrawable(R.drawable.bg_btn_green_green_4dp));
        codeGet.setText(getResources().getString(R.string.code_get_text));
        phoneEdit.setText("");
        codeEdit.setText("");
        nickNameEdit.setText("");
        passEdit.setText("");
        confirmEdit.setText("");
    }

    /**
     * Swaps the login card out and step one in with the shared card animations, and hides the link
     * to registration while the form is open.
     */
    private void showRegisterCard() {
        registerBottom.setVisibility(View.GONE);
        registerCardOne.setVisibility(View.VISIBLE);
        registerCardOne.startAnimation(cardInAnim);

        loginCardRl.startAnimation(cardOutAnim);
        loginCardRl.setVisibility(View.GONE);

        registerStepMask.setVisibility(View.VISIBLE);
    }

    /**
     * Changes the background image, slides card one out and card two in, and marks the step-two
     * indicator with the accent color.
     */
    private void showRegisterStep2() {
        headImage.setImageResource(R.drawable.bg_barley);
        registerCardTwo.setVisibility(View.VISIBLE);
        registerCardTwo.startAnimation(cardInAnim);

        registerCardOne.startAnimation(cardOutAnim);
        registerCardOne.setVisibility(View.GONE);

        registerTwo.setBackgroundColor(getResources().getColor(R.color.colorAccent));
    }

    private void validatePasswordAndNext() {
        if (TextUtils.isEmpty(passEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.password_empty, 3);
        } else if (TextUtils.isEmpty(confirmEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.password_confirm_empty, 3);
        } else if (confirmEdit.getText().toString().trim().length() < 6) {
            ToastUtils.show(R.string.login_pwd_length_error, 3);
        } else if (!passEdit.getText().toString().trim().equals(confirmEdit.getText().toString().trim())) {
            ToastUtils.show(R.string.password_confirm_match, 3);
        } else {
            headImage.setImageResource(R.drawable.bg_sphere);
            registerCardThree.setVisibility(View.VISIBLE);
            registerCardThree.startAnimation(cardInAnim);

            registerCardTwo.startAnimation(cardOutAnim);
            registerCardTwo.setVisibility(View.GONE);
            registerExplain.setVisibility(View.VISIBLE);

            registerThree.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        }
    }

    /**
     * Only response code 1 counts as success; any other code shows the server message and leaves
     * the form as it is.
     */
    @Override
    public void showRegisterResult(RegisterResult response) {
        if (response.getCode() == 1) {
            // The phone and password are copied into the login fields first, because
            // resetRegisterForm clears the registration fields. validateLogin then passes and
            // doLogin signs in with the new account.
            nameEdittext.setText(phoneEdit.getText().toString().trim());
            passEdittext.setText(passEdit.getText().toString().trim());
            resetRegisterForm();
            if (validateLogin()) {
                doLogin();
            }
        } else {
            ToastUtils.show(response.getMessage(), 3);
        }
    }

    /**
     * Gives the presenters the trimmed phone field, the same value that the code-button check
     * validates.
     */
    @Override
    public String getPhone() {
        return phoneEdit.getText().toString().trim();
    }

    /**
     * codeGet is checked for null because the countdown can still tick after the views have been
     * released.
     */
    @Override
    public void showCountdown(int countdown) {
        if (codeGet != null) {
            // A value of 60 marks the end and restores the green "get code" button. Any other
            // value, for example 45, shows the gray button with the number formatted into the
            // warning text and keeps isCodeCounting true.
            if (countdown == 60) {
                isCodeCounting = false;
                codeGet.setBackground(getResources().getDrawable(R.drawable.bg_btn_green_green_4dp));
                codeGet.setText(getResources().getString(R.string.code_get_text));
            } else {
                isCodeCounting = true;
                codeGet.setBackground(getResources().getDrawable(R.drawable.bg_btn_gray));
                codeGet.setText(String.format(getResources().getString(R.string.warning_message), countdown));
            }
        }
    }

    @Override
    public void showRegisterError(String error) {
        if (TextUtils.isEmpty(error)) {
            ToastUtils.show(getResources().getString(R.string.loading_fail), 5);
        } else {
            ToastUtils.show(error, 2);
        }
    }

    /**
     * Reports isRegistering: true after a code request, false after resetRegisterForm or
     * onDestroy.
     */
    @Override
    public boolean isCountdownActive() {
        return isRegistering;
    }

    /**
     * A passed code check moves the form from step one
     * to step two, and a failed one comes back through showLoadFail.
     */
    @Override
    public void onCodeVerified() {
        showRegisterStep2();
    }

    /**
     * A failed code check stays on step one and only shows a toast.
     */
    @Override
    public void showLoadFail() {
        ToastUtils.show(R.string.code_check_fail, 2);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy so that isCountdownActive returns false from then on.
        isRegistering = false;
    }

    /**
     * Finishes the three permission flows when a system dialog answers. Storage opens the gallery,
     * camera opens the capture, and phone state sets deviceId; any other code goes to the
     * superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openGallery();
            } else {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        } else if (requestCode == REQUEST_CAMERA_PERMISSION) {
            // Any one denied permission aborts the camera flow with a toast. An empty result array
            // skips the loop and opens the camera.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(R.string.permission_deny, 3);
                    return;
                }
            }
            openCamera();
        } else if (requestCode == REQUEST_PHONE_STATE_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                deviceId = PhoneUtil.getDeviceId(this);
            } else {
                deviceId = "";
                ToastUtils.show(R.string.permission_deny, 3);
            }
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the share API first, including the image request codes, so
        // third-party sign-in results are never lost.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Reads the crop output back from cropPath. The stream is closed in finally even if
            // decoding throws, and any exception only prints a trace.
            case REQUEST_CROP:
                if (resultCode == RESULT_OK) {
                    try {
                        InputStream cropStream = getContentResolver().openInputStream(Uri.fromFile(new File(cropPath)));
                        try {
                            headBitmap = BitmapFactory.decodeStream(cropStream);
                        } finally {
                            cropStream.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Shows headBitmap whenever it exists, so a cancelled crop leaves the image from
                // an earlier crop in place.
                if (headBitmap != null) {
                    header.setImageBitmap(null);
                    header.setImageBitmap(headBitmap);
                }
                break;
            case REQUEST_PICK:
                if (resultCode == RESULT_OK) {
                    // From KitKat on, gallery results can be document URIs, so they are resolved
                    // through getPathFromUri. Older versions query the media path directly.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        cropFromUri(data);
                    } else {
                        cropFromPath(data);
                    }
                }
                break;
            case REQUEST_CAMERA:
                // Crops the photo the camera wrote to captureFile to a 350-pixel square.
                if (resultCode == RESULT_OK) {
                    try {
                        startCrop(captureFile, 350);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens a bottom sheet with gallery, camera and cancel buttons. Each choice first requests its
     * permission, which leads to openGallery or openCamera.
     */
    private void showHeaderDialog() {
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.user_header_dialog, R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        Button btnPicture = window.findViewById(R.id.btn_picture);
        Button btnPhoto = window.findViewById(R.id.btn_photo);
        Button btnCancle = window.findViewById(R.id.btn_cancle);
        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestPermission(LoginActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE, REQUEST_STORAGE_PERMISSION, new TaskCallback() {
                    @Override
                    public void onStart() {
                        openGallery();
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.show(R.string.permission_deny, 3);
                    }
                });
                // The sheet closes right away; the permission request and the following activity
                // continue without it.
                dialog.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestPermissions(LoginActivity.this, cameraPermissions, REQUEST_CAMERA_PERMISSION, new TaskCallback() {
                    @Override
                    public void onStart() {
                        openCamera();
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.show(R.string.permission_deny, 3);
                    }
                });
                dialog.dismiss();
            }
        });
        btnCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Recreates captureFile in the image directory and makes sure its parent exists before the
     * camera tries to write there.
     */
    private void openCamera() {
        String captureDirPath = FileUtils.getImageDir(this);
        captureFile = FileUtils.createFile(new File(captureDirPath), "output_image.jpg");
        if (!captureFile.getParentFile().exists()) {
            captureFile.getParentFile().mkdirs();
        }
        // From API 24 on, a file URI cannot be handed to another app, so the capture target is
        // shared through the FileProvider authority with a read grant. Older versions pass the
        // plain file URI.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.lormevo.sysatia.fileprovider", captureFile);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        }

    }

    /**
     * Asks for any image from external media storage; the chosen item returns under REQUEST_PICK.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    /**
     * Converts the picked content URI to a file path before cropping, because startCrop works with
     * a File.
     */
    @TargetApi(19)
    private void cropFromUri(Intent data) {
        String path = FileUtils.getPathFromUri(this, data.getData());
        File file = new File(path);
        startCrop(file, 350);
    }

    /**
     * Before KitKat, the picked URI is resolved to a path by a media query.
     */
    private void cropFromPath(Intent data) {
        Uri selectImageUri = data.getData();
        String path = FileUtils.queryImagePath(this, selectImageUri, null);
        File file = new File(path);
        startCrop(file, 350);
    }

    /**
     * Starts the system crop action with a 1:1 aspect ratio and a size-by-size output, 350 by 350
     * here. Without a crop handler, the exception is printed and nothing is cropped.
     */
    private void startCrop(File file, int size) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(FileUtils.getUriForFile(this, file), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            intent.putExtra("scale", true);
            // No bitmap comes back in the result intent. The output is written to cropFile, which
            // the REQUEST_CROP branch reads back through cropPath.
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shared by all three third-party buttons; the share SDK calls it back through the results
     * forwarded in onActivityResult.
     */
    UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //授权开始的回调
            Log.i("logger", "授权开始的回调");
        }
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            Log.i("logger", "uid:" + data.get("uid") + " name:" + data.get("name") +
                    " gender:" + data.get("gender") + " iconUrl:" + data.get("iconurl"));
        }
        // Failure and cancellation show the same toast, so the user sees no difference between
        // them.
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            ToastUtils.show(R.string.login_by_other_fail, 2);
            Log.i("logger", "授权失败的回调");
        }
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            ToastUtils.show(R.string.login_by_other_fail, 2);
            Log.i("logger", "授权取消的回调");
        }
    };

}
