/*
 * Lists the passengers of the dispatch order whose id arrives as the "id" extra, and lets the
 * driver call a passenger, open that passenger's location, or confirm that the passenger boarded.
 * passengerLocation loads the list on start. It runs again when a broadcast on MainActivity.action
 * carries type 1, and when PassengerLocationActivity returns result 1020. Confirming boarding
 * sends passengerGetCar and then updates that adapter row. The receiver is registered in initView
 * and unregistered in onDestroy.
 */
package com.test.liushi.ui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.test.liushi.R;
import com.test.liushi.adapter.PassengerListAdapter;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.model.MyJPushMessageBean;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.PermissionManager;
import com.test.liushi.util.StringUtil;

import java.util.List;

/*
 * 一键呼叫乘客列表
 * */
public class PassengerListActivity extends BaseActivity {

    @BindView(R.id.passenger_list_recycler_view)
    RecyclerView passengerListRecyclerView;

    private PassengerListAdapter passengerListAdapter;
    private String distributeOrderId;
    /**
     * Only type 1 broadcasts are handled here, the value onResume writes to MainActivity.type. The
     * cancellation is shown and the list is then reloaded from the server so it reflects the
     * change.
     */
    private BroadcastReceiver passengerOrderCancel = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) return;
            int type = intent.getIntExtra("type", 0);
            if (type == 1) {
                MyJPushMessageBean jPWsBean = (MyJPushMessageBean) intent.getSerializableExtra("data");
                showOrderCancel(jPWsBean);
                passengerLocation();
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
        return R.layout.activity_passenger_list;
    }

    @Override
    protected void initView() {
        IntentFilter intentFilter = new IntentFilter(MainActivity.action);
        registerReceiver(passengerOrderCancel, intentFilter);

        distributeOrderId = StringUtil.getString(getIntent().getStringExtra("id"));

        passengerListAdapter = new PassengerListAdapter(this);
        passengerListRecyclerView.setAdapter(passengerListAdapter);
        // The first load happens here, not in initData, which is empty; distributeOrderId must be
        // read before this call.
        passengerLocation();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        passengerListAdapter.setOnItemClickListener(new PassengerListAdapter.onItemClickListener() {
            @Override
            public void setOnItemCallClickListener(PassengerBean bean) {
                // The passenger's phone number is captured now and dialled only once the
                // permission flow reports success.
                applyForPermission(PermissionManager.CALL_PHONE_PERMISSION, PermissionManager.CALL_PHONE_TITLE, bean.getUserPhone());
            }

            @Override
            public void setOnItemMapClickListener(PassengerBean bean) {
                // Request code 1100 is matched in onActivityResult, which reloads the list when
                // the location screen finishes with result 1020.
                startActivityForResult(new Intent(PassengerListActivity.this, PassengerLocationActivity.class).putExtra("data", bean), 1100);
            }

            @Override
            public void setOnItemAffirmClickListener(PassengerBean bean, int position) {
                affirmGetCar(bean.getId(), position);
            }
        });
    }

    private void applyForPermission(String[] permission, String[] permissionMessage, final String phone) {
        // Request code 1000 identifies this request; onRequestPermissionsResult forwards the
        // system result to PermissionManager, which then calls one of these callbacks. Both noM
        // and granted place the call.
        PermissionManager.getInstance().get(this).requestPermissions(permission, permissionMessage).requestCodes(1000).request(new PermissionManager.RequestPermissionCallBack() {
            @Override
            public void noM() {
                callPhone(phone);
            }

            @Override
            public void granted() {
                callPhone(phone);
            }

            @Override
            public void denied() {
                showToast("请手动开启相关权限");
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    private void passengerLocation() {
        showLoadDialog();
        MyRequest.passengerLocation(this, distributeOrderId, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                try {
                    List<PassengerBean> list = JSON.parseArray(msg, PassengerBean.class);
                    // A parse failure is only logged, so the adapter keeps whatever list it showed
                    // before.
                    passengerListAdapter.setNewData(list);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    /**
     * The passenger id is sent as a string together with the dispatch order id. position is the
     * adapter row that was clicked, and EditItemData(position, true) updates only that row after
     * the server accepts, without reloading the list.
     */
    private void affirmGetCar(int id, int position) {
        showLoadDialog();
        MyRequest.passengerGetCar(this, String.valueOf(id), distributeOrderId, new RequestCallBack() {
            @Override
            public void response(int code, String msg) {
                hideLoading();
                try {
                    passengerListAdapter.EditItemData(position, true);
                } catch (Exception r) {
                    r.printStackTrace();
                }
            }

            @Override
            public void error(int code, String msg) {
                hideLoading();
                showToast(msg);
            }

            @Override
            public void noNetwork(int code, String msg) {
                hideLoading();
                showToast(msg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must match: 1100 is the request made for PassengerLocationActivity and 1020
        // is the result it sets in BroadcastHandle.
        if (requestCode == 1100 && resultCode == 1020) {
            passengerLocation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets MainActivity.type to 1, the same value this screen's receiver accepts.
        MainActivity.type = 1;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (passengerOrderCancel != null) {
            unregisterReceiver(passengerOrderCancel);
        }
    }
}
