/*
 * Stand-in for the Hyphenate IM service (not served): ONE in-process, in-memory IM server for every
 * user of the run. The client stand-in (EMClient and its managers) calls it for the signed-in
 * user; tests (and the school-server stand-in, which plays the backend that registers IM accounts)
 * call its public static methods to act as any other user.
 *
 * - Users are registered on their first login with the password given; later logins must give the
 *   same password. A user named in a request or a group before his first login gets an account
 *   without password (the backend has registered him); his first login sets it.
 * - Every user has contacts, a blacklist (users whose messages he does not receive) and his
 *   conversations; a message is added to the sender's conversation and to each receiver's.
 * - Events for a user (contact request, request accepted, contact deleted, message received) wait
 *   in his inbox until the client is signed in as him; the client then fires its listeners on the
 *   main thread (see EMClient).
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImServer {

    enum Kind { INVITED, ACCEPTED, DELETED, MESSAGE }

    static final class Event {
        final Kind kind;
        final String from;
        final String reason;
        final EMMessage message;

        Event(Kind kind, String from, String reason, EMMessage message) {
            this.kind = kind;
            this.from = from;
            this.reason = reason;
            this.message = message;
        }
    }

    static final class Account {
        String password;
        String nick;
        final Set<String> contacts = new LinkedHashSet<String>();
        final Set<String> blacklist = new LinkedHashSet<String>();
        final Map<String, EMConversation> conversations = new LinkedHashMap<String, EMConversation>();
        final List<Event> inbox = new ArrayList<Event>();
    }

    private static final Map<String, Account> accounts = new HashMap<String, Account>();
    private static final Map<String, EMGroup> groups = new LinkedHashMap<String, EMGroup>();
    /** Group ids are 13-digit numbers, so they never meet the school's user ids. */
    private static long nextGroupId = 1000000000001L;

    private ImServer() {
    }

    // ---- the backend's and the tests' side: act as any user -------------------------------

    /** Forgets every user, contact, message and group (tests start from here). */
    public static synchronized void reset() {
        accounts.clear();
        groups.clear();
        nextGroupId = 1000000000001L;
    }

    /** Registers username with password, or gives an existing user a new password. */
    public static synchronized void register(String username, String password) {
        account(username).password = password;
    }

    /** from asks to to become his contact, as EMContactManager.addContact does for the signed-in user. */
    public static void addContactAs(String from, String to, String reason) {
        invite(from, to, reason);
    }

    /** from sends a text to the user to; returns from's copy of the message. */
    public static EMMessage sendTextAs(String from, String to, String text) {
        EMMessage message = new EMMessage(from, to, new EMTextMessageBody(text), System.currentTimeMillis());
        deliver(message);
        return message;
    }

    /** from (a member) sends a text to the group; returns from's copy of the message. */
    public static EMMessage sendGroupTextAs(String from, String groupId, String text) {
        EMMessage message = new EMMessage(from, groupId, new EMTextMessageBody(text), System.currentTimeMillis());
        message.setChatType(EMMessage.ChatType.GroupChat);
        if (!deliver(message)) {
            throw new IllegalStateException(from + " is not a member of group " + groupId);
        }
        return message;
    }

    public static synchronized List<String> contactsOf(String username) {
        return new ArrayList<String>(account(username).contacts);
    }

    /** username's conversation with a user or a group (conversationId), null when there is none. */
    public static synchronized EMConversation conversationOf(String username, String conversationId) {
        return account(username).conversations.get(conversationId);
    }

    /** owner no longer receives messages from username. */
    public static synchronized void blacklist(String owner, String username) {
        account(owner).blacklist.add(username);
    }

    // ---- the client's side ----------------------------------------------------------------

    static synchronized Account account(String username) {
        Account account = accounts.get(username);
        if (account == null) {
            account = new Account();
            accounts.put(username, account);
        }
        return account;
    }

    /** Checks the password; the first login registers it. */
    static synchronized boolean login(String username, String password) {
        Account account = account(username);
        if (account.password == null) {
            account.password = password;
        }
        return account.password.equals(password);
    }

    static synchronized void setNick(String username, String nick) {
        account(username).nick = nick;
    }

    private static void queue(String username, Event event) {
        account(username).inbox.add(event);
        EMClient.getInstance().inboxChanged(username);
    }

    static synchronized List<Event> takeInbox(String username) {
        Account account = account(username);
        List<Event> events = new ArrayList<Event>(account.inbox);
        account.inbox.clear();
        return events;
    }

    static synchronized void invite(String from, String to, String reason) {
        account(from);
        queue(to, new Event(Kind.INVITED, from, reason, null));
    }

    /** username accepts inviter's request: both become contacts. */
    static synchronized void accept(String username, String inviter) {
        account(username).contacts.add(inviter);
        account(inviter).contacts.add(username);
        queue(inviter, new Event(Kind.ACCEPTED, username, null, null));
    }

    static synchronized void deleteContact(String username, String other) {
        account(username).contacts.remove(other);
        account(other).contacts.remove(username);
        queue(other, new Event(Kind.DELETED, username, null, null));
    }

    static synchronized List<String> blacklistOf(String username) {
        return new ArrayList<String>(account(username).blacklist);
    }

    static synchronized Map<String, EMConversation> conversationsOf(String username) {
        return new LinkedHashMap<String, EMConversation>(account(username).conversations);
    }

    /** Adds the message to the sender's conversation and a copy to each receiver's; false when it has no way. */
    static synchronized boolean deliver(EMMessage message) {
        String from = message.getFrom();
        if (message.getChatType() == EMMessage.ChatType.Chat) {
            conversation(from, message.getTo(), EMConversation.EMConversationType.Chat).add(message, false);
            receive(message.getTo(), from, EMConversation.EMConversationType.Chat, message);
            return true;
        }
        EMGroup group = groups.get(message.getTo());
        if (group == null || !group.members.contains(from)) {
            return false;
        }
        conversation(from, group.getGroupId(), EMConversation.EMConversationType.GroupChat).add(message, false);
        for (String member : group.members) {
            if (!member.equals(from)) {
                receive(member, group.getGroupId(), EMConversation.EMConversationType.GroupChat, message);
            }
        }
        return true;
    }

    private static void receive(String username, String conversationId, EMConversation.EMConversationType type,
                                EMMessage message) {
        if (account(username).blacklist.contains(message.getFrom())) {
            return;
        }
        EMMessage copy = message.copy();
        conversation(username, conversationId, type).add(copy, true);
        queue(username, new Event(Kind.MESSAGE, message.getFrom(), null, copy));
    }

    private static EMConversation conversation(String username, String conversationId,
                                               EMConversation.EMConversationType type) {
        Map<String, EMConversation> conversations = account(username).conversations;
        EMConversation conversation = conversations.get(conversationId);
        if (conversation == null) {
            conversation = new EMConversation(conversationId, type);
            conversations.put(conversationId, conversation);
        }
        return conversation;
    }

    // groups

    static synchronized EMGroup createGroup(String owner, String name, String description, String[] members,
                                            EMGroupManager.EMGroupOptions options) {
        EMGroupManager.EMGroupStyle style = options.style;
        boolean isPublic = style == EMGroupManager.EMGroupStyle.EMGroupStylePublicJoinNeedApproval
                || style == EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
        boolean membersOnly = style != EMGroupManager.EMGroupStyle.EMGroupStylePublicOpenJoin;
        EMGroup group = new EMGroup(String.valueOf(nextGroupId++), name, description, owner, isPublic,
                membersOnly, options.maxUsers);
        if (members != null) {
            for (String member : members) {
                if (!group.members.contains(member)) {
                    account(member);
                    group.members.add(member);
                }
            }
        }
        groups.put(group.getGroupId(), group);
        return group;
    }

    static synchronized EMGroup group(String groupId) {
        return groups.get(groupId);
    }

    static synchronized EMGroup existingGroup(String groupId) throws HyphenateException {
        EMGroup group = groups.get(groupId);
        if (group == null) {
            throw new HyphenateException(EMError.GROUP_INVALID_ID, "group " + groupId + " does not exist");
        }
        return group;
    }

    static synchronized List<EMGroup> joinedGroups(String username) {
        List<EMGroup> joined = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.members.contains(username)) {
                joined.add(group);
            }
        }
        return joined;
    }

    /** The public groups from position cursor (null or "" = the first), at most pageSize of them. */
    static synchronized EMCursorResult<EMGroupInfo> publicGroups(int pageSize, String cursor) {
        List<EMGroup> open = new ArrayList<EMGroup>();
        for (EMGroup group : groups.values()) {
            if (group.isPublic()) {
                open.add(group);
            }
        }
        int start = Math.min(open.size(), cursor == null || cursor.isEmpty() ? 0 : Integer.parseInt(cursor));
        int end = Math.min(open.size(), start + pageSize);
        List<EMGroupInfo> page = new ArrayList<EMGroupInfo>();
        for (EMGroup group : open.subList(start, end)) {
            page.add(new EMGroupInfo(group.getGroupId(), group.getGroupName()));
        }
        return new EMCursorResult<EMGroupInfo>(page, String.valueOf(end));
    }

    static synchronized void applyJoin(String username, String groupId, String reason) throws HyphenateException {
        existingGroup(groupId).applications.put(username, reason);
    }

    static synchronized void join(String username, String groupId) throws HyphenateException {
        EMGroup group = existingGroup(groupId);
        if (!group.isPublic() || group.isMembersOnly()) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "group " + groupId + " needs an invitation or approval");
        }
        if (!group.members.contains(username)) {
            if (group.members.size() >= group.maxUsers) {
                throw new HyphenateException(EMError.GROUP_MEMBERS_FULL, "group " + groupId + " is full");
            }
            group.members.add(username);
        }
    }

    // groups: a test hook, and group details: rename (owner), leave (a member other than the owner),
    // add members (owner)

    /** owner creates a group with these members, as EMGroupManager.createGroup does for the signed-in user. */
    public static EMGroup createGroupAs(String owner, String name, EMGroupManager.EMGroupStyle style, String... members) {
        EMGroupManager.EMGroupOptions options = new EMGroupManager.EMGroupOptions();
        options.style = style;
        return createGroup(owner, name, "", members, options);
    }

    static synchronized void renameGroup(String username, String groupId, String name) throws HyphenateException {
        EMGroup group = ownedGroup(username, groupId);
        group.groupName = name;
    }

    static synchronized void leaveGroup(String username, String groupId) throws HyphenateException {
        EMGroup group = existingGroup(groupId);
        if (username.equals(group.getOwner()) || !group.members.contains(username)) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, username + " cannot leave group " + groupId);
        }
        group.members.remove(username);
    }

    static synchronized void addMembers(String username, String groupId, String[] members) throws HyphenateException {
        EMGroup group = ownedGroup(username, groupId);
        for (String member : members) {
            if (!group.members.contains(member)) {
                if (group.members.size() >= group.maxUsers) {
                    throw new HyphenateException(EMError.GROUP_MEMBERS_FULL, "group " + groupId + " is full");
                }
                account(member);
                group.members.add(member);
            }
        }
    }

    private static EMGroup ownedGroup(String username, String groupId) throws HyphenateException {
        EMGroup group = existingGroup(groupId);
        if (!username.equals(group.getOwner())) {
            throw new HyphenateException(EMError.GROUP_PERMISSION_DENIED, "only the owner of group " + groupId + " may do this");
        }
        return group;
    }
}
