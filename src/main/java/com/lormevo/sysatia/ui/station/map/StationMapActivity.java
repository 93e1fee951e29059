/*
 * Shows a map of one service station and the stations near it, starting from a coordinate pair
 * read from saved preferences or from the launching intent. initData picks the coordinates and
 * calls loadStations, which spins the refresh button and asks the presenter for stations.
 * showStationInfo fills the summary labels and draws one marker per located station. Each marker
 * carries the whole response as JSON, so the info-window adapter can rebuild its popup from the
 * marker alone. The refresh button, detail row, contact link and overflow popup reuse the stored
 * coordinates and the last StationInfo.
 */
package com.lormevo.sysatia.ui.station.map;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.app.FlyApplication;
import com.lormevo.sysatia.base.rx.activity.BaseActivity;
import com.lormevo.sysatia.model.entities.airplane.StationInfo;
import com.lormevo.sysatia.ui.QRcode.ScanActivity;
import com.lormevo.sysatia.ui.login.LoginActivity;
import com.lormevo.sysatia.ui.station.detail.StationDetailsActivity;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.IntentUtils;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.lormevo.sysatia.widget.PopupMenuHelper;

import java.util.ArrayList;
import java.util.List;

public class StationMapActivity extends BaseActivity implements View.OnClickListener,
        StationMapContract.StationMapView {

    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.toolBar_title)
    TextView toolBarTitle;
    @BindView(R.id.tv_station_name)
    TextView tvStationName;
    @BindView(R.id.layout_click_to_details)
    LinearLayout layoutClickToDetails;
    @BindView(R.id.station_airplane_num)
    TextView stationAirplaneNum;
    @BindView(R.id.layout_station_info)
    LinearLayout layoutStationInfo;
    @BindView(R.id.iv_menu_point)
    ImageView ivMenuPoint;
    @BindView(R.id.img_scan)
    ImageView imgScan;
    @BindView(R.id.fab_scan)
    RelativeLayout fabScan;
    @BindView(R.id.tv_station_address)
    TextView tvStationAddress;
    @BindView(R.id.tv_station_distance)
    TextView tvStationDistance;
    @BindView(R.id.tv_contact_station)
    TextView tvContactStation;
    @BindView(R.id.fab_refresh_map)
    FloatingActionButton fabRefreshMap;
    /**
     * Rebuilt on every overflow-menu tap; onClick dismisses it after an item is handled.
     */
    private PopupWindow menuPopupWindow;
    private MarkerOptions selectedMarkerOptions;
    /**
     * Markers for the latest response; emptied on each showStationInfo call before being refilled.
     */
    private ArrayList<MarkerOptions> markerOptionsList;
    private AMap aMap;
    private StationMapPresenter mapPresenter;
    private RotateAnimation refreshAnimation;
    /**
     * Time in milliseconds when the spin began; stopRefreshAnimation measures elapsed time from
     * it.
     */
    private long refreshStartTime;
    /**
     * Location saved in preferences, read at construction, or null when either value is missing;
     * used only for the straight-line distance in nearby-station popups.
     */
    private LatLng currentLocation;
    /**
     * Last response passed to showStationInfo, possibly null; the detail and contact clicks read
     * it.
     */
    private StationInfo stationInfo;

    /**
     * Runs before onCreate, so only the stored preference values are available here. Both strings
     * must be present, and an unparseable value makes parseDouble throw NumberFormatException from
     * the constructor.
     */
    public StationMapActivity() {
        String latStr = SpUtils.getString("latitude", null);
        String lngStr = SpUtils.getString("longitude", null);
        if (latStr == null || lngStr == null) return;
        double lat = Double.parseDouble(latStr);
        double lng = Double.parseDouble(lngStr);
        currentLocation = new LatLng(lat, lng);
    }
    
    /**
     * Coordinates chosen in initData; the refresh button reloads with them, and this class does
     * not update them afterwards.
     */
    private String latitude;
    private String longitude;

    @Override
    public int getLayoutId() {
        return R.layout.activity_map;
    }

    @Override
    public void initPresenter() {
        mapPresenter = new StationMapPresenter(this);
        // The refresh spin rotates about the button's centre at 600 ms per turn and restarts
        // without end until clearAnimation is called.
        refreshAnimation = new RotateAnimation(1.0f, +360.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        refreshAnimation.setDuration(600);// 设置动画持续时间
        refreshAnimation.setRepeatMode(Animation.RESTART);
        refreshAnimation.setFillAfter(true);
        refreshAnimation.setRepeatCount(Animation.INFINITE);// 设置重复次数
    }

    /**
     * Ends the refresh spin. After more than 2000 ms of spinning it stops at once; otherwise it
     * stops 500 ms later. For example, a spin started 300 ms ago is cleared at about 800 ms.
     */
    public void stopRefreshAnimation() {
        long diff = System.currentTimeMillis() - refreshStartTime;
        if (diff > 2000) {
            fabRefreshMap.clearAnimation();
        } else {
            fabRefreshMap.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The delayed clear can run after unbind has set the bound field to null.
                    if (fabRefreshMap != null) {
                        fabRefreshMap.clearAnimation();
                    }
                }
            }, 500);
        }
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        // The list must exist before any response arrives. mapView.onCreate must run before
        // initMap reads the map from the view.
        markerOptionsList = new ArrayList<>();
        mapView.onCreate(savedInstanceState);
        initMap();
        Bundle extras = getIntent().getExtras();
        // A missing flag counts as a scan launch, so the saved preference coordinates are used.
        // These default to empty strings, which loadStations rejects.
        boolean isScan = extras.getBoolean("isFromScan", true);
        if (isScan) {
            latitude = SpUtils.getString("latitude", "");
            longitude = SpUtils.getString("longitude", "");
        } else {
            // Intent values may be null; TextUtils.isEmpty in loadStations treats null like an
            // empty string.
            latitude = extras.getString("latitude");
            longitude = extras.getString("longitude");
        }
        loadStations(latitude, longitude);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolBar);
        // Clearing the action bar title leaves the custom toolbar TextView as the only title
        // shown.
        getSupportActionBar().setTitle(null);
        toolBarTitle.setText(R.string.string_service_station);
        enableBackNavigation();
    }

    @Override
    public void loadStations(String latitude, String longitude) {
        // The spin starts before the check so stopRefreshAnimation always has a start time. On the
        // error path the elapsed time is near zero, so the spin ends about 500 ms later.
        startRefreshAnimation();
        if (TextUtils.isEmpty(latitude) || TextUtils.isEmpty(longitude)) {
            ToastUtils.show(R.string.FailToGetLocationInfoOpenInSettingPager, 3);
            stopRefreshAnimation();
            return;
        }
        // Existing map content is cleared before the new request is sent.
        aMap.clear(true);
        mapPresenter.requestStations(latitude, longitude);
    }

    private void startRefreshAnimation() {
        refreshStartTime = System.currentTimeMillis();
        fabRefreshMap.startAnimation(refreshAnimation);
    }

    public void showStationInfo(final StationInfo info) {
        // stationInfo, the map and the marker list are reset before the null check. A null
        // response therefore leaves an empty map while the previous labels stay shown.
        stationInfo = info;
        aMap.clear();
        markerOptionsList.clear();
        if (info == null) {
            return;
        }
        StationInfo.DataBean dataBean = info.getData();
        tvStationName.setText(dataBean.getFullName());
        tvStationAddress.setText(dataBean.getAddress());
        tvStationDistance.setText(String.format(ResourceUtils.getString(R.string.away),
                dataBean.getDistance()));
        stationAirplaneNum.setText(String.format(ResourceUtils.getString(R.string.AirplaneNum), dataBean.getPlancount()));
        List<StationInfo.DataBean.FuzlistBean> fuzlist = dataBean.getFuzlist();
        if (fuzlist != null && fuzlist.size() > 0) {
            // Each marker title is the entry's index in fuzlist, not in markerOptionsList, because
            // skipped entries still advance i. With three entries where entry 1 lacks a longitude,
            // the titles are "0" and "2". The info-window adapter parses the title back into a
            // fuzlist index. Coordinates must parse as doubles, or parseDouble throws.
            for (int i = 0; i < fuzlist.size(); i++) {
                StationInfo.DataBean.FuzlistBean fuzlistBean = fuzlist.get(i);
                if (TextUtils.isEmpty(fuzlistBean.getLongitude())
                        || TextUtils.isEmpty(fuzlistBean.getLatitude())) {
                    continue;
                }
                // The snippet holds the full response as JSON, which the info window decodes
                // again.
                MarkerOptions markerOption = new MarkerOptions()
                        .position(new LatLng(Double.parseDouble(fuzlistBean.getLatitude()), Double.parseDouble(fuzlistBean.getLongitude())))
                        .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_serve_station_near)))
                        .title(String.valueOf(i))
                        .snippet(JsonUtils.toJson(info))
                        .setFlat(true);
                markerOptionsList.add(markerOption);
            }
        }
        if (!TextUtils.isEmpty(dataBean.getLongitude())
                && !TextUtils.isEmpty(dataBean.getLatitude())) {
            // The title "-1" marks the main station and cannot clash with a fuzlist index, which
            // is never negative.
            MarkerOptions markerOption = new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(dataBean.getLatitude()), Double.parseDouble(dataBean.getLongitude())))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_service_station)))
                    .title("-1")
                    .snippet(JsonUtils.toJson(info))
                    .setFlat(true);
            markerOptionsList.add(markerOption);
        }
        // All markers are added in one call; the true flag asks AMap to move the camera so they
        // are in view.
        aMap.addMarkers(markerOptionsList, true);
    }

    private void initMap() {
        // The map is fetched once; later calls reuse it.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
// 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
// 自定义定位蓝点图标
// 自定义精度范围的圆形边框颜色
        myLocationStyle.myLocationType(1);
        // The own-position dot gets a custom fill colour, a blue border 2 wide and a custom icon.
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.precision));
        myLocationStyle.strokeColor(Color.BLUE);
        myLocationStyle.strokeWidth(2);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromBitmap(BitmapFactory.decodeResource(
                        getResources(), R.drawable.ic_my_location)));
        // Zoom buttons and rotate gestures are turned off.
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setRotateGesturesEnabled(false);
// 将自定义的 myLocationStyle 对象添加到地图上
        aMap.setMyLocationStyle(myLocationStyle);
        // Builds the popup from the marker's title and its decoded snippet each time a popup is
        // shown.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            View infoWindow = null;

            @Override
            public View getInfoWindow(Marker marker) {
                String title = marker.getTitle();
                StationInfo stationInfo = (StationInfo) JsonUtils.fromJson(marker.getSnippet(), StationInfo.class);
                // A new view is inflated on every call, so the infoWindow field holds only the
                // latest one.
                infoWindow = LayoutInflater.from(context).inflate(R.layout.info_window, null);
                ImageView iv_head = (ImageView) infoWindow.findViewById(R.id.iv_head); // 头像
                TextView tv_flyer_name = (TextView) infoWindow.findViewById(R.id.tv_flyer_name);
                TextView tv_distance = (TextView) infoWindow.findViewById(R.id.tv_distance); // 距离
                TextView tv_operate = (TextView) infoWindow.findViewById(R.id.tv_operate); // 点击拉起功能
                TextView tv_address = (TextView) infoWindow.findViewById(R.id.tv_address);
                final StationInfo.DataBean data = stationInfo.getData();
                // The main station shows the server-supplied distance and address, and its button
                // opens details by state id.
                if ("-1".equals(title)) {
                    ImageLoader.loadImage(context, data.getHeadImg(),
                            2, iv_head, true);
                    tv_flyer_name.setText(data.getFullName());
                    tv_distance.setText(String.format(ResourceUtils.getString(R.string.away), data.getDistance()));
                    tv_operate.setText(R.string.lookDetails);
                    tv_address.setText(String.format(ResourceUtils.getString(R.string.address), data.getAddress()));
                    tv_operate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle data1 = new Bundle();
                            data1.putString("stationId", data.getStateId());
                            IntentUtils.startActivity((Activity) context, StationDetailsActivity.class, data1);
                        }
                    });
                } else {
                    // Any other title is a fuzlist index set in showStationInfo; parseInt and get
                    // depend on that title scheme.
                    final StationInfo.DataBean.FuzlistBean fuzlistBean = data.getFuzlist().get(Integer.parseInt(title));
                    ImageLoader.loadImage(context, fuzlistBean.getHeadImg(), 3, iv_head, true);
                    tv_flyer_name.setText(fuzlistBean.getFullName());
                    final String longitude = fuzlistBean.getLongitude();
                    String latitude = fuzlistBean.getLatitude();
                    tv_operate.setText(R.string.lookDetails);
                    tv_address.setText(String.format(ResourceUtils.getString(R.string.address), fuzlistBean.getAddress()));
                    tv_operate.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Bundle data = new Bundle();
                            data.putString("stationId", fuzlistBean.getStateId());
                            IntentUtils.startActivity((Activity) context, StationDetailsActivity.class, data);
                        }
                    });
                    // The server distance is shown first. It is replaced by a straight-line
                    // distance when a saved location exists.
                    if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                        tv_distance.setText(String.format(ResourceUtils.getString(R.string.away), fuzlistBean.getDistance()));
                        LatLng other = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                        if (currentLocation != null) {
                            float distance = AMapUtils.calculateLineDistance(currentLocation, other);
                            // calculateLineDistance returns metres, and dividing by 1000 gives
                            // kilometres. For example, 2345.6 becomes 2.3456 before it is passed
                            // to formatTwoDecimals.
                            distance /= 1000;
                            tv_distance.setText(String.format(ResourceUtils.getString(R.string.away), UiUtil.formatTwoDecimals(distance)));
                        }
                    }

                }
                return infoWindow;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        // Clicking the popup toggles it, so a second click hides it.
        aMap.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                // Returning true marks the click as handled, so the toggle above alone decides the
                // popup's visibility.
                return true;
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only menu_add is handled here; other items go to the superclass, and its result is
        // returned.
        boolean ret = true;
        switch (item.getItemId()) {
            case R.id.menu_add:
                showMenuPopup();
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void showMenuPopup() {
        View contentView = LayoutInflater.from(context).inflate(R.layout.menu_pop_my_airplane, null, false);
        TextView menu_contact = (TextView) contentView.findViewById(R.id.menu_contact);
        TextView menu_scan = (TextView) contentView.findViewById(R.id.menu_scan);
        TextView menu_bind = (TextView) contentView.findViewById(R.id.menu_bind);
        TextView menu_unbind = (TextView) contentView.findViewById(R.id.menu_unbind);
        menu_contact.setOnClickListener(this);
        menu_scan.setOnClickListener(this);
        menu_bind.setOnClickListener(this);
        menu_unbind.setOnClickListener(this);
        // A fresh popup is built on each tap. Because it is focusable and outside-touchable, a
        // touch outside it closes it.
        menuPopupWindow = new PopupWindow(
                contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        menuPopupWindow.setOutsideTouchable(true);
        menuPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Dismissal restores full window opacity.
                UiUtil.setWindowAlpha(StationMapActivity.this, 1.0f);
            }
        });
        // Items shown depend on the user type. No user, type 0 or 1, or any unlisted type hides
        // bind and unbind. Type 2 hides scan, and type 3 hides scan and bind. Contact stays
        // visible in every case.
        if (userInfo == null || userInfo.getF_Type() == 0 || userInfo.getF_Type() == 1) {
            menu_bind.setVisibility(View.GONE);
            menu_unbind.setVisibility(View.GONE);
        } else if (userInfo.getF_Type() == 2) {
            menu_scan.setVisibility(View.GONE);
        } else if (userInfo.getF_Type() == 3) {
            menu_scan.setVisibility(View.GONE);
            menu_bind.setVisibility(View.GONE);
        } else {
            menu_bind.setVisibility(View.GONE);
            menu_unbind.setVisibility(View.GONE);
        }
        // The popup drops down below the menu icon view.
        menuPopupWindow.showAsDropDown(ivMenuPoint);
    }

    private void showPopupMenu() {
        PopupMenuHelper popupMenu = new PopupMenuHelper(this, ivMenuPoint);
        UiUtil.forceShowMenuIcon(popupMenu);
        popupMenu.inflateMenu(R.menu.menu_airplane);
        popupMenu.setItemClickListener(new PopupMenuHelper.MenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                boolean ret = false;
                switch (item.getItemId()) {
                    case R.id.menu_contact:
                        UiUtil.showCallDialog(context, null, "联系客服", null, true);
                        break;
                    case R.id.menu_scan:
                        ret = true;
                        if (userInfo == null) {
                            IntentUtils.startActivity((Activity) context, LoginActivity.class);
                        } else {
                            IntentUtils.startActivity((Activity) context, ScanActivity.class);
                        }
                        break;
                }
                return ret;
            }

        });
        popupMenu.show();
    }

    @OnClick({R.id.fab_refresh_map, R.id.layout_click_to_details, R.id.tv_contact_station,
            R.id.fab_scan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fab_refresh_map:
                // Refresh reuses the coordinates chosen in initData.
                loadStations(latitude, longitude);
                break;
            case R.id.layout_click_to_details:
                // Details need a loaded response with a non-empty state id; otherwise a toast is
                // shown.
                if (stationInfo == null ||TextUtils.isEmpty(stationInfo.getData().getStateId())) {
                    ToastUtils.show(R.string.note_error, 2);
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("stationId", stationInfo.getData().getStateId());
                IntentUtils.startActivity(StationMapActivity.this, StationDetailsActivity.class, bundle);
                break;
            case R.id.tv_contact_station:
                if (stationInfo == null) {
                    showToast("暂无该信息", 3);
                    return;
                }
                // Contact offers a call to the mobile number from the last response.
                UiUtil.showCallDialog(context, stationInfo.getData().getMobile(),
                        "联系服务站", "", false);
                break;
            case R.id.fab_scan:
                // This button opens the scanner without the login check that the popup's scan item
                // makes.
                IntentUtils.startActivity(this, ScanActivity.class);
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // MapView needs the activity's lifecycle calls forwarded. It is destroyed and paused
        // before the activity, and resumed and saved after it.
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        // Handles popup items. menu_scan reloads the user from the application first, so a login
        // made elsewhere is seen. Any other id, such as bind or unbind, only closes the popup.
        switch (v.getId()) {
            case R.id.menu_contact:
                UiUtil.showCallDialog(context, null, "联系客服", "", true);
                break;
            case R.id.menu_scan:
                userInfo = FlyApplication.getInstance().getUserInfo();
                if (userInfo == null) {
                    IntentUtils.startActivity((Activity) context, LoginActivity.class);
                } else {
                    IntentUtils.startActivity((Activity) context, ScanActivity.class);
                }
                break;
        }
        // The popup is dismissed after any item click.
        if (menuPopupWindow != null && menuPopupWindow.isShowing()) {
            menuPopupWindow.dismiss();
        }
    }
}
