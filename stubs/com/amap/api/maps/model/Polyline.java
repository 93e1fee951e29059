// Stand-in for the unserved AMap SDK (com.amap.api.maps): a line kept by the map.
package com.amap.api.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<LatLng> points;
    private final int color;

    public Polyline(PolylineOptions options) {
        this.points = new ArrayList<>(options.points);
        this.color = options.color;
    }

    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getColor() {
        return color;
    }
}
