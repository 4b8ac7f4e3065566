/*
 * Drives the matches list through the shared test database. Helpers seed users, write mutual-match
 * convo keys and chat messages, and idle so the listeners fire. They then open MatchesActivity and
 * read rows back by binding fresh view holders. Each test first signs in a family user, whose id
 * is the other half of every convo key. The tests cover which keys become rows, how the last
 * message is chosen, picture download limits and failures, and that pausing, resuming or late
 * lookups never add a second row.
 */
package inseq.adopterandroid.Matches;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.Chat.ChatActivity;
import inseq.adopterandroid.Details.DetailsActivityTest;
import inseq.adopterandroid.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowInstrumentation;

public class MatchesActivityTest extends AppTest {
    /**
     * Same picture store the details tests write to, so expected picture paths here match the
     * files those helpers create.
     */
    static final File STORE = DetailsActivityTest.STORE;

    String me;

    @Before
    public void signIn() {
        // Runs before every test, so each test can build its convo keys from this uid.
        me = DetailsActivityTest.signInFamily();
    }

    /** A mom named name, keyed as she sorts; with a picture path, a file there if stored. */
    static String mom(String name, String picture, boolean stored) throws Exception {
        // The name leads the key and a random suffix keeps repeated names distinct, so sorting
        // keys sorts moms by name.
        String uid = name + "-" + UUID.randomUUID();
        db("users/" + uid + "/displayedName1").setValue(name);
        if (picture != null) {
            // Only the first image slot is set; with stored false the path has no file behind it.
            db("users/" + uid + "/imageVec/0/imagePath").setValue(DetailsActivityTest.picture(picture, stored));
        }
        // Flushes the writes so later lookups of this user find the record.
        idle();
        return uid;
    }

    /** What a match by mutual likes writes: the same convo under both users. */
    static void match(String a, String b, String convo) {
        // The convo key is stored as a child name with value true, so the key itself carries the
        // two user ids.
        db("chatsUsersToConvos/" + a + "/" + convo).setValue(true);
        db("chatsUsersToConvos/" + b + "/" + convo).setValue(true);
        idle();
    }

    static Map<String, Object> msg(String sender, String text, String timestamp) {
        Map<String, Object> m = new HashMap<>();
        m.put("senderId", sender);
        m.put("message", text);
        m.put("timestamp", timestamp);
        return m;
    }

    static RecyclerView list(MatchesActivity a) {
        return a.findViewById(R.id.recyclerView);
    }

    /** Row i as the list shows it. */
    @SuppressWarnings("unchecked")
    static MatchesViewHolders row(MatchesActivity a, int i) {
        RecyclerView.Adapter<MatchesViewHolders> adapter = list(a).getAdapter();
        // Builds and binds a new holder for position i rather than reading an on-screen child, so
        // it works before layout and regardless of what is scrolled into view.
        MatchesViewHolders holder = adapter.createViewHolder(list(a), 0);
        adapter.bindViewHolder(holder, i);
        return holder;
    }

    /** "name: last message" of each row, sorted. */
    static List<String> rows(MatchesActivity a) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list(a).getAdapter().getItemCount(); i++) {
            // Joins with ": ", so a shown name of "Ann " reads "Ann : ". Each call to row binds
            // its own holder.
            rows.add(row(a, i).mMatchName.getText() + ": " + row(a, i).mMatchLastMessage.getText());
        }
        // Sorting makes the result independent of the order in which the asynchronous lookups
        // added rows.
        Collections.sort(rows);
        return rows;
    }

    static String picture(MatchesActivity a, int i) {
        return row(a, i).matchesObject.getProfileImageUrl();
    }

    static MatchesActivity open() {
        // setup runs create, start and resume; idle then delivers the database callbacks that fill
        // the list.
        MatchesActivity matches = Robolectric.buildActivity(MatchesActivity.class).setup().get();
        idle();
        return matches;
    }

    @Test
    public void mutualMatchIsListedWithLastMessageAndOpensItsChat() throws Exception {
        String ann = mom("Ann", "ann.jpg", true);
        String convo = ann + "_" + me;
        match(me, ann, convo);
        // The newest by timestamp is the last message, whatever the order of writing.
        db("chatMessages/" + convo).push().setValue(msg(me, "See you", "2020-01-02T10:00:00.000Z"));
        db("chatMessages/" + convo).push().setValue(msg(ann, "Hi", "2020-01-01T10:00:00.000Z"));
        idle();

        MatchesActivity matches = open();

        // The row shows "See you" though "Hi" was pushed later, because its timestamp is a day
        // newer.
        assertEquals("[Ann : See you]", rows(matches).toString());
        // The picture resolves to a file URI under the store's tchat folder, where the stored
        // picture was written.
        assertEquals(Uri.fromFile(new File(STORE, "tchat/ann.jpg")).toString(), picture(matches, 0));
        // The RecyclerView has no child views until it is measured and laid out, so the click
        // needs these two calls first.
        list(matches).measure(0, 0);
        list(matches).layout(0, 0, 480, 800);
        list(matches).getChildAt(0).performClick();
        Intent chat = shadowOf(matches).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann, chat.getStringExtra("matchId"));
        // The name extra carries the same trailing space the row text shows.
        assertEquals("Ann ", chat.getStringExtra("matchName"));
        assertEquals(convo, chat.getStringExtra("convoId"));
    }

    @Test
    public void rowsFollowTheConvoKeyRules() throws Exception {
        String ann = mom("Ann", null, false);
        String bea = mom("Bea", null, false);
        String gone = UUID.randomUUID().toString();
        match(me, ann, me + "_" + ann);        // mine first: the other is second
        match(me, bea, bea + "_" + me);        // no messages yet
        match(me, gone, gone + "_" + me);      // other user has no record
        match(me, ann, "lonely");              // not two ids
        match(me, ann, me + "_" + ann + "_x"); // three parts
        db("chatMessages/" + me + "_" + ann).push().setValue(msg(ann, "Hi", "2020-01-01T10:00:00.000Z"));
        idle();

        MatchesActivity matches = open();

        // Five keys give two rows. Ann's key with my id first still names her, and Bea's row has
        // an empty last message. The key for a user with no record is dropped. Keys that do not
        // split into exactly two ids are skipped, so Ann appears only once.
        assertEquals("[Ann : Hi, Bea : ]", rows(matches).toString());
        // Neither mom has a picture, so whichever row is first gives the "default" placeholder.
        assertEquals("default", picture(matches, 0));
    }

    /**
     * Counts rows whose picture is the "default" placeholder, that is rows kept after a failed or
     * absent download.
     */
    static int unpictured(MatchesActivity a) {
        int n = 0;
        for (int i = 0; i < list(a).getAdapter().getItemCount(); i++) {
            if (picture(a, i).equals("default")) n++;
        }
        return n;
    }

    @Test
    public void downloadsPastTheQueueCapacityWaitAndFailedPicturesKeepTheRow() throws Exception {
        // 30 run at once; each finished download, failed or not, starts one waiting.
        List<String> moms = new ArrayList<>();
        // 32 moms get stored pictures, but only 31 are matched now; the last is held back to force
        // a second open after files are gone.
        for (int i = 0; i < 32; i++) {
            moms.add(mom(String.format("Mom%02d", i), "q" + i + ".jpg", true));
            if (i < 31) match(me, moms.get(i), moms.get(i) + "_" + me);
        }
        MatchesActivity all = open();
        assertEquals(31, list(all).getAdapter().getItemCount());
        // All 31 downloads finish, including the one that waited for a free slot, so none falls
        // back to the placeholder.
        assertEquals(0, unpictured(all));

        for (int i = 0; i < 30; i++) {
            // Deleting thirty source files makes those downloads fail on the next open.
            new File(STORE, "tchat/q" + i + ".jpg").delete();
        }
        match(me, moms.get(31), moms.get(31) + "_" + me);
        MatchesActivity failing = open();
        assertEquals(32, list(failing).getAdapter().getItemCount());
        // 32 rows with 30 placeholders: failed downloads keep their rows. The two remaining files
        // still download, which needs slots freed by the failures.
        assertEquals(30, unpictured(failing));
    }

    @Test
    public void returningToTheListShowsEachConvoOnceAndNewMatchesOnce() throws Exception {
        String ann = mom("Ann", null, false);
        match(me, ann, ann + "_" + me);
        ActivityController<MatchesActivity> controller = Robolectric.buildActivity(MatchesActivity.class).setup();
        idle();
        // Pausing and resuming reattaches the screen; the single convo must still give one row.
        controller.pause().resume();
        idle();
        assertEquals("[Ann : ]", rows(controller.get()).toString());

        String bea = mom("Bea", null, false);
        match(me, bea, bea + "_" + me);
        // No extra idle is needed because mom and match already idle, and the live listener adds
        // Bea exactly once.
        assertEquals("[Ann : , Bea : ]", rows(controller.get()).toString());
    }

    @Test
    public void aLookupOfAnEarlierVisitAddsNoSecondRow() throws Exception {
        MatchesActivity matches = open();
        String ann = mom("Ann", null, false);
        Instrumentation screen = ShadowInstrumentation.getInstrumentation();
        // A match comes and its lookup starts; the user leaves and returns before it ends.
        db("chatsUsersToConvos/" + me + "/" + ann + "_" + me).setValue(true);
        // Runs only one main-looper task, so the lookup for the new convo has started but not
        // finished when the screen pauses and resumes.
        shadowOf(Looper.getMainLooper()).runOneTask();
        screen.callActivityOnPause(matches);
        screen.callActivityOnResume(matches);
        idle();

        // The lookup begun before the pause must not add a second Ann row beside the one from the
        // reload.
        assertEquals("[Ann : ]", rows(matches).toString());
    }
}
