/*
 * Sorts conversation pairs by their Long key in descending order.
 */
package com.company.hongsheng.main;

import android.util.Pair;

import com.hyphenate.chat.EMConversation;

import java.util.Comparator;

/**
 * Orders conversations by timestamp, newest first.
 */
class ContactConversationComparator implements Comparator<Pair<Long, EMConversation>> {
    final ContactActivity activity;

    ContactConversationComparator(ContactActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Pair<Long, EMConversation> o1, Pair<Long, EMConversation> o2) {
        return compareByTimestamp(o1, o2);
    }

    public int compareByTimestamp(Pair<Long, EMConversation> o1, Pair<Long, EMConversation> o2) {
        // Equal keys give 0; a larger second key gives 1, so with keys 100 and 200 the first pair
        // sorts after the second.
        if (o1.first == o2.first || o1.first.equals(o2.first)) {
            return 0;
        } else if (o2.first > o1.first) {
            return 1;
        } else {
            return -1;
        }
    }
}
