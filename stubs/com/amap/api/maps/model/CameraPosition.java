// Stand-in for the unserved AMap SDK (com.amap.api.maps): where the camera looks and how close
// (the stand-in map has no camera, so it keeps neither).
package com.amap.api.maps.model;

public final class CameraPosition {
    CameraPosition() {
    }

    public static final class Builder {
        public Builder target(LatLng target) {
            return this;
        }

        public Builder zoom(float zoom) {
            return this;
        }

        public CameraPosition build() {
            return new CameraPosition();
        }
    }
}
