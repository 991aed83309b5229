/*
 * Gson TypeToken subclass whose getType yields StaffClassBeans, used to deserialize the staff
 * class list response.
 */
package com.company.hongsheng.main;

import com.company.hongsheng.fxt.bean.StaffClassBeans;
import com.google.gson.reflect.TypeToken;

 class StaffClassBeansToken extends TypeToken<StaffClassBeans>{
     final StaffClassListResponseListener listener;
     StaffClassBeansToken(StaffClassListResponseListener listener) {
         this.listener = listener;
     }
 }
