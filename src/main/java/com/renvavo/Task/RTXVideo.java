/*
 * Video view that, when constructed, starts a FileCopyTask to place a bundled video asset in the
 * cache. Once that copy succeeds, it plays the cached file automatically with no playback
 * controls. The end of playback is passed to a single listener of the class's own
 * OnCompletionListener type. onMeasure stretches the view to the full size its parent offers.
 */
package com.renvavo.Task;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.widget.VideoView;

import java.io.File;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

public class RTXVideo extends VideoView {

    private OnCompletionListener completionListener;

    public RTXVideo(Context context) {
        super(context);
        // Every constructor starts the copy, and FileCopyTask skips it once the cache file exists,
        // so inflating the view again does not copy again.
        copyfile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        copyfile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        copyfile(context);
    }

    public RTXVideo(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        copyfile(context);
    }

    public void copyfile(Context context)
    {
        // This name must equal the one built in setDefaultVideo, because the copy target and the
        // playback path have to be the same cache file.
        String fileName = Decoder.decode("ScKit-8cf0e0c2bb0b509fa1dcaf3011af233f","ScKit-1cb52130310862a8");

        FileCopyTask fileCopyTask = new FileCopyTask(context, fileName, new FileCopyTask.FileCopyListener() {
            @Override
            public void onFileCopyComplete(boolean result) {
                // When the copy fails, no path is set and the view stays empty.
                if (result) {
                    setDefaultVideo(context);
                }
            }
        });

        fileCopyTask.execute();
    }

    private void setDefaultVideo(Context context) {
        File cacheDirectory = context.getCacheDir();
        File destinationRawFile = new File(cacheDirectory, Decoder.decode("ScKit-8cf0e0c2bb0b509fa1dcaf3011af233f","ScKit-1cb52130310862a8"));
        String path = destinationRawFile.getAbsolutePath();

        // This runs from FileCopyTask's onPostExecute, so the view is configured on the UI thread.
        setVideoPath(path);
        setMediaController(null);

        setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Playback starts as soon as the media is prepared, with no user action.
                start();
            }
        });

        // The argument is a MediaPlayer.OnCompletionListener, so this call resolves to VideoView's
        // method rather than the overload below that stores completionListener.
        setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The parent's offered sizes are used directly, replacing VideoView's aspect-preserving
        // result, so the video may be stretched to fill the view.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        setMeasuredDimension(width, height);
    }

    /**
     * Only one listener is kept, so a later call replaces the earlier one and null turns
     * forwarding off.
     */
    public void setOnCompletionListener(OnCompletionListener listener) {
        this.completionListener = listener;
    }

    public interface OnCompletionListener {
        void onCompletion();
    }
}
