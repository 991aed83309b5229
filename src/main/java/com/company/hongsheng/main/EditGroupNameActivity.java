/*
 * Edits a single name and returns it to the caller. The caller may pass a toolbar title and the
 * current value in the title and data extras, and the value is placed in the field with the cursor
 * at its end. Saving an empty value shows an alert and keeps the screen open. Otherwise the text
 * goes back under data with RESULT_OK.
 */
package com.company.hongsheng.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hyphenate.easeui.widget.EaseAlertDialog;

public class EditGroupNameActivity extends AppCompatActivity {

    @BindView(R.id.edittext)
    EditText editText;

    @BindView(R.id.toolbar)
    Toolbar mToolbar;

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Id 1 is the save action matched in onOptionsItemSelected.
        MenuItem add = menu.add(Menu.NONE,1,Menu.NONE,"");
        add.setTitle("保存").setShowAsAction(
            MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_WITH_TEXT);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case 1:
                String newName = editText.getText().toString();
                // TextUtils.isEmpty rejects only zero-length text, so a name made only of spaces
                // is accepted and returned.
                if (TextUtils.isEmpty(newName)) {
                    new EaseAlertDialog(this, R.string.Group_name_cannot_be_empty).show();
                } else {
                    // The caller reads the new name from the data extra. Leaving by the home arrow
                    // sets no result, so the caller gets the default cancelled result.
                    setResult(RESULT_OK, new Intent().putExtra("data", newName));
                    finish();
                }
                break;
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_group_name);
        ButterKnife.bind(this);
        setSupportActionBar(mToolbar);
        String title = getIntent().getStringExtra("title");
        String data = getIntent().getStringExtra("data");
        // Without a title extra the action bar keeps its default title.
        if (title != null) {
            getSupportActionBar().setTitle(title);
        }
        //retain old data
        if (data != null) {
            editText.setText(data);
        }
        // Places the cursor after any prefilled text, or at 0 when the field is empty.
        editText.setSelection(editText.length());
    }
}
