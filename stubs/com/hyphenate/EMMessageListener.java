// Stand-in for the Hyphenate IM SDK (not served): messages delivered to the signed-in user
// (see com.hyphenate.chat.ImServer); called on the main thread.
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {
    void onMessageReceived(List<EMMessage> messages);
}
