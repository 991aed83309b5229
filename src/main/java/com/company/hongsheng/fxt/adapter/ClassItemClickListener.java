/*
 * Handles a click on one row of ClassNameAdapter and picks the action from the adapter's keyword.
 * "cj_query" opens ClassListGradeActivity, "kb_query" sends a message to the activity's handler,
 * "kq_query" opens AttendanceQueryActivity, and any other keyword does nothing. The position is
 * fixed when the listener is made.
 */
package com.company.hongsheng.fxt.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;

import com.company.hongsheng.main.AttendanceQueryActivity;
import com.company.hongsheng.main.ClassListGradeActivity;

class ClassItemClickListener implements View.OnClickListener {

    final ClassNameAdapter adapter;
    final int position;

    ClassItemClickListener(ClassNameAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.keyword.equals("cj_query")) {
            //跳到成绩列表页面
            Intent intent = new Intent(adapter.activity, ClassListGradeActivity.class);
            intent.putExtra("class_name", adapter.classList.get(position).getReal_class_name());
            // Concatenating with an empty string passes the class id as a String extra, whatever
            // type getReal_class_id returns, so receivers read it with getStringExtra.
            intent.putExtra("real_class_ids", "" + adapter.classList.get(position).getReal_class_id());
            adapter.activity.startActivity(intent);
        } else if (adapter.keyword.equals("kb_query")) {
            // No activity is started in this branch. The class id goes into the message's data
            // bundle under real_class_ids, and the activity's handler acts on it.
            Message msg = new Message();
            Bundle data = new Bundle();
            data.putString("real_class_ids", "" + adapter.classList.get(position).getReal_class_id());
            msg.setData(data);
            adapter.activity.handler.sendMessage(msg);
        } else if (adapter.keyword.equals("kq_query")) {
            Intent intent = new Intent(adapter.activity, AttendanceQueryActivity.class);
            intent.putExtra("class_name", adapter.classList.get(position).getReal_class_name());
            intent.putExtra("real_class_ids", ""+adapter.classList.get(position).getReal_class_id());
            // Only this branch also passes subject_id.
            intent.putExtra("subject_id", adapter.classList.get(position).getSubject_id());
            adapter.activity.startActivity(intent);
        }
    }
}
