/*
 * Shows the user's recommend code as text and as a QR image, and can share that image. initData
 * reads the code. initViews shows it, adds a fixed prefix from a string resource and asks for
 * storage permission. Once permission is held, a background thread builds an 800 by 800 QR bitmap
 * with a logo and hands it to qrHandler on the main thread, which stores and displays it. Sharing
 * is possible only after that bitmap exists.
 */
package com.lormevo.sysatia.ui.userinfo;

import android.Manifest;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.QrCodeUtil;
import com.lormevo.sysatia.util.ShareUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 *我的二维码
 */
public class MyCodeActivity extends BaseActivity {
    @BindView(R.id.code_image)
    ImageView codeImage;
    @BindView(R.id.code_string)
    TextView codeString;

    private String recommendCode;//用户自己二维码的字符串
    private final int permissionRequestCode = 1;//申请sd读取权限的返回码
    private final int qrReadyWhat = 2;//二维码生成好了
    /**
     * Stays null until qrHandler receives the generated bitmap; the share button checks this
     * before sharing.
     */
    private Bitmap qrBitmap;//二维码图片

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_code;
    }

    @Override
    public void setListeners() {

    }

    @Override
    public void initViews() {
        // recommendCode is set only in initData, so nothing happens here unless initData ran
        // first. An empty code shows nothing and requests no permission.
        if (!TextUtils.isEmpty(recommendCode)) {
            // The code is shown before the prefix is added below, so the screen shows the bare
            // code while the QR encodes the prefixed string.
            codeString.setText(recommendCode);
            // 要生成的二维码字符串前加上固定的字符
            recommendCode = getString(R.string.qr_code_first_part) + recommendCode;
            requestStoragePermission();
        }
    }

    @Override
    public void initData(Bundle bundle) {
        recommendCode = userInfo.getRecommendCode();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.button_back, R.id.button_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.button_back:
                finish();
                break;
            case R.id.button_share:
                // A tap on share before the QR is ready does nothing. Every share listener
                // callback is empty, so results and errors are not reported.
                if (qrBitmap != null)
                    ShareUtils.shareImage(this, qrBitmap, R.drawable.qrcode, new UMShareListener() {
                        @Override
                        public void onStart(SHARE_MEDIA media) {
                        }

                        @Override
                        public void onResult(SHARE_MEDIA media) {
                        }

                        @Override
                        public void onError(SHARE_MEDIA media, Throwable throwable) {
                        }

                        @Override
                        public void onCancel(SHARE_MEDIA media) {
                        }
                    });
                break;
        }
    }

    private void requestStoragePermission() {
        // Both storage permissions are requested under permissionRequestCode, which
        // onRequestPermissionsResult matches. The callback's onStart begins QR generation and
        // onFinish shows the denial toast.
        PermissionUtils.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE}, permissionRequestCode, new TaskCallback() {
            @Override
            public void onStart() {
                generateQrCode(recommendCode);
            }

            @Override
            public void onFinish() {
                ToastUtils.show(R.string.permission_deny, 3);
            }
        });
    }

    @Override
    @RequiresApi(api = 23)
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == permissionRequestCode) {
            // Any denied permission shows the toast and stops generation. An empty grantResults
            // array skips the loop and still generates the code.
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    ToastUtils.show(R.string.permission_deny, 3);
                    return;
                }
            }
            generateQrCode(recommendCode);
        }
    }

    /**
     * 生成二维码
     *
     * @param code 二维码对应的唯一字符串
     */
    private void generateQrCode(final String code) {
        // Decoding and encoding run off the main thread, and the result goes through qrHandler
        // because views may only be changed on the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap logoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.my_code_logo);
                Bitmap qrCode = QrCodeUtil.createQrCode(code, 800, 800, logoBitmap);
                Message message = Message.obtain();
                message.what = qrReadyWhat;
                message.obj = qrCode;
                qrHandler.sendMessage(message);
            }
        }).start();
    }

    /**
     * The Handler is built with no looper argument while the activity is being constructed, so it
     * uses the main thread's looper.
     */
    private Handler qrHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case qrReadyWhat:
                    qrBitmap = (Bitmap) msg.obj;
                    // codeImage is nulled on unbind, so a result that arrives after that is stored
                    // but not shown.
                    if (codeImage != null)
                        codeImage.setImageBitmap(qrBitmap);
                    break;
            }
        }
    };
}
