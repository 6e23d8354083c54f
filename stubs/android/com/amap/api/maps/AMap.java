// Stand-in for the AMap map SDK (com.amap.api.maps): the map's location layer, fed by the device's GPS; nothing is drawn.
package com.amap.api.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;

public class AMap {

    public interface OnMyLocationChangeListener {
        void onMyLocationChange(Location location);
    }

    private final Context context;
    private final UiSettings uiSettings = new UiSettings();
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private OnMyLocationChangeListener onMyLocationChangeListener;
    private LocationListener gpsListener;

    AMap(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        myLocationStyle = style;
    }

    public void setOnMyLocationChangeListener(OnMyLocationChangeListener listener) {
        onMyLocationChangeListener = listener;
    }

    /** Enabled, every GPS fix is handed to the listener with extras errorCode 0 / errorInfo "success". */
    public void setMyLocationEnabled(boolean enabled) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (gpsListener != null) {
            manager.removeUpdates(gpsListener);
            gpsListener = null;
        }
        if (!enabled) return;
        LocationListener updates = location -> deliver(location, 0, "success");
        gpsListener = updates;
        try {
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, myLocationStyle.getInterval(), 0,
                    updates, Looper.getMainLooper());
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) new Handler(Looper.getMainLooper()).post(() -> {
                if (gpsListener == updates) deliver(last, 0, "success");
            });
        } catch (SecurityException e) {
            gpsListener = null;
            new Handler(Looper.getMainLooper()).post(() ->
                    deliver(new Location(LocationManager.GPS_PROVIDER), 12, "缺少定位权限"));
        }
    }

    private void deliver(Location fix, int errorCode, String errorInfo) {
        Location location = new Location(fix);
        Bundle extras = new Bundle();
        extras.putInt("errorCode", errorCode);
        extras.putString("errorInfo", errorInfo);
        location.setExtras(extras);
        if (onMyLocationChangeListener != null) onMyLocationChangeListener.onMyLocationChange(location);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    // No map is drawn: there is no camera to move.
    public void moveCamera(CameraUpdate update) {
    }

    /**
     * Keeps only the position; the real map also draws the marker with the options' icon, title
     * and anchor.
     */
    public Marker addMarker(MarkerOptions options) {
        return new Marker(options.getPosition());
    }
}
