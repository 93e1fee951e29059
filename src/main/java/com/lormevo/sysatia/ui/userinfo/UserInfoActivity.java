/*
 * Shows and edits the logged-in user's profile. Every onResume reloads the user from UserHelper
 * and redraws the header, nickname, phone, level and birthday, so edits made on other screens show
 * on return. Tapping the header asks for permissions through PermissionUtils and then opens the
 * album or the camera. onActivityResult decodes the chosen image, crops it to 350×350 and sends it
 * to UserInfoPresenter. A birthday change is saved locally only once onBirthdayUpdated confirms
 * it, using pendingBirthday. The presenter is attached in initData and detached in onDestroy.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.Manifest;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.user.HeaderUpdateInfo;
import com.lormevo.sysatia.ui.userinfo.grade.MyLevelActivity;
import com.lormevo.sysatia.ui.userinfo.presenter.UserInfoPresenter;
import com.lormevo.sysatia.ui.userinfo.view.ProfileView;
import com.lormevo.sysatia.util.DateUtils;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UserHelper;
import com.lormevo.sysatia.ui.mine.taskcenter.presenter.TaskScoreModel;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;

/**
 * 个人资料: header image (album or camera, uploaded as a 350×350 JPEG), nickname, phone, level and
 * birthday of the logged-in user.
 */
public class UserInfoActivity extends ToolbarActivity implements ProfileView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_level)
    TextView tvLevel;
    @BindView(R.id.tv_birthday)
    TextView tvBirthday;

    /**
     * Request codes for startActivityForResult; onActivityResult tells the album result from the
     * camera result by them.
     */
    private final int albumRequestCode = 1;
    private final int cameraRequestCode = 2;
    /**
     * Permission request codes; onRequestPermissionsResult ignores any other code and picks the
     * camera path when the code is cameraPermissionCode.
     */
    private final int albumPermissionCode = 100;
    private final int cameraPermissionCode = 101;
    /**
     * The camera path asks for storage access as well, since the photo is written to a file and
     * then read back from it.
     */
    private String[] cameraPermissions = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Set just before the camera starts and read in onActivityResult; it stays null until the
     * camera path has run once.
     */
    private File photoFile;
    private UserInfoPresenter presenter;
    /** The birthday sent last, kept until the server accepts it. */
    private long pendingBirthday;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.user_info_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    public void initViews() {
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new UserInfoPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read again on every resume, so a nickname saved in SetUnameActivity shows here.
        userInfo = UserHelper.getUserInfo();
        // Concatenating with "" always hands loadImage a String; a null icon becomes the text
        // "null".
        ImageLoader.loadImage(this, userInfo.getF_HeadIcon() + "", 1, ivHeader, true);
        showName(userInfo.getF_NickName());
        showPhone(PhoneValidator.formatPhone(userInfo.getF_Account()));
        tvLevel.setText(getString(R.string.user_level_value, userInfo.getF_Level()));
        showBirthday(userInfo.getF_birthday());
    }

    @OnClick({R.id.user_header, R.id.user_nickname, R.id.user_level, R.id.user_birthday})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_header:
                showPhotoDialog();
                break;
            case R.id.user_nickname:
                Bundle bundle = new Bundle();
                // The current nickname goes to SetUnameActivity under user_name_mask; the new one
                // is picked up by the next onResume.
                bundle.putString("user_name_mask", userInfo.getF_NickName());
                IntentUtils.startActivity(this, SetUnameActivity.class, bundle);
                break;
            case R.id.user_level:
                IntentUtils.startActivity(this, MyLevelActivity.class);
                break;
            case R.id.user_birthday:
                showDatePicker();
                break;
        }
    }

    private void showPhotoDialog() {
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.user_header_dialog,
                R.style.main_menu_animstyle, false);
        // All three buttons share this listener, which first dismisses the dialog; the cancel
        // button matches neither id, so it only dismisses.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (v.getId() == R.id.btn_picture) {
                    // The album path asks only for storage read; the camera path asks for all
                    // three permissions in cameraPermissions.
                    PermissionUtils.requestPermission(UserInfoActivity.this,
                            Manifest.permission.READ_EXTERNAL_STORAGE, albumPermissionCode, new PickCallback(false));
                } else if (v.getId() == R.id.btn_photo) {
                    PermissionUtils.requestPermissions(UserInfoActivity.this, cameraPermissions,
                            cameraPermissionCode, new PickCallback(true));
                }
            }
        };
        dialog.findViewById(R.id.btn_picture).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_photo).setOnClickListener(listener);
        dialog.findViewById(R.id.btn_cancle).setOnClickListener(listener);
    }

    /** Opens the camera or the album once its permissions are held. */
    private class PickCallback implements TaskCallback {
        private final boolean camera;

        PickCallback(boolean camera) {
            this.camera = camera;
        }

        @Override
        public void onStart() {
            if (camera) {
                // A fixed file name, so every capture uses the same path.
                photoFile = FileUtils.createFile(new File(FileUtils.getImageDir(UserInfoActivity.this)), "header_image.jpg");
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Gives the camera app write access to the URI from getUriForFile so it can store
                // the photo there.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileUtils.getUriForFile(UserInfoActivity.this, photoFile));
                startActivityForResult(intent, cameraRequestCode);
            } else {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, albumRequestCode);
            }
        }

        @Override
        public void onFinish() {
            ToastUtils.show(R.string.permission_deny, 3);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != albumPermissionCode && requestCode != cameraPermissionCode) {
            return;
        }
        // A new PickCallback is built from the request code, since the one handed to
        // PermissionUtils is not kept here.
        PickCallback callback = new PickCallback(requestCode == cameraPermissionCode);
        // One denied permission is enough to stop: camera granted but storage denied ends in
        // onFinish. An empty grantResults array skips the loop and goes to onStart.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                callback.onFinish();
                return;
            }
        }
        callback.onStart();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        Uri uri = null;
        // uri stays null when the code matches neither branch or its data is missing.
        if (requestCode == albumRequestCode && data != null) {
            uri = data.getData();
        } else if (requestCode == cameraRequestCode && photoFile != null) {
            uri = Uri.fromFile(photoFile);
        }
        Bitmap bitmap = null;
        try {
            // Any failure while opening or decoding is caught and leaves bitmap null; close runs
            // even when decoding throws. decodeStream also returns null for data it cannot decode.
            InputStream in = getContentResolver().openInputStream(uri);
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A missing image and an undecodable one both show the header-update failure toast, and no
        // request is sent.
        if (bitmap == null) {
            onHeaderUpdateFail();
            return;
        }
        // Cut to the middle square, as the register screen's crop does.
        Bitmap header = ThumbnailUtils.extractThumbnail(bitmap, 350, 350);
        // extractThumbnail scales and then crops: a 1000×700 photo is scaled to 500×350 and its
        // middle 350 columns are kept. The result is encoded by PhoneValidator.bitmapToBase64 and
        // sent with the user id.
        presenter.updateHeader(new HeaderUpdateInfo(userInfo.getUserId(), PhoneValidator.bitmapToBase64(header)));
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // A birthday of 0 means none is set, so the picker then opens on today.
        if (userInfo.getF_birthday() != 0) {
            calendar.setTimeInMillis(userInfo.getF_birthday());
        }
        new DatePickerDialog(this, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                Calendar picked = Calendar.getInstance();
                // clear() resets the time fields, so the stored value is midnight of the picked
                // day in the local time zone rather than carrying the current hour.
                picked.clear();
                picked.set(year, month, dayOfMonth);
                // Kept because onBirthdayUpdated gets no date back and must know what to store.
                pendingBirthday = picked.getTimeInMillis();
                presenter.updateBirthday(userInfo.getUserId(), pendingBirthday);
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    /** millis 0 means no birthday set. */
    private void showBirthday(long millis) {
        tvBirthday.setText(millis == 0 ? getString(R.string.user_birthday_unset) : DateUtils.format(millis, DateUtils.PATTERN_DATE));
    }

    @Override
    public void showName(String name) {
        tvNickname.setText(name);
    }

    @Override
    public void showPhone(String phone) {
        tvPhone.setText(phone);
    }

    @Override
    public void onHeaderUpdated(String imgUrl) {
        // The new URL is saved through UserHelper because the next onResume reloads from there;
        // skipping this would bring back the old header.
        userInfo.setF_HeadIcon(imgUrl);
        UserHelper.saveUser(userInfo);
        ImageLoader.loadImage(this, imgUrl, 1, ivHeader, true);
        TaskScoreModel.taskDone("7");
        ToastUtils.show(R.string.toast_text_success, 1);
    }

    @Override
    public void onHeaderUpdateFail() {
        ToastUtils.show(R.string.header_update_fail, 2);
    }

    @Override
    public void onBirthdayNetworkError() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void onBirthdayUpdated() {
        // The local copy and the label change only now, so a rejected date leaves the old birthday
        // in both.
        userInfo.setF_birthday(pendingBirthday);
        UserHelper.saveUser(userInfo);
        showBirthday(pendingBirthday);
        TaskScoreModel.taskDone("8");
        ToastUtils.show(R.string.toast_text_success, 1);
    }

    @Override
    public void onBirthdayUpdateError(String msg) {
        // An empty message is treated as a network failure and shows loading_fail.
        if (TextUtils.isEmpty(msg)) {
            onBirthdayNetworkError();
        } else {
            ToastUtils.show(msg, 2);
        }
    }

    @Override
    protected void onDestroy() {
        presenter.detachView();
        super.onDestroy();
    }
}
