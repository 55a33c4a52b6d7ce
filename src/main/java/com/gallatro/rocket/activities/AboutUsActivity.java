/*
 * Shows a static about screen: after BaseActivity's setup, onCreate inflates the about-us layout
 * and adds no other behaviour.
 */
package com.gallatro.rocket.activities;

import android.os.Bundle;

import com.gallatro.rocket.base.BaseActivity;
import com.androidyar.rocket.R;

public class AboutUsActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_us);
    }

}
