/*
 * Collects a flyer's real name, ID number, certificate number and one certificate photo, then
 * submits them through AuthenticationPresenter. The photo comes from the gallery or the camera.
 * The bottom dialog asks for permissions, and the picker's result arrives in onActivityResult. It
 * is decoded into photoBitmap and then turned into photoBase64 on a worker thread, while
 * imageProcessing holds back submission. On submit, validateInput copies the trimmed text into
 * fields, the loading dialog is shown, and a second thread builds AuthenOthersInfo. showSuccess
 * reuses those fields to update and persist the inherited userInfo before closing the screen.
 */
package com.lormevo.sysatia.ui.mine.authentication;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.user.AuthenOthersInfo;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthenticationPresenter;
import com.lormevo.sysatia.ui.mine.authentication.mvp.AuthenticationView;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.File;
import java.io.InputStream;

/**
 * 功能描述: 飞手认证，需上传证书照片
 */

public class AuthenOthersActivity extends ToolbarActivity implements AuthenticationView{

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.id_et)
    EditText idEt;
    @BindView(R.id.fly_num_et)
    EditText flyNumEt;

    /**
     * Created in initData with this activity as its view, and called from a background thread in
     * onViewClicked.
     */
    private AuthenticationPresenter presenter;
    /**
     * Last successfully decoded photo; validateInput treats a null value as "no photo chosen", and
     * encodeImage reads it from its worker thread.
     */
    private Bitmap photoBitmap;
    /**
     * realName, idNumber and flyNum are filled only by validateInput and read again by
     * showSuccess, so they hold what was actually submitted.
     */
    private String realName;
    private String idNumber;
    private String flyNum;
    /**
     * Written by the worker thread in encodeImage; it is only complete once imageProcessing has
     * gone back to false.
     */
    private String photoBase64;

    /**
     * These are constant variables (final with constant initializers), which lets onActivityResult
     * use them as case labels; the two permission codes must also stay distinct, since
     * onRequestPermissionsResult tells album from camera by them.
     */
    private final int albumRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final int albumPermissionCode = 100;
    private final int cameraPermissionCode = 101;
    /**
     * Set by openCamera before the capture intent starts, and read back in onActivityResult to
     * decode the picture the camera wrote.
     */
    private File photoFile;
    /**
     * Requested together for the camera button; onRequestPermissionsResult requires every one of
     * them to be granted before opening the camera.
     */
    private String[] permissions = new String[] {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    // true while the selected photo is still being encoded
    private boolean imageProcessing = false;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.flyer_authentication;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_authen_others;
    }

    @Override
    public void beforeCreate() {
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new AuthenticationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.choose_image, R.id.authentication})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.choose_image:
                showPhotoDialog();
                break;
            case R.id.authentication:
                // photoBase64 is still being produced, so submitting now would send an incomplete
                // or stale value.
                if (imageProcessing) {
                    ToastUtils.show(R.string.get_image_string, 3);
                    return;
                }
                if (validateInput()) {
                    // The loading dialog is shown on the UI thread before the worker starts,
                    // because the worker itself does not touch any views.
                    onShown();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            AuthenOthersInfo othersInfo = new AuthenOthersInfo(userInfo.getUserId(),
                                    photoBase64, realName, idNumber, flyNum);
                            presenter.submitOthersAuthen(othersInfo);
                        }
                    }).start();
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // The album request asks for a single permission, so only the first result is checked.
        if (requestCode == albumPermissionCode) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openAlbum();
            } else {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        } else if (requestCode == cameraPermissionCode) {
            // The camera path needs all three permissions; the first denied entry shows the toast
            // and returns without opening the camera.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(R.string.permission_deny, 3);
                    return;
                }
            }
            openCamera();
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case albumRequestCode:
                if (resultCode == RESULT_OK) {
                    // From API 19 the picker's URI is resolved with FileUtils.getPathFromUri,
                    // below it with FileUtils.queryImagePath; both paths end in loadImage.
                    if (Build.VERSION.SDK_INT >= 19) {
                        handleKitKatResult(data);
                    } else {
                        handleLegacyResult(data);
                    }
                }
                break;
            case cameraRequestCode:
                if (resultCode == RESULT_OK) {
                    try {
                        // The camera wrote to photoFile, so it is read through a file URI even
                        // when a FileProvider URI was handed to the camera.
                        InputStream in = getContentResolver()
                                .openInputStream(Uri.fromFile(photoFile));
                        try {
                            photoBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            // The stream is closed even if decoding throws; any exception is only
                            // logged, and photoBitmap keeps its previous value.
                            if (in != null) in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // A decoded photo is shown at once and marked as processing before the encoding
                // thread starts, so a submit tap in between is rejected.
                if (photoBitmap != null) {
                    image.setImageBitmap(null);
                    image.setImageBitmap(photoBitmap);
                    imageProcessing = true;
                    encodeImage();
                }
                break;
        }
    }

    /**
     * Trims and stores all three fields before checking them, so the first failing check decides
     * the toast. For example, a name of "  Li " becomes "Li", while a name of only spaces becomes
     * empty and stops at the first check. The photo is checked last.
     */
    private boolean validateInput() {
        realName = nameEt.getText().toString().trim();
        idNumber = idEt.getText().toString().trim();
        flyNum = flyNumEt.getText().toString().trim();
        if (TextUtils.isEmpty(realName)) {
            ToastUtils.show(R.string.authen_real_hint, 3);
            return false;
        } else if (TextUtils.isEmpty(idNumber)) {
            ToastUtils.show(R.string.authen_id_hint, 3);
            return false;
        } else if (TextUtils.isEmpty(flyNum)) {
            ToastUtils.show(R.string.authen_flyer_hint, 3);
            return false;
        } else if (photoBitmap == null) {
            ToastUtils.show("请上传飞手证书照片", 3);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Opens a bottom sheet with gallery, camera and cancel buttons; each button dismisses the
     * sheet after starting its permission request.
     */
    private void showPhotoDialog() {
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.user_header_dialog,
                R.style.main_menu_animstyle, false);
        Window window = dialog.getWindow();
        Button btnPicture = (Button) window.findViewById(R.id.btn_picture);
        Button btnPhoto = (Button) window.findViewById(R.id.btn_photo);
        Button btnCancle = (Button) window.findViewById(R.id.btn_cancle);
        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the permission is already available, the onStart callback opens the album;
                // onFinish shows the denial toast. A system result for albumPermissionCode is
                // handled in onRequestPermissionsResult.
                PermissionUtils.requestPermission(AuthenOthersActivity.this, Manifest.permission
                        .READ_EXTERNAL_STORAGE, albumPermissionCode, new TaskCallback() {
                    @Override
                    public void onStart() {
                        openAlbum();
                    }

                    @Override
                    public void onFinish() {
                        ToastUtils.show(R.string.permission_deny, 3);
                    }
                });
                dialog.dismiss();
            }
        });
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PermissionUtils.requestPermissions(AuthenOthersActivity.this, permissions, cameraPermissionCode,
                        new TaskCallback() {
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
     * Creates the output file in the directory from FileUtils.getImageDir, makes sure its parent
     * directory exists, and starts the capture intent with that file as EXTRA_OUTPUT.
     */
    private void openCamera() {
        String photoDir = FileUtils.getImageDir(this);
        photoFile = FileUtils.createFile(new File(photoDir), "output_image.jpg");
        if (! photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        // From API 24 a file URI cannot be passed to another app, so a FileProvider content URI is
        // used with the URI-read grant flag.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri photoUri = FileProvider.getUriForFile(this, "com.lormevo.sysatia.fileprovider", photoFile);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, cameraRequestCode);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            Uri imageUri = Uri.fromFile(photoFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, cameraRequestCode);
        }
    }

    /**
     * Starts a PICK intent over external images; the chosen URI comes back under albumRequestCode.
     */
    private void openAlbum() {
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, albumRequestCode);
    }

    @TargetApi(19)
    private void handleKitKatResult(Intent data) {
        Uri uri = data.getData();
        String imagePath = FileUtils.getPathFromUri(this, uri);
        loadImage(imagePath);
    }

    private void handleLegacyResult(Intent data) {
        Uri uri = data.getData();
        String imagePath = FileUtils.queryImagePath(this, uri, null);
        loadImage(imagePath);
    }

    /**
     * Reopens the resolved path as a file URI and decodes it. A null path makes new File throw
     * inside the try, and the catch absorbs it.
     */
    private void loadImage(String path) {
        try {
            InputStream in = getContentResolver()
                    .openInputStream(Uri.fromFile(new File(path)));
            try {
                photoBitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (photoBitmap != null) {
            image.setImageBitmap(null);
            image.setImageBitmap(photoBitmap);
            imageProcessing = true;
            encodeImage();
        }
    }

    /**
     * The string conversion runs off the UI thread, and the flag is cleared only after photoBase64
     * has been assigned.
     */
    private void encodeImage() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                photoBase64 = PhoneValidator.bitmapToBase64(photoBitmap);
                imageProcessing = false;
            }
        }).start();
    }

    @Override
    public void onShown() {
        // Avoids showing the dialog on an activity that is already destroyed, since a callback may
        // arrive after the screen has closed.
        if (! isDestroyed()) {
            loadingDialog.show();
        }
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    /**
     * Records the submitted data in userInfo, saves it as JSON under "user_info" and closes the
     * screen, so later screens read the updated state.
     */
    @Override
    public void showSuccess() {
        if (! isDestroyed()) {
            ToastUtils.show(R.string.toast_text_success, 3);
            // flyState 2 is the value that AuthenOursActivity.initViews treats as already
            // authenticated, showing the form read-only.
            userInfo.setFlyState(2);
            userInfo.setCardState(2);
            userInfo.setF_card(idNumber);
            userInfo.setF_cert(flyNum);
            userInfo.setF_realname(realName);
            userInfo.setF_isNew(1);
            String userInfoStr = JsonUtils.toJson(userInfo);
            SpUtils.putString("user_info", userInfoStr);
            finish();
        }
    }

    @Override
    public void navigateNext() {
        ToastUtils.show(R.string.loading_fail, 2);
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg, 2);
    }
}
