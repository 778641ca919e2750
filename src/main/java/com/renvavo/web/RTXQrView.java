/*
 * Displays one fixed page in a transparent WebView with JavaScript on, loading it as soon as any
 * constructor, including XML inflation, calls init. The address is mConfig.mApiUrl plus a suffix
 * from a static helper. Whenever a page finishes, an alpha animation from 0 to 1 runs on the view.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.u2bdu2c9u2c9u2beu674ufe73;

public class RTXQrView extends WebView {
   /**
    * Evaluated once per class load and shared by all instances.
    */
   private static final String DEFAULT_URL = mConfig.mApiUrl + u2bdu2c9u2c9u2beu674ufe73.ᵎˎˈᐧʼʼˋـﾞʾˎᵎﹶᴵﹳˋᐧᐧˏﹶ("ScKit-932747169738123f798f9a6297eb7b95", "ScKit-92aaadb5ec257fa6");
   private static final int SCROLL_DELAY = 100;
   private Handler handler;
   private boolean isScrolling = false;

   public RTXQrView(Context context) {
      super(context);
      this.init();
   }

   public RTXQrView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public RTXQrView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      this.setBackgroundColor(Color.TRANSPARENT);
      this.setLayerType(LAYER_TYPE_HARDWARE, null);
      this.getSettings().setJavaScriptEnabled(true);

      Animation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
      // A duration of 0 means the view reaches full opacity immediately.
      fadeInAnimation.setDuration(0);

      // Set ahead of loadUrl so the initial page load triggers the fade.
      this.setWebViewClient(new WebViewClient() {
         @Override
         public void onPageFinished(WebView view, String url) {
            view.startAnimation(fadeInAnimation);
         }
      });

      this.loadUrl(DEFAULT_URL);
   }
}
