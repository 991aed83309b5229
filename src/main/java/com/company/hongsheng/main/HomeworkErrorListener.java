/*
 * Implements Volley's error callback for the homework publishing activity and holds a reference to
 * that activity.
 */
package com.company.hongsheng.main;

import com.android.volley.Response;
import com.android.volley.VolleyError;

 class HomeworkErrorListener implements Response.ErrorListener{
     final HomeworkPublicActivity activity;
     HomeworkErrorListener(HomeworkPublicActivity activity) {
         this.activity = activity;
     }
     @Override
     public void onErrorResponse(VolleyError error) {}
 }
