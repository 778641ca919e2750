/*
 * Drives the web views by firing their WebViewClient's onPageFinished by hand and advancing the
 * main looper's clock. The ads and QR views must start an AlphaAnimation when a page finishes. The
 * three scrolling views must move down one pixel every 100 ms until they reach the bottom and then
 * hold there, and stopScrolling must halt a run already in progress.
 */
package com.renvavo.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.animation.AlphaAnimation;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;
import com.renvavo.TestTools;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WebViewsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void pointApiAtThisMachine() {
        // Runs before each test, so every URL a view loads is built from the local address.
        mConfig.mApiUrl = TestTools.API_URL;
    }

    @Test
    public void adsAndQrViewsFadeInWhenThePageFinishes() {
        for (WebView view : new WebView[] {new RTXAdsView(context), new RTXQrView(context)}) {
            finishPage(view);
            assertTrue(view.getAnimation() instanceof AlphaAnimation);
        }
    }

    // Each view is 4 px high and shows content 4 CSS px high at scale 2, so 8 view px: the run
    // ends after 4 one-pixel steps.
    @Test
    public void scrollingViewsCreepToTheBottomThenStop() {
        // The anonymous subclass fixes the content height and scale that the scrolling code reads,
        // which gives the 8 px of content.
        RTXWebView main = new RTXWebView(context) {
            @Override public int getContentHeight() { return 4; }
            @Override public float getScale() { return 2f; }
        };
        creepsAndStops(main, main::stopScrolling);
        RTXWebView_top_today top = new RTXWebView_top_today(context) {
            @Override public int getContentHeight() { return 4; }
            @Override public float getScale() { return 2f; }
        };
        creepsAndStops(top, top::stopScrolling);
        RTXWebView_all_today all = new RTXWebView_all_today(context) {
            @Override public int getContentHeight() { return 4; }
            @Override public float getScale() { return 2f; }
        };
        creepsAndStops(all, all::stopScrolling);
    }

    private static void creepsAndStops(WebView view, Runnable stopScrolling) {
        // With its top at 0 and bottom at 4, the view is 4 px tall, so the farthest it can scroll
        // is 8 - 4 = 4.
        view.setBottom(4);
        finishPage(view);
        for (int step = 1; step <= 4; step++) {
            tick(100);
            assertEquals(step, view.getScrollY());
        }
        // A long extra wait shows the position stays at 4 once the bottom is reached.
        tick(1000);
        assertEquals(4, view.getScrollY());

        // Second run: reset to the top, finish the page again and allow one step to reach 1. Then
        // stopScrolling is called, and after another 1000 ms the position must still be 1.
        view.scrollTo(0, 0);
        finishPage(view);
        tick(100);
        stopScrolling.run();
        tick(1000);
        assertEquals(1, view.getScrollY());
    }

    private static void finishPage(WebView view) {
        // Passes the URL the view last loaded, as a real page finish would report it.
        shadowOf(view).getWebViewClient().onPageFinished(view, shadowOf(view).getLastLoadedUrl());
    }

    private static void tick(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
