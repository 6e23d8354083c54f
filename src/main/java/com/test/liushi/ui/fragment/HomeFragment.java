/*
 * Shows the driver's home screen: whether the car is out and, once a line is assigned, its origin,
 * terminus, departure time, passenger counts and one button that steps the trip from departure to
 * arrival. Each onResume, each EventBus message and each order-cancel broadcast calls
 * underwayOrder, which fetches the current order, stores the online status in SpHelper and redraws
 * the views. The order id and the depart/arrive flag that it keeps are later read by the click
 * handler and sent by driverHomeOrder. The two receivers and the EventBus subscription are
 * registered in initView and released in onDestroy, so those two methods must stay paired.
 */
package com.test.liushi.ui.fragment;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.SpanUtils;
import com.test.liushi.R;
import com.test.liushi.base.BaseFragment;
import com.test.liushi.model.MyJPushMessageBean;
import com.test.liushi.model.UnderwayBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.ui.activity.AuditActivity;
import com.test.liushi.ui.activity.JoinActivity;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.ui.activity.PassengerListActivity;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.test.liushi.util.UniversalDialogUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment {
    /**
     * Action for the refresh receiver. Class.toString gives "class " followed by the full class
     * name, so any sender must use this exact field rather than the bare class name.
     */
    public static String action = HomeFragment.class.toString();
    @BindView(R.id.home_lin_not_allot)
    LinearLayout homeLinNotAllot;
    @BindView(R.id.home_lin_have_allot)
    LinearLayout homeLinHaveAllot;
    @BindView(R.id.home_tv_site_origin)
    TextView homeTvSiteOrigin;
    @BindView(R.id.home_iv_hint)
    ImageView homeIvHint;
    @BindView(R.id.home_tv_start_time)
    TextView homeTvStartTime;
    @BindView(R.id.home_tv_on_line)
    TextView homeTvOnLine;
    @BindView(R.id.home_tv_site_terminus)
    TextView homeTvSiteTerminus;
    @BindView(R.id.home_tv_passenger_total)
    TextView homeTvPassengerTotal;
    @BindView(R.id.home_tv_passenger_get)
    TextView homeTvPassengerGet;
    @BindView(R.id.home_tv_passenger_button)
    TextView homeTvPassengerButton;

    /**
     * Set only by a fetch that returns a line name. It stays null before that, and a fetch without
     * a line leaves the old value in place.
     */
    private String distributeOrderId;
    /**
     * Java starts this at false, which means "arrive" until underwayOrder sets it from the order's
     * state.
     */
    private boolean state;

    /**
     * Only re-runs the certification check, which shows a dialog unless the driver state is 4. It
     * does not fetch the order again.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            refreshUiView();
        }
    };
    /**
     * Listens on MainActivity.action. Only type 0 is handled, and 0 is also the default when the
     * extra is absent. That case shows the cancel notice for the payload and then fetches the
     * order again.
     */
    private BroadcastReceiver passengerOrderCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                if (intent.getIntExtra("type", 0) == 0) {
                    MyJPushMessageBean jPushMessageBean = (MyJPushMessageBean) intent.getSerializableExtra("data");
                    showOrderCancel(jPushMessageBean);
                    underwayOrder();
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initView() {
        // Each registration here is undone in onDestroy.
        EventBus.getDefault().register(this);

        IntentFilter filter = new IntentFilter(action);
        getActivity().registerReceiver(broadcastReceiver, filter);

        IntentFilter orderCancelFilter = new IntentFilter(MainActivity.action);
        getActivity().registerReceiver(passengerOrderCancel, orderCancelFilter);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Receives clicks from the three views wired in HomeFragment_ViewBinding.
     */
    @OnClick({R.id.home_tv_on_line, R.id.home_tv_passenger_button, R.id.home_tv_passenger_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.home_tv_on_line:
                // The toggle works only for a certified driver (state 4). Otherwise refreshUiView
                // shows a dialog and nothing is sent. Any stored status other than 1, including 0
                // or 2, requests going out (1), and status 1 requests coming back (2).
                if (refreshUiView()) {
                    if (SpHelper.getCarOutStatus() != 1) {
                        modifyOutCarStatus(1);
                    } else {
                        modifyOutCarStatus(2);
                    }
                }
                break;
            case R.id.home_tv_passenger_button:
                // The click is silently ignored when no order id is held.
                if (!StringUtil.isEmpty(distributeOrderId)) {
                    driverHomeOrder();
                }
                break;
            case R.id.home_tv_passenger_location:
                // Only null is rejected here. An empty id still opens the passenger list, whereas
                // the passenger button case also rejects empty.
                if (distributeOrderId != null) {
                    startActivity(new Intent(getActivity(), PassengerListActivity.class).putExtra("id", distributeOrderId));
                } else {
                    showToast("获取订单信息错误，请稍后再试");
                }
                break;
        }
    }

    /**
     * Returns true only for driver state 4. States -1, 0 and 1 to 3 show a dialog whose type picks
     * the screen opened on confirm. Any other value returns false and shows no dialog.
     */
    private boolean refreshUiView() {
        switch (SpHelper.getDriverState()) {
            case -1:
                showTooltip("您司机认证失败，请重新认证", 3);
                break;
            case 0:
                showTooltip("您还未进行司机认证，请认证后进行相关操作", 1);
                break;
            case 1:
            case 2:
            case 3:
                showTooltip("您司机认证审核中，请耐心等待，审核通过后进行相关操作", 2);
                break;
            case 4:
                return true;
        }
        return false;
    }

    @SuppressLint("ResourceType")
    private void showTooltip(String content, int type) {
        // On confirm, type 3 opens AuditActivity with the failure type, type 1 opens JoinActivity,
        // and type 2 only closes the dialog.
        showDialogs("认证提示", content, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                switch (type) {
                    case 3:
                        startActivity(new Intent(getActivity(), AuditActivity.class).putExtra("type_name", AuditActivity.TYPE_FAILURE));
                        break;
                    case 2:

                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), JoinActivity.class));
                        break;
                }
            }

            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnCancelListener() {
            }
        });
    }

    /**
     * When the online value is not 1, only the toggle image and text change, and the order panels
     * keep whatever they showed last. Any parse or view error falls into the catch and shows a
     * toast instead.
     */
    private void underwayOrder() {
        MyRequest.homeUnderwayOrder(getActivity(), new RequestCallBack() {
            @SuppressLint("SetTextI18n")
            @Override
            public void response(int code, String data) {
                try {
                    UnderwayBean underwayBean = JSON.parseObject(data, UnderwayBean.class);
                    // The server's value is stored before the UI is touched, so the online toggle
                    // acts on the latest fetched status.
                    SpHelper.setCarOutStatus(underwayBean.getOnLine());
                    if (underwayBean.getOnLine() == 1) {
                        homeIvHint.setImageResource(R.mipmap.hua_1);
                        homeTvOnLine.setText("下线");
                        // A non-null line name counts as an assigned order. A null one shows the
                        // not-assigned panel.
                        if (underwayBean.getLineName() != null) {
                            homeLinNotAllot.setVisibility(View.GONE);
                            homeLinHaveAllot.setVisibility(View.VISIBLE);

                            distributeOrderId = underwayBean.getId();
                            // The flag records the next step. true means the button departs (state
                            // 0), false means it arrives (state 1). The flag is sent with the
                            // request in driverHomeOrder.
                            if (underwayBean.getState() == 0) {
                                state = true;
                                homeTvPassengerButton.setVisibility(View.VISIBLE);
                                homeTvPassengerButton.setBackgroundResource(R.drawable.shape_radius_all_violet_30);
                                homeTvPassengerButton.setText("发车");
                            } else if (underwayBean.getState() == 1) {
                                state = false;
                                homeTvPassengerButton.setVisibility(View.VISIBLE);
                                homeTvPassengerButton.setBackgroundResource(R.drawable.shape_radius_all_green_30);
                                homeTvPassengerButton.setText("到站");
                            } else {
                                homeTvPassengerButton.setVisibility(View.GONE);
                            }
                            homeTvStartTime.setText(StringUtil.getString(underwayBean.getDepartureTime()));
                            // A line name without "-" is all origin and leaves the terminus empty.
                            String lineName = StringUtil.getString(underwayBean.getLineName());
                            // For "A-B", dash is 1, giving origin "A" and terminus "B". For
                            // "A-B-C", the terminus is "B-C". For "AB", dash is 2, so substring(3)
                            // would throw, and Math.min clamps the start to 2, which gives an
                            // empty terminus.
                            int dash = lineName.contains("-") ? lineName.indexOf("-") : lineName.length();
                            homeTvSiteOrigin.setText(lineName.substring(0, dash));
                            homeTvSiteTerminus.setText(lineName.substring(Math.min(dash + 1, lineName.length())));

                            // Builds "assigned passengers N people" with N larger and in the
                            // accent colour. getDimension returns pixels, which are cast to int
                            // for setFontSize.
                            SpanUtils.with(homeTvPassengerTotal)
                                    .append("已分配乘客 ")
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                                    .setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                                    .append(underwayBean.getPeopleNumber() + "")
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_20))
                                    .setForegroundColor(Color.parseColor(getString(R.color.colorAccent)))
                                    .append(" 人")
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                                    .setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                                    .create();

                            // Same three-part layout for the count of passengers on board.
                            SpanUtils.with(homeTvPassengerGet)
                                    .append("已上车 ")
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                                    .setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                                    .append(underwayBean.getArrivalPeople() + "")
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_20))
                                    .setForegroundColor(Color.parseColor(getString(R.color.colorAccent)))
                                    .append(" 人")
                                    .setFontSize((int) getResources().getDimension(R.dimen.sp_16))
                                    .setForegroundColor(Color.parseColor(getString(R.color.color_000000)))
                                    .create();
                        } else {
                            homeLinNotAllot.setVisibility(View.VISIBLE);
                            homeLinHaveAllot.setVisibility(View.GONE);
                        }
                    } else {
                        homeIvHint.setImageResource(R.mipmap.hua);
                        homeTvOnLine.setText("在线");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast("获取订单信息错误，请稍后再试");
                }
            }

            @Override
            public void error(int code, String message) {
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                showToast(message);
            }
        });
    }

    @SuppressLint("ResourceType")
    private void modifyOutCarStatus(int type) {
        if (type == 1) {
            showLoadDialog("正在出车...");
        } else if (type == 2) {
            showLoadDialog("正在收车...");
        }

        MyRequest.modifyOutCarStatus(getActivity(), String.valueOf(type), new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                // The status is stored only after the server accepts it, so a failed request
                // leaves the stored status and the toggle unchanged.
                SpHelper.setCarOutStatus(type);
                if (type == 1) {
                    homeIvHint.setImageResource(R.mipmap.hua_1);
                    homeTvOnLine.setText("下线");
                    showToast("出车成功");
                } else if (type == 2) {
                    homeIvHint.setImageResource(R.mipmap.hua);
                    homeTvOnLine.setText("在线");
                    showToast("收车成功");
                }
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    @SuppressLint("ResourceType")
    private void driverHomeOrder() {
        showLoadDialog();
        // The current flag is sent with the id: true asks to depart and false asks to arrive.
        MyRequest.driverHomeOrder(getActivity(), distributeOrderId, state, new RequestCallBack() {
            @Override
            public void response(int code, String data) {
                hideLoading();
                // A success moves the flag forward. After departing, the button turns into the
                // green arrive button. After arriving, the button hides and the not-assigned panel
                // returns.
                if (state) {
                    state = false;
                    homeTvPassengerButton.setVisibility(View.VISIBLE);
                    homeTvPassengerButton.setBackgroundResource(R.drawable.shape_radius_all_green_30);
                    homeTvPassengerButton.setText("到站");
                    showToast("发车成功");
                } else {
                    homeTvPassengerButton.setVisibility(View.GONE);
                    homeLinNotAllot.setVisibility(View.VISIBLE);
                    homeLinHaveAllot.setVisibility(View.GONE);
                    showToast("已到站");
                }
            }

            @Override
            public void error(int code, String message) {
                hideLoading();
                showToast(message);
            }

            @Override
            public void noNetwork(int code, String message) {
                hideLoading();
                showToast(message);
            }
        });
    }

    /**
     * 订阅事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MyJPushMessageBean messageBean) {
        // Any non-null push message triggers a fetch on the main thread. Its content is not read
        // here.
        if (messageBean != null) {
            underwayOrder();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        underwayOrder();
        // Resets the shared static MainActivity.type to 0 each time this screen resumes.
        MainActivity.type = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Both receiver fields are set when the object is built and never cleared, so both
        // unregister calls always run. This relies on initView having registered them, because
        // Android throws IllegalArgumentException when unregistering a receiver it does not know.
        if (broadcastReceiver != null) {
            getActivity().unregisterReceiver(broadcastReceiver);
        }
        if (passengerOrderCancel != null) {
            getActivity().unregisterReceiver(passengerOrderCancel);
        }
    }
}
