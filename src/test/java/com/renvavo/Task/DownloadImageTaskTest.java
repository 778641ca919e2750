/*
 * Runs DownloadImageTask against a local HTTP server and checks the cache files it leaves behind,
 * each named from a prefix, the URL's index in the array and a suffix. A first run with two good
 * URLs must write each body to its indexed file under the first prefix and leave no file under the
 * second prefix. A second run whose later URL returns 404 must leave the first run's files exactly
 * as they were.
 */
package com.renvavo.Task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import com.renvavo.TestTools;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.Arrays;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

@RunWith(RobolectricTestRunner.class)
public class DownloadImageTaskTest {
    /**
     * Key passed along with every hidden name that file() builds.
     */
    private static final String KEY = "ScKit-82f2232bc6692407";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void downloadsEachUrlToItsIndexAndRenamesNothingWhenOneFails() throws Exception {
        // Bodies of 3 and 3000 bytes with different contents, so a body saved under the wrong
        // index shows up in the byte comparison.
        byte[] small = {1, 2, 3};
        byte[] large = new byte[3000];
        Arrays.fill(large, (byte) 7);
        // Port 0 lets the system pick a free port, which is read back from the server address to
        // build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        serve(server, "/small.png", small);
        serve(server, "/large.png", large);
        // A 404 with length -1 sends no body, so this download fails.
        server.createContext("/missing.png", exchange -> {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            new DownloadImageTask(context, new String[] {base + "/small.png", base + "/large.png"}).execute();
            // Blocks until the serial executor has run the task, then runs its completion step on
            // the main looper.
            TestTools.finishTasks();
            assertArrayEquals(small, Files.readAllBytes(file("ScKit-55a6ca020fb585327dfc18ae6c902439", 0).toPath()));
            assertArrayEquals(large, Files.readAllBytes(file("ScKit-55a6ca020fb585327dfc18ae6c902439", 1).toPath()));
            // After a successful run, no file may remain under the second prefix.
            assertFalse(file("ScKit-e8e89592484434bdb8bf5176b567f914", 0).exists());
            assertFalse(file("ScKit-e8e89592484434bdb8bf5176b567f914", 1).exists());

            // Here the large body sits at index 0 and the failing URL at index 1. If this run
            // replaced anything, index 0 would change from small to large, so unchanged contents
            // at both indexes show that nothing was renamed into place.
            new DownloadImageTask(context, new String[] {base + "/large.png", base + "/missing.png"}).execute();
            TestTools.finishTasks();
            assertArrayEquals(small, Files.readAllBytes(file("ScKit-55a6ca020fb585327dfc18ae6c902439", 0).toPath()));
            assertArrayEquals(large, Files.readAllBytes(file("ScKit-55a6ca020fb585327dfc18ae6c902439", 1).toPath()));
        } finally {
            // Stops with no delay, even when an assertion has failed, so the port is freed.
            server.stop(0);
        }
    }

    private static void serve(HttpServer server, String path, byte[] body) {
        server.createContext(path, exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    /** The cache file that DownloadImageTask names from a prefix and an index. */
    private File file(String prefix, int index) {
        return new File(context.getCacheDir(), Decoder.decode(prefix, KEY) + index
                + Decoder.decode("ScKit-4b60e5b4b9b1d9dc35395982f2532e03", KEY));
    }
}
