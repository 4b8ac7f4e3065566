/*
 * Tests the profile detail screen against a database seeded through db(): each test seeds users
 * and picture files, opens DetailsActivity with a userId extra, waits with idle(), and then reads
 * its views and menu. Helpers create moms, write or remove picture files under STORE, and read
 * back texts, attribute rows, menus and taps on the picture. The tests cover name, city and
 * answers; which questions show for a given viewer sex and Constants.type; picture paging; the
 * writes made by flagging; menu item visibility; and the convo id a direct message picks so both
 * sides reach one convo. Before each test the viewer is the family "Tom", whose uid is kept in me.
 */
package inseq.adopterandroid.Details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.Chat.ChatActivity;
import inseq.adopterandroid.Constants;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.io.File;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

public class DetailsActivityTest extends AppTest {
    /**
     * Root folder for stored picture files: the firebase.storage.dir system property if set,
     * otherwise a firebase-storage folder in the JVM temp dir. picture() creates or deletes files
     * here so the image paths seeded in the database point to a present or absent file.
     */
    public static final File STORE = new File(System.getProperty("firebase.storage.dir",
            new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()));

    /**
     * Uid of the family signed in before each test; the flag and direct message tests use it as
     * the viewer's id in database paths.
     */
    String me;

    @Before
    public void signIn() {
        me = signInFamily();
    }

    /** Signs in a family as MainActivity leaves it: storage ready, id and sex known. */
    public static String signInFamily() {
        Singleton.initFirebaseStorage(null);
        String uid = signUp("Tom", "Male");
        // These globals identify the viewer to the screens; "Male" is the sex these tests use for
        // a family, and some tests overwrite both fields to view the page as a mom.
        Singleton.loggedInUserId = uid;
        Singleton.loggedInUserSex = "Male";
        return uid;
    }

    public static String picture(String name, boolean exists) throws Exception {
        // Returns the relative path "tchat/<name>" for use in imageVec. exists=true creates an
        // empty file; false deletes any file left from an earlier run so the path points at
        // nothing. mkdirs makes sure the folder exists.
        File f = new File(STORE, "tchat/" + name);
        f.getParentFile().mkdirs();
        if (exists) f.createNewFile(); else f.delete();
        return "tchat/" + name;
    }

    static String mom(String name) {
        // A random uid keeps moms from different tests or calls from sharing a database node;
        // idle() lets the writes settle before any screen reads them.
        String uid = UUID.randomUUID().toString();
        db("users/" + uid + "/displayedName1").setValue(name);
        db("users/" + uid + "/userType").setValue("mom");
        idle();
        return uid;
    }

    static DetailsActivity open(String uid, boolean directMessage) {
        Intent intent = new Intent().putExtra("userId", uid).putExtra("enableDirectMessageButton", directMessage);
        // setup() runs the activity through create, start and resume; the idle() that follows lets
        // the screen's database reads deliver before callers assert.
        DetailsActivity details = Robolectric.buildActivity(DetailsActivity.class, intent).setup().get();
        idle();
        return details;
    }

    static String text(DetailsActivity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Title and answer texts of the attribute rows, in page order. */
    static String attributes(DetailsActivity a) {
        LinearLayout rows = a.findViewById(R.id.attribute_linear_layout);
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Question titles and answers are alternate TextView children, so "Due date:|June|" is
            // one question followed by its answer.
            s.append(((TextView) rows.getChildAt(i)).getText()).append('|');
        }
        return s.toString();
    }

    static void tap(DetailsActivity a, boolean right) {
        View image = a.findViewById(R.id.profileImage);
        // Taps at 90% or 10% of the picture's width to hit its right or left half; only
        // ACTION_DOWN is sent, so the screen must react to the press itself.
        float x = right ? image.getWidth() * 0.9f : image.getWidth() * 0.1f;
        long t = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        idle();
    }

    @Test
    public void cardTapShowsNameCityAnswersAndPicture() throws Exception {
        String ann = mom("Ann");
        db("users/" + ann + "/displayedName2").setValue("Lee");
        db("users/" + ann + "/displayedCityState").setValue("Austin, TX");
        db("users/" + ann + "/attributesDict/dueDate").setValue("June");
        db("users/" + ann + "/attributesDict/aboutMe").setValue("Hello");
        db("users/" + ann + "/imageVec/0/imagePath").setValue(picture("ann0.jpg", true));
        idle();

        DetailsActivity details = open(ann, false);

        // The displayed name is displayedName1 and displayedName2 joined with a space.
        assertEquals("Ann Lee", text(details, R.id.name));
        assertEquals("Austin, TX", text(details, R.id.city_state_text));
        // A family sees the mom questions; unanswered ones stay empty under their hint.
        assertEquals("Due date:|June|Lives in:||Contact after adoption:||About me:|Hello|", attributes(details));
        // Child 3 is the answer under "Lives in:" (0 is "Due date:", 1 "June", 2 "Lives in:"); it
        // is empty, so its hint shows.
        assertEquals("user has not answered", ((TextView) ((LinearLayout) details.findViewById(R.id.attribute_linear_layout)).getChildAt(3)).getHint());
        // Only one picture slot is filled and its file exists, so the counter reads "1/1".
        assertEquals("1/1", text(details, R.id.picNum));
    }

    @Test
    public void attributeSectionFollowsViewerSexAndFlavor() {
        String ann = mom("Ann");
        db("users/" + ann + "/attributesDict/religion").setValue("None");
        idle();

        Singleton.loggedInUserSex = "Female";
        // A female viewer gets the family question set instead, with the mom's stored religion
        // answer filled in.
        assertEquals("Lives in:||Children at home:||Religion:|None|About us:||", attributes(open(ann, false)));

        // Flavors where everyone sees everyone show the family questions to a family too.
        Singleton.loggedInUserSex = "Male";
        Constants.type = Singleton.Type.SUPPORT;
        assertTrue(attributes(open(ann, false)).startsWith("Lives in:||Children at home:||Religion:|None|"));
    }

    @Test
    public void picturesAreNumberedInSlotOrderAndTapsStepThroughThem() throws Exception {
        String ann = mom("Ann");
        db("users/" + ann + "/imageVec/0/imagePath").setValue(picture("a0.jpg", true));
        db("users/" + ann + "/imageVec/1/imagePath").setValue(picture("a1.jpg", false));
        db("users/" + ann + "/imageVec/2/imagePath").setValue(picture("a2.jpg", true));
        // Slots 0, 1, 2 and 4 are set and slot 3 is left empty; the file for slot 1 is deleted, so
        // only slots 0, 2 and 4 can show.
        db("users/" + ann + "/imageVec/4/imagePath").setValue(picture("a4.jpg", true));
        idle();
        DetailsActivity details = open(ann, false);

        // A picture whose file is missing is skipped and not counted.
        assertEquals("1/3", text(details, R.id.picNum));
        // Right taps advance the counter one picture at a time and stop at 3/3 without wrapping;
        // left taps go back.
        tap(details, true);
        assertEquals("2/3", text(details, R.id.picNum));
        tap(details, true);
        assertEquals("3/3", text(details, R.id.picNum));
        tap(details, true);
        assertEquals("3/3", text(details, R.id.picNum));
        tap(details, false);
        assertEquals("2/3", text(details, R.id.picNum));
        tap(details, false);
        assertEquals("1/3", text(details, R.id.picNum));
        // On the first picture a tap on either half moves forward.
        tap(details, false);
        assertEquals("2/3", text(details, R.id.picNum));
    }

    @Test
    public void flagUserMarksBothUsers() {
        String ann = mom("Ann");
        DetailsActivity details = open(ann, false);

        details.onOptionsItemSelected(new RoboMenuItem(R.id.flagUser));
        idle();

        // Flagging writes true on both sides: under the mom's flaggedBy, keyed by the viewer, and
        // under the viewer's flaggedOthers, keyed by the mom.
        assertEquals(true, value("users/" + ann + "/flaggedBy/" + me));
        assertEquals(true, value("users/" + me + "/flaggedOthers/" + ann));
        assertEquals("You have flagged this user.  Thank you.", ShadowToast.getTextOfLatestToast());
    }

    static Menu menu(DetailsActivity a) {
        // Fills a RoboMenu through onCreateOptionsMenu so item visibility can be read without an
        // action bar.
        Menu menu = new RoboMenu(a);
        a.onCreateOptionsMenu(menu);
        return menu;
    }

    @Test
    public void menuOffersMessageOnlyWhenAskedAndNeverTheUid() {
        String ann = mom("Ann");
        Menu plain = menu(open(ann, false));
        // Opened with enableDirectMessageButton false, the message item is hidden; showUid is
        // hidden in both cases.
        assertFalse(plain.findItem(R.id.directMessage).isVisible());
        assertFalse(plain.findItem(R.id.showUid).isVisible());
        Menu fromChat = menu(open(ann, true));
        assertTrue(fromChat.findItem(R.id.directMessage).isVisible());
        assertFalse(fromChat.findItem(R.id.showUid).isVisible());
        assertTrue(fromChat.findItem(R.id.flagUser).isVisible());
    }

    @Test
    public void directMessageOpensChatAndListsTheConvoForBoth() {
        String ann = mom("Ann");
        db("users/" + ann + "/displayedCityState").setValue("Austin, TX");
        idle();
        DetailsActivity details = open(ann, true);

        details.onOptionsItemSelected(new RoboMenuItem(R.id.directMessage));
        idle();

        // A family puts the mom's id first, as a match does.
        String convo = ann + "_" + me;
        Intent chat = shadowOf(details).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals(ann, chat.getStringExtra("matchId"));
        // Only displayedName1 was stored, and the expected match name still ends in a space.
        assertEquals("Ann ", chat.getStringExtra("matchName"));
        assertEquals("Austin, TX", chat.getStringExtra("matchDistance"));
        assertEquals(convo, chat.getStringExtra("convoId"));
        // The convo is recorded as true under chatsUsersToConvos for both users, so it can be
        // listed for either of them.
        assertEquals(true, value("chatsUsersToConvos/" + me + "/" + convo));
        assertEquals(true, value("chatsUsersToConvos/" + ann + "/" + convo));

        // A mom puts her own id first, so she reaches the same convo.
        Singleton.loggedInUserSex = "Female";
        Singleton.loggedInUserId = ann;
        details = open(me, true);
        details.onOptionsItemSelected(new RoboMenuItem(R.id.directMessage));
        // Viewing as Ann the mom, the family's page must give the same convo id built above, so
        // both users reach one conversation.
        assertEquals(convo, shadowOf(details).getNextStartedActivity().getStringExtra("convoId"));
    }

    static String directMessage(String from, String to) {
        // Acts as from, using whatever Singleton.loggedInUserSex is at the time, opens to's page
        // with the message item enabled, and returns the convo id of the chat it starts.
        Singleton.loggedInUserId = from;
        DetailsActivity details = open(to, true);
        details.onOptionsItemSelected(new RoboMenuItem(R.id.directMessage));
        return shadowOf(details).getNextStartedActivity().getStringExtra("convoId");
    }

    @Test
    public void twoMomsMessagingEachOtherShareOneConvo() {
        String ann = mom("Ann"), bea = mom("Bea");
        Singleton.loggedInUserSex = "Female";
        // Both users are moms, so the id cannot rely on putting the family second; each direction
        // must still produce the same string.
        assertEquals(directMessage(ann, bea), directMessage(bea, ann));
    }
}
