/*
 * Collects two photos for machine-driver authentication, a driving photo and a hand-held one, and
 * submits them with the AuthMachineInfo passed in under the "auth_info_mask" extra. A tap on
 * either photo area sets currentType and opens a bottom dialog that offers the gallery or the
 * camera. Either path checks permissions, launches another activity and returns through
 * onActivityResult to loadBitmap. loadBitmap shows the image, then base64-encodes it on a worker
 * thread into drivingImage or handDrivingImage and the matching AuthMachineInfo field. Meanwhile
 * imageSelected blocks upload until the handler dismisses the loading dialog.
 */
package com.lormevo.sysatia.ui.mine.authentication.machine;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.RequestView;
import com.lormevo.sysatia.base.rx.factory.RequiresPresenter;
import com.lormevo.sysatia.base.rx.view.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.BaseResponseBody;
import com.lormevo.sysatia.model.entities.mine.AuthMachineInfo;
import com.lormevo.sysatia.ui.mine.authentication.mvp.MachineAuthPresenter;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.QRCodeLogoDrawer;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.File;

@RequiresPresenter(MachineAuthPresenter.class)
public class MachinePhotoActivity extends BaseActivity<RequestView<BaseResponseBody>, MachineAuthPresenter>
        implements RequestView<BaseResponseBody> {


    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.update_title)
    TextView updateTitle;
    @BindView(R.id.photo_iv)
    ImageView photoIv;
    @BindView(R.id.add_iv)
    ImageView addIv;
    @BindView(R.id.photo_with_iv)
    ImageView photoWithIv;
    @BindView(R.id.add_with_iv)
    ImageView addWithIv;
    @BindView(R.id.upload)
    Button upload;
    @BindView(R.id.driver_ll)
    LinearLayout driverLl;
    @BindView(R.id.people_ll)
    LinearLayout peopleLl;
    private MachineAuthPresenter presenter;
    /**
     * Base64 text of the driving photo and of the hand-held photo; upload is refused while either
     * is null or empty.
     */
    private String drivingImage,handDrivingImage;
    /**
     * Request body taken from the launching intent; loadBitmap's worker thread fills its two image
     * fields before presenter.authMachine sends it.
     */
    private AuthMachineInfo authMachineInfo;
    /**
     * True from a successful decode until the worker thread finishes encoding, so an upload tap in
     * between shows a wait message instead of sending half-filled data.
     */
    private boolean imageSelected;
    /**
     * Codes 1 and 2 tell gallery and camera results apart in onActivityResult; 100 and 101 tell
     * storage and camera permission results apart in onRequestPermissionsResult.
     */
    private final int pickRequestCode = 1;
    private final int cameraRequestCode = 2;
    private final int storagePermRequestCode = 100;
    private final int cameraPermRequestCode = 101;
    /**
     * Requested together for the camera path, which has the camera write its shot to storage that
     * is then read back.
     */
    private String[] cameraPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Last decoded image, shared between loadBitmap and its worker thread, and set to null by the
     * handler once encoding is done.
     */
    private Bitmap photoBitmap;
    /**
     * Output file handed to the camera, kept so onActivityResult can read the shot back when the
     * camera returns.
     */
    private File photoFile;
    private final int initialIndex = 0;
    /**
     * Slot the next image fills, 0 (driverType) for the driving photo or 1 (driverWithType) for
     * the hand-held one; it is set on each tap before the source dialog opens.
     */
    private int currentType = 0;
    private int driverType = 0;
    private int driverWithType = 1;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleResId() {
        return R.string.machine_driver_authen;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_machine_photo;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initAfter(Bundle savedInstanceState) {

    }

    @Override
    public void initPresenter() {
        presenter = getPresenter();
        // The activity must be started with extras holding an AuthMachineInfo under this key;
        // getExtras() returns null when there are none, and this line then throws.
        authMachineInfo = (AuthMachineInfo) getIntent().getExtras().getSerializable("auth_info_mask");
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        loadingDialog.dismiss();
    }

    @OnClick({R.id.driver_rl, R.id.driver_with_rl, R.id.upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.driver_rl:
                currentType = driverType;
                showPhotoSourceDialog();
                break;
            case R.id.driver_with_rl:
                currentType = driverWithType;
                showPhotoSourceDialog();
                break;
            case R.id.upload:
                // Example: the user picks the driving photo and taps upload while its worker
                // thread is still encoding; imageSelected is true, so only the toast appears and
                // nothing is sent.
                if (imageSelected) {
                    ToastUtils.show(R.string.get_image_string, 3);
                } else {
                    if (TextUtils.isEmpty(drivingImage) || TextUtils.isEmpty(handDrivingImage)) {
                        ToastUtils.show("请上传相应照片", 3);
                    } else {
                        // The images are not passed separately here; they reach the request only
                        // through the setters called in loadBitmap.
                        presenter.authMachine(authMachineInfo);
                        showLoading();
                    }
                }
                break;
        }
    }

    /**
     * Created on the main thread, so it handles messages there; the worker in loadBitmap posts
     * message 0 here because the dialog must be touched from the main thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    loadingDialog.dismiss();
                    photoBitmap = null;
                    break;
            }
        }
    };

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Handles results for the two codes used in this class; any other code goes to the
        // superclass.
        if (requestCode == storagePermRequestCode) {
            // Only one permission is asked for on the gallery path, so only the first result is
            // checked.
            if (grantResults.length > 0 && grantResults[initialIndex] == PackageManager.PERMISSION_GRANTED) {
                pickPhoto();
            } else {
                ToastUtils.show(R.string.permission_deny, 3);
            }
            return;
        }
        if (requestCode == cameraPermRequestCode) {
            // The camera path needs all three permissions, and an empty array or any single
            // denial stops it.
            if (grantResults.length == 0) {
                ToastUtils.show(R.string.permission_deny, 3);
                return;
            }
            for (int i = initialIndex; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(R.string.permission_deny, 3);
                    return;
                }
            }
            takePhoto();
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case pickRequestCode:
                // A cancelled pick or capture is ignored, so the image already shown and its
                // encoded string stay as they were.
                if (resultCode == Activity.RESULT_OK) {
                    // API 19 and above resolve the returned Uri with FileUtils.getPathFromUri,
                    // older versions with FileUtils.queryImagePath; both paths end in loadBitmap.
                    if (Build.VERSION.SDK_INT >= 19) {
                        handlePickResultKitKat(data);
                    } else {
                        handlePickResult(data);
                    }
                }
                break;
            case cameraRequestCode:
                if (resultCode == Activity.RESULT_OK) {
                    // The image is read back from photoFile, the file named in EXTRA_OUTPUT,
                    // rather than from the returned intent.
                    loadBitmap(photoFile.getAbsolutePath());
                }
                break;
        }
    }

    private void showPhotoSourceDialog() {
        // The three buttons are looked up in the dialog's window; a tap on either source button
        // dismisses the dialog right after making its permission request.
        final Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.user_header_dialog, R.style.main_menu_animstyle,false);
        Window window = dialog.getWindow();
        Button btnPicture = (Button) window.findViewById(R.id.btn_picture);
        Button btnPhoto = (Button) window.findViewById(R.id.btn_photo);
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancle);

        btnPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback's onStart opens the gallery and its onFinish shows the denial
                // toast; an answer from the system prompt arrives separately in
                // onRequestPermissionsResult under storagePermRequestCode.
                PermissionUtils.requestPermission(MachinePhotoActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        storagePermRequestCode, new TaskCallback() {
                            @Override
                            public void onStart() {
                                pickPhoto();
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
                PermissionUtils.requestPermissions(MachinePhotoActivity.this, cameraPermissions,
                        cameraPermRequestCode, new TaskCallback() {
                            @Override
                            public void onStart() {
                                takePhoto();
                            }

                            @Override
                            public void onFinish() {
                                ToastUtils.show(R.string.permission_deny, 3);
                            }
                        });
                dialog.dismiss();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        String path = FileUtils.getImageDir(MachinePhotoActivity.this);
        // The same file name is passed for every capture.
        photoFile = FileUtils.createFile(new File(path), "output_image.jpg");
        // Creates the image directory when it is absent, so the camera has a folder to write into.
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }
        if (Build.VERSION.SDK_INT >= 24) {
            Uri newPhotoUri = FileProvider.getUriForFile(MachinePhotoActivity.this, "com.lormevo.sysatia.fileprovider", photoFile);
            Intent cameraIntent = new Intent();
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, newPhotoUri);
            startActivityForResult(cameraIntent, cameraRequestCode);
        } else {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(cameraIntent, cameraRequestCode);
        }
    }

    private void pickPhoto() {
        // Lets the user choose from the external image store; the choice comes back to
        // onActivityResult under pickRequestCode.
        Intent intent = new Intent("android.intent.action.PICK", null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, pickRequestCode);
    }

    /**
     * 4.4及以上系统使用这个方法处理图片
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void handlePickResultKitKat(Intent data) {
        loadBitmap(FileUtils.getPathFromUri(this, data.getData()));
    }

    private void handlePickResult(Intent data) {
        String imagePath = FileUtils.queryImagePath(this, data.getData(), null);
        loadBitmap(imagePath);
    }

    /**
     * 加载bitmap
     *
     * @param path
     */
    private void loadBitmap(String path) {
        try {
            // A decoding exception is only printed and not rethrown; the null check below then
            // decides whether anything is shown.
            photoBitmap = QRCodeLogoDrawer.decodeBitmap(path);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (photoBitmap != null) {
            imageSelected = true;
            // Shown here and dismissed by the handler after encoding, so it covers the worker
            // thread's whole run.
            loadingDialog.show();
            if(currentType==driverType) {
                // Only one of the two branches runs, because currentType holds either 0 or 1; the
                // placeholder layout of the filled slot is hidden once its image is shown.
                photoIv.setImageBitmap(null);
                photoIv.setImageBitmap(photoBitmap);
                driverLl.setVisibility(View.GONE);
            }
            if(currentType==driverWithType){
                photoWithIv.setImageBitmap(null);
                photoWithIv.setImageBitmap(photoBitmap);
                peopleLl.setVisibility(View.GONE);
            }
            // Base64 encoding runs off the main thread; it stores the string both in the field
            // that upload checks and in the request entity, then clears imageSelected and posts
            // message 0.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    if(currentType==driverType) {
                        drivingImage = PhoneValidator.bitmapToBase64(photoBitmap);
                        authMachineInfo.setDrivingImg(drivingImage);
                    }
                    if(currentType==driverWithType){
                        handDrivingImage = PhoneValidator.bitmapToBase64(photoBitmap);
                        authMachineInfo.setHandDrivingImg(handDrivingImage);
                    }
                    imageSelected = false;
                    handler.sendEmptyMessage(0);
                }
            }).start();
        }
    }


    @Override
    public void showNetworkError() {
    }

    @Override
    public void showData(BaseResponseBody responseBody) {
        // On success the user's machine state is set to 1 and the updated user is saved as JSON
        // under "user_info" before the screen closes.
        userInfo.setMachineState(1);
        SpUtils.put("user_info", JsonUtils.toJson(userInfo));
        ToastUtils.show(R.string.msg_check_success, 1);
        finish();
    }

    @Override
    public void showError(String message) {
        // A failure only shows the message; the screen and both images stay, so the user can
        // upload again.
        ToastUtils.show(message, 2);
    }
}
