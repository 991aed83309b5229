/*
 * Sorts contacts by initial letter with the # group placed last, and by nickname when the letters
 * match.
 */
package com.company.hongsheng.main;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class StudentUserComparator implements Comparator<EaseUser> {
    final StudentListResponseListener owner;
    StudentUserComparator(StudentListResponseListener listener){
        this.owner = listener;
    }
    @Override
    public int compare(EaseUser o1, EaseUser o2) {
        return compareUsers(o1,o2);
    }

    public int compareUsers(EaseUser u1, EaseUser u2) {
        // For instance, # against B returns 1 and B against # returns -1, so # goes last; two
        // users under C are ordered by String.compareTo of their nicknames.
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
