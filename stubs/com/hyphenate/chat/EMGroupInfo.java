// Stand-in for the Hyphenate IM SDK (not served): a public group as listed by the server.
package com.hyphenate.chat;

import java.io.Serializable;

public class EMGroupInfo implements Serializable {
    private final String groupId;
    private final String groupName;

    EMGroupInfo(String groupId, String groupName) {
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }
}
