// Stand-in for the Hyphenate UI kit (EaseUI, not served): the input line of the chat screen, a text
// box and a "发送" button that hands the typed text to the listener and empties the box.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatPrimaryMenu extends LinearLayout {
    public interface SendListener {
        void onSendMessage(String content);
    }

    private final EditText editText;
    private SendListener sendListener;

    public EaseChatPrimaryMenu(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        editText = new EditText(context);
        Button send = new Button(context);
        send.setText("发送");
        send.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = editText.getText().toString();
                if (content.length() > 0 && sendListener != null) {
                    editText.setText("");
                    sendListener.onSendMessage(content);
                }
            }
        });
        addView(editText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        addView(send, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public EditText getEditText() {
        return editText;
    }

    void setSendListener(SendListener sendListener) {
        this.sendListener = sendListener;
    }
}
