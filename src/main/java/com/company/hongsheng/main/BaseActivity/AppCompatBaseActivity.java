package com.company.hongsheng.main.BaseActivity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's screens: each screen sets its own Toolbar; helpers reach the screen
 * through {@link #context}.
 */
public class AppCompatBaseActivity extends AppCompatActivity {
    public Activity context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }
}
