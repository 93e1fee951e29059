/*
 * Shows an AMap map with a marker for the saved own location plus either one service station or
 * the points of a job demand, then fits the camera around them. initData sets up the map first,
 * reads the saved location through SpUtils, and then picks station-only or demand mode from the
 * intent. Each marker path appends its coordinate to markerPoints, which buildBounds turns into
 * the camera bounds. Every marker's title acts as its kind tag and its snippet holds the JSON of
 * its source bean, which the info window adapter decodes to fill one reused view. Lifecycle
 * callbacks are forwarded to the TextureMapView.
 */
package com.lormevo.sysatia.ui.demand.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseActivity;
import com.lormevo.sysatia.base.Constants;
import com.lormevo.sysatia.utils.CommonDialogUtil;
import com.lormevo.sysatia.utils.DensityUtils;
import com.lormevo.sysatia.utils.GsonUtils;
import com.lormevo.sysatia.utils.ImageLoader;
import com.lormevo.sysatia.utils.ResUtils;
import com.lormevo.sysatia.utils.SpUtils;
import com.lormevo.sysatia.utils.ToastUtils;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.model.entities.demand.DemandDetailsRespose;
import com.lormevo.sysatia.ui.dialog.NavigationDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业需求详情页-查看地图
 */

public class DemandDetailsMapActivity extends BaseActivity {

    /**
     * Assigned by the generated binding class from the inflated layout, and set back to null when
     * that binding is unbound.
     */
    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;

    /**
     * Fetched once in initMap and used by every marker method, so initMap has to run before any
     * marker is added.
     */
    private AMap aMap;
    /**
     * Set only in demand mode; in station-only mode it stays null.
     */
    private DemandDetailsRespose.DataBean demandDetails;
    /*地图需要添加的覆盖物的坐标*/
    private ArrayList<LatLng> markerPoints;
    /**
     * Stays null when no coordinates have been saved. The info window distances are measured from
     * it, and buildBounds still includes the other points while it is null.
     */
    private LatLng myLatLng;

    @Override
    public int getLayoutId() {
        return R.layout.activity_demand_details_map;
    }

    /**
     * initData appends to this list, so it must exist before initData runs.
     */
    @Override
    public void initPoints() {
        markerPoints = new ArrayList<>();
    }

    @Override
    public void initListeners() {

    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The map view is created with the saved state before initMap asks it for its AMap.
        mapView.onCreate(savedInstanceState);
        //初始化地图
        initMap();

        // The keys must match exactly the ones the location was saved under, including the capital
        // D in "District". Only the province has non-empty fallback text, so with nothing saved
        // the label shows just that error message.
        String province = SpUtils.getString("province", "定位错误，请打开定位！");
        String city = SpUtils.getString("city", "");
        String district = SpUtils.getString("District", "");
        String locationDetail = SpUtils.getString("location_detail", "");
        tvLocationInfo.setText(province + city + district + locationDetail);

        String latitudeStr = SpUtils.getString("latitude", "");
        String longitudeStr = SpUtils.getString("longitude", "");

        // Both strings must be non-empty. For example, latitude "30.5" with an empty longitude
        // adds no own marker and leaves myLatLng null. A non-empty string that is not a decimal
        // number makes parseDouble throw NumberFormatException.
        if (!TextUtils.isEmpty(latitudeStr) && !TextUtils.isEmpty(longitudeStr)) {
            double lat = Double.parseDouble(SpUtils.getString("latitude", ""));
            double lng = Double.parseDouble(SpUtils.getString("longitude", ""));
            myLatLng = new LatLng(lat, lng);
            // This marker gets no title or snippet, so a tap on it matches no case in the info
            // window adapter.
            MarkerOptions options = new MarkerOptions()
                    .position(myLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_location)));
            aMap.addMarker(options);
            /*因为在添加Marker时已经将myLatLng添加进markerPoints中了，所以在buildBounds()中不需要再
            * 把myLatLng执行add()操作*/
            markerPoints.add(myLatLng);
        }

        // The boolean extra defaults to false, so an intent without it is treated as demand mode.
        Intent intent = getIntent();
        /*用一个Boolean类型的变量去区分是只显示服务站，还是显示作业需求详情中的各点*/
        boolean showStation = intent.getBooleanExtra("showStation", false);
        if (showStation) {
            /*只显示服务站*/
            StationDetails.DataBean stationDetails = (StationDetails.DataBean) intent.getSerializableExtra(Constants.STATION_DETAILS);
            // The station extra is passed on unchecked, and addStationMarker reads its coordinates
            // directly, so it has to be present in station mode.
            addStationMarker(stationDetails);
        } else {
            /*显示作业需求详情中的各点*/
            demandDetails = (DemandDetailsRespose.DataBean) intent.getSerializableExtra("demandDetails");
            // A missing demand extra adds no markers and leaves the camera where initMap put it.
            if (demandDetails != null) {
                addDemandMarkers(demandDetails);
            }
        }

    }

    /**
     * Adds one station marker and moves the camera only when both coordinate strings are
     * non-empty. Otherwise the map is left as it is. The title "only服务站" selects the
     * StationDetails branch of the info window, and the snippet carries the whole bean as JSON so
     * that branch can rebuild it.
     */
    private void addStationMarker(StationDetails.DataBean stationDetails) {
        String longitudeStr = stationDetails.getLongitude();
        String latitudeStr = stationDetails.getLatitude();
        if (!TextUtils.isEmpty(longitudeStr) && !TextUtils.isEmpty(latitudeStr)) {
            /*判断当前点是否有效*/
            MarkerOptions stationMarker = new MarkerOptions()
                    .position(new LatLng(Double.parseDouble(latitudeStr), Double.parseDouble(longitudeStr)))
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_service_station)))
                    .title("only服务站")
                    .snippet(GsonUtils.toJson(stationDetails));
            // The same coordinate is added to markerPoints so the bounds cover the station along
            // with any own-location point already in the list.
            aMap.addMarker(stationMarker);
            /*将服务点的坐标添加到存放覆盖物坐标集合中*/
            markerPoints.add(new LatLng(Double.parseDouble(latitudeStr), Double.parseDouble(longitudeStr)));
            /*获取包含各点和定位点的最大矩形的边界*/
            LatLngBounds bounds = buildBounds(myLatLng, markerPoints);
            //地图视角移动到包含各点的范围
            aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dp2px(mContext, 100.0F)));
        }
    }

    /**
     * Adds the task point, the service station and, for the publisher only, the flyers. It then
     * fits the camera to every point collected so far, including the own location if one was
     * saved. Each kind gets its own icon and title, and the title later chooses how the info
     * window decodes the snippet.
     */
    private void addDemandMarkers(DemandDetailsRespose.DataBean demandDetails) {
        DemandDetailsRespose.DataBean.TaskInfoBean taskInfoBean = demandDetails.getTaskInfo();

        // The coordinates are checked only for null here, not for emptiness, so they must be
        // numeric strings when present.
        if (taskInfoBean != null && taskInfoBean.getLatitude() != null && taskInfoBean.getLongitude() != null) {
            LatLng taskPointLatLng = new LatLng(Double.parseDouble(taskInfoBean.getLatitude()), Double.parseDouble(taskInfoBean.getLongitude()));
            /*获取指定位置添加覆盖物*/
            MarkerOptions taskPointOption = new MarkerOptions()
                    .position(taskPointLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_work_location)))
                    .title("作业点")
                    .snippet(GsonUtils.toJson(demandDetails.getTaskInfo()));
            // The snippet stores the task bean as JSON so the info window can rebuild it without
            // keeping a reference to demandDetails.
            aMap.addMarker(taskPointOption);
            /*将作业点的坐标添加到存放覆盖物坐标集合中*/
            markerPoints.add(taskPointLatLng);
        }

        DemandDetailsRespose.DataBean.ServiceStationBean serviceStationBean = demandDetails.getServiceStation();
        if (serviceStationBean != null && serviceStationBean.getLatitude() != null && serviceStationBean.getLongitude() != null) {
            // Note the argument order, latitude then longitude, which is the order the LatLng
            // constructor takes.
            LatLng stationLatLng = new LatLng(Double.parseDouble(serviceStationBean.getLatitude()), Double.parseDouble(serviceStationBean.getLongitude()));
            MarkerOptions stationOption = new MarkerOptions()
                    .position(stationLatLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_service_station)))
                    .title("服务站")
                    .snippet(GsonUtils.toJson(demandDetails.getServiceStation()));
            aMap.addMarker(stationOption);
            /*将服务点的坐标添加到存放覆盖物坐标集合中*/
            markerPoints.add(stationLatLng);
        }

        /*当前登录用户是发单者时，才显示地图上的指定的飞手位置*/
        if (currentUser != null && TextUtils.equals(currentUser.getUserId(), demandDetails.getPublisherInfos().getUserId())) {
            // Only reached when the user ids match. getPublisherInfos() is dereferenced before the
            // comparison, so it has to be non-null in demand mode.
            List<DemandDetailsRespose.DataBean.FlyerInfosBean> flyerInfos = demandDetails.getFlyerInfos();
            if (flyerInfos != null && flyerInfos.size() > 0) {
                for (int i = 0; i < flyerInfos.size(); i++) {
                    DemandDetailsRespose.DataBean.FlyerInfosBean flyerInfosBean = flyerInfos.get(i);
                    // A flyer with a missing coordinate is skipped, but the others are still
                    // added.
                    if (flyerInfosBean.getLongitude() != null && flyerInfosBean.getLatitude() != null) {
                        LatLng flyerLatLng = new LatLng(Double.parseDouble(flyerInfosBean.getLatitude()), Double.parseDouble(flyerInfosBean.getLongitude()));
                        MarkerOptions flyerOption = new MarkerOptions()
                                .position(flyerLatLng)
                                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_flying_hand)))
                                .title("飞手")
                                .snippet(GsonUtils.toJson(flyerInfosBean));
                        // Each flyer marker keeps its own bean as JSON, so several flyer markers
                        // can show different details in the shared info window.
                        aMap.addMarker(flyerOption);
                        /*将飞手的坐标添加到存放覆盖物坐标集合中*/
                        markerPoints.add(flyerLatLng);
                    }
                }
            }
        }
        /*获取包含各点和定位点的最大矩形的边界*/
        LatLngBounds bounds = buildBounds(myLatLng, markerPoints);

        // The 100 dp padding is converted to pixels so the outermost markers sit inside the view
        // edges on any screen density.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtils.dp2px(mContext, 100.0F)));
    }

    /**
     * Sets up the location style, gestures and marker interaction on the map before initData adds
     * any marker.
     */
    private void initMap() {

        // Guarded so that a map fetched earlier is reused rather than fetched again.
        if (aMap == null) {
            aMap = mapView.getMap();
        }
        /*设置用户当前位置显示的样式*/
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        /*定位一次，且将视角移动到地图中心点*/
        myLocationStyle.myLocationType(1);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.precision));
        myLocationStyle.strokeColor(Color.BLUE);
        myLocationStyle.strokeWidth(2.0F);
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_my_location)));

        // Zoom buttons and rotation are turned off, but pinch zoom and panning stay enabled.
        UiSettings uiSettings = aMap.getUiSettings();
        //设置不显示缩放按钮
        uiSettings.setZoomControlsEnabled(false);
        //设置为不可以旋转
        uiSettings.setRotateGesturesEnabled(false);

        /*设置地图当前位置显示的样式*/
        aMap.setMyLocationStyle(myLocationStyle);

        // Builds the whole info window for a marker, not just its contents, from the marker's
        // title and snippet.
        aMap.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {

            // One view is inflated lazily and then reused for every marker, so each case below has
            // to set every field and replace the click listener. A marker with no matching title
            // gets the view back with whatever the last marker filled in.
            private View infoWindowView;

            @Override
            public View getInfoWindow(final Marker marker) {
                final LatLng latLng;

                if (infoWindowView == null) {
                    infoWindowView = LayoutInflater.from(mContext).inflate(R.layout.info_window, null);
                }

                ImageView ivHead = infoWindowView.findViewById(R.id.iv_head);
                TextView tvFlyerName = infoWindowView.findViewById(R.id.tv_flyer_name);
                TextView tvDistance = infoWindowView.findViewById(R.id.tv_distance);
                TextView tvOperate = infoWindowView.findViewById(R.id.tv_operate);
                TextView tvAddress = infoWindowView.findViewById(R.id.tv_address);

                // The title strings here must match exactly the titles given when the markers were
                // added. The own-location marker has no title.
                switch (marker.getTitle() == null ? "" : marker.getTitle()) {
                    case "飞手":
                        /*目的是能区分当前图标点击拿到的是那一个点的详情*/
                        final DemandDetailsRespose.DataBean.FlyerInfosBean flyerInfoBean = GsonUtils.fromJson(marker.getSnippet(), DemandDetailsRespose.DataBean.FlyerInfosBean.class);
                        // Distance is measured from the bean's own coordinates, not from
                        // marker.getPosition().
                        latLng = new LatLng(Double.parseDouble(flyerInfoBean.getLatitude()), Double.parseDouble(flyerInfoBean.getLongitude()));

                        // The numeric argument differs per branch (1 here, 3 for the task point, 2
                        // for stations); its meaning lies inside ImageLoader.
                        ImageLoader.loadImage(mContext, flyerInfoBean.getHeadImgUrl(), 1, ivHead, true);
                        tvFlyerName.setText(flyerInfoBean.getNickName());
                        // calculateLineDistance returns meters, so dividing by 1000 gives
                        // kilometers. For example, 3456 m becomes 3.456 before formatNumber
                        // formats it. This branch builds the text inline, while the others use
                        // R.string.away.
                        tvDistance.setText("距您" + CommonDialogUtil.formatNumber(AMapUtils.calculateLineDistance(latLng, myLatLng) / 1000.0F) + "公里");
                        // An empty address clears the line, so text from a previous marker does
                        // not remain in the shared view.
                        if (!TextUtils.isEmpty(flyerInfoBean.getAddress())) {
                            tvAddress.setText("地址：" + flyerInfoBean.getAddress());
                        } else {
                            tvAddress.setText("");
                        }
                        tvOperate.setText("联系TA");
                        // The listener is replaced on every call so that it captures this marker's
                        // bean. The click also hides this marker's window.
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The flyer's mobile number is passed both as the number to call
                                // and as dialog text.
                                CommonDialogUtil.showCallDialog(mContext, flyerInfoBean.getMobile(), "联系飞手", flyerInfoBean.getMobile(), false);
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "作业点":
                        final DemandDetailsRespose.DataBean.TaskInfoBean taskInfo = GsonUtils.fromJson(marker.getSnippet(), DemandDetailsRespose.DataBean.TaskInfoBean.class);
                        latLng = new LatLng(Double.parseDouble(taskInfo.getLatitude()), Double.parseDouble(taskInfo.getLongitude()));

                        ImageLoader.loadImage(mContext, "", 3, ivHead, true);
                        tvFlyerName.setText("作业点");
                        tvDistance.setText(String.format(ResUtils.getString(R.string.away), CommonDialogUtil.formatNumber(AMapUtils.calculateLineDistance(latLng, myLatLng) / 1000.0F)));
                        // The four parts are joined with no separator. With Java string
                        // concatenation, a null part would appear as the text "null".
                        tvAddress.setText(String.format(ResUtils.getString(R.string.address), taskInfo.getProvince() + taskInfo.getCity() + taskInfo.getArea() + taskInfo.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // A null coordinate only skips the navigation dialog; the window
                                // is still hidden afterwards.
                                if (taskInfo.getLatitude() != null && taskInfo.getLongitude() != null) {
                                    NavigationDialogFragment dialogFragment = new NavigationDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", taskInfo.getLatitude());
                                    bundle.putString("longitude", taskInfo.getLongitude());
                                    dialogFragment.setArguments(bundle);
                                    // The dialog receives the coordinates as the original strings
                                    // under the keys "latitude" and "longitude".
                                    dialogFragment.show(getSupportFragmentManager(), "map");
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "服务站":
                        // The snippet decodes into ServiceStationBean from the demand response.
                        // The station-only case below uses StationDetails instead, which has a
                        // different image getter.
                        final DemandDetailsRespose.DataBean.ServiceStationBean serviceStation = GsonUtils.fromJson(marker.getSnippet(), DemandDetailsRespose.DataBean.ServiceStationBean.class);
                        latLng = new LatLng(Double.parseDouble(serviceStation.getLatitude()), Double.parseDouble(serviceStation.getLongitude()));

                        ImageLoader.loadImage(mContext, serviceStation.getHeadImgUrl(), 2, ivHead, true);
                        tvFlyerName.setText(serviceStation.getFullName());
                        tvDistance.setText(String.format(ResUtils.getString(R.string.away), CommonDialogUtil.formatNumber(AMapUtils.calculateLineDistance(latLng, myLatLng) / 1000.0F)));
                        tvAddress.setText(String.format(ResUtils.getString(R.string.address), serviceStation.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (serviceStation.getLatitude() != null && serviceStation.getLongitude() != null) {
                                    NavigationDialogFragment dialogFragment = new NavigationDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", serviceStation.getLatitude());
                                    bundle.putString("longitude", serviceStation.getLongitude());
                                    dialogFragment.setArguments(bundle);
                                    dialogFragment.show(getSupportFragmentManager(), "map");
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "only服务站":
                        // Latitude and longitude are held in final locals so the click listener
                        // can check them without decoding the snippet again.
                        final StationDetails.DataBean stationBean = GsonUtils.fromJson(marker.getSnippet(), StationDetails.DataBean.class);
                        final String latitude = stationBean.getLatitude();
                        final String longitude = stationBean.getLongitude();
                        latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));

                        ImageLoader.loadImage(mContext, stationBean.getHeadImg(), 2, ivHead, true);
                        tvFlyerName.setText(stationBean.getFullName());
                        tvDistance.setText(String.format(ResUtils.getString(R.string.away), CommonDialogUtil.formatNumber(AMapUtils.calculateLineDistance(latLng, myLatLng) / 1000.0F)));
                        tvAddress.setText(String.format(ResUtils.getString(R.string.address), stationBean.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (latitude != null && longitude != null) {
                                    NavigationDialogFragment dialogFragment = new NavigationDialogFragment();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", latitude);
                                    bundle.putString("longitude", longitude);
                                    dialogFragment.setArguments(bundle);
                                    dialogFragment.show(getSupportFragmentManager(), "map");
                                } else {
                                    // Unlike the other branches, missing coordinates here give the
                                    // user a toast instead of doing nothing.
                                    ToastUtils.show(R.string.note_error);
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                }

                return infoWindowView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                // getInfoWindow returns the custom view, so no separate contents view is provided.
                return null;
            }
        });

        // Tapping an open info window toggles it, which in practice closes it.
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
        // Returning true marks the tap as handled, so the SDK's default marker-click handling does
        // not run and this toggle alone opens and closes the window.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                return true;
            }
        });


    }

    /**
     * Bound through the generated binding, whose debouncing listener forwards taps on the back
     * view here.
     */
    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mapView.onDestroy()，实现地图生命周期管理
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //在activity执行onResume时执行mapView.onResume()，实现地图生命周期管理
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //在activity执行onPause时执行mapView.onPause()，实现地图生命周期管理
        mapView.onPause();
    }

    /**
     * The map view writes its state into the same bundle that initData later hands to
     * mapView.onCreate when the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState(outState) ，实现地图生命周期管理
        mapView.onSaveInstanceState(outState);
    }


    /**
     * Points are included whether or not a location point is given. The location itself is not added
     * here because initData already put it into markerPoints.
     */
    private LatLngBounds buildBounds(LatLng locationPoint, List<LatLng> markerPoints) {
        // Grows a rectangle to cover every listed point. For example, points (30, 120) and (31,
        // 121) give a southwest corner of (30, 120) and a northeast corner of (31, 121).
        LatLngBounds.Builder builder = LatLngBounds.builder();
        // A null list adds nothing, and build is still called on the empty builder.
        if (markerPoints != null) {
            for (int i = 0; i < markerPoints.size(); i++) {
                builder.include(markerPoints.get(i));
            }
        }
        return builder.build();
    }
}
