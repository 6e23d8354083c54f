// Stand-in for the AMap map SDK (com.amap.api.maps.model): a marker placed on the map.
package com.amap.api.maps.model;

public class Marker {
    private LatLng position;

    public Marker(LatLng position) {
        this.position = position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }
}
