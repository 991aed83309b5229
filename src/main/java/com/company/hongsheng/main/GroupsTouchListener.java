/*
 * Hides the soft keyboard when the view it is attached to is touched while some view has focus.
 */
package com.company.hongsheng.main;

import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

 class GroupsTouchListener implements View.OnTouchListener{
     final GroupsActivity activity;
     GroupsTouchListener(GroupsActivity activity) {
         this.activity = activity;
     }

     @Override
     public boolean onTouch(View v, MotionEvent event) {
         // The keyboard is hidden unless the window's softInputMode exactly equals
         // SOFT_INPUT_STATE_HIDDEN. getCurrentFocus is checked because it is null when nothing has
         // focus.
         if (activity.getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
             if (activity.getCurrentFocus() != null) {
                 activity.inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
             }
         }
         // Returning false leaves the event unconsumed, so the view still handles its own scrolls
         // and clicks.
         return false;
     }
 }
