/*
 * send must come before start. start disables the TextView and runs tick at once, and tick reposts
 * itself on the main-thread Handler every second until seconds reaches 0. finish only cancels a
 * pending tick and leaves the TextView as it is.
 */
package com.test.liushi.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

/**
 * 验证码倒计时：倒计时期间 TextView 显示剩余秒数（如 "60s"）且不可点，结束后显示 "重新发送" 并恢复可点
 */
public class CountDownTool {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView textView;
    private int seconds;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (textView == null) return;
            // start(3) shows "3s", "2s" and "1s" one second apart, then the resend text one second
            // later with the view enabled again.
            if (seconds > 0) {
                textView.setText(seconds + "s");
                seconds--;
                handler.postDelayed(this, 1000);
            } else {
                textView.setText("重新发送");
                textView.setEnabled(true);
            }
        }
    };

    /**
     * 显示倒计时的 TextView
     */
    public void send(TextView textView) {
        this.textView = textView;
    }

    /**
     * 开始倒计时，重复调用会重新计时
     */
    public void start(int seconds) {
        if (textView == null) return;
        // Cancels any pending tick so a restart cannot leave two chains counting down at once.
        handler.removeCallbacks(tick);
        this.seconds = seconds;
        textView.setEnabled(false);
        tick.run();
    }

    /**
     * 停止倒计时（界面销毁时调用，未开始也可调用）
     */
    public void finish() {
        handler.removeCallbacks(tick);
    }
}
