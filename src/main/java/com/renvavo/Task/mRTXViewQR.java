package com.renvavo.Task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.slc.ibopro.R;

import java.io.File;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.Decoder;

/**
 * Image view showing the first cached QR image that exists and decodes, falling back to a bundled
 * QR drawable.
 */
public class mRTXViewQR extends ImageView {
    /**
     * Each instance keeps its own context and itself, so loadImage updates the view it is called on.
     */
    public  Context mContext;
    private ImageView mImageView;

    public mRTXViewQR(Context context) {
        super(context);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewQR(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        mImageView = this;
        init(context);
    }

    public mRTXViewQR(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mImageView = this;
        init(context);
    }

    private void init(Context context) {
        // Load the initial image
        loadImage();
    }

    public void loadImage()
    {
        try {
            File cacheDirectory = mContext.getCacheDir();
            File newImageFile = new File(cacheDirectory, Decoder.decode("ScKit-7fd5f45056e0e430c922a4e1353a2c5c","ScKit-a5ada9903e044029"));
            File newImageFile1 = new File(cacheDirectory, Decoder.decode("ScKit-dd43bbb711de94c4b3a85998a8600538","ScKit-a5ada9903e044029"));

            // The first cached file that exists and decodes wins over the second; the bundled
            // drawable is used only when neither does.
            Bitmap myBitmap;
            if (newImageFile.exists() && (myBitmap = BitmapFactory.decodeFile(String.valueOf(newImageFile))) != null) {
                mImageView.setImageBitmap(myBitmap);
            } else if(newImageFile1.exists() && (myBitmap = BitmapFactory.decodeFile(String.valueOf(newImageFile1))) != null) {
                mImageView.setImageBitmap(myBitmap);
            } else {
                mImageView.setImageResource(R.drawable.image_qrcode);
            }
        } catch (Exception e) {
            mImageView.setImageResource(R.drawable.image_qrcode);
        }
    }
}
