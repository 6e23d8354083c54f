// Stand-in for the AMap location SDK (com.amap.api.location): a device fix with an error code.
package com.amap.api.location;

import android.location.Location;

/** There is no geocoder: the address fields are empty. */
public class AMapLocation extends Location {
    private static final int LOCATION_TYPE_GPS = 1;

    private final int errorCode;
    private final String errorInfo;

    AMapLocation(Location fix, int errorCode, String errorInfo) {
        super(fix);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorInfo() {
        return errorInfo;
    }

    // Fixes come from the GPS provider only.
    public int getLocationType() {
        return LOCATION_TYPE_GPS;
    }

    public String getAddress() {
        return "";
    }

    public String getCountry() {
        return "";
    }

    public String getProvince() {
        return "";
    }

    public String getCity() {
        return "";
    }

    public String getDistrict() {
        return "";
    }

    public String getStreet() {
        return "";
    }

    public String getStreetNum() {
        return "";
    }

    public String getCityCode() {
        return "";
    }

    public String getAdCode() {
        return "";
    }

    public String getAoiName() {
        return "";
    }
}
