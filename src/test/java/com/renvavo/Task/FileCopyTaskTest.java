/*
 * Checks FileCopyTask's two outcomes through its callback. A cache copy that already exists is
 * reported as success and left untouched. An asset name with no asset behind it is reported as
 * failure and creates no file.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.renvavo.TestTools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

@RunWith(RobolectricTestRunner.class)
public class FileCopyTaskTest {
    @Test
    public void keepsAnExistingCopyAndReportsAMissingAsset() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String name = Decoder.decode("ScKit-8cf0e0c2bb0b509fa1dcaf3011af233f", "ScKit-1cb52130310862a8");
        File cached = new File(context.getCacheDir(), name);
        // A recognisable three-byte body: if the task copied the asset over it, the final
        // comparison of the file's bytes would fail.
        byte[] earlier = {1, 2, 3};
        Files.write(cached.toPath(), earlier);
        List<Boolean> heard = new ArrayList<>();

        new FileCopyTask(context, name, heard::add).execute();
        new FileCopyTask(context, "no-such-asset", heard::add).execute();
        // AsyncTask.execute queues both tasks on the serial executor, so the callbacks arrive in
        // submission order, true then false.
        TestTools.finishTasks();

        assertEquals(List.of(true, false), heard);
        assertArrayEquals(earlier, Files.readAllBytes(cached.toPath()));
        assertFalse(new File(context.getCacheDir(), "no-such-asset").exists());
    }
}
