/*
 * Loads one fixed page into a transparent WebView and, once a page finishes, scrolls it down one
 * pixel at a time until its bottom is visible. init registers the client before loadUrl, so the
 * first load calls scrollToBottom. scrollToBottom and stopScrolling share handler and isScrolling:
 * the flag keeps at most one scroll chain alive, and stopScrolling empties the handler's queue.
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

public class RTXWebView extends WebView {
   private static final String DEFAULT_URL = mConfig.mApiUrl + u2bdu2c9u2c9u2beu674ufe73.ᵎˎˈᐧʼʼˋـﾞʾˎᵎﹶᴵﹳˋᐧᐧˏﹶ("ScKit-ac9c93f3d4be6fa027d5d5845ac468b8", "ScKit-9416770bf6afab2a");
   private static final int SCROLL_DELAY = 100;
   private Handler handler;
   private boolean isScrolling = false;

   public RTXWebView(Context context) {
      super(context);
      this.init();
   }

   public RTXWebView(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.init();
   }

   public RTXWebView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      this.init();
   }

   private void init() {
      // onPageFinished may fire more than once; the isScrolling guard turns repeat calls into
      // no-ops while a chain runs.
      this.setWebViewClient(new WebViewClient() {
         public void onPageFinished(WebView view, String url) {
            RTXWebView.this.scrollToBottom();
         }
      });
      this.setBackgroundColor(Color.TRANSPARENT);
      this.setLayerType(LAYER_TYPE_HARDWARE, null);
      this.getSettings().setJavaScriptEnabled(true);
      this.loadUrl(DEFAULT_URL);
   }

   public void scrollToBottom() {
      if (!this.isScrolling) {
         // new Handler() binds to the calling thread's Looper, which is the UI thread when reached
         // from onPageFinished.
         this.handler = new Handler();
         this.isScrolling = true;
         this.handler.postDelayed(new Runnable() {
            public void run() {
               int scrollY = RTXWebView.this.getScrollY();
               int viewHeight = RTXWebView.this.getHeight();
               // Content height is in CSS pixels, so it is scaled to view pixels: 2000 × 1.5 =
               // 3000, and with a height of 800 the loop stops when scrollY reaches 2200.
               int contentHeight = (int)(RTXWebView.this.getContentHeight() * RTXWebView.this.getScale());
               if (scrollY + viewHeight < contentHeight) {
                  RTXWebView.this.scrollBy(0, 1);
                  // One pixel per SCROLL_DELAY ms.
                  RTXWebView.this.handler.postDelayed(this, SCROLL_DELAY);
               } else {
                  // Clearing the flag lets a later page load start a new chain.
                  RTXWebView.this.isScrolling = false;
               }

            }
         }, SCROLL_DELAY);
      }

   }

   public void stopScrolling() {
      if (this.isScrolling) {
         if (this.handler != null) {
            // A null token removes every pending step queued on this handler.
            this.handler.removeCallbacksAndMessages(null);
         }

         this.isScrolling = false;
      }

   }
}
