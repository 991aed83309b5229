// Stand-in for the Hyphenate IM SDK (not served): groups on the in-memory ImServer, and the
// signed-in user's joined groups as loaded on this client.
package com.hyphenate.chat;

import com.hyphenate.exceptions.HyphenateException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroupManager {

    public enum EMGroupStyle {
        /** Only the owner invites; not listed. */
        EMGroupStylePrivateOnlyOwnerInvite,
        /** Members invite; not listed. */
        EMGroupStylePrivateMemberCanInvite,
        /** Listed; joining needs the owner's approval. */
        EMGroupStylePublicJoinNeedApproval,
        /** Listed; anyone joins. */
        EMGroupStylePublicOpenJoin
    }

    public static class EMGroupOptions {
        public int maxUsers = 200;
        public EMGroupStyle style = EMGroupStyle.EMGroupStylePrivateOnlyOwnerInvite;
    }

    /** Joined groups loaded on this client, by id. */
    private final Map<String, EMGroup> loaded = new LinkedHashMap<String, EMGroup>();

    EMGroupManager() {
    }

    synchronized void clearCache() {
        loaded.clear();
    }

    public synchronized void loadAllGroups() {
        loaded.clear();
        String user = EMClient.getInstance().getCurrentUser();
        if (user != null) {
            for (EMGroup group : ImServer.joinedGroups(user)) {
                loaded.put(group.getGroupId(), group);
            }
        }
    }

    /** A loaded joined group, null when it is not one. */
    public synchronized EMGroup getGroup(String groupId) {
        return loaded.get(groupId);
    }

    public List<EMGroup> getJoinedGroupsFromServer() throws HyphenateException {
        List<EMGroup> groups = ImServer.joinedGroups(EMClient.getInstance().requireUser());
        synchronized (this) {
            loaded.clear();
            for (EMGroup group : groups) {
                loaded.put(group.getGroupId(), group);
            }
        }
        return groups;
    }

    public EMGroup getGroupFromServer(String groupId) throws HyphenateException {
        EMClient.getInstance().requireUser();
        return ImServer.existingGroup(groupId);
    }

    public EMCursorResult<EMGroupInfo> getPublicGroupsFromServer(int pageSize, String cursor) throws HyphenateException {
        EMClient.getInstance().requireUser();
        return ImServer.publicGroups(pageSize, cursor);
    }

    /** The signed-in user owns the new group; the members join at once (the reason is their invitation's text). */
    public EMGroup createGroup(String groupName, String desc, String[] allMembers, String reason, EMGroupOptions option)
            throws HyphenateException {
        EMGroup group = ImServer.createGroup(EMClient.getInstance().requireUser(), groupName, desc, allMembers, option);
        synchronized (this) {
            loaded.put(group.getGroupId(), group);
        }
        return group;
    }

    /** Leaves the application with the reason for the owner of a members-only group. */
    public void applyJoinToGroup(String groupId, String reason) throws HyphenateException {
        ImServer.applyJoin(EMClient.getInstance().requireUser(), groupId, reason);
    }

    /** Joins a public group that anyone may join. */
    public void joinGroup(String groupId) throws HyphenateException {
        ImServer.join(EMClient.getInstance().requireUser(), groupId);
        synchronized (this) {
            loaded.put(groupId, ImServer.group(groupId));
        }
    }

    // group list and details

    /** The joined groups loaded on this client. */
    public synchronized List<EMGroup> getAllGroups() {
        return new ArrayList<EMGroup>(loaded.values());
    }

    /** Renames a group the signed-in user owns. */
    public void changeGroupName(String groupId, String changedGroupName) throws HyphenateException {
        ImServer.renameGroup(EMClient.getInstance().requireUser(), groupId, changedGroupName);
    }

    /** Leaves a joined group (its owner cannot). */
    public void leaveGroup(String groupId) throws HyphenateException {
        ImServer.leaveGroup(EMClient.getInstance().requireUser(), groupId);
        synchronized (this) {
            loaded.remove(groupId);
        }
    }

    /** The owner adds members; they join at once. */
    public void addUsersToGroup(String groupId, String[] newmembers) throws HyphenateException {
        ImServer.addMembers(EMClient.getInstance().requireUser(), groupId, newmembers);
    }
}
