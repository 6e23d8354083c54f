/*
 * Settings screen showing the current cache size and app version, with entries for cache clearing,
 * bank cards, account safety and logout. onViewClicked dispatches each tap. Cache clearing and
 * logout both go through singleOut, which shows a confirmation dialog. The boolean passed in sets
 * the dialog's title and text and picks the action its confirm handler runs. The update entry only
 * shows a not-available toast.
 */
package com.test.liushi.ui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.base.MyApp;
import com.test.liushi.network.MyRequest;
import com.test.liushi.network.RequestCallBack;
import com.test.liushi.util.AppUtils;
import com.test.liushi.util.DataCleanManager;
import com.test.liushi.util.UniversalDialogUtil;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.setting_tv_clear)
    TextView settingTvClear;
    @BindView(R.id.setting_tv_update)
    TextView settingTvUpdate;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        // A failure in either call is only printed; since both sit in one try, an exception from
        // the cache size also leaves the version text unset.
        try {
            settingTvClear.setText(DataCleanManager.getTotalCacheSize(this));
            settingTvUpdate.setText(AppUtils.getAppVersionName(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.setting_lin_clear, R.id.setting_lin_update, R.id.setting_tv_safety, R.id.setting_tv_money, R.id.setting_tv_quit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.setting_lin_clear:
                singleOut(true);
                break;
            case R.id.setting_lin_update:
                showToast("暂无此功能...");
                break;
            case R.id.setting_tv_money:
                startActivity(new Intent(this, BankCardActivity.class));
                break;
            case R.id.setting_tv_safety:
                startActivity(new Intent(this, AccountSafetyActivity.class));
                break;
            case R.id.setting_tv_quit:
                singleOut(false);
                break;
        }
    }

    /**
     * 清理缓存或退出登录的确认弹出框
     *
     * @param type true 为清理缓存，false 为退出登录
     */
    private void singleOut(boolean type) {
        // type picks both the dialog wording and, in the confirm handler, the action, so the two
        // branches must stay in step.
        String title, msg;
        if (type) {
            title = "清理缓存";
            msg = "您确定要清理缓存吗？";
        } else {
            title = "退出登录";
            msg = "您确定要退出登录吗？";
        }
        // Both buttons dismiss the dialog before acting; the cancel callback does nothing.
        showDialogs(title, msg, true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {

            @Override
            public void setOnCancelClickListener(AlertDialog dialog) {
                dialog.dismiss();
            }

            @Override
            public void setOnConfirmClickListener(AlertDialog dialog) {
                dialog.dismiss();
                if (type) {
                    // The cache size is computed again after clearing, so the label shows what
                    // remains rather than assuming zero.
                    DataCleanManager.clearAllCache(SettingActivity.this);
                    try {
                        settingTvClear.setText(DataCleanManager.getTotalCacheSize(SettingActivity.this));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    showToast("清理完成");
                } else {
                    showLoadDialog();
                    // Logout waits for the server: only a successful response runs
                    // MyApp.finishLogin, while an error or no-network response keeps the user
                    // logged in and just shows the message.
                    MyRequest.outLogin(SettingActivity.this, new RequestCallBack() {
                        @Override
                        public void response(int code, String data) {
                            hideLoading();
                            MyApp.getInstance().finishLogin(SettingActivity.this);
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
            }

            @Override
            public void setOnCancelListener() {
            }

        });
    }

    @Override
    protected void initListener() {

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
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

}
