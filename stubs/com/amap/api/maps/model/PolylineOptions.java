// Stand-in for the unserved AMap SDK (com.amap.api.maps): what a line on the map is made from
// (not kept: the stand-in map draws no lines).
package com.amap.api.maps.model;

public final class PolylineOptions {
    public PolylineOptions addAll(Iterable<LatLng> points) {
        return this;
    }

    public PolylineOptions color(int color) {
        return this;
    }
}
