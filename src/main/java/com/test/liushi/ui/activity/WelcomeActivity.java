/*
 * Acts as the launch splash. It fades the root layout from opaque to transparent over 2.5 seconds,
 * acting as its own animation listener. When the fade ends, it opens LoginActivity if no token is
 * stored, otherwise MainActivity, and then finishes.
 */
package com.test.liushi.ui.activity;

import android.animation.Animator;
import android.content.Intent;

import butterknife.BindView;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.SpHelper;
import com.test.liushi.util.StringUtil;
import com.zhy.android.percent.support.PercentRelativeLayout;

/**
 * 欢迎页
 */

public class WelcomeActivity extends BaseActivity implements Animator.AnimatorListener {

    @BindView(R.id.iv_welcome)
    PercentRelativeLayout ivWelcome;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initView() {
        // Resets alpha to fully opaque so the fade always starts from 1.
        ivWelcome.setAlpha(1);
        // The listener passed here is this activity, so the routing happens only in
        // onAnimationEnd.
        ivWelcome.animate()
                .alpha(0)
                .setDuration(2500)
                .setListener(this)
                .start();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    public boolean isActivitySlideBack() {
        return false;
    }

    @Override
    public boolean showTopBar() {
        return false;
    }

    @Override
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // An empty stored token, as judged by StringUtil.isEmpty, sends the user to login. Any
        // other value goes straight to the main screen.
        startActivity(StringUtil.isEmpty(SpHelper.getToken()) ? new Intent(this, LoginActivity.class) : new Intent(this, MainActivity.class));
        // Finishing removes the splash, so back from the next screen does not return to it.
        finish();
    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }

    @Override
    public void onAnimationStart(Animator animator) {

    }
}
