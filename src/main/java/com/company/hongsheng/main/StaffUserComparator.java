/*
 * Orders contacts by initial letter, putting the # group after every letter, and by nickname
 * within one letter.
 */
package com.company.hongsheng.main;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class StaffUserComparator implements Comparator<EaseUser> {
    final StaffListResponseListener owner;
    StaffUserComparator(StaffListResponseListener listener){
        this.owner = listener;
    }
    @Override
    public int compare(EaseUser o1, EaseUser o2) {
        return compareUsers(o1,o2);
    }

    public int compareUsers(EaseUser u1, EaseUser u2) {
        // For example, # against Z returns 1, so # sorts after Z; two users under A are ordered by
        // String.compareTo of their nicknames.
        if (u1.getInitialLetter().equals(u2.getInitialLetter())) {
            return u1.getNick().compareTo(u2.getNick());
        } else {
            if ("#".equals(u1.getInitialLetter())) {
                return 1;
            } else if ("#".equals(u2.getInitialLetter())) {
                return -1;
            } else {
                return u1.getInitialLetter().compareTo(u2.getInitialLetter());
            }

        }

    }
}
