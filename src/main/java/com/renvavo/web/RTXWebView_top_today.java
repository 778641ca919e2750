/*
 * Keeps one fixed page in a transparent WebView and slowly scrolls it to the bottom after each
 * finished load, moving one pixel per 100 ms step. Because init sets the client before calling
 * loadUrl, the first load already triggers scrollToBottom. The runnable reposts itself through the
 * shared handler until the bottom is reached. isScrolling prevents overlapping chains, and
 * stopScrolling clears the handler's queue.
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

public class RTXWebView_top_today extends WebView {
   /**
    * Computed once for the class; its suffix comes from the same static helper with its own
    * arguments.
    */
   private static final String DEFAULT_URL = mConfig.mApiUrl + u2bdu2c9u2c9u2beu674ufe73.ᵎˎˈᐧʼʼˋـﾞʾˎᵎﹶᴵﹳˋᐧᐧˏﹶ("ScKit-57aa759896525df0efaa733749cb34a1acd69f505cb2278e2ece7e328933063b", "ScKit-0d87ce9645ab77e9");
   private static final int SCROLL_DELAY = 100;
   private Handler handler;
   private boolean isScrolling = false;

   public RTXWebView_top_today(Context context) {
      super(context);
      this.init();
   }

   public RTXWebView_top_today(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public RTXWebView_top_today(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      this.setWebViewClient(new WebViewClient() {
         // The isScrolling check makes repeat page-finished events harmless while a scroll is in
         // progress.
         public void onPageFinished(WebView view, String url) {
            RTXWebView_top_today.this.scrollToBottom();
         }
      });
      this.setBackgroundColor(Color.TRANSPARENT);
      this.setLayerType(LAYER_TYPE_HARDWARE, null);
      this.getSettings().setJavaScriptEnabled(true);
      this.loadUrl(DEFAULT_URL);
   }

   public void scrollToBottom() {
      if (!this.isScrolling) {
         // Bound to the calling thread's Looper; a new one is made for each chain, since no chain
         // is running when the flag is false.
         this.handler = new Handler();
         this.isScrolling = true;
         this.handler.postDelayed(new Runnable() {
            public void run() {
               int scrollY = RTXWebView_top_today.this.getScrollY();
               int viewHeight = RTXWebView_top_today.this.getHeight();
               // getContentHeight is in CSS pixels, so the scale brings it to view pixels: 1800 ×
               // 2 = 3600 and height 600 stop the loop at scrollY 3000.
               int contentHeight = (int)(RTXWebView_top_today.this.getContentHeight() * RTXWebView_top_today.this.getScale());
               if (scrollY + viewHeight < contentHeight) {
                  RTXWebView_top_today.this.scrollBy(0, 1);
                  // One pixel every 100 ms gives 10 px per second, so 3000 px takes 300 s.
                  RTXWebView_top_today.this.handler.postDelayed(this, SCROLL_DELAY);
               } else {
                  // Resetting the flag lets a later load begin a new scroll.
                  RTXWebView_top_today.this.isScrolling = false;
               }

            }
         }, SCROLL_DELAY);
      }

   }

   public void stopScrolling() {
      if (this.isScrolling) {
         if (this.handler != null) {
            // A null token clears every pending callback and message on this handler.
            this.handler.removeCallbacksAndMessages(null);
         }

         this.isScrolling = false;
      }

   }
}
