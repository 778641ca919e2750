/*
 * Loads a single fixed page into a transparent, JavaScript-enabled WebView, then auto-scrolls it
 * downward by one pixel every 100 ms once loading finishes. The client is attached before loadUrl
 * so the first load already starts the scroll. The handler and isScrolling fields are shared by
 * scrollToBottom and stopScrolling: the flag allows only one self-reposting runnable at a time,
 * and stopping drops whatever that handler still holds.
 */
package com.renvavo.web;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renvavo.Config.mConfig;

import u2ceu2cau2c9u2bfu2d1ufe76.u2cbuff9eufe73u1d4eu1d4eu2bb.u2cfufe73u2cbufe73ufe73u5d9.u1427u2bdufe73u1d4eu5d9u2071.u2bcu2bcufe76u1d4euff9eu1d4e.u2cbu2d1u2ceu2beu2bcu2bc.u2bdu2c9u2c9u2beu674ufe73;

public class RTXWebView_all_today extends WebView {
   /**
    * The same suffix helper as the other views, with different arguments; built once per class
    * load.
    */
   private static final String DEFAULT_URL = mConfig.mApiUrl + u2bdu2c9u2c9u2beu674ufe73.ᵎˎˈᐧʼʼˋـﾞʾˎᵎﹶᴵﹳˋᐧᐧˏﹶ("ScKit-fc58edd4d7f6f8aaef5496872cca9d1fd733158f51c8509dddf054b964904655", "ScKit-35d29b8171e2d1c8");
   private static final int SCROLL_DELAY = 100;
   private Handler handler;
   private boolean isScrolling = false;

   public RTXWebView_all_today(Context context) {
      super(context);
      this.init();
   }

   public RTXWebView_all_today(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public RTXWebView_all_today(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      // Repeated page-finished events do nothing while a scroll is already running.
      this.setWebViewClient(new WebViewClient() {
         public void onPageFinished(WebView view, String url) {
            RTXWebView_all_today.this.scrollToBottom();
         }
      });
      this.setBackgroundColor(Color.TRANSPARENT);
      this.setLayerType(LAYER_TYPE_HARDWARE, null);
      this.getSettings().setJavaScriptEnabled(true);
      this.loadUrl(DEFAULT_URL);
   }

   public void scrollToBottom() {
      if (!this.isScrolling) {
         // A fresh Handler on the calling thread's Looper; stopScrolling cancels what is queued on
         // it.
         this.handler = new Handler();
         this.isScrolling = true;
         this.handler.postDelayed(new Runnable() {
            public void run() {
               int scrollY = RTXWebView_all_today.this.getScrollY();
               int viewHeight = RTXWebView_all_today.this.getHeight();
               // Scaling converts CSS pixels to view pixels, e.g. 2000 × 1.5 = 3000; with a height
               // of 800, scrolling ends at scrollY 2200.
               int contentHeight = (int)(RTXWebView_all_today.this.getContentHeight() * RTXWebView_all_today.this.getScale());
               if (scrollY + viewHeight < contentHeight) {
                  RTXWebView_all_today.this.scrollBy(0, 1);
                  // At 1 px per 100 ms the view moves 10 px per second, so 2200 px takes 220 s.
                  RTXWebView_all_today.this.handler.postDelayed(this, SCROLL_DELAY);
               } else {
                  // Ending the chain here lets the next page load restart it.
                  RTXWebView_all_today.this.isScrolling = false;
               }

            }
         }, SCROLL_DELAY);
      }

   }

   public void stopScrolling() {
      if (this.isScrolling) {
         if (this.handler != null) {
            // Passing null removes all callbacks and messages, so the next step never runs.
            this.handler.removeCallbacksAndMessages(null);
         }

         this.isScrolling = false;
      }

   }
}
