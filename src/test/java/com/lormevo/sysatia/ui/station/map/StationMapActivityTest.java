/*
 * Robolectric test that fakes a GPS fix, lets the start screen record it, then opens the station
 * map in scan mode and checks what it shows. The location is injected through the shadow
 * LocationManager before ScaleActivity starts, and the test waits until a latitude is stored in
 * SpUtils before building the map activity. It then checks the nearest station's name, the marker
 * count, the distance shown for a tapped marker, and the intent the operate button sends to the
 * station details screen.
 */
package com.lormevo.sysatia.ui.station.map;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.Marker;
import com.lormevo.sysatia.R;
import com.lormevo.sysatia.Server;
import com.lormevo.sysatia.ui.startpage.ScaleActivity;
import com.lormevo.sysatia.ui.station.detail.StationDetailsActivity;
import com.lormevo.sysatia.util.SpUtils;

import org.junit.After;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StationMapActivityTest {

    @ClassRule
    public static final Server SERVER = new Server();

    @After
    public void idle() {
        // Runs tasks still queued on the main looper after each test, so work posted by one test's
        // activities has finished before the next test starts.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theMapShowsTheNearestStationAndTheOthersAroundIt() throws Exception {
        // Permission, an enabled provider and a last-known fix are all set before any activity
        // starts, because the wait below only ends once a location has been found and saved.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(34.5900);
        here.setLongitude(113.7300);
        here.setTime(System.currentTimeMillis());
        Shadows.shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Shadows.shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        Robolectric.setupActivity(ScaleActivity.class);
        // Blocks until the saved latitude is non-empty; the map activity is built only after this,
        // so it starts with a position already stored.
        Server.waitFor(() -> !SpUtils.getString("latitude", "").isEmpty());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StationMapActivity.class).putExtra("isFromScan", true);
        final StationMapActivity map = Robolectric.buildActivity(StationMapActivity.class, intent).setup().get();
        // The station name is filled in only after the server answers, so the test waits for any
        // text before comparing it with the expected name.
        Server.waitFor(() -> ((TextView) map.findViewById(R.id.tv_station_name)).getText().length() > 0);
        assertEquals("新郑龙湖服务站", ((TextView) map.findViewById(R.id.tv_station_name)).getText().toString());
        AMap aMap = ((MapView) map.findViewById(R.id.mapView)).getMap();
        List<Marker> markers = aMap.getMapScreenMarkers();
        // Three markers are expected on screen: the nearest station and the others returned around
        // it.
        assertEquals(3, markers.size());

        // Tapping the first marker fills the distance view; the expected text is the away string
        // resource formatted with 20.68.
        aMap.clickMarker(markers.get(0));
        TextView distance = map.findViewById(R.id.tv_distance);
        assertEquals(String.format(map.getString(R.string.away), "20.68"), distance.getText().toString());
        // The operate button must start StationDetailsActivity with st1 as the stationId extra.
        map.findViewById(R.id.tv_operate).performClick();
        Intent station = Shadows.shadowOf(map).getNextStartedActivity();
        assertEquals(StationDetailsActivity.class.getName(), station.getComponent().getClassName());
        assertEquals("st1", station.getStringExtra("stationId"));
    }
}
