// Stand-in for the AMap map SDK (com.amap.api.maps): a camera move.
package com.amap.api.maps;

public final class CameraUpdate {
}
