// Stand-in for the AMap location SDK (com.amap.api.location): locating options.
package com.amap.api.location;

/** Only onceLocation changes what the client does; every fix comes from the GPS provider. */
public class AMapLocationClientOption {
    public enum AMapLocationMode { Hight_Accuracy }

    private boolean onceLocation;

    public AMapLocationClientOption setLocationMode(AMapLocationMode mode) {
        return this;
    }

    // No geocoder, so there is never an address to add.
    public AMapLocationClientOption setNeedAddress(boolean needAddress) {
        return this;
    }

    public AMapLocationClientOption setOnceLocation(boolean onceLocation) {
        this.onceLocation = onceLocation;
        return this;
    }

    public AMapLocationClientOption setMockEnable(boolean mockEnable) {
        return this;
    }

    boolean isOnceLocation() {
        return onceLocation;
    }
}
