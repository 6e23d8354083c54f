/*
 * Shows a passenger's boarding point on an AMap map with a marker and, when the driver's position
 * was passed in, the straight-line distance to it. initView reads both values from the Intent and
 * sets up the MapView; initData then uses them, so it depends on aMap already being set. With no
 * passenger in the Intent the screen stays empty.
 */
package com.test.liushi.ui.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.TextView;

import butterknife.BindView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MarkerOptions;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.util.StringUtil;

/*
 * 导航：乘客上车点
 * */
public class NavigationActivity extends BaseActivity {

    @BindView(R.id.navigation_tv_site)
    TextView navigationTvSite;
    @BindView(R.id.navigation_tv_distance)
    TextView navigationTvDistance;
    @BindView(R.id.navigation_map)
    MapView navigationMap;

    private AMap aMap;
    /**
     * 司机位置，PassengerLocationActivity 尚未定位成功时为 null。
     */
    private LatLng driverLatLng;
    /**
     * Read from the location_passenger extra; null when absent, in which case initData returns
     * before touching the map.
     */
    private PassengerBean passengerBean;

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
        return R.layout.activity_navigation;
    }

    @Override
    protected void initView() {
        driverLatLng = getIntent().getParcelableExtra("location_driver");
        passengerBean = (PassengerBean) getIntent().getSerializableExtra("location_passenger");

        // The MapView must receive onCreate before getMap or anything drawn on it; the null check
        // keeps an existing AMap instead of fetching it again.
        navigationMap.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = navigationMap.getMap();
        }
    }

    @Override
    protected void initData() {
        if (passengerBean == null) {
            return;
        }
        navigationTvSite.setText("上车点:" + StringUtil.getString(passengerBean.getBoardingPoint()));
        LatLng passengerLatLng = new LatLng(passengerBean.getBoardingLatitude(), passengerBean.getBoardingLongitude());
        aMap.addMarker(markerOptions(passengerLatLng, R.mipmap.chengke));
        // Zoom level 15 centres the camera on the boarding point.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(passengerLatLng, 15));
        if (driverLatLng != null) {
            // 直线距离（米），不是道路距离
            float distance = AMapUtils.calculateLineDistance(driverLatLng, passengerLatLng);
            // distance is a float, so String.valueOf gives text like 1234.5 for about 1.2 km, and
            // that text is what StringUtil.formatTimeChineseM receives.
            navigationTvDistance.setText(StringUtil.formatTimeChineseM(String.valueOf(distance)));
        }
    }

    @Override
    protected void initListener() {

    }

    private MarkerOptions markerOptions(LatLng latLng, int resId) {
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(latLng);
        // Decodes the resource into a new Bitmap on every call.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        markerOptions.icon(BitmapDescriptorFactory.fromBitmap(bitmap));
        return markerOptions;
    }

    @Override
    protected void onDestroy() {
        // Before super, which unbinds the views.
        navigationMap.onDestroy();
        super.onDestroy();
    }
}
