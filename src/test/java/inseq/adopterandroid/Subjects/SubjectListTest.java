/*
 * Checks the forum subject list and the screen that adds a subject. It covers which database node
 * the list reads, which seeded subjects it shows, how a new subject is written and opened, and
 * that a destroyed list stops updating. Helpers seed subjects with the fields AddSubjectActivity
 * writes, open the list and read back the titles of its bound rows. Singleton's logged-in fields
 * are set directly, because the tests show the list's node depending on loggedInUserSex.
 */
package inseq.adopterandroid.Subjects;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.GroupChat.ThreadListActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class SubjectListTest extends AppTest {

    /** Titles of the rows the list shows now. */
    public static List<String> titles(Activity list) {
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        // Measuring and laying out at a fixed 1000 by 5000 pixels makes the RecyclerView bind a
        // holder for each visible row. Without a layout, findViewHolderForAdapterPosition returns
        // null and the cast below fails; rows past 5000 pixels would also have no holder.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            titles.add(((SubjectViewHolder) rv.findViewHolderForAdapterPosition(i)).subjectTitle.getText().toString());
        }
        return titles;
    }

    static Activity list() {
        // Idling after setup lets the list's first database results arrive before anyone reads its
        // rows.
        Activity list = Robolectric.buildActivity(SubjectListActivity.class).setup().get();
        idle();
        return list;
    }

    /** Seeds a subject as AddSubjectActivity writes one. */
    public static void subject(String path, String title) {
        Map<String, Object> s = new HashMap<>();
        // The six metadata fields only need to be present, so each gets a placeholder string.
        for (String f : new String[]{"startedByUserId", "startedByName", "startedTimestamp", "lastPostUserId", "lastPostName", "lastPostTimestamp"}) {
            s.put(f, "x");
        }
        // A null title omits subjectTitle, which seeds an untitled subject the list is expected to
        // skip.
        if (title != null) {
            s.put("subjectTitle", title);
        }
        s.put("numPosts", 0);
        s.put("numThreads", 0);
        db(path).setValue(s);
        idle();
    }

    @Test
    public void momAddsSubjectWhichTheListShowsAndOpens() {
        // The add screen copies loggedInUserName, trailing space included, into the record, as the
        // lastPostName check below shows.
        Singleton.loggedInUserId = signUp("Ann", "Female");
        Singleton.loggedInUserName = "Ann ";
        Singleton.loggedInUserSex = "Female";
        Activity list = list();
        assertEquals(0, titles(list).size());

        AddSubjectActivity add = Robolectric.buildActivity(AddSubjectActivity.class).setup().get();
        // Posting with an empty title only toasts: the screen stays open and no momSubjects node
        // exists.
        add.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.post));
        assertEquals("Need a subject.", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());
        assertNull(value("momSubjects"));

        ((EditText) add.findViewById(R.id.subjectTitle)).setText("Sleep");
        add.onOptionsItemSelected(new org.robolectric.fakes.RoboMenuItem(R.id.post));
        // Idling lets both the write and the open list's listener run before the checks.
        idle();
        assertTrue(add.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        String key = shadowOf(add).getResultIntent().getStringExtra("newSubjectKey");
        Map<?, ?> s = (Map<?, ?>) value("momSubjects/" + key);
        assertEquals("Sleep", s.get("subjectTitle"));
        assertEquals(Singleton.loggedInUserId, s.get("startedByUserId"));
        assertEquals("Ann ", s.get("lastPostName"));
        // Numbers come back from the database as Long, hence 0L.
        assertEquals(0L, s.get("numThreads"));

        // The list opened before the post now shows the new subject, so it follows the node live.
        assertEquals(Arrays.asList("Sleep"), titles(list));
        RecyclerView rv = list.findViewById(R.id.recyclerView);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent open = shadowOf(list).getNextStartedActivity();
        assertEquals(ThreadListActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(key, open.getStringExtra("subjectKey"));
        // The row's click passes the subject key and the node name, here momSubjects for a Female
        // user.
        assertEquals("momSubjects", open.getStringExtra("subjectForUserType"));
    }

    @Test
    public void listTakesTheDatabaseOfTheUsersSexAndOnlyTheForumsTitledSubjects() {
        signUp("Bo", "Male");
        subject("momSubjects/a", "Due dates");
        subject("momSubjects/b", "Names");
        subject("momSubjects/c", null);
        subject("familySubjects/f", "Home study");

        // Both Male and an unset sex read familySubjects; Female reads momSubjects, where the
        // untitled c is skipped.
        Singleton.loggedInUserSex = "Male";
        assertEquals(Arrays.asList("Home study"), titles(list()));
        Singleton.loggedInUserSex = null;
        assertEquals(Arrays.asList("Home study"), titles(list()));

        Singleton.loggedInUserSex = "Female";
        assertEquals(Arrays.asList("Due dates", "Names"), titles(list()));
        // A non-null forumSubjectKeys limits the list to those keys; of a and c, only the titled a
        // remains.
        Singleton.forumSubjectKeys = new ArrayList<>(Arrays.asList("a", "c"));
        assertEquals(Arrays.asList("Due dates"), titles(list()));
    }

    @Test
    public void aClosedListHearsNoMoreSubjects() {
        signUp("Ann", "Female");
        Singleton.loggedInUserSex = "Female";
        ActivityController<SubjectListActivity> controller = Robolectric.buildActivity(SubjectListActivity.class).setup();
        idle();
        Activity list = controller.get();

        // The subject is written only after destroy, so a count of zero shows the destroyed list
        // receives no more updates.
        controller.pause().stop().destroy();
        subject("momSubjects/a", "Sleep");

        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }
}
