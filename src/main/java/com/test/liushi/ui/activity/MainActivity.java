/*
 * Hosts the app's two bottom tabs, HomeFragment and MineFragment, in an EasyNavigationBar, and
 * switches the status-bar theme when the tab changes. On start, it offers a dialog to enable
 * notifications if they are off. Pressing back returns to the home tab first; on the home tab, a
 * second press within about two seconds finishes the activity. Permission results are passed on to
 * PermissionManager so requests made from the fragments can complete.
 */
package com.test.liushi.ui.activity;

import android.app.AlertDialog;
import android.graphics.Color;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.next.easynavigation.view.EasyNavigationBar;
import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.ui.fragment.HomeFragment;
import com.test.liushi.ui.fragment.MineFragment;
import com.test.liushi.util.NotificationsUtils;
import com.test.liushi.util.PermissionManager;
import com.test.liushi.util.UniversalDialogUtil;
import com.test.liushi.util.system.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {
    public static final String action = MainActivity.class.toString();
    public static int type = 0;
    /**
     * A background thread writes this counter after a delay while the UI thread reads it, so it is
     * declared volatile.
     */
    private volatile int mBackKeyPressedTimes;

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Index 0 is home and index 1 is mine. This order must match the title and icon arrays given
     * to the navigation bar.
     */
    private List<Fragment> fragments = new ArrayList<>();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initNotifications();

    }

    @Override
    protected void initData() {
        fragments.add(new HomeFragment());
        fragments.add(new MineFragment());
        // The title, normal-icon and selected-icon arrays follow the fragment order. The tab
        // position given to the listener indexes all of them.
        navigationBar.defaultSetting()
                .titleItems(new String[]{getString(R.string.home_title), getString(R.string.mine_title)})
                .normalIconItems(new int[]{R.mipmap.gongzu_1,R.mipmap.wode_1})
                .selectIconItems(new int[]{R.mipmap.gongzu,R.mipmap.wode})
                .fragmentList(fragments)
                .normalTextColor(Color.parseColor(getString(R.color.color_000000)))
                .selectTextColor(Color.parseColor(getString(R.color.colorAccent)))
                .fragmentManager(getSupportFragmentManager())
                .setOnTabClickListener(new EasyNavigationBar.OnTabClickListener() {
                    @Override
                    public boolean onTabSelectEvent(View view, int position) {
                        // Changes the status-bar theme to match the newly selected tab.
                        animButton(position);
                        return false;
                    }

                    @Override
                    public boolean onTabReSelectEvent(View view, int position) {
                        return false;
                    }
                })
                .smoothScroll(false)
                .canScroll(false)
                .mode(0)
                .build();
    }


    @Override
    protected void initListener() {

    }


    /**
     * Records the last selected tab so onBackPressed can tell whether to go back to home. It
     * starts at 0.
     */
    private int topTab;

    /**
     * Tab 0 passes topBarTextColor() as the dark-theme flag and tab 1 passes its inverse, which is
     * true then false. Any other position changes nothing.
     */
    private void animButton(int position) {
        topTab = position;
        switch (position) {
            case 0:
                StatusBarUtil.setStatusBarDarkTheme(this, topBarTextColor());
                break;

            case 1:
                StatusBarUtil.setStatusBarDarkTheme(this,!topBarTextColor());
                break;
        }
    }


    private void initNotifications() {
        // The dialog appears only when notifications are disabled. Confirm dismisses it and opens
        // the settings through gotoSet, while cancel only dismisses it.
        if (!NotificationsUtils.isNotificationEnabled(this)) {
            showDialogs("通知权限", "您没有开启通知权限，不能及时收到新的消息，是否去开启？", true).setOnTextViewClickListener(new UniversalDialogUtil.onListener() {
                @Override
                public void setOnCancelClickListener(AlertDialog attUpDialog) {
                    attUpDialog.dismiss();
                }

                @Override
                public void setOnConfirmClickListener(AlertDialog attUpDialog) {
                    attUpDialog.dismiss();
                    NotificationsUtils.gotoSet(MainActivity.this);
                }

                @Override
                public void setOnCancelListener() {

                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // From any tab other than home, back selects tab 0 and resets the status bar instead of
        // exiting.
        if(topTab!=0){
            navigationBar.selectTab(0,false);
            animButton(0);
        }else {
            // The first press shows a toast, sets the counter to 1 and starts a thread that resets
            // it to 0 after 2000 ms. A second press within that window finishes. A press after the
            // reset shows the toast again. The reset sits in finally, so it happens even if the
            // sleep is interrupted.
            if (mBackKeyPressedTimes == 0) {
                showToast("再次点击退出程序");
                mBackKeyPressedTimes = 1;
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(2000);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        } finally {
                            mBackKeyPressedTimes = 0;
                        }
                    }
                }.start();
            } else {
                finish();
            }
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded so the fragments' PermissionManager requests (Mine's customer-service call) continue.
        PermissionManager.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public boolean isActivitySlideBack() {
        // Slide-back is turned off for this screen.
        return false;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public int topBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    public boolean showTopBar() {
        return false;
    }

}
