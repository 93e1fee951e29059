// Stand-in for the unserved AMap SDK (com.amap.api.maps): a box around points, for a camera move
// (the stand-in map has no camera, so it keeps no points).
package com.amap.api.maps.model;

public final class LatLngBounds {
    LatLngBounds() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder include(LatLng point) {
            return this;
        }

        public LatLngBounds build() {
            return new LatLngBounds();
        }
    }
}
