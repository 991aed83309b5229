/*
 * Filters the group adapter on every text change and shows the clear icon only while the query has
 * text.
 */
package com.company.hongsheng.main;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

 class GroupsSearchWatcher implements TextWatcher{
     final GroupsActivity activity;
     GroupsSearchWatcher(GroupsActivity activity) {
         this.activity = activity;
     }

     @Override
     public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

     @Override
     public void onTextChanged(CharSequence s, int start, int before, int count) {
         // Filter.filter works asynchronously, so the filtered rows may appear after this method
         // returns.
         activity.groupAdapter.getFilter().filter(s);
         if (s.length() > 0) {
             activity.clearSearch.setVisibility(View.VISIBLE);
         } else {
             // INVISIBLE keeps the icon's layout space while it is hidden.
             activity.clearSearch.setVisibility(View.INVISIBLE);
         }
     }

     @Override
     public void afterTextChanged(Editable s) {}
 }
