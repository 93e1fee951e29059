/*
 * Edits team information, mainly by choosing a new avatar. header_select opens a bottom dialog.
 * The gallery option asks for storage permission, then runs ACTION_PICK. The camera option asks
 * for camera and storage permissions, then captures into a cache file. Both image sources feed
 * cropImage, which asks a crop app for a square JPEG written to cropFile; the REQUEST_CROP result
 * is decoded from cropPath into the header view. initData must set cropFile before any crop
 * starts.
 */
package com.lormevo.sysatia.ui.mine.team;

import android.Manifest;
import android.annotation.TargetApi;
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
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.ToastUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.InputStream;

public class TeamEditActivity extends BaseActivity{

    @BindView(R.id.team_header)
    CircleImageView teamHeader;
    @BindView(R.id.team_num)
    TextView teamNum;
    @BindView(R.id.name_et)
    EditText nameEt;
    /**
     * Request codes that onActivityResult uses to tell the crop, gallery and camera results apart.
     */
    private final int REQUEST_CROP = 0;
    private final int REQUEST_PICK = 1;
    private final int REQUEST_CAMERA = 2;
    /**
     * Permission request codes routed by onRequestPermissionsResult.
     */
    private final int PERMISSION_REQUEST_STORAGE = 100;
    private final int PERMISSION_REQUEST_CAMERA = 101;

    /**
     * The last cropped image that was decoded; it survives later failed or cancelled crops.
     */
    private Bitmap selectedBitmap;
    /**
     * photoFile is written by the camera app and read back when REQUEST_CAMERA returns; cropFile
     * is where the crop app writes its output.
     */
    private File photoFile, cropFile;

    /**
     * The same location as cropFile, built from the cache path plus the file name; used to read
     * the crop result back.
     */
    private String cropPath;

    /**
     * 拍照所需权限
     */
    private String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public int getLayoutId() {
        return R.layout.activity_team_edit;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Creates the crop target file in the app cache up front, so cropImage has an output file.
        String cachPath = FileUtils.getCachePath(this);
        cropFile = FileUtils.createFile(new File(cachPath), "crop_image.jpg");
        cropPath = FileUtils.getCachePath(this) + "/crop_image.jpg";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.save_btn,R.id.back, R.id.header_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.header_select:
                // 选择头像
                showHeaderDialog();
                break;
            case R.id.save_btn:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only one permission is requested for storage, so checking the first result is enough.
        if (requestCode == PERMISSION_REQUEST_STORAGE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                pickImage();
            } else {
                // Permission Denied
                ToastUtils.show(R.string.permission_deny, 3);
            }
        } else if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // All three camera-related permissions must be granted; if the camera is granted but
            // write storage is denied, the user gets the denial toast and no photo is taken.
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    // Permission Denied
                    ToastUtils.show(R.string.permission_deny, 3);
                    return;
                }
            }
            // Permission Granted
            takePhoto();
        } else {
            // Codes other than these two go to the default handling.
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CROP: {
                if (resultCode == RESULT_OK) {
                    try {
                        // The crop output is read back through the content resolver; the finally
                        // block closes the stream even if decoding throws, and any failure is only
                        // logged, leaving selectedBitmap as it was.
                        InputStream in = getContentResolver().openInputStream(Uri.fromFile(new File(cropPath)));
                        try {
                            selectedBitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Runs even when the crop was cancelled, in which case an earlier crop's bitmap is
                // shown again.
                if (selectedBitmap != null) {
                    teamHeader.setImageBitmap(null);
                    teamHeader.setImageBitmap(selectedBitmap);
                }
                break;
            }
            case REQUEST_PICK: {
                if (resultCode == RESULT_OK) {
                    // Android 4.4 and later resolve the picked URI with getPathFromUri; older
                    // versions query the path with queryImagePath.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        // 4.4 and higher
                        handleKitKatImage(data);
                    } else {
                        // below 4.4
                        handleOldImage(data);
                    }
                }
                break;
            }
            case REQUEST_CAMERA: {
                if (resultCode == RESULT_OK) {
                    try {
                        // The capture intent wrote the photo to photoFile through EXTRA_OUTPUT, so
                        // the returned data intent isn't needed.
                        cropImage(photoFile, 350);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            }
        }
    }
    /**
     * 展示头像选择dialog
     */
    private void showHeaderDialog() {
        // Bottom dialog with three buttons (gallery, camera, cancel); each button closes it.
        Dialog dialog = DialogFactory.showBottomDialog(this, R.layout.user_header_dialog, R.style.main_menu_animstyle,false);
        Window window = dialog.getWindow();
        Button btn_picture = (Button) window.findViewById(R.id.btn_picture);
        Button btn_photo = (Button) window.findViewById(R.id.btn_photo);
        Button co_cancle = (Button) window.findViewById(R.id.btn_cancle);
        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PERMISSION_REQUEST_STORAGE ties this request to the matching branch of
                // onRequestPermissionsResult, which ends in the same pickImage call or denial
                // toast as this callback.
                PermissionUtils.requestPermission(TeamEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        PERMISSION_REQUEST_STORAGE, new TaskCallback() {
                            @Override
                            public void onStart() {
                                pickImage();// 选择相册照片
                            }

                            @Override
                            public void onFinish() {
                                ToastUtils.show(R.string.permission_deny, 3);
                            }
                        });
                // The dialog closes right after the request is made, without waiting for the
                // permission answer.
                dialog.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                PermissionUtils.requestPermissions(TeamEditActivity.this, PERMISSIONS,
                        PERMISSION_REQUEST_CAMERA, new TaskCallback() {
                            @Override
                            public void onStart() {
                                takePhoto();// 照相
                            }

                            @Override
                            public void onFinish() {
                                ToastUtils.show(R.string.permission_deny, 3);
                            }
                        });
                dialog.dismiss();
            }
        });
        co_cancle.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void takePhoto() {
        String cachPath = FileUtils.getCachePath(this);
        // The file name is fixed, so each new photo overwrites the previous one.
        photoFile = FileUtils.createFile(new File(cachPath), "output_image.jpg");
        if (!photoFile.getParentFile().exists()) {
            photoFile.getParentFile().mkdirs();
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Uri uri = FileProvider.getUriForFile(this, "com.lormevo.sysatia.fileprovider", photoFile);
            Intent intent = new Intent();
            // Lets the camera app use the content URI it is handed.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            startActivityForResult(intent, REQUEST_CAMERA);
        } else {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
            startActivityForResult(intent, REQUEST_CAMERA);
        }
    }

    private void pickImage() {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        // Limits the picker to images in the external media store.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, REQUEST_PICK);
    }

    @TargetApi(19)
    private void handleKitKatImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        // The content URI is turned into a file path because cropImage takes a File.
        imagePath = FileUtils.getPathFromUri(this, uri);

        cropImage(new File(imagePath), 350);
    }

    private void handleOldImage(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        imagePath = FileUtils.queryImagePath(this, uri, null);
        cropImage(new File(imagePath), 350);
    }


    /**
     * Sends imageFile to a crop app with a 1:1 aspect ratio and an output of size by size pixels
     * (350 gives 350x350). return-data is false, so the image is written to cropFile as JPEG
     * rather than returned in the intent. If no app handles the action, the exception is logged
     * and nothing else happens.
     */
    private void cropImage(File imageFile, int size) {
        try {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(FileUtils.getUriForFile(this, imageFile), "image/*");
            intent.putExtra("crop", "true");
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            intent.putExtra("outputX", size);
            intent.putExtra("outputY", size);
            intent.putExtra("scale", true);
            intent.putExtra("return-data", false);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true); // no face detection
            startActivityForResult(intent, REQUEST_CROP);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
