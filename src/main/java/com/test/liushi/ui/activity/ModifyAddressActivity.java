/*
 * Screen for editing an address, with a title bar, a site row and an address text field. Its only
 * behavior is on the title bar's right button. That press shows a loading dialog, then a
 * background thread waits one second, hides the loading and finishes the activity.
 */
package com.test.liushi.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.widget.TitleBar;

/**
 * 修改地址
 */
public class ModifyAddressActivity extends BaseActivity {

    @BindView(R.id.modify_address_title_bar)
    TitleBar modifyAddressTitleBar;
    @BindView(R.id.modify_address_lin_site)
    LinearLayout modifyAddressLinSite;
    @BindView(R.id.modify_address_et_address)
    EditText modifyAddressEtAddress;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_modify_address;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        modifyAddressTitleBar.setOnRightClickListener(new TitleBar.OnRightClickListener() {
            @Override
            public void onRightClick(View view) {
                showLoadDialog();
                // Sleeping on a new thread keeps the wait off the UI thread. An interrupt during
                // the sleep skips both hideLoading and finish, which leaves the dialog showing.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(1000);
                            hideLoading();
                            finish();
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            }
        });
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean showTopBar() {
        return true;
    }

    @Override
    public boolean isActivitySlideBack() {
        return true;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }
}
