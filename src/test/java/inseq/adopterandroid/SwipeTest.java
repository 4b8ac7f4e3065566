/*
 * Checks what swiping and the card buttons write. It covers nopes and likes, mutual likes that
 * open a conversation, chat requests limited to one per five minutes, the review prompt after
 * every twelfth like, and the community manager flavor that connects on each right swipe. Tests
 * seed profiles, sign up a viewer, open the screen, then read the resulting database nodes and
 * toasts. The top card is the newest seeded profile, so with three profiles the first swipe acts
 * on mom02.
 */
package inseq.adopterandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Swipes and the card buttons: nope, like, mutual like, chat request, review prompt. */
public class SwipeTest extends SwipeScreenTest {

    private static final String LEFT_HINT = "Left swipe means you do not wish to chat with this user";

    @Test
    public void leftSwipeRecordsANopeAndExplainsItOnce() {
        profiles("mom", "mom", 3);
        String me = signUp("Joe", "Male");
        open();

        swipe(false);
        // The first left swipe stores true under nopeVec and shows the hint; the second stores its
        // nope but adds no toast.
        assertEquals(true, value("nopeVec/" + me + "/mom02"));
        assertEquals(LEFT_HINT, ShadowToast.getTextOfLatestToast());
        int toasts = ShadowToast.shownToastCount();
        swipe(false);
        assertEquals(true, value("nopeVec/" + me + "/mom01"));
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertNull(value("likeVec"));
    }

    @Test
    public void rightSwipeRecordsTheLikeBothWaysAndNotifiesTheLikedUser() {
        profiles("mom", "mom", 2);
        // Only mom01, the top card, gets a token, which the push request must carry.
        db("users/mom01/firebaseToken").setValue("token-of-mom01");
        String me = signUp("Joe", "Male");
        open();

        swipe(true);
        assertEquals(true, value("likeVec/" + me + "/mom01"));
        assertEquals(true, value("likedByVec/mom01/" + me));
        assertEquals("Right swipe means you wish to chat with this user", ShadowToast.getTextOfLatestToast());
        // The request sits under a generated key, so the only entry is taken from the map's
        // values.
        Map<?, ?> requests = (Map<?, ?>) value("notificationRequests");
        Map<?, ?> push = (Map<?, ?>) requests.values().iterator().next();
        assertEquals("token-of-mom01", push.get("token"));
        assertEquals("Someone liked you", push.get("title"));
        // The sender's displayed name keeps its trailing space.
        assertEquals("Person who liked your profile: Joe ", push.get("body"));
        // mom01 does not like the viewer back, so no conversation is made.
        assertNull(value("chatsUsersToConvos"));
    }

    @Test
    public void likingSomeoneWhoStillLikesYouConnectsYouBoth() {
        profiles("mom", "mom", 2);
        String me = signUp("Joe", "Male");
        // Both profiles like the viewer when the screen opens, and mom00's like is removed
        // afterwards. The mutual check must therefore read the like as it stands at swipe time.
        db("likedByVec/" + me + "/mom01").setValue(true);
        db("likedByVec/" + me + "/mom00").setValue(true);
        open();
        db("likedByVec/" + me + "/mom00").setValue(null);
        idle();

        swipe(true);
        swipe(true);
        // A family puts the other user's id first.
        String convo = "mom01_" + me;
        assertEquals(true, value("chatsUsersToConvos/" + me + "/" + convo));
        assertEquals(true, value("chatsUsersToConvos/mom01/" + convo));
        assertNull(value("chatsUsersToConvos/mom00"));
    }

    @Test
    public void chatButtonConnectsAtOnceButOnlyOncePerFiveMinutes() {
        profiles("fam", "family", 3);
        String me = signUp("Ann", "Female");
        MainActivity screen = open();

        // The Female viewer is shown family profiles; the button sends a chat request to the top
        // one, fam02.
        press(R.id.chatButtonCard);
        // A mom puts her own id first; a chat request records no like.
        assertEquals(true, value("chatsUsersToConvos/" + me + "/" + me + "_fam02"));
        assertEquals(true, value("chatsUsersToConvos/fam02/" + me + "_fam02"));
        assertTrue(shows(screen, "You have sent a chat request to this user."));
        assertNull(value("likeVec"));

        SharedPreferences prefs = screen.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // The time of the accepted request, kept so it can be compared after the refused one.
        String accepted = prefs.getString("timestampOfLastRequest", null);
        press(R.id.chatButtonCard);
        assertTrue(shows(screen, "Less than 5 minutes since last chat request, try again in 5 minutes."));
        assertNull(value("chatsUsersToConvos/fam01"));
        assertFalse(Singleton.swipeIsChatRequest);
        // A refused request leaves the time of the last accepted one.
        assertEquals(accepted, prefs.getString("timestampOfLastRequest", null));

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        // Backdating the last request by 301000 ms, one second over five minutes, lets the next
        // press through. It is written in the same GMT format the stored value uses.
        prefs.edit().putString("timestampOfLastRequest", format.format(new Date(System.currentTimeMillis() - 301_000))).commit();
        press(R.id.chatButtonCard);
        assertEquals(true, value("chatsUsersToConvos/fam00/" + me + "_fam00"));
        assertNull(value("likeVec"));
    }

    @Test
    public void likeAndPassButtonsFlingTheTopCard() {
        profiles("mom", "mom", 2);
        String me = signUp("Joe", "Male");
        open();

        press(R.id.likeButtonCard);
        assertEquals(true, value("likeVec/" + me + "/mom01"));
        press(R.id.passButtonCard);
        assertEquals(true, value("nopeVec/" + me + "/mom00"));

        // Swiped profiles do not come back on the next start.
        open();
        // Both profiles were swiped, so a new screen loads none.
        assertTrue(cardIds().isEmpty());
    }

    @Test
    public void everyTwelfthLikeAsksForAReviewUntilTurnedOff() {
        profiles("mom", "mom", 25);
        signUp("Joe", "Male");
        MainActivity screen = open();

        // Eleven likes bring no prompt; the twelfth does.
        for (int i = 0; i < 11; i++) {
            swipe(true);
        }
        assertFalse(shows(screen, "Enjoy the app?"));
        swipe(true);
        assertTrue(shows(screen, "Enjoy the app?"));

        // Tapping second_text_view closes the prompt.
        screen.getWindow().getDecorView().findViewById(R.id.second_text_view).performClick();
        settle();
        assertFalse(shows(screen, "Enjoy the app?"));
        // With dontshowagain set in the apprater preferences, another twelve likes bring no
        // prompt.
        RuntimeEnvironment.getApplication().getSharedPreferences("apprater", Context.MODE_PRIVATE).edit().putBoolean("dontshowagain", true).commit();
        for (int i = 0; i < 12; i++) {
            swipe(true);
        }
        assertFalse(shows(screen, "Enjoy the app?"));
    }

    @Test
    public void communityManagerFlavorConnectsOnEveryRightSwipe() {
        Constants.type = Singleton.Type.HUMANCM;
        profile("a", "mom", "");
        profile("b", "family", "");
        String me = signUp("Joe", "Male");
        open();

        swipe(true);
        swipe(true);
        // Each right swipe connects even though neither profile liked the viewer; the conversation
        // id puts the other user's id first.
        assertEquals(true, value("chatsUsersToConvos/a/a_" + me));
        assertEquals(true, value("chatsUsersToConvos/" + me + "/b_" + me));
        assertTrue(ShadowToast.showedToast("new connection with: b"));
        // This flavor writes no like records at all.
        assertNull(value("likeVec"));
        assertNull(value("likedByVec"));
        // The last card's swipe loads the users again.
        assertEquals(Arrays.asList("a", "b"), cardIds());
    }
}
