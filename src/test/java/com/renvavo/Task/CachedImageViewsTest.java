/*
 * Checks that the image views mRTXViewBG and mRTXViewQR each pick their picture from the app cache
 * in a fixed order: the first named file, else the second, else a bundled drawable. A fresh view
 * is built after every change to the cache, so each assertion sees a view made against the cache
 * as it stands at that moment.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.slc.ibopro.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.Function;

import javax.imageio.ImageIO;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

@RunWith(RobolectricTestRunner.class)
public class CachedImageViewsTest {
    @Test
    public void eachShowsTheFirstCachedImageElseTheSecondElseItsBundledOne() throws Exception {
        check(mRTXViewBG::new,
                Decoder.decode("ScKit-3f895580e9a51f9b2babe60138729d31", "ScKit-f85be8ee020eee52"),
                Decoder.decode("ScKit-2c7515c0aa22eff14c52a51d757592d9", "ScKit-f85be8ee020eee52"),
                R.drawable.background1);
        check(mRTXViewQR::new,
                Decoder.decode("ScKit-7fd5f45056e0e430c922a4e1353a2c5c", "ScKit-a5ada9903e044029"),
                Decoder.decode("ScKit-dd43bbb711de94c4b3a85998a8600538", "ScKit-a5ada9903e044029"),
                R.drawable.image_qrcode);
    }

    /**
     * Runs three stages in order. With neither file present, the view must carry the bundled
     * resource id. After the second file is written, the view shows that file. After the first is
     * also written, the first wins even though the second still exists. Files are never deleted,
     * so each stage builds on the one before it, and the first stage assumes the cache starts
     * without either file.
     */
    private static void check(Function<Context, ImageView> create, String firstName, String secondName,
            int bundled) throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File first = new File(context.getCacheDir(), firstName);
        File second = new File(context.getCacheDir(), secondName);

        // For the empty-cache case, the drawable is compared by the resource id Robolectric
        // records for it, not by its pixels.
        assertEquals(bundled, shadowOf(create.apply(context).getDrawable()).getCreatedFromResId());
        writePng(second);
        assertEquals(second.getPath(), shownPath(create.apply(context)));
        writePng(first);
        assertEquals(first.getPath(), shownPath(create.apply(context)));
    }

    /**
     * A 2 by 2 RGB image is enough to be a valid PNG the view can decode; its content is never
     * checked.
     */
    private static void writePng(File file) throws Exception {
        ImageIO.write(new BufferedImage(2, 2, BufferedImage.TYPE_INT_RGB), "png", file);
    }

    /**
     * Reads back the file path Robolectric records for a bitmap decoded from a file. The cast
     * throws ClassCastException if the view holds anything other than a BitmapDrawable.
     */
    private static String shownPath(ImageView view) {
        return shadowOf(((BitmapDrawable) view.getDrawable()).getBitmap()).getCreatedFromPath();
    }
}
