// Stand-in for the unserved AMap SDK (com.amap.api.maps): a line on the map (not drawn here).
package com.amap.api.maps.model;

public final class Polyline {
}
