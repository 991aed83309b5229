/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions, not served by any Maven registry),
 * with the calls the app makes, on RxJava 1. It reports the real permission state
 * (ContextCompat.checkSelfPermission, true only when every permission asked for is granted) at
 * the moment of each emission; unlike the library it shows no system dialog of its own, so a
 * permission not granted yet is reported as denied. Under Robolectric a test grants permissions
 * the Robolectric way (shadowOf(application).grantPermissions(...)).
 */
package com.tbruyelle.rxpermissions;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import rx.Observable;
import rx.functions.Func1;

public class RxPermissions {
    private final Context context;
    private boolean logging;

    private RxPermissions(Context context) {
        this.context = context;
    }

    public static RxPermissions getInstance(Context context) {
        return new RxPermissions(context.getApplicationContext());
    }

    public void setLogging(boolean logging) {
        this.logging = logging;
    }

    /** Emits once: whether all the permissions are granted. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.<Object>just(null).compose(ensure(permissions));
    }

    /** Maps each item of the trigger (e.g. a click) to whether all the permissions are granted. */
    public Observable.Transformer<Object, Boolean> ensure(final String... permissions) {
        return new Observable.Transformer<Object, Boolean>() {
            @Override
            public Observable<Boolean> call(Observable<Object> trigger) {
                return trigger.map(new Func1<Object, Boolean>() {
                    @Override
                    public Boolean call(Object o) {
                        return allGranted(permissions);
                    }
                });
            }
        };
    }

    private boolean allGranted(String... permissions) {
        boolean granted = true;
        for (String permission : permissions) {
            boolean one = ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
            if (logging) {
                Log.d("RxPermissions", permission + (one ? " granted" : " denied"));
            }
            granted &= one;
        }
        return granted;
    }
}
