/*
 * Clears the search box in place, so text watchers on the field fire as if the user had deleted
 * the text.
 */
package com.company.hongsheng.main;

import android.view.View;

 class GroupsClearSearchListener implements View.OnClickListener{
     final GroupsActivity activity;
     GroupsClearSearchListener(GroupsActivity activity) {
         this.activity = activity;
     }

     @Override
     public void onClick(View v) {
         activity.query.getText().clear();
     }
 }
