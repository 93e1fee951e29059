// Stand-in for the unserved AMap SDK (com.amap.api.maps): the map view drawn on a texture in the
// real SDK; here the same plain view as MapView.
package com.amap.api.maps;

import android.content.Context;
import android.util.AttributeSet;

public class TextureMapView extends MapView {
    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
