/*
 * Shows a web page whose title and URL come from the "title" and "url" intent extras. initView
 * shows a loading dialog, starts the load, configures the WebView and keeps in-page navigation
 * inside the same view. initData installs a progress callback that hides the dialog once progress
 * reaches 100. The activity's resume, pause and destroy are forwarded to the WebView, and the back
 * key first walks the WebView's history.
 */
package com.test.liushi.ui.activity;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.test.liushi.R;
import com.test.liushi.base.BaseActivity;
import com.test.liushi.util.StringUtil;
import com.test.liushi.widget.ProgressWebView;
import com.test.liushi.widget.TitleBar;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view_title_bar)
    TitleBar webViewTitleBar;
    @BindView(R.id.web_view_my_web_view)
    ProgressWebView webViewMyWebView;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web_view;
    }

    @Override
    protected void initView() {
        showLoadDialog();
        // The title is taken as given; a missing extra sets null text.
        webViewTitleBar.getTitle().setText(getIntent().getStringExtra("title"));
        webViewMyWebView.loadUrl(StringUtil.getString(getIntent().getStringExtra("url")));
        WebSettings webSettings = webViewMyWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);//使能或禁止Javascript执行
        webSettings.setUseWideViewPort(true);//一起使用，让webview 自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);//禁止支持页面缩放
        webSettings.setBuiltInZoomControls(false);//不使用内置的缩放工具
        webSettings.setDisplayZoomControls(true);//显示原生的缩放控制元件
        //优先使用缓存，没有缓存时再从网络加载
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);//启用或禁止WebView访问文件数据
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webSettings.setLoadsImagesAutomatically(true);//支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式
        // Returning true consumes the long press, so the WebView shows no selection or context
        // menu.
        webViewMyWebView.setOnLongClickListener(new View.OnLongClickListener() {//设置长按事件禁止
            @Override
            public boolean onLongClick(View view) {
                return true;
            }
        });

        webViewMyWebView.setWebViewClient(new WebViewClient() {//拦截页面内跳转，在当前WebView中加载跳转的url
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true after loading it here stops the WebView from handling the same
                // URL a second time.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        webViewMyWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Progress is reported many times during a load, and only the 100 report hides the
                // dialog.
                if (newProgress == 100){
                    hideLoading();
                }
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The null check skips forwarding when the view field is not bound.
        if (webViewMyWebView != null){
            webViewMyWebView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (webViewMyWebView != null){
            webViewMyWebView.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (webViewMyWebView != null){
            // destroy releases the WebView's resources after the activity's own teardown.
            webViewMyWebView.destroy();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the page has history, back navigates within it. Otherwise the default back
        // handling of the activity applies.
        if (keyCode == KeyEvent.KEYCODE_BACK && webViewMyWebView.canGoBack()) {
            webViewMyWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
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
    public int topBarColor() {
        return 0;
    }

    @Override
    public boolean topBarTextColor() {
        return true;
    }
}
