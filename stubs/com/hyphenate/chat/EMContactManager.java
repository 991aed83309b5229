// Stand-in for the Hyphenate IM SDK (not served): the signed-in user's contacts on the in-memory
// ImServer. The blocking calls answer at once; they throw when nobody is signed in.
package com.hyphenate.chat;

import com.hyphenate.EMContactListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;

public class EMContactManager {
    private volatile EMContactListener listener;

    EMContactManager() {
    }

    public void setContactListener(EMContactListener listener) {
        this.listener = listener;
    }

    public List<String> getAllContactsFromServer() throws HyphenateException {
        return ImServer.contactsOf(EMClient.getInstance().requireUser());
    }

    public List<String> getBlackListFromServer() throws HyphenateException {
        return ImServer.blacklistOf(EMClient.getInstance().requireUser());
    }

    /** Sends username a request with a reason; he is asked when he is next signed in. */
    public void addContact(String username, String reason) throws HyphenateException {
        String user = EMClient.getInstance().requireUser();
        if (username.equals(user)) {
            throw new HyphenateException(EMError.GENERAL_ERROR, "cannot add yourself");
        }
        ImServer.invite(user, username, reason);
    }

    /** Ends the contact on both sides; the other user is told. */
    public void deleteContact(String username) throws HyphenateException {
        ImServer.deleteContact(EMClient.getInstance().requireUser(), username);
    }

    void fireInvited(String username, String reason) {
        if (listener != null) {
            listener.onContactInvited(username, reason);
        }
    }

    void fireAdded(String username) {
        if (listener != null) {
            listener.onContactAdded(username);
        }
    }

    void fireAccepted(String username) {
        if (listener != null) {
            listener.onFriendRequestAccepted(username);
        }
    }

    void fireDeleted(String username) {
        if (listener != null) {
            listener.onContactDeleted(username);
        }
    }
}
