package com.company.hongsheng.main;

import android.app.Application;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/** The application: starts the libraries that the screens use. */
public class App extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        EMClient.getInstance().init(this, new EMOptions());
        AppState.getInstance().init(this);
    }
}
