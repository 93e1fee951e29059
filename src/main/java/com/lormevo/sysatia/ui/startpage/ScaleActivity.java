/*
 * Splash screen that saves the device location to SpUtils and, after a three-second delay, opens
 * either the guide or the main screen. If fine-location permission is already granted,
 * beforeCreate schedules the delayed jump message at once; otherwise it asks for the permission.
 * The permission result schedules the same message whether the user allows or refuses.
 * jumpHandler's message runs navigateNext and finishes the activity, while Back and onDestroy
 * remove any pending message.
 */
package com.lormevo.sysatia.ui.startpage;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import butterknife.BindView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base2.BaseActivity;
import com.lormevo.sysatia.model.callback.LocationListener;
import com.lormevo.sysatia.ui.main.MainActivity;
import com.lormevo.sysatia.util.DeviceUtil;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.LocationUtil;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.app.StatusBarUtils;
import com.lormevo.sysatia.util.ToastUtils;

public class ScaleActivity extends BaseActivity {

    /**
     * Matched in onRequestPermissionsResult to recognise the location request.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    /**
     * Message code shared by every scheduling and removal of the jump, so removeMessages cancels
     * only this message.
     */
    private final int jumpWhat = 0;
    /**
     * Delay in milliseconds: 3000 ms is three seconds from when the message is sent.
     */
    private final int splashDelay = 3000;

    /**
     * Set only when a location arrives through the listener, so onDestroy may find it null.
     */
    private AMapLocationClient locationClient;
    private LocationListener locationListener;

    @BindView(R.id.scale_image)     ImageView   scaleImage;


    @Override
    public int getLayoutId() {
        return R.layout.activity_scale;
    }

    @Override
    public void beforeCreate() {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            if (Build.VERSION.SDK_INT >= 23) {
                // The request returns at once; the jump is scheduled later in
                // onRequestPermissionsResult.
                requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_LOCATION);
                // Clears any queued jump so the delay starts only after the user answers the
                // permission dialog.
                jumpHandler.removeMessages(jumpWhat);
            }
        } else {
            jumpHandler.sendEmptyMessageDelayed(jumpWhat, splashDelay);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode) {
            case REQUEST_CODE_LOCATION: {
                // An empty grantResults array counts as a refusal.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Starts locating again now that permission is granted; the jump waits the
                    // full 3000 ms from this point.
                    startLocation();
                    jumpHandler.sendEmptyMessageDelayed(jumpWhat, splashDelay);
                } else {
                    ToastUtils.show("您拒绝了定位权限！请在设置里开启！", 2);
                    // Refusing does not block the app: the user still moves on after the same
                    // delay.
                    jumpHandler.sendEmptyMessageDelayed(jumpWhat, splashDelay);
                }
                break;
            }
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }

    @Override
    public void initViews() {
        StatusBarUtils.setTranslucentStatus(getWindow(), true);

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        checkLoginOnRestart = false;
        // userInfo and userHelper come from BaseActivity; the stored user is loaded here.
        userInfo = userHelper.getUserInfo();

        // Locating starts here whatever the permission state; onRequestPermissionsResult starts it
        // a second time after a grant.
        startLocation();
    }

    private void startLocation() {
        locationListener = new LocationListener() {

            @Override
            public void onLocationChanged(AMapLocationClient locationClient, AMapLocation aMapLocation) {
                // Keeps the client passed to the callback so onDestroy can release it.
                ScaleActivity.this.locationClient = locationClient;
                // Coordinates are saved in their decimal string form.
                SpUtils.putString("latitude", aMapLocation.getLatitude() + "");// 纬度
                SpUtils.putString("longitude", aMapLocation.getLongitude() + "");// 经度
                SpUtils.putString("province", aMapLocation.getProvince());// 省信息
                SpUtils.putString("city", aMapLocation.getCity());// 城市信息
                SpUtils.putString("District", aMapLocation.getDistrict());// 城区信息
                // Parts are joined with hyphens, so province P, city C and district D give
                // "P-C-D"; detail below joins street, number and AOI name with no separator.
                String area = aMapLocation.getProvince() + "-" + aMapLocation.getCity() + "-" + aMapLocation.getDistrict();
                String detail = aMapLocation.getStreet() + aMapLocation.getStreetNum() + aMapLocation.getAoiName();
                SpUtils.putString("location_area", area);// 地区
                SpUtils.putString("location_detail", detail);// 地址详情
            }

            @Override
            public void onLocationError(AMapLocationClient locationClient, String errorMsg) {
                // On error this client is released and no location values are written.
                locationClient.onDestroy();
            }
        };

        LocationUtil.startLocation(locationListener);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onBackPressed() {
        // Cancels the pending jump so leaving with Back does not open another screen afterwards.
        jumpHandler.removeMessages(jumpWhat);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the message here as well covers destruction by routes other than Back.
        jumpHandler.removeMessages(jumpWhat);
        if (locationClient != null) {
            locationClient.onDestroy();
        }
        if (locationListener != null) {
            locationListener = null;
        }
    }

    /**
     * Created along with the activity on the main thread, so it uses that thread's looper; a
     * jumpWhat message navigates once, then finishes the activity.
     */
    private Handler jumpHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (this == null) {
                super.handleMessage(msg);
            } else {
                switch (msg.what) {
                    case jumpWhat:
                        navigateNext();
                        finish();
                        break;
                }
            }
        }
    };

    private void navigateNext() {
        // With a default of true, a version name that has no stored flag counts as a first run and
        // opens GuideActivity, which writes false under the same key.
        if (SpUtils.get("isfirst" + DeviceUtil.getVersionName(this), true)) {
            IntentUtils.startActivity(this, GuideActivity.class);
        } else {
            IntentUtils.startActivity(this, MainActivity.class);
        }
    }
}
