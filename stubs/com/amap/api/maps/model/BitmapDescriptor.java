// Stand-in for the unserved AMap SDK (com.amap.api.maps): an icon for a marker (not drawn here).
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
