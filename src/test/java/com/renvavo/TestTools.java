package com.renvavo;

import static org.robolectric.Shadows.shadowOf;

import android.os.AsyncTask;
import android.os.Looper;

import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

public class TestTools {
    /** Where the tests point mConfig.mApiUrl: this machine, so no run reaches another host. */
    public static final String API_URL = "http://127.0.0.1:8080/";

    /** Waits for every AsyncTask queued so far, then runs their onPostExecute on the main looper. */
    public static void finishTasks() throws Exception {
        FutureTask<Void> barrier = new FutureTask<>(() -> null);
        AsyncTask.SERIAL_EXECUTOR.execute(barrier);
        barrier.get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
