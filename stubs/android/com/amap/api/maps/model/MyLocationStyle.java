// Stand-in for the AMap map SDK (com.amap.api.maps.model): how the map's own location layer behaves.
package com.amap.api.maps.model;

/** Only the update interval is used; the drawing options are accepted, as nothing is drawn. */
public class MyLocationStyle {
    private long interval = 1000;

    public MyLocationStyle strokeColor(int color) {
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        return this;
    }

    public MyLocationStyle strokeWidth(float width) {
        return this;
    }

    public MyLocationStyle interval(long interval) {
        this.interval = interval;
        return this;
    }

    public MyLocationStyle myLocationType(int type) {
        return this;
    }

    public long getInterval() {
        return interval;
    }
}
