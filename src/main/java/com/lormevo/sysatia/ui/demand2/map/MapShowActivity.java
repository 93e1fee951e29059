/*
 * Shows an AMap map whose markers depend on the launching Intent: one stand-alone station, one
 * shared message location, or the points of a demand (task site, service station, each pilot and
 * the accepter), plus the saved own position when there is one. Each marker carries its title as a
 * kind tag and its bean as JSON in the snippet. The info window adapter switches on the title,
 * parses the snippet back into the matching bean and fills one reused view. Every added position
 * is also appended to locationPoints, which is passed with the saved point to buildBounds to frame
 * all markers. initData must run before initView, because every marker adder writes to the list
 * that initData creates.
 */
package com.lormevo.sysatia.ui.demand2.map;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.base.BaseMapActivity;
import com.lormevo.sysatia.base2.Constants;
import com.lormevo.sysatia.model.entities.airplane.StationDetails;
import com.lormevo.sysatia.model.entities.demand.detail.DemandDetailInfo;
import com.lormevo.sysatia.model.entities.im.LocationInfo;
import com.lormevo.sysatia.ui.dialog.MapChooserDialog;
import com.lormevo.sysatia.util.DensityUtils;
import com.lormevo.sysatia.util.ImageLoader;
import com.lormevo.sysatia.util.JsonUtils;
import com.lormevo.sysatia.util.ResourceUtils;
import com.lormevo.sysatia.util.SpUtils;
import com.lormevo.sysatia.util.ToastUtils;
import com.lormevo.sysatia.util.UiUtil;
import com.sysatia.common.DebugLog;

import java.util.ArrayList;
import java.util.List;

public class MapShowActivity extends BaseMapActivity {

    @BindView(R.id.mapView)
    TextureMapView mapView;
    @BindView(R.id.tv_location_info)
    TextView tvLocationInfo;
    /**
     * Positions of every marker added so far, the own-location marker included; each camera fit is
     * built from this list.
     */
    private ArrayList<LatLng> locationPoints;

    /**
     * Intent extra keys; KEY_IS_MESSAGE_LOCATION is read only when showStation is true, and then
     * the LocationInfo is taken from KEY_MESSAGE_LOCATION_INFO.
     */
    public static final String KEY_IS_MESSAGE_LOCATION = "isMessageLocation";
    public static final String KEY_MESSAGE_LOCATION_INFO = "messageLocationInfo";

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Must exist before any marker is added, since addIconMarker, addStationMarker and
        // addLocationMarker all append to it.
        locationPoints = new ArrayList<>();
        // Province defaults to the error prompt and the other parts default to empty, so when
        // nothing is stored the label shows only that prompt.
        String province = SpUtils.get("province", "定位错误，请打开定位！");
        String city = SpUtils.get("city", "");
        String district = SpUtils.get("District", "");
        String locationDetail = SpUtils.get("location_detail", "");
        // The four parts are joined with no separator; for example province A, city B, an empty
        // district and detail C give ABC.
        tvLocationInfo.setText(String.format("%s%s%s%s", province, city, district, locationDetail));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The own-location marker is added with a null title and snippet, which the info window
        // adapter sends to its default case.
        LatLng savedLatLng = getSavedLatLng();
        if (savedLatLng != null) {
            DebugLog.info("BaseActivity", "initView: " + savedLatLng.toString());
            addIconMarker(savedLatLng, 0, null, null);
        }
        initMap();
        Intent intent = getIntent();
        // In both showStation modes the adder fits the camera itself; only the demand branch fits
        // the camera here.
        boolean showStation = intent.getBooleanExtra("showStation", false);
        boolean isMessageLocation = intent.getBooleanExtra(KEY_IS_MESSAGE_LOCATION, false);
        if (showStation) {
            if (isMessageLocation) {
                // The cast is unchecked against null; addLocationMarker needs a non-null
                // LocationInfo.
                LocationInfo locationInfo = (LocationInfo) intent.getSerializableExtra(KEY_MESSAGE_LOCATION_INFO);
                addLocationMarker(locationInfo);
            } else {
                // addStationMarker reads this bean without a null check, so the station extra has
                // to be present in this mode.
                StationDetails.DataBean dataBean = (StationDetails.DataBean) intent.getSerializableExtra(Constants.stationDetailsKey);
                addStationMarker(dataBean);
            }
        } else {
            DemandDetailInfo.DataBean demands = (DemandDetailInfo.DataBean) intent.getSerializableExtra("demandDetails");
            // Without a demandDetails extra, no further markers are added and the camera is not
            // moved.
            if (demands != null) {
                addTaskMarker(demands);
                addServiceStationMarker(demands);
                addFlyMarkers(demands);
                addAcceptMarker(demands);
                // The fit runs once, after all four adders have appended to locationPoints, with
                // 100 dp of padding converted to pixels.
                LatLngBounds latLngBounds = buildBounds(getSavedLatLng(), locationPoints);
                map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtils.dpToPx(this, 100.0F)));
            }
        }
    }

    private void initMap() {
        // Both the info window click and the marker click toggle the window, so a second tap on
        // either one closes it.
        map.setOnInfoWindowClickListener(new AMap.OnInfoWindowClickListener() {
            @Override
            public void onInfoWindowClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
            }
        });

        map.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker.isInfoWindowShown()) {
                    marker.hideInfoWindow();
                } else {
                    marker.showInfoWindow();
                }
                // Returning true consumes the click, so the map's default marker-click handling
                // does not run and the toggle above is its only effect.
                return true;
            }
        });
        map.setInfoWindowAdapter(new AMap.InfoWindowAdapter() {
            // One view is inflated on first use and reused for every marker, which is why each
            // text field is cleared before it is filled.
            private View infoView;

            @Override
            public View getInfoWindow(final Marker marker) {
                if (infoView == null) {
                    infoView = LayoutInflater.from(MapShowActivity.this).inflate(R.layout.info_window, null);
                }
                ImageView ivHead = infoView.findViewById(R.id.iv_head);
                TextView tvName = infoView.findViewById(R.id.tv_flyer_name);
                TextView tvDistance = infoView.findViewById(R.id.tv_distance);
                final TextView tvOperate = infoView.findViewById(R.id.tv_operate);
                TextView tvAddress = infoView.findViewById(R.id.tv_address);
                // Clearing first means a marker whose title matches no case, such as the
                // own-location marker, shows blank fields rather than the previous marker's text.
                tvName.setText("");
                tvDistance.setText("");
                tvOperate.setText("");
                tvAddress.setText("");
                // The marker title tells which bean is serialized in the snippet
                String title = marker.getTitle();
                switch (title == null ? "" : title) {
                    case "作业点":
                        // Each case parses the snippet with the same bean class its adder
                        // serialized, so a title and its class must stay paired. The coordinates
                        // are captured as finals for the click handler.
                        final DemandDetailInfo.DataBean.TaskInfoBean taskInfoBean = JsonUtils.fromJson(marker.getSnippet(), DemandDetailInfo.DataBean.TaskInfoBean.class);
                        final String latitude = taskInfoBean.getLatitude();
                        final String longitude = taskInfoBean.getLongitude();
                        // An empty image source is passed because the task bean supplies no head
                        // image here.
                        ImageLoader.loadImage(MapShowActivity.this, "", 3, ivHead, true);
                        tvName.setText("作业点");
                        LatLng latLng = parseLatLng(latitude, longitude);
                        tvDistance.setText(getDistanceFromCurrent(latLng));
                        tvAddress.setText(String.format(ResourceUtils.getString(R.string.address), taskInfoBean.getProvince() + taskInfoBean.getCity() + taskInfoBean.getArea() + taskInfoBean.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The navigation dialog opens only when both coordinate strings
                                // are non-null; the window is hidden either way.
                                if (latitude != null && longitude != null) {
                                    MapChooserDialog dialog = new MapChooserDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", latitude);
                                    bundle.putString("longitude", longitude);
                                    dialog.setArguments(bundle);
                                    dialog.show(getSupportFragmentManager(), "map");
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "服务站":
                        // This case parses DemandDetailInfo's station bean, unlike the stand-alone
                        // station case below, which parses StationDetails.
                        final DemandDetailInfo.DataBean.ServiceStationBean serviceStationBean = JsonUtils.fromJson(marker.getSnippet(), DemandDetailInfo.DataBean.ServiceStationBean.class);
                        final String latitudeStation = serviceStationBean.getLatitude();
                        final String longitudeStation = serviceStationBean.getLongitude();
                        ImageLoader.loadImage(MapShowActivity.this, null, 2, ivHead, true);
                        tvName.setText(serviceStationBean.getFullName());
                        LatLng stationLatLng = parseLatLng(latitudeStation, longitudeStation);
                        tvDistance.setText(getDistanceFromCurrent(stationLatLng));
                        tvAddress.setText(String.format(ResourceUtils.getString(R.string.address), serviceStationBean.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (latitudeStation != null && longitudeStation != null) {
                                    MapChooserDialog dialog = new MapChooserDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", latitudeStation);
                                    bundle.putString("longitude", longitudeStation);
                                    dialog.setArguments(bundle);
                                    dialog.show(getSupportFragmentManager(), "map");
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "only服务站":
                        // The stand-alone station marker from addStationMarker, whose snippet
                        // holds a StationDetails.DataBean.
                        final StationDetails.DataBean stationDataBean = JsonUtils.fromJson(marker.getSnippet(), StationDetails.DataBean.class);
                        final String latitudeOnly = stationDataBean.getLatitude();
                        final String longitudeOnly = stationDataBean.getLongitude();
                        LatLng onlyStationLatLng = parseLatLng(latitudeOnly, longitudeOnly);
                        ImageLoader.loadImage(MapShowActivity.this, stationDataBean.getHeadImg(), 2, ivHead, true);
                        tvName.setText(stationDataBean.getFullName());
                        tvDistance.setText(getDistanceFromCurrent(onlyStationLatLng));
                        tvAddress.setText(String.format(ResourceUtils.getString(R.string.address), stationDataBean.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (latitudeOnly != null && longitudeOnly != null) {
                                    MapChooserDialog dialog = new MapChooserDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", latitudeOnly);
                                    bundle.putString("longitude", longitudeOnly);
                                    dialog.setArguments(bundle);
                                    dialog.show(getSupportFragmentManager(), "map");
                                } else {
                                    // Only this case tells the user when coordinates are missing;
                                    // the other navigation cases just close the window.
                                    ToastUtils.show(R.string.note_error);
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "飞手":
                        final DemandDetailInfo.DataBean.FlyInfoBean flyInfoBean = JsonUtils.fromJson(marker.getSnippet(), DemandDetailInfo.DataBean.FlyInfoBean.class);
                        final String latitudeFly = flyInfoBean.getLatitude();
                        final String longitudeFly = flyInfoBean.getLongitude();
                        ImageLoader.loadImage(MapShowActivity.this, flyInfoBean.getHead_img(), 1, ivHead, true);
                        tvName.setText(flyInfoBean.getNick_name());
                        LatLng flyLatLng = parseLatLng(latitudeFly, longitudeFly);
                        tvDistance.setText(getDistanceFromCurrent(flyLatLng));
                        // Pilot and accepter addresses are set as they are, without the address
                        // format string used by the other cases.
                        tvAddress.setText(flyInfoBean.getAddress());
                        tvOperate.setText("联系TA");
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The pilot's mobile number is passed twice to the call dialog,
                                // and the window is hidden after the dialog is requested.
                                UiUtil.showCallDialog(MapShowActivity.this, flyInfoBean.getMobile(), "联系飞手", flyInfoBean.getMobile(), false);
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "接单者":
                        final DemandDetailInfo.DataBean.AcceptInfoBean acceptInfoBean = JsonUtils.fromJson(marker.getSnippet(), DemandDetailInfo.DataBean.AcceptInfoBean.class);
                        final String latitudeAccept = acceptInfoBean.getLatitude();
                        final String longitudeAccept = acceptInfoBean.getLongitude();
                        ImageLoader.loadImage(MapShowActivity.this, acceptInfoBean.getHead_img(), 1, ivHead, true);
                        LatLng acceptLatLng = parseLatLng(latitudeAccept, longitudeAccept);
                        tvName.setText(acceptInfoBean.getNick_name());
                        tvDistance.setText(getDistanceFromCurrent(acceptLatLng));
                        tvAddress.setText(acceptInfoBean.getAddress());
                        tvOperate.setText("联系TA");
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The accepter gets the same call dialog as a pilot, with its own
                                // mobile number.
                                UiUtil.showCallDialog(MapShowActivity.this, acceptInfoBean.getMobile(), "联系飞手", acceptInfoBean.getMobile(), false);
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    case "messageLocationInfo":
                        final LocationInfo locationInfo = JsonUtils.fromJson(marker.getSnippet(), LocationInfo.class);
                        // LocationInfo holds doubles, so they are turned into strings to reuse
                        // parseLatLng; the click check below tests the doubles directly.
                        LatLng latLngMessageLocation = parseLatLng(String.valueOf(locationInfo.getLat()), String.valueOf(locationInfo.getLon()));
                        ImageLoader.loadImage(MapShowActivity.this, "", 1, ivHead, true);
                        tvName.setText("目的地");
                        tvDistance.setText(getDistanceFromCurrent(latLngMessageLocation));
                        tvAddress.setText(String.format(ResourceUtils.getString(R.string.address), locationInfo.getAddress()));
                        tvOperate.setText(R.string.ToHere);
                        tvOperate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Same rule as addLocationMarker: a zero or negative latitude or
                                // longitude opens no dialog.
                                if (locationInfo.getLat() > 0 && locationInfo.getLon() > 0) {
                                    MapChooserDialog dialog = new MapChooserDialog();
                                    Bundle bundle = new Bundle();
                                    bundle.putString("latitude", String.valueOf(locationInfo.getLat()));
                                    bundle.putString("longitude", String.valueOf(locationInfo.getLon()));
                                    dialog.setArguments(bundle);
                                    dialog.show(getSupportFragmentManager(), "messageLocation");
                                }
                                marker.hideInfoWindow();
                            }
                        });
                        break;
                    default:
                        break;
                }
                // A full window view is returned for every marker, so getInfoContents is not used
                // and returns null.
                return infoView;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
    }

    /**
     * Adds at most one accepter marker, drawn with the pilot icon through type 3. A null accepter
     * bean or a null result from parseLatLng adds nothing.
     */
    private void addAcceptMarker(DemandDetailInfo.DataBean demands) {
        DemandDetailInfo.DataBean.AcceptInfoBean acceptInfoBeans = demands.getAcceptInfo();
        if (acceptInfoBeans != null) {
            LatLng latLng = parseLatLng(acceptInfoBeans.getLatitude(), acceptInfoBeans.getLongitude());
            if (latLng != null) {
                addIconMarker(latLng, 3, "接单者", JsonUtils.toJson(acceptInfoBeans));
            }
        }
    }

    /**
     * One marker for each pilot whose coordinates give a non-null LatLng; a null or empty list
     * adds none. All pilots share one title, so only the snippet tells them apart in the info
     * window.
     */
    private void addFlyMarkers(DemandDetailInfo.DataBean demands) {
        List<DemandDetailInfo.DataBean.FlyInfoBean> flyInfoBeans = demands.getFlyInfo();
        if (flyInfoBeans != null && flyInfoBeans.size() > 0) {
            for (int i = 0; i < flyInfoBeans.size(); i++) {
                DemandDetailInfo.DataBean.FlyInfoBean flyInfoBean = flyInfoBeans.get(i);
                LatLng latLng = parseLatLng(flyInfoBean.getLatitude(), flyInfoBean.getLongitude());
                if (latLng != null) {
                    addIconMarker(latLng, 3, "飞手", JsonUtils.toJson(flyInfoBean));
                }
            }
        }
    }

    /**
     * Task-site marker with the type 1 icon; it is skipped when the task bean is null or
     * parseLatLng returns null.
     */
    private void addTaskMarker(DemandDetailInfo.DataBean demands) {
        DemandDetailInfo.DataBean.TaskInfoBean taskInfoBean = demands.getTaskInfo();
        if (taskInfoBean != null) {
            LatLng latLng = parseLatLng(taskInfoBean.getLatitude(), taskInfoBean.getLongitude());
            if (latLng != null) {
                addIconMarker(latLng, 1, "作业点", JsonUtils.toJson(taskInfoBean));
            }
        }
    }

    /**
     * Service-station marker with the type 2 icon; its title differs from the stand-alone station
     * title, so the adapter parses DemandDetailInfo's station bean for it.
     */
    private void addServiceStationMarker(DemandDetailInfo.DataBean demands) {
        DemandDetailInfo.DataBean.ServiceStationBean serviceStationBean = demands.getServiceStation();
        if (serviceStationBean != null) {
            LatLng latLng = parseLatLng(serviceStationBean.getLatitude(), serviceStationBean.getLongitude());
            if (latLng != null) {
                addIconMarker(latLng, 2, "服务站", JsonUtils.toJson(serviceStationBean));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_show_map;
    }

    /**
     * This path never reaches the camera fit in initView, so the camera is fitted here after the
     * point is added. Only strictly positive latitude and longitude are shown.
     */
    private void addLocationMarker(LocationInfo locationInfo) {
        // locationInfo must be non-null, because getLat and getLon are called without a check.
        double lat = locationInfo.getLat();
        double lon = locationInfo.getLon();
        // For example, a latitude of 0 or a longitude of -0.5 adds no marker and leaves the camera
        // where it is.
        if (lat > 0 && lon > 0) {
            LatLng latLng = new LatLng(lat, lon);
            MarkerOptions options = new MarkerOptions().position(latLng).
                    icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_location_on_red_500_24dp))).
                    title("messageLocationInfo").snippet(JsonUtils.toJson(locationInfo));
            map.addMarker(options);
            // This path skips addIconMarker, so it appends its own point before the fit.
            locationPoints.add(latLng);
            LatLngBounds latLngBounds = buildBounds(getSavedLatLng(), locationPoints);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtils.dpToPx(this, 100.0F)));
        }
    }

    /**
     * Adds the stand-alone station marker and fits the camera to it. dataBean must be non-null,
     * both coordinate strings must be non-empty, and a non-numeric one makes Double.parseDouble
     * throw NumberFormatException.
     */
    private void addStationMarker(StationDetails.DataBean dataBean) {
        String longitude = dataBean.getLongitude();
        String latitude = dataBean.getLatitude();
        if (!TextUtils.isEmpty(longitude) && !TextUtils.isEmpty(latitude)) {
            MarkerOptions options = new MarkerOptions().position(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude))).
                    icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.ic_service_station))).
                    title("only服务站").snippet(JsonUtils.toJson(dataBean));
            map.addMarker(options);
            // The point is appended here because this marker is not built through addIconMarker,
            // and the fit below needs it in locationPoints.
            locationPoints.add(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)));
            LatLngBounds latLngBounds = buildBounds(getSavedLatLng(), locationPoints);
            map.moveCamera(CameraUpdateFactory.newLatLngBounds(latLngBounds, DensityUtils.dpToPx(this, 100.0F)));
        }
    }

    // type: 0 own location, 1 work site, 2 service station, anything else a pilot
    private void addIconMarker(LatLng latLng, int type, String title, String snippet) {
        MarkerOptions options = new MarkerOptions().position(latLng);
        int resource;
        switch (type) {
            case 0:
                resource = R.drawable.ic_my_location;
                break;
            case 1:
                resource = R.drawable.ic_work_location;
                break;
            case 2:
                resource = R.drawable.ic_service_station;
                break;
            // Type 3, which the pilot and accepter adders pass, falls here.
            default:
                resource = R.drawable.ic_flying_hand;
                break;
        }
        // The drawable is decoded into a new bitmap on every call, so once per marker.
        options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), resource)));
        options.title(title).snippet(snippet);
        map.addMarker(options);
        // Appending here puts every icon marker, the saved own location included, into the next
        // camera fit.
        locationPoints.add(latLng);
    }

    @Override
    protected TextureMapView getMapView() {
        // Returns the view bound to R.id.mapView; it is null before binding and after unbind.
        return mapView;
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked(View view) {
        // Only the back button is bound to this handler, so the switch has one case.
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
        }
    }
}
