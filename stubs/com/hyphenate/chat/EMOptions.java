// Stand-in for the Hyphenate IM SDK (not served): client options given to EMClient.init.
package com.hyphenate.chat;

public class EMOptions {
    /** Restore the last session (saved at login, dropped at logout) when the client starts. */
    boolean autoLogin = true;
    /** Contact requests that reach this client are accepted at once. */
    boolean acceptInvitationAlways = true;
}
