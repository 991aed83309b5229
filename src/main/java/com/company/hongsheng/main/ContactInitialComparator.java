/*
 * Orders contacts for the picker list by initial letter, with the "#" bucket placed after all
 * letters. Contacts that share an initial are ordered by nickname.
 */
package com.company.hongsheng.main;

import com.hyphenate.easeui.domain.EaseUser;

import java.util.Comparator;

 class ContactInitialComparator implements Comparator<EaseUser>{
    final ContactsListUpdateTask updater;
    ContactInitialComparator(ContactsListUpdateTask updater) {
        this.updater = updater;
    }

    public int compare(EaseUser user1, EaseUser user2) {
        if (user1.getInitialLetter().equals(user2.getInitialLetter())) {
            return user1.getNick().compareTo(user2.getNick());
        } else {
            // Example: initials "#" and "B" give 1, so the "#" contact sorts after "B". Two "#"
            // initials never reach here because the equal-initial branch catches them.
            if ("#".equals(user1.getInitialLetter())) {
                return 1;
            } else if ("#".equals(user2.getInitialLetter())) {
                return -1;
            }
            return user1.getInitialLetter().compareTo(user2.getInitialLetter());
        }
    }
}
