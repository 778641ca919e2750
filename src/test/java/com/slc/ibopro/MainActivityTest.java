/*
 * Starts MainActivity through Robolectric and checks what its layout does at start. One test walks
 * the whole view tree, requires an instance of each of the eight custom view types, and checks
 * that the five web views each load a distinct URL under the local API address. The other test
 * waits for queued tasks, then checks that the video view plays a cached copy of a bundled asset
 * and passes its completion on to the listener set on it.
 */
package com.slc.ibopro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.renvavo.Config.mConfig;
import com.renvavo.Task.RTXVideo;
import com.renvavo.Task.mRTXViewBG;
import com.renvavo.Task.mRTXViewQR;
import com.renvavo.TestTools;
import com.renvavo.web.RTXAdsView;
import com.renvavo.web.RTXQrView;
import com.renvavo.web.RTXWebView;
import com.renvavo.web.RTXWebView_all_today;
import com.renvavo.web.RTXWebView_top_today;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVideoView;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

/** Starts the app; the README's start command runs this class. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void pointApiAtThisMachine() {
        // Set before the activity is built, because the web views have already loaded a page by
        // the time setup() returns.
        mConfig.mApiUrl = TestTools.API_URL;
    }

    @Test
    public void startShowsEveryViewAndEachWebViewLoadsItsOwnPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<View> views = new ArrayList<>();
        // Starts from the content frame, so only the layout's views and their descendants are
        // searched.
        collect(activity.findViewById(android.R.id.content), views);

        Set<String> urls = new HashSet<>();
        for (Class<?> type : new Class<?>[] {mRTXViewBG.class, RTXVideo.class, mRTXViewQR.class,
                RTXWebView.class, RTXWebView_top_today.class, RTXWebView_all_today.class,
                RTXAdsView.class, RTXQrView.class}) {
            // orElseThrow fails the test when a type is missing from the layout. findFirst means
            // only one instance of each type is checked.
            View view = views.stream().filter(type::isInstance).findFirst().orElseThrow();
            if (view instanceof WebView) {
                String url = shadowOf((WebView) view).getLastLoadedUrl();
                assertTrue(url, url.startsWith(TestTools.API_URL));
                urls.add(url);
            }
        }
        // Five web view types must give five distinct URLs: two views loading the same page would
        // shrink the set.
        assertEquals(5, urls.size());
    }

    @Test
    public void videoCopiesTheBundledAssetAndPlaysIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The copy is made by an AsyncTask, so this waits for it before the cache file is read.
        TestTools.finishTasks();

        // The same asset name that FileCopyTaskTest uses.
        String name = Decoder.decode("ScKit-8cf0e0c2bb0b509fa1dcaf3011af233f", "ScKit-1cb52130310862a8");
        File cached = new File(activity.getCacheDir(), name);
        try (InputStream asset = activity.getAssets().open(name)) {
            assertArrayEquals(asset.readAllBytes(), Files.readAllBytes(cached.toPath()));
        }
        RTXVideo video = activity.findViewById(R.id.video);
        ShadowVideoView player = shadowOf(video);
        // The player must point at the cached copy, not at the asset inside the package.
        assertEquals(cached.getAbsolutePath(), player.getVideoPath());

        // Simulates the player becoming ready; the view must then start playback.
        player.getOnPreparedListener().onPrepared(null);
        assertEquals(ShadowVideoView.START, player.getCurrentVideoState());

        // A one-element array lets the lambda record that it was called.
        boolean[] completed = {false};
        video.setOnCompletionListener(() -> completed[0] = true);
        player.getOnCompletionListener().onCompletion(null);
        assertTrue(completed[0]);
    }

    /**
     * Depth-first, adding each parent before its children.
     */
    private static void collect(View view, List<View> into) {
        into.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), into);
            }
        }
    }
}
