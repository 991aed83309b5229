/*
 * Tests the grade screens with Robolectric against a local SchoolServer started and stopped around
 * each test, and holds the row and text helpers other test classes reuse. A student's subject list
 * opens that subject's paged scores. A staff member's exam list filters by subject through a menu
 * dialog and opens an exam, or opens the class's student list. A separate test opens an exam
 * ranking directly. One test builds GradeAdapter directly to check its header ids.
 */
package com.company.hongsheng.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.company.hongsheng.fxt.adapter.GradeAdapter;
import com.company.hongsheng.fxt.bean.GradeListBean;
import com.company.hongsheng.fxt.bean.SubjectBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.Collections;

import schoolserver.SchoolServer;

/** Query tab, grades: a student's subjects and paged scores; the staff member's exams and ranking. */
@RunWith(RobolectricTestRunner.class)
public class QueryGradesTest {
    private SchoolServer server;

    @Before
    public void start() {
        server = SchoolServer.start(18080);
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * A RecyclerView only has view holders for laid-out rows, so the list is measured and laid out
     * at exactly 1080x4000 first. A position that doesn't fit or isn't in the data gives a null
     * holder and a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void studentOpensSubjectAndPagesScores() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        GradesClassActivity subjects = Robolectric.buildActivity(GradesClassActivity.class,
                new Intent().putExtra("student_id", 1)).setup().get();
        TestSupport.waitFor(() -> subjects.adapter != null);
        View chinese = row(subjects.list, 0);
        assertEquals("语文", text(chinese, R.id.title));

        // The scores screen is built from the started intent, so the subject reaches it only
        // through the extras.
        chinese.performClick();
        Intent opened = shadowOf(subjects).getNextStartedActivity();
        assertEquals(GradesClassDetailActivity.class.getName(), opened.getComponent().getClassName());
        GradesClassDetailActivity scores = Robolectric.buildActivity(GradesClassDetailActivity.class, opened).setup().get();
        TestSupport.waitFor(() -> scores.adapter != null);
        assertEquals("语文成绩列表", scores.getSupportActionBar().getTitle());
        // Ten scores per page; the next page adds the eleventh.
        assertEquals(10, scores.scores.size());
        assertEquals("语文第11周测验", text(row(scores.list, 0), R.id.desc));

        scores.scrollListener.onLoadNextPage(scores.list);
        TestSupport.waitFor(() -> scores.scores.size() == 11);
    }

    @Test
    public void errorReplyShowsTheServersMessage() {
        TestSupport.studentSession(RuntimeEnvironment.getApplication());
        // Student 3 with subject 2 makes the server reply with an error. The screen shows that
        // message in the error area and hides the list.
        Intent intent = new Intent().putExtra("student_id", 3).putExtra("subject_id", 2).putExtra("subject_name", "数学");
        GradesClassDetailActivity scores = Robolectric.buildActivity(GradesClassDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> scores.no_network.getVisibility() == View.VISIBLE);
        assertTrue(scores.no_net_text.getText().length() > 0);
        assertEquals(View.GONE, scores.mSwipeLayout.getVisibility());
    }

    @Test
    public void staffFiltersExamsBySubjectAndOpensOne() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("class_name", "三年级1班").putExtra("real_class_ids", "101");
        ClassListGradeActivity a = Robolectric.buildActivity(ClassListGradeActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> a.gradeAdapter != null && a.subjects != null);
        assertEquals(-1, a.selectedSubjectId); // the first request asks for every subject, as "全部" shows
        assertEquals(13, a.gradeAdapter.getCount());

        // Menu item 1 opens the subject dialog. Row 0 is the all-subjects entry, so position 2 is
        // the second subject after it.
        shadowOf(a).clickMenuItem(1);
        ListView subjects = ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.list);
        assertEquals("全部", ((SubjectBean) subjects.getAdapter().getItem(0)).getSubject_name());
        subjects.performItemClick(null, 2, 2);
        TestSupport.waitFor(() -> a.grades.size() == 1);
        // The exam row is read through the wrapped ListView, which is where the adapter's rows are
        // shown.
        View exam = a.gradeAdapter.getView(0, null, a.listView.getWrappedList());
        assertEquals("数学", text(exam, R.id.type));
        exam.performClick();
        Intent opened = shadowOf(a).getNextStartedActivity();
        assertEquals(ClassListGradeDetailActivity.class.getName(), opened.getComponent().getClassName());
        // The exam's id reaches the ranking screen as exam_id.
        assertEquals(12, opened.getIntExtra("exam_id", 0));
    }

    @Test
    public void examDatesWithEqualCharacterSumsGetTwoHeaders() {
        // The two dates have equal character-code sums: '1'+'8' and '0'+'9' are both 105. Header
        // ids built from such sums would collide, and the assertion requires them to differ.
        GradeListBean first = new GradeListBean(), second = new GradeListBean();
        first.setExam_time("2026-12-18");
        second.setExam_time("2026-12-09");
        GradeAdapter adapter = new GradeAdapter(Robolectric.buildActivity(ClassListGradeActivity.class).get(),
                Arrays.asList(first, second), "101", 0);
        assertNotEquals(adapter.getHeaderId(0), adapter.getHeaderId(1));
    }

    @Test
    public void staffOpensAStudentsGradesFromTheClassList() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("class_name", "三年级1班").putExtra("real_class_ids", "101");
        ClassListGradeActivity exams = Robolectric.buildActivity(ClassListGradeActivity.class, intent).setup().get();
        // Menu item 2 opens the student list, with the class id passed through.
        shadowOf(exams).clickMenuItem(2);
        Intent opened = shadowOf(exams).getNextStartedActivity();
        assertEquals("101", opened.getStringExtra("real_class_ids"));
        StudentListActivity a = Robolectric.buildActivity(StudentListActivity.class, opened).setup().get();
        TestSupport.waitFor(() -> a.studentAdapter != null);
        Collections.reverse(a.students); // the server's order need not be the list's
        assertEquals("李明", a.contacts.get(0).getNick());
        // Position 0 opens student 1 after the reversal, so the tap reads contacts rather than
        // students.
        a.listView.performItemClick(null, 0, 0);
        Intent grades = shadowOf(a).getNextStartedActivity();
        assertEquals(GradesClassActivity.class.getName(), grades.getComponent().getClassName());
        assertEquals(1, grades.getIntExtra("student_id", 0));
    }

    @Test
    public void staffOpensExamRanking() {
        TestSupport.staffSession(RuntimeEnvironment.getApplication());
        Intent intent = new Intent().putExtra("exam_id", 11).putExtra("subject_id", 1).putExtra("real_class_ids", "101");
        // Ranking for exam 11, subject 1, in class 101; row 0 is the top rank.
        ClassListGradeDetailActivity ranking = Robolectric.buildActivity(ClassListGradeDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> ranking.adapter != null);
        View best = row(ranking.list, 0);
        assertEquals("李明", text(best, R.id.name));
        assertEquals("第1名", text(best, R.id.rank));
    }
}
