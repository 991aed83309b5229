// Stand-in for the Hyphenate IM SDK (not served): small Android helpers of the SDK.
package com.hyphenate.util;

import android.app.Activity;
import android.content.Context;

public class EasyUtils {
    /** True when the given (visible) activity is the only one of its task: it is the task's root. */
    public static boolean isSingleActivity(Context context) {
        return context instanceof Activity && ((Activity) context).isTaskRoot();
    }
}
