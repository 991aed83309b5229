// Stand-in for the Hyphenate UI kit (EaseUI, not served): the chat screen's input bar; it holds the
// primary menu (text box and send button). The stand-in has no extend menu (pictures, places...).
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.widget.EditText;
import android.widget.LinearLayout;

public class EaseChatInputMenu extends LinearLayout {
    private final EaseChatPrimaryMenu primaryMenu;

    public EaseChatInputMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
        primaryMenu = new EaseChatPrimaryMenu(context);
        addView(primaryMenu, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public EaseChatPrimaryMenu getPrimaryMenu() {
        return primaryMenu;
    }

    public void setSendListener(EaseChatPrimaryMenu.SendListener listener) {
        primaryMenu.setSendListener(listener);
    }

    /** Inserts text at the cursor of the text box. */
    public void insertText(String text) {
        EditText editText = primaryMenu.getEditText();
        editText.getText().insert(Math.max(editText.getSelectionStart(), 0), text);
    }
}
