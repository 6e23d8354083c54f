/*
 * Shows one passenger's boarding point on an AMap map with the straight-line distance from the
 * driver, and opens NavigationActivity toward that passenger. initView registers the receiver,
 * reads the PassengerBean from the "data" extra and creates the map. initData requests map
 * permissions and then starts locating. The map's location callback stores driverLatLng and places
 * the passenger marker. The goto button and the GPS settings results re-enter initGPSLocation. The
 * screen finishes with result 1020 after a confirmed type 2 cancellation or after navigation
 * returns 1020, which makes PassengerListActivity reload.
 */
package com.test.liushi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.MyJPushMessageBean;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.util.GPSSettingsUtil;
import com.test.liushi.util.PermissionManager;
import com.test.liushi.util.StringUtil;

/*
 * 乘客位置
 * */
public class PassengerLocationActivity extends BaseActivity {

    @BindView(R.id.passenger_location_tv_site)
    TextView passengerLocationTvSite;
    @BindView(R.id.passenger_location_tv_distance)
    TextView passengerLocationTvDistance;
    @BindView(R.id.passenger_location_map)
    MapView passengerLocationMap;

    private AMap aMap;
    private LatLng driverLatLng;
    private PassengerBean passengerBean;
    /**
     * The single passenger marker; it is null until the first successful location fix.
     */
    private Marker markers;
    private AMapLocationClient mLocationClient;
    /**
     * Handles only type 2, the value onResume writes to MainActivity.type. It shows the
     * cancellation and installs orderCancelClickListener, so confirming that dialog finishes this
     * screen with result 1020.
     */
    private BroadcastReceiver passengerOrderCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            int type = intent.getIntExtra("type", 0);
            if (type == 2) {
                MyJPushMessageBean jPWsBean = (MyJPushMessageBean) intent.getSerializableExtra("data");
                showOrderCancel(jPWsBean);
                orderCancelClickListener = new onOrderCancelClickListener() {
                    @Override
                    public void setOnConfirmClickListener() {
                        BroadcastHandle();
                    }
                };
            }
        }
    };

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_passenger_location;
    }

    @Override
    protected void initView() {
        IntentFilter intentFilter = new IntentFilter(MainActivity.action);
        registerReceiver(passengerOrderCancel, intentFilter);

        passengerBean = (PassengerBean) getIntent().getSerializableExtra("data");

        // MapView requires onCreate to be forwarded before getMap is used; its onDestroy is
        // forwarded in onDestroy below.
        passengerLocationMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = passengerLocationMap.getMap();
        }
    }

    @Override
    protected void initData() {
        PermissionManager.getInstance().get(this).requestPermissions(PermissionManager.mapPermissions, PermissionManager.mapPermissionTips)
                .requestCodes(1000).request(new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void noM() {
                initGPSLocation(true);
            }

            @Override
            public void granted() {
                initGPSLocation(true);
            }

            @Override
            public void denied() {
                showToast("请手动开启相关权限");
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @OnClick(R.id.passenger_location_tv_goto)
    public void onViewClicked() {
        initGPSLocation(false);
    }

    /**
     * isLocations true starts locating on this screen, and false launches navigation. With GPS
     * off, the true branch shows the settings alert without a request code and the false branch
     * passes 1000. onActivityResult maps GPS_REQUEST_CODE back to the locating branch and 1000
     * back to the navigation branch.
     */
    private void initGPSLocation(boolean isLocations) {
        if (GPSSettingsUtil.checkGPSIsOpen(this)) {
            if (isLocations) {
                startMyLocation();
            } else {
                if (passengerBean == null) {
                    return;
                }
                // driverLatLng is passed as it stands and stays null until the map reports a
                // successful fix. Request code 1100 with result 1020 leads to BroadcastHandle.
                startActivityForResult(new Intent(this, NavigationActivity.class).putExtra("location_driver", driverLatLng).putExtra("location_passenger", passengerBean), 1100);
            }
        } else {
            if (isLocations) {
                GPSSettingsUtil.ShowAlertDialog(this);
            } else {
                GPSSettingsUtil.ShowAlertDialog(this, 1000);
            }
        }
    }

    private void startMyLocation() {
        //初始化定位
        if (mLocationClient != null) {
            // Any earlier client is destroyed first, so calling this again (for example after
            // returning from GPS settings) does not leave a second client running.
            mLocationClient.onDestroy();
        }
        mLocationClient = new AMapLocationClient(getApplicationContext());
        //设置定位回调监听
        mLocationClient.setLocationListener(mLocationListener);
        //初始化定位参数
        AMapLocationClientOption mLocationOption = new AMapLocationClientOption();
        //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否返回地址信息（默认返回地址信息）
        mLocationOption.setNeedAddress(true);
        //设置是否只定位一次,默认为false
        mLocationOption.setOnceLocation(true);
        //设置是否允许模拟定位
        mLocationOption.setMockEnable(false);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(mLocationOption);
        //启动定位
        mLocationClient.startLocation();

        // This configures the map's own my-location layer, which reports fixes every 2000 ms. Its
        // change listener, not mLocationClient, sets driverLatLng and the marker.
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.strokeColor(Color.TRANSPARENT);
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.app_theme_transparent));
        myLocationStyle.strokeWidth(1);
        myLocationStyle.interval(2000);
        myLocationStyle.myLocationType(0);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.setMyLocationEnabled(true);
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location == null) return;
                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    // An errorCode of 0 counts as success; -1 is the fallback when the bundle
                    // lacks the key, and it falls into the logging branch.
                    int errorCode = bundle.getInt("errorCode", -1);
                    if (errorCode == 0) {
                        double latitude = location.getLatitude();
                        double longitude = location.getLongitude();
                        driverLatLng = new LatLng(latitude, longitude);

                        if (passengerBean != null) {
                            // The marker and the camera (zoom 15) are centred on the passenger's
                            // boarding point, not the driver, and both are reapplied on every fix.
                            showMarker(new LatLng(passengerBean.getBoardingLatitude(), passengerBean.getBoardingLongitude()));
                            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(passengerBean.getBoardingLatitude(), passengerBean.getBoardingLongitude()), 15);
                            aMap.moveCamera(cameraUpdate);
                        }
                    } else {
                        String errText = (String) bundle.get("errorInfo");
                        Log.e("Map", errText);
                    }
                }
            }
        });
        UiSettings settings = aMap.getUiSettings();
        //关闭地图自己的缩放按钮
        settings.setZoomControlsEnabled(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, 1000, permissions, grantResults);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GPSSettingsUtil.GPS_REQUEST_CODE) {
            initGPSLocation(true);
        } else if (requestCode == 1000) {
            initGPSLocation(false);
        } else if (requestCode == 1100 && resultCode == 1020) {
            BroadcastHandle();
        }
    }

    private void showMarker(LatLng latLng) {
        if (markers == null) {
            // Created on the first call and moved on later calls, so only one passenger marker
            // exists.
            markers = aMap.addMarker(markerOptions(latLng, R.mipmap.chengke));
        } else {
            markers.setPosition(latLng);
        }

        if (driverLatLng != null) {
            // The distance is the straight line in metres between driver and passenger; for
            // example, 1234.5 becomes the string "1234.5" before StringUtil.formatTimeChineseM
            // formats it.
            float distance = AMapUtils.calculateLineDistance(driverLatLng, latLng);
            passengerLocationTvDistance.setText(StringUtil.formatTimeChineseM(String.valueOf(distance)));
        }
    }

    private MarkerOptions markerOptions(LatLng latLng, int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        markerOptions.draggable(true);
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return markerOptions;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets MainActivity.type to 2, the same value this screen's receiver accepts.
        MainActivity.type = 2;
    }

    private void BroadcastHandle() {
        // Result 1020 is what PassengerListActivity checks, under request 1100, before reloading
        // its list.
        setResult(1020);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        passengerLocationMap.onDestroy();
        // Stops the one-shot location client if startMyLocation ever created one.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
        // The receiver registered in initView is removed after super.onDestroy has run.
        if (passengerOrderCancel != null) {
            unregisterReceiver(passengerOrderCancel);
        }
    }
}
