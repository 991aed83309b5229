// Stand-in for the Hyphenate IM SDK (not served): contact events delivered to the signed-in user
// (see com.hyphenate.chat.ImServer); called on the main thread.
package com.hyphenate;

public interface EMContactListener {
    /** Another user asked to become a contact of the signed-in user. */
    void onContactInvited(String username, String reason);

    /** username is now a contact. */
    void onContactAdded(String username);

    /** username removed the signed-in user from his contacts. */
    void onContactDeleted(String username);

    /** username accepted the signed-in user's request. */
    void onFriendRequestAccepted(String username);
}
