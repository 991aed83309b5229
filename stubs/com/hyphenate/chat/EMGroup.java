// Stand-in for the Hyphenate IM SDK (not served): a group of the in-memory server (ImServer).
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class EMGroup {
    private final String groupId;
    /** Changed by the owner (ImServer.renameGroup). */
    String groupName;
    private final String description;
    private final String owner;
    private final boolean isPublic;
    private final boolean membersOnly;
    final int maxUsers;
    /** Members in joining order, the owner first. */
    final List<String> members = new ArrayList<String>();
    /** Join applications waiting for the owner: applicant -> reason. */
    final Map<String, String> applications = new LinkedHashMap<String, String>();

    EMGroup(String groupId, String groupName, String description, String owner, boolean isPublic,
            boolean membersOnly, int maxUsers) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.owner = owner;
        this.isPublic = isPublic;
        this.membersOnly = membersOnly;
        this.maxUsers = maxUsers;
        members.add(owner);
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public String getOwner() {
        return owner;
    }

    public List<String> getMembers() {
        synchronized (ImServer.class) {
            return new ArrayList<String>(members);
        }
    }

    public boolean isPublic() {
        return isPublic;
    }

    /** Joining needs the owner's approval (or an invitation). */
    public boolean isMembersOnly() {
        return membersOnly;
    }
}
