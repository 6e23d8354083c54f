// Stand-in for the AMap map SDK (com.amap.api.maps): the map's on-screen controls (none are drawn).
package com.amap.api.maps;

public class UiSettings {
    public void setZoomControlsEnabled(boolean enabled) {
    }
}
