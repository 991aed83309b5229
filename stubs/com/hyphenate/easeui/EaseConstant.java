// Stand-in for the Hyphenate UI kit (EaseUI, not served): its constants.
package com.hyphenate.easeui;

public class EaseConstant {
    public static final int CHATTYPE_SINGLE = 1;
    public static final int CHATTYPE_GROUP = 2;
}
