/*
 * Lets the user edit a station's picture, address, phone and description, and sends the result
 * through StationEditPresenter, which reports back through the StationEditView callbacks at the
 * end. initData copies the StationDetails.DataBean passed in the intent into the views and into a
 * StationEditInfo, and showStationDetail keeps the original address, phone and description for
 * later comparison. Picking an image runs from the dialog to a permission request, then the camera
 * or gallery, then onActivityResult. The image is decoded into bitmap and Base64-encoded on a
 * worker thread that stores it on editInfo. On save, hasChanges reads the current view texts into
 * fields that submitEdit copies into editInfo before calling the presenter on a new thread.
 */
package com.lormevo.sysatia.ui.station.edit;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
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
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.ToolbarActivity;
import com.lormevo.sysatia.model.callback.TaskCallback;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.model.entities.user.LocationListResult;
import com.lormevo.sysatia.model.entities.user.StationEditInfo;
import com.lormevo.sysatia.ui.station.edit.presenter.StationEditPresenter;
import com.lormevo.sysatia.ui.station.edit.presenter.StationEditView;
import com.lormevo.sysatia.ui.userinfo.MyLocationActivity;
import com.lormevo.sysatia.util.DialogFactory;
import com.lormevo.sysatia.util.FileUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.PermissionUtils;
import com.lormevo.sysatia.util.PhoneValidator;
import com.lormevo.sysatia.util.ToastUtils;

import java.io.File;
import java.io.InputStream;

/**
 * 编辑驿站页面
 *
 */

public class StationEditActivity extends ToolbarActivity implements StationEditView {
    /**
     * Intent extra key under which the caller puts the serializable StationDetails.DataBean that
     * initData reads.
     */
    public static final String EXTRA_STATION_DETAIL_DATA = "station_detail_data";
    /**
     * Request code for MyLocationActivity; when it returns RESULT_OK, onActivityResult reads a
     * LocationEntry from the "addressData" extra.
     */
    public static final int REQUEST_LOCATION = 102;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_station)
    ImageView ivStation;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.tv_gasoline_airplane_num)
    TextView tvGasolineAirplaneNum;
    @BindView(R.id.tv_electric_airplane_num)
    TextView tvElectricAirplaneNum;
    @BindView(R.id.tv_station_address)
    TextView tvStationAddress;
    @BindView(R.id.layout_station_address)
    LinearLayout layoutStationAddress;
    @BindView(R.id.tv_station_phone)
    TextView tvStationPhone;
    @BindView(R.id.layout_station_phone)
    LinearLayout layoutStationPhone;
    @BindView(R.id.tv_station_des)
    TextView tvStationDes;
    @BindView(R.id.edit_save)
    Button editSave;

    /**
     * Request codes for startActivityForResult, matched in onActivityResult.
     */
    private final int REQUEST_GALLERY=1;
    private final int REQUEST_CAMERA=2;

    /**
     * Request codes for permission prompts, matched in onRequestPermissionsResult; the camera
     * request asks for all three entries of cameraPermissions at once.
     */
    private final int PERMISSION_STORAGE_REQUEST=100;
    private final int PERMISSION_CAMERA_REQUEST=101;

    private String[] cameraPermissions={Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }

    @Override
    public int getTitleRes() {
        return R.string.station_edit_title;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_station_edit;
    }

    @Override
    public void beforeCreate() {

    }

    @Override
    public void initViews() {

    }

    /**
     * Station passed in the intent; initData reads every editable field from it.
     */
    private StationDetails.DataBean stationDetail;
    private StationEditPresenter presenter;
    /**
     * Edit payload that starts as a copy of the station and collects the user's changes.
     */
    private StationEditInfo editInfo;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle=getIntent().getExtras();
        if(bundle!=null){
            stationDetail= (StationDetails.DataBean) bundle.getSerializable(EXTRA_STATION_DETAIL_DATA);
            showStationDetail(stationDetail);
        }
        presenter=new StationEditPresenter(this);
        editInfo=new StationEditInfo();
        // Every editable field starts at its current value, so submitEdit only needs to overwrite
        // fields whose view text is non-empty; the picture is set only after an image is decoded.
        editInfo.setStateId(stationDetail.getStateId());
        editInfo.setFullName(stationDetail.getFullName());
        editInfo.setAddress(stationDetail.getAddress());
        editInfo.setMobile(stationDetail.getMobile());
        editInfo.setStateDescription(stationDetail.getStateDescription());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    // 显示所有信息
    public void showStationDetail(StationDetails.DataBean result) {
        ImageLoader.loadImage(context,result.getBackImg(),0,ivStation);
        tvStationName.setText(result.getFullName());
        // Counts are shown as label, number and unit, for example 3 becomes "油机：3架".
        tvGasolineAirplaneNum.setText("油机："+result.getOilEngineNum()+"架");
        tvElectricAirplaneNum.setText("电机："+result.getElectricEngineNum()+"架");
        // The originals kept here are what hasChanges compares the edited texts against.
        originalAddress=result.getAddress();
        tvStationAddress.setText(originalAddress);
        originalMobile=result.getMobile();
        tvStationPhone.setText(originalMobile);
        originalDescription=result.getStateDescription();
        tvStationDes.setText(originalDescription);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case PERMISSION_STORAGE_REQUEST:
                // The gallery only needs read storage, so only the first result is checked; an
                // empty array counts as denied.
                if(grantResults.length>0&& grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    openGallery();
                }else{
                    ToastUtils.show(R.string.permission_deny, 3);
                }
                break;
            case PERMISSION_CAMERA_REQUEST:
                // The camera needs every requested permission: an empty result or any single
                // denial shows the denial toast and skips openCamera.
                if(grantResults.length==0){
                    ToastUtils.show(R.string.permission_deny, 3);
                    return;
                }
                for(int i=0;i<grantResults.length;i++){
                    if(grantResults[i]!=PackageManager.PERMISSION_GRANTED){
                        ToastUtils.show(R.string.permission_deny, 3);
                        return;
                    }
                }
                openCamera();
                break;
            default:
                // Codes this screen did not issue go to the superclass handling.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private File imageFile;
    private Bitmap bitmap;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case REQUEST_GALLERY:
                if(resultCode== Activity.RESULT_OK){
                    // On API 19 and later the picked URI is resolved through
                    // FileUtils.getPathFromUri; earlier versions query the image path instead.
                    // Both then end in loadImageFromPath.
                    if (Build.VERSION.SDK_INT >= 19) {
                        handleKitKatImage(data);
                    } else {
                        handleLegacyImage(data);
                    }
                }
                break;
            case REQUEST_CAMERA:
                if(resultCode== Activity.RESULT_OK){
                    try {
                        // The camera app writes its picture to imageFile, chosen in openCamera, so
                        // the photo is decoded from that file; any read error is only printed,
                        // which leaves bitmap as it was.
                        InputStream in = getContentResolver()
                                .openInputStream(Uri.fromFile(imageFile));
                        try {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            if (in != null) in.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if(bitmap!=null){
                ivStation.setImageBitmap(null);
                ivStation.setImageBitmap(bitmap);
                // imageProcessing stays true until the worker thread has stored the Base64 text on
                // editInfo, and the save button refuses to submit until then.
                imageProcessing=true;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        imageBase64 = PhoneValidator.bitmapToBase64(bitmap);
                        editInfo.setBackImg(imageBase64);
                        imageProcessing=false;
                    }
                }).start();}
                break;
            case REQUEST_LOCATION:
                if(resultCode==Activity.RESULT_OK){
                    // The address shown and submitted is the code description followed directly by
                    // the detail address, with no separator between them.
                    locationEntry= (LocationListResult.LocationEntry) data.getSerializableExtra("addressData");
                    address = locationEntry.getCodeDescription()+locationEntry.getDetailAddress();
                    tvStationAddress.setText(address);
                    editInfo.setAddress(address);
                }
                break;
        }
    }
    private boolean imageProcessing=false;
    /**
     * Builds a bottom dialog with gallery, camera and cancel buttons; each choice dismisses the
     * dialog right after starting its request.
     */
    private void showImagePickerDialog(){
        final Dialog dialog= DialogFactory.showBottomDialog(
                this,
                R.layout.user_header_dialog,
                R.style.main_menu_animstyle,
                false);
        Window window=dialog.getWindow();

        Button btn_picture=(Button) window.findViewById(R.id.btn_picture);
        Button btn_photo=(Button) window.findViewById(R.id.btn_photo);
        Button btn_cancle=(Button) window.findViewById(R.id.btn_cancle);

        btn_picture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback's onStart opens the gallery and its onFinish shows the denial
                // toast; an answer that comes later from the system prompt arrives in
                // onRequestPermissionsResult under PERMISSION_STORAGE_REQUEST.
                PermissionUtils.requestPermission(StationEditActivity.this, Manifest.permission.READ_EXTERNAL_STORAGE,
                        PERMISSION_STORAGE_REQUEST,
                        new TaskCallback() {
                            @Override
                            public void onStart() {
                                openGallery();
                            }

                            @Override
                            public void onFinish() {
                                ToastUtils.show(R.string.permission_deny, 3);
                            }
                        });
                dialog.dismiss();
            }
        });
        btn_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the gallery button, but for all of cameraPermissions, with later
                // answers arriving under PERMISSION_CAMERA_REQUEST.
                PermissionUtils.requestPermissions(StationEditActivity.this, cameraPermissions,
                        PERMISSION_CAMERA_REQUEST,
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
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void openCamera(){
       // The photo always goes to output_image.jpg in the image directory, so each capture reuses
       // that one file name; missing parent directories are created first.
       String tempPath=FileUtils.getImageDir(this);
       imageFile=FileUtils.createFile(new File(tempPath),"output_image.jpg");
        if(!imageFile.getParentFile().exists()){
            imageFile.getParentFile().mkdirs();
        }
        // From API 24 the file is handed over as a FileProvider content URI, with read permission
        // granted on the intent, because plain file URIs can't be shared with another app there.
        // Older versions pass the file URI directly.
        if (Build.VERSION.SDK_INT >= 24) {
            Uri contentUri = FileProvider.getUriForFile(this, "com.lormevo.sysatia.fileprovider", imageFile);
            Intent cameraIntent = new Intent();
            cameraIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            cameraIntent.setAction("android.media.action.IMAGE_CAPTURE");
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        } else {
            Intent cameraIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageFile));
            startActivityForResult(cameraIntent, REQUEST_CAMERA);
        }
    }

    private void openGallery(){
        Intent galleryIntent=new Intent(Intent.ACTION_PICK,null);
        galleryIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,"image/*");
        startActivityForResult(galleryIntent,REQUEST_GALLERY);
    }

    @TargetApi(19)
    private void handleKitKatImage(Intent data) {
        String imagePath;
        Uri uri = data.getData();
        imagePath = FileUtils.getPathFromUri(this, uri);
        loadImageFromPath(imagePath);
    }

    private void handleLegacyImage(Intent data) {
        String imagePath=FileUtils.queryImagePath(this,data.getData(),null);
        loadImageFromPath(imagePath);
    }

    /**
     * Decodes the whole file into bitmap. On a read error or an undecodable file it only prints
     * the error. On success it shows the image and, as the camera path does, encodes it to Base64
     * on a worker thread while imageProcessing blocks saving.
     */
    private void loadImageFromPath(String path){
        try {
            InputStream in = getContentResolver()
                    .openInputStream(
                            Uri.fromFile(new File(path)));
            try {
                bitmap = BitmapFactory.decodeStream(in);
            } finally {
                if (in != null) in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bitmap!=null){
            imageProcessing=true;
            ivStation.setImageBitmap(null);
            ivStation.setImageBitmap(bitmap);
            new Thread(new Runnable() {
                @Override
                public void run() {
                    imageBase64 = PhoneValidator.bitmapToBase64(bitmap);
                    Log.i("Robin",imageBase64);
                    editInfo.setBackImg(imageBase64);
                    imageProcessing=false;
                }
            }).start();
        }
    }

    /**
     * Set only once a picked or captured image has been encoded; being non-null alone counts as a
     * change in hasChanges.
     */
    private String imageBase64;
    private LocationListResult.LocationEntry locationEntry;
    /**
     * These ids must match the click bindings in StationEditActivity_ViewBinding.
     */
    @OnClick({R.id.iv_station, R.id.edit_save, R.id.layout_station_address})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_station:
                showImagePickerDialog();
                break;
            case R.id.layout_station_address:
                Bundle bundle=new Bundle();
                // The flag goes to MyLocationActivity, whose result comes back on
                // REQUEST_LOCATION.
                bundle.putBoolean("set_result_mask",true);
                IntentUtils.startActivity(this, MyLocationActivity.class,bundle,REQUEST_LOCATION);
                break;
            case R.id.edit_save:
                // The checks run in order: an unfinished image encoding blocks saving first; then,
                // if nothing changed, a prompt is shown. Otherwise the loading dialog opens and
                // the submit runs on a new thread.
                if(imageProcessing) {
                    ToastUtils.show(R.string.get_image_string, 3);
                }else if(hasChanges()){
                    onShown();
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            submitEdit();
                        }
                    }).start();
                }else{
                    ToastUtils.show(R.string.input_msg_toast, 3);
                }
                break;
        }
    }

    /**
     * Relies on hasChanges having just filled mobile, description and address; empty texts leave
     * the values copied from the station in initData.
     */
    private void submitEdit() {
        if(!TextUtils.isEmpty(mobile)) editInfo.setMobile(mobile);
        if(!TextUtils.isEmpty(description)) editInfo.setStateDescription(description);
        if(!TextUtils.isEmpty(address)) editInfo.setAddress(address);
        presenter.submitEdit(editInfo);
    }

    /**
     * Reads the trimmed view texts into the fields that submitEdit uses, so it must run before
     * submitEdit. A text counts as changed only when it is non-empty and differs from its
     * original. For example, with an original phone of "123", a view showing " 123 " trims to
     * "123" and is no change; clearing the phone to "" is also no change.
     */
    private boolean hasChanges() {
        mobile=tvStationPhone.getText().toString().trim();
        description=tvStationDes.getText().toString().trim();
        address=tvStationAddress.getText().toString().trim();
        return imageBase64!=null||
                (!TextUtils.isEmpty(address)&&!address.equals(originalAddress))||
                (!TextUtils.isEmpty(description)&&!description.equals(originalDescription))||
                (!TextUtils.isEmpty(mobile)&&!mobile.equals(originalMobile));
    }

    private String address;
    private String description;
    private String mobile;
    private String originalAddress;
    private String originalDescription;
    private String originalMobile;
    @Override
    public void onShown() {
        // The loading dialog is shown only while the activity is not destroyed.
        if(!isDestroyed()){
            loadingDialog.show();
        }
    }

    @Override
    public void onHidden() {
        loadingDialog.dismiss();
    }

    @Override
    public void onEditFinished() {
        ToastUtils.show(R.string.loading_fail, 5);
    }

    @Override
    public void onEditSucceeded() {
        // Success closes the editor after the toast.
        ToastUtils.show(R.string.toast_text_success,1);
        finish();
    }

    @Override
    public void showError(String msg) {
        ToastUtils.show(msg,2);
    }
}
