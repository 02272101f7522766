/*
 * Opens BannerDetailActivity with a SlideBean passed through its newIntent and checks what the
 * WebView loads. An empty slide_url with HTML content loads that HTML, while a URL is loaded with
 * JavaScript on and later links are kept inside the view. open builds and fully sets up the
 * activity for each case.
 */
package cn.zalvatia.cranemachine.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import cn.dlc.commonlibrary.ui.widget.TitleBar;
import cn.zalvatia.cranemachine.R;
import cn.zalvatia.cranemachine.home.activity.BannerDetailActivity;
import cn.zalvatia.cranemachine.home.bean.HomeHotBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BannerDetailActivityTest {
    private BannerDetailActivity open(String url, String content) {
        HomeHotBean.DataBean.SlideBean slide = new HomeHotBean.DataBean.SlideBean();
        slide.slide_url = url;
        slide.slide_content = content;
        return Robolectric.buildActivity(BannerDetailActivity.class,
                BannerDetailActivity.newIntent(RuntimeEnvironment.getApplication(), slide)).setup().get();
    }

    @Test
    public void htmlSlideIsShownAndBackCloses() {
        // With slide_url empty, the screen falls back to the slide_content HTML.
        BannerDetailActivity activity = open("", "<h1>Double coins</h1>");
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.webView));
        assertEquals("<h1>Double coins</h1>", web.getLastLoadDataWithBaseURL().data);
        ((TitleBar) activity.findViewById(R.id.titleBar)).getChildAt(0).performClick();
        // The click above on the title bar's first child acts as back and finishes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void urlSlideLoadsWithJavaScriptAndKeepsLinksInside() {
        BannerDetailActivity activity = open("https://example.com/event", "");
        WebView view = activity.findViewById(R.id.webView);
        assertEquals("https://example.com/event", shadowOf(view).getLastLoadedUrl());
        assertTrue(view.getSettings().getJavaScriptEnabled());
        // Returning true means the client handles the link itself, and the next assertion shows it
        // loads the link into the same view.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "https://example.com/prize"));
        assertEquals("https://example.com/prize", shadowOf(view).getLastLoadedUrl());
    }
}
