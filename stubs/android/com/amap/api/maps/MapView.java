// Stand-in for the AMap map SDK (com.amap.api.maps): a plain coloured area instead of the rendered map.
package com.amap.api.maps;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
    private final AMap map;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.parseColor("#E6EDE1"));
        map = new AMap(context);
    }

    // No tiles and no saved map state: nothing to restore.
    public void onCreate(Bundle savedInstanceState) {
    }

    public AMap getMap() {
        return map;
    }

    // Stops the location layer: the screen forwards its onDestroy here.
    public void onDestroy() {
        map.setMyLocationEnabled(false);
    }
}
