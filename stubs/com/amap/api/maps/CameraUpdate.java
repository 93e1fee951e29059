// Stand-in for the unserved AMap SDK (com.amap.api.maps): a camera move, made by CameraUpdateFactory.
// The stand-in map has no camera, so a move carries nothing.
package com.amap.api.maps;

public final class CameraUpdate {
    CameraUpdate() {
    }
}
