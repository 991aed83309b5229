package com.company.hongsheng.main;

import android.app.Application;
import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMOptions;

/** The application: starts the libraries that the screens use. */
public class App extends Application {
    private RequestQueue requestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        EMClient.getInstance().init(this, new EMOptions());
        AppState.getInstance().init(this);
    }

    /** The one Volley queue that every request of the app goes through. */
    public static RequestQueue getRequestQueue(Context context) {
        App app = (App) context.getApplicationContext();
        if (app.requestQueue == null) {
            app.requestQueue = Volley.newRequestQueue(app);
        }
        return app.requestQueue;
    }
}
