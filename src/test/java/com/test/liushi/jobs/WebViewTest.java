/*
 * Starts the web screen with a title and a bundled asset URL, then checks the title bar and the
 * loaded URL. It also checks that the asset exists and holds the policy text, and that the loading
 * dialog closes when progress reaches 100.
 */
package com.test.liushi.jobs;

import android.content.Intent;
import android.webkit.WebView;

import com.test.liushi.AppTestCase;
import com.test.liushi.R;
import com.test.liushi.ui.activity.WebViewActivity;
import com.test.liushi.widget.TitleBar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 21: the web screen shows its title and the given page, and follows its links in place. */
public class WebViewTest extends AppTestCase {

    @Test
    public void showsTitleAndBundledPage() throws Exception {
        String url = "file:///android_asset/protocol_privacy.html";
        WebViewActivity web = start(WebViewActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                WebViewActivity.class).putExtra("title", "个人信息保护及隐私政策").putExtra("url", url));
        assertEquals("个人信息保护及隐私政策",
                ((TitleBar) web.findViewById(R.id.web_view_title_bar)).getTitle().getText().toString());
        WebView page = web.findViewById(R.id.web_view_my_web_view);
        ShadowWebView shadow = shadowOf(page);
        assertEquals(url, shadow.getLastLoadedUrl());
        try (InputStream in = web.getAssets().open("protocol_privacy.html")) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }

        // The loading dialog stays until the chrome client reports 100; after that no dialog text
        // is left.
        assertTrue(dialogText().contains("加载中"));
        shadow.getWebChromeClient().onProgressChanged(page, 100);
        assertEquals("", dialogText());
        // a link or redirect inside the page loads its target in the same view
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(page, "https://elsewhere.example/"));
        assertEquals("https://elsewhere.example/", shadow.getLastLoadedUrl());
    }
}
