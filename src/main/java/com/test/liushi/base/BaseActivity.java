/*
 * Supplies a template Activity. onCreate locks portrait, inflates the layout from getLayoutId,
 * binds views with ButterKnife and registers the activity with MyApp. It then calls initView,
 * initData and initListener in that order, and styles the status bar from showTopBar, topBarColor
 * and topBarTextColor. onDestroy reverses the binding and registration and cancels OkGo requests
 * tagged with the activity. The rest are shared helpers: a single loading dialog, toasts, direct
 * calls, dialog builders, an order-cancel dialog whose confirmation goes to the listener set
 * through setOnItemClickListener, a broadcast to MainActivity.action, and a location callback that
 * keeps the latest coordinates.
 */
package com.test.liushi.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.hjq.toast.ToastUtils;
import com.lzy.okgo.OkGo;
import com.test.liushi.R;
import com.test.liushi.model.MyJPushMessageBean;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.util.OrderCancelDialogUtil;
import com.test.liushi.util.UniversalDialogUtil;
import com.test.liushi.util.system.StatusBarUtil;
import com.test.liushi.widget.LoadingDialog;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Only the successful-fix logs use this tag; the error branch logs under its own literal tag.
     */
    private String TAG = "Base";
    private Unbinder bind;
    private LoadingDialog dialog;
    /**
     * Keeps the bundle given to onCreate so subclasses can read restored state later; it is null
     * on a fresh start.
     */
    public Bundle savedInstanceState;

    public onOrderCancelClickListener orderCancelClickListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.savedInstanceState = savedInstanceState;
        // Clears the static refresh and load-more flags for each new activity, so a flag left by
        // another screen cannot make smartStop finish a layout here.
        PublicVariate.initPublic();
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        // The view is inflated with no parent and is not attached, then handed whole to
        // setContentView.
        View view = LayoutInflater.from(this).inflate(getLayoutId(), null, false);
        setContentView(view);
        // Binding must come after setContentView because ButterKnife finds views in the content;
        // the init hooks run after it so bound fields are ready.
        bind = ButterKnife.bind(this);
        MyApp.getInstance().addActivity(this);
        initView();
        initData();
        initListener();
        // Fits-system-windows is turned on first and switched off again below when showTopBar is
        // false.
        StatusBarUtil.setRootViewFitsSystemWindows(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        StatusBarUtil.setStatusBarDarkTheme(this, topBarTextColor());// topBarTextColor()==true  状态栏字体变黑
        //显示标题栏时：-1 为透明状态栏，0 为白色，其他为设置的颜色
        if (showTopBar()) {
            // -1 means translucent and 0 means white; any other value is used as an ARGB color,
            // for example 0xFF2196F3. Because Color.WHITE equals -1, passing it gives a
            // translucent bar instead of a white one.
            if (topBarColor() == -1) {
                StatusBarUtil.setTranslucentStatus(this);
            } else if (topBarColor()==0){
                StatusBarUtil.setStatusBarColor(this, Color.parseColor("#ffffff"));
            }else {
                StatusBarUtil.setStatusBarColor(this, topBarColor());
            }
        } else {
            StatusBarUtil.setRootViewFitsSystemWindows(this, false);
        }
        // 进一步适配Android6.0以下系统，沉浸式颜色调整
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            // Below API 23 this replaces any color set above with 0x55000000, which is black at
            // alpha 0x55 (85/255, about 33%).
            StatusBarUtil.setStatusBarColor(this, 0x55000000);
        }

        registerCommonBtn();
    }

    //注册自定义标题栏关闭按钮的点击事件
    private void registerCommonBtn() {
        // Only layouts that contain title_bar_close get a close handler; in other layouts the
        // lookup returns null and nothing is registered.
        View toolbar = findViewById(R.id.title_bar_close);
        if (toolbar != null) {
            toolbar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Layout resource inflated in onCreate; the abstract methods below are read once there, after
     * the init hooks.
     */
    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    // 抽象方法，用于判断当前Activity是否显示自己定义的标头
    public abstract boolean showTopBar();

    // 抽象方法，用于判断状态栏字体颜色是否为黑
    public abstract boolean topBarTextColor();

    // 抽象方法，用于获取标题栏背景颜色
    public abstract int topBarColor();

    // 判断当前Activity是否打开滑动返回
    public abstract boolean isActivitySlideBack();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // bind stays null if onCreate threw before binding, so the check keeps destruction from
        // failing.
        if (bind != null) {
            bind.unbind();
        }
        MyApp.getInstance().finishActivity(this);
        // Cancels only the OkGo requests started with this activity as tag, so their callbacks do
        // not reach a destroyed screen.
        OkGo.getInstance().cancelTag(this);
    }

    /**
     * Back cancels the dialog, but touching outside does not. Each call first dismisses the
     * stored dialog, so only one shows and hideLoading reaches it.
     */
    protected void showLoadDialog() {
        hideLoading();
        dialog = new LoadingDialog.Builder(this)
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    /**
     * Works like the no-argument version but shows the caller's message; it also dismisses the
     * previous dialog first.
     */
    protected void showLoadDialog(String msg) {
        hideLoading();
        dialog = new LoadingDialog.Builder(this)
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    protected void hideLoading() {
        // Calling this when no dialog exists or the dialog is already closed does nothing; the
        // reference is kept.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /*
     * 提示封装
     * */

    public void showToast(String toast) {
        // A null message is dropped without a toast.
        if (toast != null) {
            ToastUtils.show(toast);
        }
    }

    /*
     * 直接拨打电话
     * */
    public void callPhone(String phoneNumber) {
        // ACTION_CALL dials at once instead of opening the dialer, so the CALL_PHONE permission
        // must be granted; "10086" becomes the URI tel:10086.
        Intent intent = new Intent(Intent.ACTION_CALL);
        Uri data = Uri.parse("tel:" + phoneNumber);
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * btnVisibility goes to setTitleVisible; the dialog is returned after build for the caller to
     * use.
     */
    public UniversalDialogUtil showDialogs(String title, String detail,boolean btnVisibility) {
       return new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setTitleVisible(btnVisibility)
                .build();
    }
    /**
     * Same as the three-argument version, but also passes btnCancel to setCancelable.
     */
    public UniversalDialogUtil showDialogs(String title, String detail,boolean btnVisibility,boolean btnCancel) {
      return   new UniversalDialogUtil.Builder()
                .setContext(this)
                .setTitle(title)
                .setDetail(detail)
                .setCancelable(btnCancel)
                .setTitleVisible(btnVisibility)
                .build();
    }

    /**
     * The callback reads orderCancelClickListener when it is clicked, not when the dialog is
     * built, so a listener set after showing still receives the confirmation.
     */
    public void showOrderCancel(MyJPushMessageBean tuisongMeassage){
        new OrderCancelDialogUtil.Builder()
                .setMyJPushMessageBean(tuisongMeassage)
                .setContext(this)
                .setonOrderCancelListener(new OrderCancelDialogUtil.onOrderCancelListener() {
                    @Override
                    public void setOnCancelClickListener() {
                        if (orderCancelClickListener != null) {
                            orderCancelClickListener.setOnConfirmClickListener();
                        }
                    }
                })
                .build();
    }

    /*
     * 自定义Dialog的点击事件
     * */
    public interface onOrderCancelClickListener {
        void setOnConfirmClickListener();
    }

    /**
     * Holds one listener; a new call replaces the old one, and null stops forwarding.
     */
    public void setOnItemClickListener(onOrderCancelClickListener orderCancelClickListener) {
        this.orderCancelClickListener = orderCancelClickListener;
    }

    /*
     * 发送广播-首页中转
     * */
    public void setOrderCancelBroadcast(){
        // The PassengerBean with fixed field values travels under the extra key "data" on the
        // MainActivity.action broadcast.
        Intent intent = new Intent(MainActivity.action);
        PassengerBean passengerBean = new PassengerBean();
        passengerBean.setBoardingPoint("紫金山");
        passengerBean.setUserName("铁蛋");
        intent.putExtra("data",passengerBean);
        sendBroadcast(intent);
    }

    /**
     * Coordinates update only for a non-null result with error code 0; failures are logged with
     * their code and info and leave the last coordinates unchanged.
     */
    public AMapLocationListener mLocationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            if (aMapLocation != null) {
                if (aMapLocation.getErrorCode() == 0) {
                    Log.i(TAG,"当前定位结果来源-----"+aMapLocation.getLocationType());//获取当前定位结果来源
                    Log.i(TAG,"纬度 ----------------"+aMapLocation.getLatitude());//获取纬度
                    Log.i(TAG,"经度-----------------"+aMapLocation.getLongitude());//获取经度
                    Log.i(TAG,"精度信息-------------"+aMapLocation.getAccuracy());//获取精度信息
                    Log.i(TAG,"地址-----------------"+aMapLocation.getAddress());//地址
                    Log.i(TAG,"国家信息-------------"+aMapLocation.getCountry());//国家信息
                    Log.i(TAG,"省信息---------------"+aMapLocation.getProvince());//省信息
                    Log.i(TAG,"城市信息-------------"+aMapLocation.getCity());//城市信息
                    Log.i(TAG,"城区信息-------------"+aMapLocation.getDistrict());//城区信息
                    Log.i(TAG,"街道信息-------------"+aMapLocation.getStreet());//街道信息
                    Log.i(TAG,"街道门牌号信息-------"+aMapLocation.getStreetNum());//街道门牌号信息
                    Log.i(TAG,"城市编码-------------"+aMapLocation.getCityCode());//城市编码
                    Log.i(TAG,"地区编码-------------"+aMapLocation.getAdCode());//地区编码
                    Log.i(TAG,"当前定位点的信息-----"+aMapLocation.getAoiName());//获取当前定位点的AOI信息
                    locationLatitude = aMapLocation.getLatitude();
                    locationLongitude = aMapLocation.getLongitude();
                } else {
                    //定位失败时，通过ErrCode（错误码）和errInfo（错误信息）记录失败原因
                    Log.e("AmapError", "location Error, ErrCode:"
                            + aMapLocation.getErrorCode() + ", errInfo:"
                            + aMapLocation.getErrorInfo());
                }
            }
        }
    };

    /**
     * Both are 0.0 until the first successful fix; each later success overwrites them.
     */
    private double locationLatitude;
    private double locationLongitude;


}
