/*
 * Tests the group chat threads of subject "momSubjects/s1": the list, posting a thread, counting
 * threads, voting, replying and the notifications replies send. Thread summaries live under
 * momSubjects/s1/threads, while their posts live under
 * momSubjects_threadPostStorage/s1/threads/<id>/threadPosts. open() builds the intent every screen
 * here gets: subject type, subject key and an optional threadId. start() launches a screen and
 * waits; row() and rows() read its RecyclerView.
 */
package inseq.adopterandroid.GroupChat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.Chat.UserMessage;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;
import inseq.adopterandroid.Subjects.SubjectListTest;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class ThreadsTest extends AppTest {
    /**
     * Matches the extras open() sends ("momSubjects" and "s1"), so the threads seeded here are the
     * ones the screens read.
     */
    static final String SUBJECT = "momSubjects/s1";

    static Intent open(Class<?> screen, String threadId) {
        // setClassName with the app's package gives an explicit component, so one intent can be
        // built for any of the three screens.
        return new Intent().setClassName("inseq.adopterandroid", screen.getName())
                .putExtra("subjectForUserType", "momSubjects").putExtra("subjectKey", "s1").putExtra("threadId", threadId);
    }

    static RecyclerView.ViewHolder row(Activity screen, int position) {
        RecyclerView rv = screen.findViewById(R.id.recyclerView);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        // A 5000px tall layout gives room to bind every row, so findViewHolderForAdapterPosition
        // returns a holder rather than null.
        rv.layout(0, 0, 1000, 5000);
        return rv.findViewHolderForAdapterPosition(position);
    }

    static int rows(Activity screen) {
        // Counts adapter items, not bound views, so the result does not depend on layout.
        return ((RecyclerView) screen.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
    }

    /** Seeds a thread as AddThreadActivity writes one, with a vote count. */
    static void thread(String key, String name, int votes) {
        Map<String, Object> t = new HashMap<>();
        t.put("threadTitle", "T " + key);
        t.put("isAnonymous", false);
        for (String f : new String[]{"startedByUserId", "startedTimestamp", "lastPostUserId", "lastPostName", "lastPostTimestamp"}) {
            // Fields the tests never check are filled with "x" so the thread has the full set of
            // fields a posted thread has.
            t.put(f, "x");
        }
        t.put("startedByUserName", name);
        t.put("numReplies", 0);
        t.put("numVotes", votes);
        db(SUBJECT + "/threads/" + key).setValue(t);
        idle();
    }

    static <T extends Activity> T start(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    @Test
    public void threadIsPostedListedAndOpened() {
        Singleton.loggedInUserId = signUp("Ann", "Female");
        Singleton.loggedInUserName = "Ann ";
        SubjectListTest.subject(SUBJECT, "Names");
        thread("-a", "Bo ", 0);
        // The count starts at 1 to match the one seeded thread, so a single post should bring it
        // to 2.
        db(SUBJECT + "/numThreads").setValue(1);
        ThreadListActivity list = start(ThreadListActivity.class, open(ThreadListActivity.class, null));
        assertEquals(1, rows(list));

        list.findViewById(R.id.add).performClick();
        // The same intent is used to start the add screen and later to hand its result back to the
        // list.
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddThreadActivity add = start(AddThreadActivity.class, addIntent);
        EditText title = add.findViewById(R.id.threadTitle);
        EditText text = add.findViewById(R.id.threadText);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        // Title is checked before message; each failure only toasts, and the screen stays open.
        assertEquals("Need a title.", ShadowToast.getTextOfLatestToast());
        title.setText("Names we like");
        add.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        assertEquals("Need a message", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        text.setText("Share yours");
        ((CheckBox) add.findViewById(R.id.checkbox)).setChecked(true);
        add.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        idle();
        assertTrue(add.isFinishing());
        String key = shadowOf(add).getResultIntent().getStringExtra("newThreadKey");
        Map<?, ?> t = (Map<?, ?>) value(SUBJECT + "/threads/" + key);
        assertEquals("Names we like", t.get("threadTitle"));
        assertEquals("Share yours", t.get("threadFirstPost"));
        assertEquals(true, t.get("isAnonymous"));
        assertEquals(Singleton.loggedInUserId, t.get("startedByUserId"));
        // Whole numbers come back from the database as Long, hence 0L and 2L.
        assertEquals(0L, t.get("numReplies"));
        assertEquals(2L, value(SUBJECT + "/numThreads"));
        Map<?, ?> posts = (Map<?, ?>) value("momSubjects_threadPostStorage/s1/threads/" + key + "/threadPosts");
        // Takes the only post under the new thread: the first post the add screen writes.
        Map<?, ?> post = (Map<?, ?>) posts.values().iterator().next();
        assertEquals("Share yours", post.get("message"));
        assertEquals(true, post.get("isAnonymous"));

        assertEquals(2, rows(list));
        // The seeded thread is row 0 and the new thread row 1; the list updated while it stayed
        // open.
        assertEquals("Bo ", ((ThreadViewHolder) row(list, 0)).startedByUserName.getText().toString());
        ThreadViewHolder mine = (ThreadViewHolder) row(list, 1);
        assertEquals("Names we like", mine.mThreadTitle.getText().toString());
        assertEquals("Anonymous", mine.startedByUserName.getText().toString());

        // Passing the add screen's result back to the list opens the new thread's chat with its
        // key and anonymous flag.
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ThreadChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(key, chat.getStringExtra("threadId"));
        assertTrue(chat.getBooleanExtra("isAnonymous", false));
        mine.itemView.performClick();
        assertEquals(key, shadowOf(list).getNextStartedActivity().getStringExtra("threadId"));
    }

    static AddThreadActivity compose(String title) {
        // Opens a fresh add screen with no threadId and fills a title and the text "Text of
        // <title>"; nothing is posted yet.
        AddThreadActivity add = start(AddThreadActivity.class, open(AddThreadActivity.class, null));
        ((EditText) add.findViewById(R.id.threadTitle)).setText(title);
        ((EditText) add.findViewById(R.id.threadText)).setText("Text of " + title);
        return add;
    }

    @Test
    public void threadsPostedAtOnceAreEachCounted() {
        signUp("Ann", "Female");
        SubjectListTest.subject(SUBJECT, "Names");
        thread("-a", "Bo ", 0);
        db(SUBJECT + "/numThreads").setValue(1);
        AddThreadActivity one = compose("One"), two = compose("Two");

        // Both screens are open before either posts, as when two users post at the same time.
        one.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        two.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        idle();

        // Starting from 1, two posts must give 3; updating from a count both screens read before
        // posting would give 2.
        assertEquals(3L, value(SUBJECT + "/numThreads"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aReplysPictureIsItsStoredPath() throws Exception {
        signUp("Ann", "Female");
        DatabaseReference post = db("momSubjects_threadPostStorage/s1/threads/-a/threadPosts").push();
        post.child("senderId").setValue("bo");
        post.child("message").setValue("Look");
        // The reply has one picture, stored as a plain path at imageUrls/0/imagePath.
        post.child("imageUrls/0/imagePath").setValue("images/icon980.png");
        idle();

        ThreadChatActivity chat = start(ThreadChatActivity.class, open(ThreadChatActivity.class, "-a"));

        // resultsMessages is private, so it is read by reflection; renaming that field breaks this
        // test.
        Field messages = ThreadChatActivity.class.getDeclaredField("resultsMessages");
        messages.setAccessible(true);
        // The first message's profileImageUrl0 holds the picture path exactly as stored.
        assertEquals("images/icon980.png", ((List<UserMessage>) messages.get(chat)).get(0).getProfileImageUrl0());
    }

    static void click(ImageButton button, String votes, String path, long stored, int arrow) {
        // Clicks one vote arrow and checks three results: the shown count in the same row, the
        // stored numVotes as a Long, and the drawable resource the arrow now shows.
        button.performClick();
        idle();
        assertEquals(votes, ((TextView) ((View) button.getParent()).findViewById(R.id.numVotes)).getText().toString());
        assertEquals(stored, value(SUBJECT + "/threads/" + path + "/numVotes"));
        assertEquals(arrow, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void upAndDownVotesToggleOneAtATimeAndNeverGoBelowZero() {
        signUp("Ann", "Female");
        thread("-a", "Bo ", 1);
        thread("-b", "Cy ", 0);
        ThreadListActivity list = start(ThreadListActivity.class, open(ThreadListActivity.class, null));
        ThreadViewHolder a = (ThreadViewHolder) row(list, 0);
        assertEquals("1", a.mVotes.getText().toString());

        // A vote is undone by its own arrow; the other arrow does nothing meanwhile.
        click(a.mUpVote, "2", "-a", 2L, R.drawable.arrow_up_red);
        click(a.mDownVote, "2", "-a", 2L, R.drawable.arrow_down);
        click(a.mUpVote, "1", "-a", 1L, R.drawable.arrow_up);
        click(a.mDownVote, "0", "-a", 0L, R.drawable.arrow_down_red);
        click(a.mUpVote, "0", "-a", 0L, R.drawable.arrow_up);
        // Undoing a down vote gives back the one it took; one taken at 0 took none.
        click(a.mDownVote, "1", "-a", 1L, R.drawable.arrow_down);

        ThreadViewHolder b = (ThreadViewHolder) row(list, 1);
        // At 0 a down vote turns the arrow red but stores 0; undoing it leaves 0, because it took
        // nothing.
        click(b.mDownVote, "0", "-b", 0L, R.drawable.arrow_down_red);
        click(b.mDownVote, "0", "-b", 0L, R.drawable.arrow_down);
    }

    @Test
    public void repliesAreListedCountedAndNotifyTheOthersInTheThread() {
        String ann = signUp("Ann", "Female");
        db("users/" + ann + "/firebaseToken").setValue("ann-token");
        // Ann starts thread -a and writes its first post directly; Bo signs up afterwards, and the
        // replies below show as Bo's.
        thread("-a", "Ann ", 0);
        Map<String, Object> first = new HashMap<>();
        first.put("senderId", ann);
        first.put("name", "Ann ");
        first.put("message", "Hi all");
        db("momSubjects_threadPostStorage/s1/threads/-a/threadPosts").push().setValue(first);
        String bo = signUp("Bo", "Female");
        db("users/" + bo + "/firebaseToken").setValue("bo-token");
        idle();

        ThreadChatActivity chat = start(ThreadChatActivity.class, open(ThreadChatActivity.class, "-a"));
        // Only Ann's seeded post is listed before the replies.
        assertEquals(1, rows(chat));
        EditText message = chat.findViewById(R.id.message);
        message.setText("Hello");
        chat.findViewById(R.id.send).performClick();
        idle();
        message.setText("Secret");
        ((CheckBox) chat.findViewById(R.id.anonymousCheckbox)).setChecked(true);
        chat.findViewById(R.id.send).performClick();
        idle();

        // The input is emptied after each send.
        assertEquals("", message.getText().toString());
        assertEquals(Arrays.asList("Ann |Hi all", "Bo |Hello", "Anonymous|Secret"), shown(chat));
        // numMessages counts only the two replies made through the chat; the post seeded directly
        // was not counted.
        assertEquals(2L, value("momSubjects/s1/threads/-a/numMessages"));
        ThreadListActivity list = start(ThreadListActivity.class, open(ThreadListActivity.class, null));
        assertEquals("2", ((ThreadViewHolder) row(list, 0)).mComments.getText().toString());
        List<String> sent = new ArrayList<>();
        // Each reply sends one request per other user in the thread: only Ann's token appears,
        // never Bo's. The anonymous reply still notifies with its body.
        for (Object r : ((Map<?, ?>) value("notificationRequests")).values()) {
            Map<?, ?> request = (Map<?, ?>) r;
            sent.add(request.get("token") + "|" + request.get("title") + "|" + request.get("body"));
        }
        // The values come from a map with no set order, so they are sorted before comparing.
        Collections.sort(sent);
        assertEquals(Arrays.asList("ann-token|Reply posted in thread|Hello", "ann-token|Reply posted in thread|Secret"), sent);
    }

    static List<String> shown(Activity chat) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows(chat); i++) {
            View v = row(chat, i).itemView;
            // Each row reads "name|body"; an anonymous reply shows "Anonymous" as its name.
            shown.add(((TextView) v.findViewById(R.id.text_message_name)).getText() + "|" + ((TextView) v.findViewById(R.id.text_message_body)).getText());
        }
        return shown;
    }

    @Test
    public void chatWithoutAThreadSaysSoAndCloses() {
        signUp("Ann", "Female");
        // Only create() is run; with no threadId extra the screen must toast and finish.
        ThreadChatActivity chat = Robolectric.buildActivity(ThreadChatActivity.class, open(ThreadChatActivity.class, null)).create().get();
        assertEquals("conversation not found", ShadowToast.getTextOfLatestToast());
        assertTrue(chat.isFinishing());
    }
}
