/*
 * Launches SplashActivity and finishes at once, so this entry screen does not stay on the back
 * stack.
 */
package com.zaltatix.mobile.devcode;

import android.content.Intent;
import android.os.Bundle;

import unnamed.BaseActivity;

public class MainActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(new Intent(this, SplashActivity.class));
        finish();
    }
}
