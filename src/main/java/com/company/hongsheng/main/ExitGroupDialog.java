/*
 * Action-sheet style activity that asks the user to confirm leaving a group. The hint text is
 * replaced by the "deleteToast" extra when one is given. logout sets RESULT_OK before finishing,
 * while cancel and any touch that reaches the activity finish it without setting a result.
 */
package com.company.hongsheng.main;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ExitGroupDialog extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.em_logout_actionsheet);
        TextView textview = ((TextView) findViewById(R.id.tv_text));
        Button btnExit = ((Button) findViewById(R.id.btn_exit));
        textview.setText(R.string.exit_group_hint);
        String content = getIntent().getStringExtra("deleteToast");
        if (content != null) {
            textview.setText(content);
        }
        btnExit.setText(R.string.exit_group);
    }

    public void logout(View view) {
        setResult(RESULT_OK);
        finish();

    }

    public void cancel(View view) {
        finish();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }


}
