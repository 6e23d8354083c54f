/*
 * Fragment counterpart of the activity template. onCreateView inflates getLayoutId, binds
 * ButterKnife against that view, runs initView, initData and initListener in order, and returns
 * the view; onDestroyView unbinds it. The dialog, toast and broadcast helpers match the
 * activity's, but they take their context from getContext or getActivity, so they work only while
 * the fragment is attached.
 */
package com.test.liushi.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hjq.toast.ToastUtils;
import com.test.liushi.R;
import com.test.liushi.model.MyJPushMessageBean;
import com.test.liushi.model.PassengerBean;
import com.test.liushi.ui.activity.MainActivity;
import com.test.liushi.util.OrderCancelDialogUtil;
import com.test.liushi.util.UniversalDialogUtil;
import com.test.liushi.widget.LoadingDialog;

public abstract class BaseFragment extends Fragment {
    private Unbinder bind;
    private View view;
    private LoadingDialog dialog;
    public onOrderCancelClickListener orderCancelClickListener;

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The container supplies layout params, but attach is false because the fragment manager
        // adds the returned view itself.
        view = inflater.inflate(getLayoutId(), container, false);
        // A fragment has no content view of its own, so binding targets the view just inflated.
        bind = ButterKnife.bind(this, view);
        initView();
        initData();
        initListener();
        return view;
    }

    /**
     * Returns the view from the latest onCreateView, or null before the first one.
     */
    public View getMyView(){
        return view;
    }

    @Override
    public void onDestroyView() {
        // Unbinding happens when the view is destroyed, since the fragment can outlive its view
        // and get a new one later.
        super.onDestroyView();
        if (bind != null) {
            bind.unbind();
        }
    }

    protected void showLoadDialog() {
        // Each call builds a new dialog and overwrites the reference without dismissing the old
        // one, so hideLoading reaches only the most recent.
        dialog = new LoadingDialog.Builder(getContext())
                .setCancelable(true)
                .setMessage(getString(R.string.loading))
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    protected void showLoadDialog(String msg) {
        dialog = new LoadingDialog.Builder(getContext())
                .setMessage(msg)
                .setCancelable(true)
                .setCancelOutside(false)
                .create();
        dialog.show();
    }

    protected void hideLoading() {
        // Does nothing when no dialog was created or the last one is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
    /*
     * 提示封装
     * */
    public void showToast(String toast) {
        if (toast != null) {
            ToastUtils.show(toast);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    public UniversalDialogUtil showDialogs(String title, String detail,boolean btnVisibility) {
        // getActivity returns null while the fragment is detached, so the dialog context is only
        // valid while it is attached.
        return new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(detail)
                .setTitleVisible(btnVisibility)
                .build();
    }
    public UniversalDialogUtil showDialogs(String title, String detail,boolean btnVisibility,boolean btnCancel) {
        return   new UniversalDialogUtil.Builder()
                .setContext(getActivity())
                .setTitle(title)
                .setDetail(detail)
                .setCancelable(btnCancel)
                .setTitleVisible(btnVisibility)
                .build();
    }

    public void showOrderCancel(MyJPushMessageBean tuisongMeassage){
        // The callback reads orderCancelClickListener at click time and forwards the confirmation
        // only if one is set.
        new OrderCancelDialogUtil.Builder()
                .setMyJPushMessageBean(tuisongMeassage)
                .setContext(getActivity())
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
     * Holds one listener; a new call replaces it, and null stops forwarding.
     */
    public void setOnItemClickListener(onOrderCancelClickListener orderCancelClickListener) {
        this.orderCancelClickListener = orderCancelClickListener;
    }

    /*
     * 发送广播-首页中转
     * */
    public void setOrderCancelBroadcast(){
        Intent intent = new Intent(MainActivity.action);
        PassengerBean passengerBean = new PassengerBean();
        passengerBean.setBoardingPoint("紫金山");
        passengerBean.setUserName("铁蛋");
        intent.putExtra("data",passengerBean);
        // getActivity must be non-null here; calling this while detached throws a
        // NullPointerException.
        getActivity().sendBroadcast(intent);
    }
}
