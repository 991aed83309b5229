/*
 * Tests the attendance screens with Robolectric against a local SchoolServer started before and
 * stopped after each test. The student's detail screen loads one day of card records and moves
 * between days with arrows or a date picker. When a day has no records or the request fails, it
 * shows the empty-day text or the network error instead. The staff screen takes a class id from
 * the intent and builds a roster in pinyin order. Tapping a student expands the row and loads that
 * student's records. The head image opens a contact screen whose call button places a call after a
 * confirm dialog.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;
import java.util.Collections;

import schoolserver.SchoolServer;

/** Query tab, attendance: own records by day; the chosen class's roster, a student's records and contact. */
@RunWith(RobolectricTestRunner.class)
public class QueryAttendanceTest {
    private SchoolServer server;

    @Before
    public void start() {
        server = SchoolServer.start(18080);
    }

    @After
    public void stop() {
        server.stop();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void studentSeesTodayThenAnEmptyDayThenPickedDays() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        // Built directly rather than through the main screen, so the session saved just before
        // decides whose records it asks for.
        AttendanceDetailActivity a = Robolectric.buildActivity(AttendanceDetailActivity.class).setup().get();
        // attendList is set once the first reply arrives. Today has two rows, the first being the
        // arrival time.
        TestSupport.waitFor(() -> a.attendList != null);
        ListAdapter rows = a.list.getAdapter();
        assertEquals(2, rows.getCount());
        assertEquals("到校时间", text(rows.getView(0, null, a.list), R.id.state_text));
        assertEquals("07:33:10", text(rows.getView(0, null, a.list), R.id.time));

        // The right arrow moves to a day with no records, so the error area shows the empty-day
        // text rather than the network error.
        a.time_right.performClick();
        TestSupport.waitFor(() -> a.loading_view.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, a.no_network.getVisibility());
        assertEquals("当天没有读卡记录", a.no_net_text.getText().toString());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        a.time_text.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Yesterday is picked through the date picker; the server has a record for it, so the list
        // shows again and the error area hides.
        picker.updateDate(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();   // the dialog delivers the date through the looper
        TestSupport.waitFor(() -> a.loading_view.getVisibility() == View.GONE);
        assertEquals(View.GONE, a.no_network.getVisibility());
        assertEquals("07:34:11", text(a.list.getAdapter().getView(0, null, a.list), R.id.time));

        a.time_text.performClick();
        picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picked date is kept as yyyyMMdd for the request and shown as year, month and day
        // text. Month 2 is March because DatePicker months count from zero.
        assertEquals("20240305", a.recordTime);
        assertEquals("2024年3月5日", a.time_text.getText().toString());
    }

    @Test
    public void failedRequestShowsTheNetworkError() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        AttendanceDetailActivity a = Robolectric.buildActivity(AttendanceDetailActivity.class).setup().get();
        TestSupport.waitFor(() -> a.attendList != null);
        // Stopping the server makes the next day's request fail.
        server.stop();
        a.time_left.performClick();
        TestSupport.waitFor(() -> a.no_network.getVisibility() == View.VISIBLE);
        assertEquals(a.getString(R.string.network_error), a.no_net_text.getText().toString());
        // Restarted so tearDown's stop finds a running server.
        server = SchoolServer.start(18080);
    }

    @Test
    public void staffSeesTheChosenClass() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        AttendanceQueryActivity a = Robolectric.buildActivity(AttendanceQueryActivity.class,
                new Intent().putExtra("real_class_ids", "102")).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        assertEquals(1, a.adapter.getGroupCount());
        assertEquals("赵刚", text(a.adapter.getGroupView(0, false, null, a.listView), R.id.tv_lv_item_name));
    }

    @Test
    public void staffSeesAStudentWithNoNameUnderHash() throws JSONException {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        AttendanceQueryActivity a = Robolectric.buildActivity(AttendanceQueryActivity.class,
                new Intent().putExtra("real_class_ids", "102")).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        // A reply is fed straight to the listener. The student with an empty name sorts after the
        // named one and gets # as the first pinyin letter.
        new AttendanceStudentsResponseListener(a).onResponse(new JSONObject("{\"error\":0,\"msg\":\"\",\"data\":"
                + "[{\"student_id\":9,\"realname\":\"\"},{\"student_id\":3,\"realname\":\"赵刚\"}]}"));
        assertEquals(2, a.adapter.getGroupCount());
        assertEquals("赵刚", text(a.adapter.getGroupView(0, false, null, a.listView), R.id.tv_lv_item_name));
        assertEquals("#", a.contentList.get(1).getValues().getAsString("FirstPinYin"));
    }

    @Test
    public void staffExpandsTheTappedStudentAndCallsHim() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        AttendanceQueryActivity a = Robolectric.buildActivity(AttendanceQueryActivity.class,
                new Intent().putExtra("real_class_ids", "101")).setup().get();
        TestSupport.waitFor(() -> a.adapter != null);
        // the server's order need not be the roster's (pinyin) order
        Collections.reverse(a.students);
        // Reversing students leaves group 0 unchanged, so the roster keeps its own pinyin order
        // and the tap has to resolve the student from that order.
        View first = a.adapter.getGroupView(0, false, null, a.listView);
        assertEquals("李明", text(first, R.id.tv_lv_item_name));
        // Tapping a group expands it and loads that student's records into attendLists at the same
        // position.
        a.listView.performItemClick(first, 0, 0);
        TestSupport.waitFor(() -> a.attendLists[0] != null);
        assertTrue(a.listView.isGroupExpanded(0));
        assertTrue(a.attendLists[0].get(0).getRecord_time().endsWith("073310"));

        first.findViewById(R.id.iv_lv_item_head).performClick();
        Intent detail = shadowOf(a).getNextStartedActivity();
        assertEquals(ContactDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The contact screen is built from the started intent to check the fields the intent
        // carries through.
        ContactDetailActivity c = Robolectric.buildActivity(ContactDetailActivity.class, detail).setup().get();
        assertEquals("李明", c.name_text.getText().toString());
        assertEquals("三年级1班", c.class_text.getText().toString());
        assertEquals("NO.2016001", c.num_text.getText().toString());
        assertEquals("2015-06-01", c.birthday_text.getText().toString());

        // CALL_PHONE is granted so the call goes ahead without a permission request. The looper is
        // idled after the confirm button before the call intent is read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        c.call_btn.performClick();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(c).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:13800000002", call.getDataString());
    }
}
