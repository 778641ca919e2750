/*
 * Downloads each URL in a list into the app cache on a background thread, then, on the UI thread,
 * moves the downloaded files to their final cache names. doInBackground writes one temporary file
 * per URL index. onPostExecute renames each temporary file over the matching final file, but only
 * when every download succeeded. Both methods build file names from the same decoded prefix, index
 * and suffix, so the index i ties a URL to its files: urls[1] goes to the temporary and final
 * names built with 1.
 */
package com.renvavo.Task;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

public class DownloadImageTask extends AsyncTask<Void, Void, Boolean> {
    private static String TAG = Decoder.decode("ScKit-da65d2bdca360b345e68f979ba8ae34f","ScKit-82f2232bc6692407");

    private Context context;
    private String[] urls;

    public DownloadImageTask(Context context, String[] urls) {
        this.context = context;
        this.urls = urls;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        try {
            // Any IOException for any URL stops the whole loop and returns false, so files already
            // written for earlier indexes keep their temporary names.
            for (int i = 0; i < urls.length; i++) {
                String imageUrl = urls[i];
                URL url = new URL(imageUrl);
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                // getInputStream throws an IOException for HTTP error statuses, so these reach the
                // catch below just like network failures, and the finally disconnects in both
                // cases.
                try (InputStream inputStream = new BufferedInputStream(connection.getInputStream())) {

                    File cacheDirectory = context.getCacheDir();
                    String fileExtension = getFileExtension(imageUrl);
                    // The temporary name is fixed per index, so FileOutputStream overwrites any
                    // leftover file with the same index.
                    File tempFile = new File(cacheDirectory, Decoder.decode("ScKit-e8e89592484434bdb8bf5176b567f914", "ScKit-82f2232bc6692407") + i + Decoder.decode("ScKit-4b60e5b4b9b1d9dc35395982f2532e03", "ScKit-82f2232bc6692407"));

                    try (FileOutputStream outputStream = new FileOutputStream(tempFile)) {
                        byte[] buffer = new byte[1024];
                        int bytesRead;
                        // read returns -1 at end of stream, and only bytesRead bytes are written
                        // because the last read may fill the buffer only partly.
                        while ((bytesRead = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, bytesRead);
                        }
                    }
                } finally {
                    connection.disconnect();
                }
            }

            return true;
        } catch (IOException e) {
            String errorMessage = Decoder.decode("ScKit-652955317b8a422d27a0e9dbf717c277b5c8ae5016786b6e90c9bdcb817fbae7","ScKit-82f2232bc6692407") + e.getMessage();
            Log.e(TAG, errorMessage);
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // Runs on the UI thread after doInBackground and renames nothing when it returned false.
        if (success) {
            Log.d(TAG, Decoder.decode("ScKit-f027d08b0720da1c70c2f6a859295b342f5a8d2ac8262ec6c1c0ce54a42cb720","ScKit-82f2232bc6692407"));

            File cacheDirectory = context.getCacheDir();

            for (int i = 0; i < urls.length; i++) {
                File tempFile = new File(cacheDirectory, Decoder.decode("ScKit-e8e89592484434bdb8bf5176b567f914", "ScKit-82f2232bc6692407") + i + Decoder.decode("ScKit-4b60e5b4b9b1d9dc35395982f2532e03", "ScKit-82f2232bc6692407"));
                File existingFile = new File(cacheDirectory, Decoder.decode("ScKit-55a6ca020fb585327dfc18ae6c902439", "ScKit-82f2232bc6692407") + i + Decoder.decode("ScKit-4b60e5b4b9b1d9dc35395982f2532e03", "ScKit-82f2232bc6692407"));

                // Deleting first means a failed rename leaves no final file rather than an old
                // one.
                if (existingFile.exists()) {
                    existingFile.delete();
                }

                // renameTo reports failure by returning false instead of throwing, so each index
                // is logged on its own and later indexes are still processed.
                if (tempFile.renameTo(existingFile)) {
                    Log.d(TAG, Decoder.decode("ScKit-137caeb38f5aa82e01b1da701aeff572","ScKit-82f2232bc6692407") + i + Decoder.decode("ScKit-7994acda2f45473bb0f19bf42e56a6be29b5ec409c051ec87e3a713689a8d059","ScKit-82f2232bc6692407"));
                } else {
                    Log.e(TAG, Decoder.decode("ScKit-68329b319b6079f41e1245be7d6b8cfb2f50dc14d6bd722db82a9720ed7a5a75","ScKit-82f2232bc6692407") + i + Decoder.decode("ScKit-f46386d62ee2116951a20794533b2030","ScKit-82f2232bc6692407"));
                }
            }
        } else {
            Log.e(TAG, Decoder.decode("ScKit-e4438ece847e6ece302228d3702aba161a45f2bd6596bbac3a88bd43d9951308","ScKit-82f2232bc6692407"));
        }
    }

    /**
     * Returns the URL's tail from the last occurrence of the decoded separator, separator
     * included. With the separator at index 10 of a 15-character URL, it returns the last five
     * characters. It returns the empty string when the separator is absent or is the final
     * character.
     */
    private String getFileExtension(String url) {
        int lastIndex = url.lastIndexOf(Decoder.decode("ScKit-f46386d62ee2116951a20794533b2030","ScKit-82f2232bc6692407"));
        if (lastIndex != -1 && lastIndex < url.length() - 1) {
            return url.substring(lastIndex);
        } else {
            return "";
        }
    }
}
