/*
 * WebView that adds a thin horizontal ProgressBar as a child at its top-left corner and drives it
 * from its own WebChromeClient's progress callbacks.
 */
package com.test.liushi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

/**
 * 顶部带加载进度条的WebView；调用方另设WebChromeClient时进度条不再更新
 */
public class ProgressWebView extends WebView {

    private ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // 3 dp converted to pixels and truncated; density 2.75 gives 8 px.
        int height = (int) (3 * context.getResources().getDisplayMetrics().density);
        // WebView.LayoutParams with x and y set to 0 pins the bar to the top.
        addView(progressBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height, 0, 0));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Hidden at 100 and shown for any other value, so a new load shows it again.
                progressBar.setVisibility(newProgress == 100 ? GONE : VISIBLE);
                progressBar.setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
    }
}
