// Stand-in for the AMap location SDK (com.amap.api.location): locates with the device's GPS provider.
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {
    private final LocationManager manager;
    private AMapLocationListener listener;
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private LocationListener gpsListener;

    public AMapLocationClient(Context context) {
        manager = (LocationManager) context.getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    /**
     * Hands the last known GPS fix, then each new one, to the listener (errorCode 0); with
     * onceLocation, only the first.
     */
    public void startLocation() {
        stop();
        LocationListener updates = this::deliver;
        gpsListener = updates;
        try {
            // Uses a fixed 2000 ms interval from the GPS provider only; the real client takes its
            // interval and its high-accuracy mode, which also uses network positioning, from the
            // option.
            manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 2000, 0, updates, Looper.getMainLooper());
            Location last = manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (last != null) new Handler(Looper.getMainLooper()).post(() -> {
                if (gpsListener == updates) deliver(last);
            });
        } catch (SecurityException e) {
            gpsListener = null;
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onLocationChanged(new AMapLocation(new Location(LocationManager.GPS_PROVIDER), 12, "缺少定位权限"));
                }
            });
        }
    }

    /** Releases the client: no more fixes reach the listener. */
    public void onDestroy() {
        stop();
        listener = null;
    }

    private void stop() {
        if (gpsListener != null) manager.removeUpdates(gpsListener);
        gpsListener = null;
    }

    private void deliver(Location fix) {
        if (option.isOnceLocation()) stop();
        if (listener != null) listener.onLocationChanged(new AMapLocation(fix, 0, "success"));
    }
}
