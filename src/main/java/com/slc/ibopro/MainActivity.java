package com.slc.ibopro;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher: shows the layout that holds each of the app's custom views.
 */
public class MainActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
