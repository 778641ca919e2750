/*
 * Copies one named asset into the app cache directory on a background thread and reports the
 * result to an optional listener on the UI thread. doInBackground returns true at once when the
 * cache file already exists. An asset is therefore copied only while no file of that name is
 * cached, and later changes to the asset are not picked up until that file is removed.
 */
package com.renvavo.Task;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.AsyncTask;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

public class FileCopyTask extends AsyncTask<Void, Void, Boolean> {

    private static String TAG = Decoder.decode("ScKit-3491c52f186e5378fae3856941732773","ScKit-4e149533c30c3cab");
    private Context context;
    private String fileName;
    private FileCopyListener listener;

    public FileCopyTask(Context context, String fileName, FileCopyListener listener) {
        this.context = context;
        this.fileName = fileName;
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(Void... params) {
        File cacheDirectory = context.getCacheDir();
        File destinationRawFile = new File(cacheDirectory, fileName);
        // Existence alone counts as success, and the file's size and contents are not checked.
        if (destinationRawFile.exists()) {
            Log.d(TAG, Decoder.decode("ScKit-1a7c4ab71c187060b96760750c50f194b34e00636a7042b808881b68c809e52056ca3c8b8506d8449400bc1168984e98","ScKit-4e149533c30c3cab"));
            return true;
        }

        try {
            AssetManager assetManager = context.getAssets();
            // Both streams are declared in try-with-resources so they are closed even if copyFile
            // throws partway through.
            try (InputStream sourceRawStream = assetManager.open(fileName);
                 OutputStream destinationRawStream = new FileOutputStream(destinationRawFile)) {
                copyFile(sourceRawStream, destinationRawStream);
            }
            return true;
        } catch (IOException e) {
            // A partial copy would pass the existence check above on every later run.
            destinationRawFile.delete();
            Log.e(TAG, Decoder.decode("ScKit-74d0fdbd7ffdd4c92315ccf7be3c2f377244b4a1849dad063a2b8ea3102ceda6","ScKit-4e149533c30c3cab") + e.getMessage());
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        // The listener is optional, and with null the result is dropped.
        if (listener != null) {
            listener.onFileCopyComplete(result);
        }
    }

    /**
     * Copies the data in 4096-byte blocks, writing only the bytes each read returned, then closes
     * both streams itself, and the enclosing try-with-resources closes them again.
     */
    private void copyFile(InputStream sourceRawStream, OutputStream destinationRawStream) throws IOException {
        byte[] buffer = new byte[4096];
        int bytesRead;

        while ((bytesRead = sourceRawStream.read(buffer)) != -1) {
            destinationRawStream.write(buffer, 0, bytesRead);
        }

        sourceRawStream.close();
        destinationRawStream.flush();
        destinationRawStream.close();
    }

    public interface FileCopyListener {
        void onFileCopyComplete(boolean success);
    }
}
