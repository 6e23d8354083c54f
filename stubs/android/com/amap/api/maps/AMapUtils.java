// Stand-in for the AMap map SDK (com.amap.api.maps): distance arithmetic.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.LatLng;

public class AMapUtils {
    /** Great-circle distance in metres between two points. */
    public static float calculateLineDistance(LatLng from, LatLng to) {
        float[] result = new float[1];
        Location.distanceBetween(from.latitude, from.longitude, to.latitude, to.longitude, result);
        return result[0];
    }
}
