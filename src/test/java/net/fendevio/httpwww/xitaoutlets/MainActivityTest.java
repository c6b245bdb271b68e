/*
 * Checks that MainActivity loads the app_url1 string into its wv WebView with JavaScript on. Its
 * WebViewClient must return true for a link and load the link itself, which ShadowWebView records
 * as the last URL. The long-click listener must return true so the long press is consumed.
 */
package net.fendevio.httpwww.xitaoutlets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void showsSiteWithJavaScriptAndKeepsLinksAndLongPressesInWebView() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView webView = main.findViewById(R.id.wv);
        ShadowWebView shadow = shadowOf(webView);
        assertEquals(main.getString(R.string.app_url1), shadow.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        String link = main.getString(R.string.app_url1) + "item";
        assertTrue(shadow.getWebViewClient().shouldOverrideUrlLoading(webView, link));
        assertEquals(link, shadow.getLastLoadedUrl());
        assertTrue(shadow.getOnLongClickListener().onLongClick(webView));
    }
}
