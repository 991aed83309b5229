/*
 * Orders contacts by initial letter, putting the "#" group after every other initial and ordering
 * users within one initial by nickname. Example: users Ann under A, Bob under B and 9x under #
 * sort as Ann, Bob, 9x, while two users under B compare by nick.
 */
package com.company.hongsheng.main;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

class EaseUserComparator implements Comparator<EaseUser> {
    final StudentListActivityResponseListener listener;

    EaseUserComparator(StudentListActivityResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public int compare(EaseUser easeUser1, EaseUser easeUser2) {
        if (easeUser1.getInitialLetter().equals(easeUser2.getInitialLetter())) {
            return easeUser1.getNick().compareTo(easeUser2.getNick());
        }
        if ("#".equals(easeUser1.getInitialLetter())) {
            return 1;
        }
        if ("#".equals(easeUser2.getInitialLetter())) {
            return -1;
        }
        return easeUser1.getInitialLetter().compareTo(easeUser2.getInitialLetter());
    }
}
