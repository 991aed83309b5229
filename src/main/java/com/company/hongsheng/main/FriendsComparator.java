/*
 * Orders contacts for the friends list: first by initial letter, with the letter "#" placed after
 * every other letter, then by nickname within the same letter.
 */
package com.company.hongsheng.main;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class FriendsComparator implements Comparator<EaseUser> {

    final FriendsSortAndBindRunnable parent;

    FriendsComparator(FriendsSortAndBindRunnable parent) {
        this.parent = parent;
    }

    @Override
    public int compare(EaseUser lhs, EaseUser rhs) {
        return this.compareUsers(lhs, rhs);
    }

    /**
     * Example: initials A, #, B sort to A, B, #. Two users under B are compared by getNick with
     * String.compareTo, so case and code points decide their order.
     */
    public int compareUsers(EaseUser o1, EaseUser o2) {
        if (o1.getInitialLetter().equals(o2.getInitialLetter())) {
            return o1.getNick().compareTo(o2.getNick());
        } else {
            if ("#".equals(o1.getInitialLetter())) {
                return 1;
            } else if ("#".equals(o2.getInitialLetter())) {
                return -1;
            }
            return o1.getInitialLetter().compareTo(o2.getInitialLetter());
        }
    }
}
