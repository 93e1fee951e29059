// Stand-in for the unserved AMap SDK (com.amap.api.maps): what a marker is made from (its place, icon
// and flatness are not kept: markers are not drawn here).
package com.amap.api.maps.model;

public final class MarkerOptions {
    String title;
    String snippet;

    public MarkerOptions position(LatLng position) {
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions setFlat(boolean flat) {
        return this;
    }
}
