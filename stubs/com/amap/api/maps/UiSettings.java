// Stand-in for the unserved AMap SDK (com.amap.api.maps): the map's control switches (not kept:
// the stand-in map has no controls).
package com.amap.api.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
    }
}
