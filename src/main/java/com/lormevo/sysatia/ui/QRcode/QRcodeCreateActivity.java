/*
 * Builds a QR code from a plane number the user types in and can save it as a JPEG. The create
 * button makes the content string, and generation runs only after the storage permissions are
 * requested. generateCode draws the 800×800 code plus the plane number on a background thread and
 * hands the bitmap to a Handler on the main thread. That Handler shows the image and reveals the
 * save button. saveImage writes the stored bitmap under the Sysatia folder, named after the plane
 * number. showQRCodeResult from the presenter takes the same permission and generation path with
 * content supplied by the server.
 */
package com.lormevo.sysatia.ui.QRcode;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.design.widget.TextInputEditText;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.airplane.QRCodeStringResult;
import com.lormevo.sysatia.ui.QRcode.mvp.QRCodePresenter;
import com.lormevo.sysatia.ui.QRcode.mvp.QRCodeView;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.QRCodeLogoDrawer;
import com.lormevo.sysatia.util.QrCodeUtil;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRcodeCreateActivity extends ToolbarActivity implements QRCodeView {
    @BindView(value = R.id.toolbar)
    Toolbar toolbar;
    @BindView(value = R.id.plane_num_et)
    TextInputEditText planeNumEt;
    @BindView(value = R.id.show_code_image)
    ImageView showCodeImage;
    @BindView(value = R.id.save_code_btn)
    Button saveCodeBtn;

    private QRCodePresenter presenter;
    /**
     * Set on each create click and read again by the generator thread and by save. It becomes both
     * the text drawn under the code and the file name.
     */
    private String planeNumber;
    /**
     * Kept in a field because onRequestPermissionsResult has no other way to know what to encode
     * once permission is granted.
     */
    private String qrContent;
    /**
     * Null until the Handler delivers a generated bitmap. Save checks this, so a save before any
     * code exists does nothing.
     */
    private Bitmap qrBitmap;

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.code_create_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_qrcode_create;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        presenter = new QRCodePresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Matched in onRequestPermissionsResult to pick out this screen's storage request from any
     * others.
     */
    final private int STORAGE_REQUEST_CODE = 1;

    @OnClick(value = {R.id.btn_code_create, R.id.save_code_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_code_create:
                // Trimmed first, so input made only of spaces counts as empty and shows the input
                // hint.
                planeNumber = planeNumEt.getText().toString().trim();
                if (!TextUtils.isEmpty(planeNumber)) {
                    // For input " A12 " the content is the qr_code_first_part string followed by
                    // "A12".
                    qrContent = getString(R.string.qr_code_first_part) + planeNumber;
                    if (!TextUtils.isEmpty(qrContent)) {
                        requestStoragePermission(qrContent);
                    }
                } else {
                    ToastUtils.show(R.string.code_input_hint, 3);
                }
                break;
            case R.id.save_code_btn:
                if (!TextUtils.isEmpty(planeNumber) && qrBitmap != null) {
                    saveImage(planeNumber, qrBitmap);
                }
                break;
            default:
                break;
        }
    }

    private void requestStoragePermission(final String content) {
        String[] permissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
        // Generation runs from the callback's onStart, and onFinish only shows the denied toast.
        PermissionUtils.requestPermissions(QRcodeCreateActivity.this, permissionList, STORAGE_REQUEST_CODE, new TaskCallback() {
            @Override
            public void onStart() {
                generateCode(content);
            }

            @Override
            public void onFinish() {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // This path covers the system permission dialog: it uses the qrContent stored at click
        // time, because the content argument is not available here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == STORAGE_REQUEST_CODE) {
            boolean permitted = true;
            // One denied entry is enough to stop. An empty grantResults array leaves permitted
            // true, so generation goes ahead.
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    permitted = false;
                    break;
                }
            }
            if (!permitted) {
                ToastUtils.show(R.string.permission_deny, 3);
                return;
            }
            generateCode(qrContent);
        }
    }

    private void generateCode(final String content) {
        // Bitmap building runs off the main thread. Its result has to go back through the Handler
        // because views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The app icon is decoded again on every call and placed in an 800×800 pixel code.
                Bitmap centerBm = QrCodeUtil.createQrCode(content, 800, 800, BitmapFactory.decodeResource(getResources(), R.mipmap.ic_icon));
                // planeNumber is read from the field when the thread runs, not taken from content.
                // A create click made while a thread is still running can change the text drawn on
                // an earlier code.
                Bitmap finalBitmap = QRCodeLogoDrawer.draw(QRcodeCreateActivity.this, centerBm, planeNumber, 15, Color.BLACK, 5);
                // Message.obtain takes a message from the shared pool instead of allocating a new
                // one.
                Message msg = Message.obtain();
                msg.what = showCodeMessage;
                msg.obj = finalBitmap;
                handler.sendMessage(msg);
            }
        }).start();
    }

    private final int showCodeMessage = 2;
    /**
     * A Handler built with no looper argument binds to the looper of the creating thread. This
     * field is set while the activity is constructed on the main thread, so handleMessage runs
     * there.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case showCodeMessage:
                    qrBitmap = (Bitmap) msg.obj;
                    showCodeImage.setImageBitmap(qrBitmap);
                    // The save button becomes visible only once a bitmap exists, which matches the
                    // qrBitmap check in the save click.
                    saveCodeBtn.setVisibility(View.VISIBLE);
                    showCodeImage.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * For fileName "A12" the file is Sysatia/A12.jpeg. If it already exists, createNewFile simply
     * returns false and FileOutputStream truncates it, so the old image is replaced.
     */
    public void saveImage(String fileName, Bitmap bmp) {
        // The Sysatia folder under the external storage root is created on the first save.
        String path = Environment.getExternalStorageDirectory() + "/Sysatia/";
        File appDir = new File(path);
        // The result of mkdirs is ignored. If the folder cannot be made, the failure shows up
        // below as the save error toast.
        if (!appDir.exists()) appDir.mkdirs();

        File file = new File(path, fileName + ".jpeg");
        try {
            file.createNewFile();
        } catch (IOException e) {
            ToastUtils.show(R.string.code_save_error, 2);
            return;
        }

        FileOutputStream fos;
        try {
            fos = new FileOutputStream(file);
        } catch (FileNotFoundException e) {
            ToastUtils.show(R.string.code_save_error, 2);
            return;
        }

        // JPEG at quality 100. compress returns false when writing fails, and the error toast is
        // then shown.
        boolean saved = bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        try {
            // A flush failure counts as not saved. A close failure is only logged and still
            // reports success.
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            saved = false;
        }
        try {
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        if (!saved) {
            ToastUtils.show(R.string.code_save_error, 2);
            return;
        }
        ToastUtils.show(R.string.code_save_path, 3);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen's reference to the bitmap when it is destroyed.
        qrBitmap = null;
    }

    @Override
    public void onShown() {
        loadingDialog.show();
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void showSuccess() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void showQRCodeResult(QRCodeStringResult codeStringResult) {
        // A presenter reply that arrives after destroy is ignored. Otherwise the server's data
        // replaces qrContent and goes through the same permission step as a create click.
        if (!isDestroyed()) {
            qrContent = codeStringResult.getData();
            if (!TextUtils.isEmpty(qrContent)) {
                requestStoragePermission(qrContent);
            }
        }
    }

    @Override
    public void showError(String errorMsg) {
        ToastUtils.show(errorMsg, 2);
    }
}
