/*
 * Shared fixture for the swipe screen tests. It seeds users and allVecSmall records as
 * registration and login leave them, opens MainActivity, and reads or drives the card stack
 * through Singleton.flingContainerGlobal. Fake time on the main looper moves on by fixed amounts,
 * one second to settle and 300 ms after a swipe, so posted work and card animations finish before
 * assertions.
 */
package inseq.adopterandroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import inseq.adopterandroid.Cards.cards;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.robolectric.Robolectric;

/** What the swipe screen's tests share: seeded profiles, the open screen, its cards and swipes. */
public abstract class SwipeScreenTest extends AppTest {

    @After
    public void restoreSettings() {
        // Puts back the per-load count of ten, which the live-flavor test lowers to two.
        Singleton.numMatchesPerLoad = 10;
    }

    /** A profile as registration and a login leave it, in users/<uid> and allVecSmall/<uid>. */
    static void profile(String uid, String userType, String lastLogin) {
        Map<String, Object> user = new HashMap<>();
        user.put("uid", uid);
        user.put("userType", userType);
        // Uppercasing the uid gives each card a recognisable name; new, for example, shows as NEW.
        user.put("displayedName1", uid.toUpperCase());
        user.put("email", uid + "@mail.example");
        // A picture of its own (on this machine) keeps the card from fetching the app's placeholder.
        user.put("imageUrls", Collections.singletonList(Collections.singletonMap("imagePath", "http://127.0.0.1:9/none.png")));
        db("users/" + uid).setValue(user);
        Map<String, Object> small = new HashMap<>();
        small.put("userType", userType);
        // lastLogin is stored as given, so callers can pass an empty or unparseable string.
        small.put("lastLoginTimestamp", lastLogin);
        db("allVecSmall/" + uid).setValue(small);
        idle();
    }

    /** Profiles <prefix>00, <prefix>01, ... whose last logins are one minute apart, oldest first. */
    static void profiles(String prefix, String userType, int count) {
        for (int i = 0; i < count; i++) {
            // For example, prefix mom with i = 7 gives mom07, logged in at minute 07, so higher
            // numbers are newer; a count above 60 would produce invalid minutes.
            profile(String.format("%s%02d", prefix, i), userType, String.format("2024-01-01T10:%02d:00.000Z", i));
        }
    }

    static MainActivity open() {
        MainActivity screen = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        return screen;
    }

    /** Runs what was posted, layout and card animations. */
    static void settle() {
        // idleFor runs every main-looper task that falls due within the next second of fake time,
        // including delayed ones.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    static List<String> cardIds() {
        List<String> ids = new ArrayList<>();
        // Adapter position 0 is the top card, as the tests' card(0) checks against topCard show.
        for (int i = 0; i < Singleton.flingContainerGlobal.getAdapter().getCount(); i++) {
            ids.add(((cards) Singleton.flingContainerGlobal.getAdapter().getItem(i)).getUserId());
        }
        return ids;
    }

    static cards card(int position) {
        return (cards) Singleton.flingContainerGlobal.getAdapter().getItem(position);
    }

    /** The top card's view: the stack's last child. */
    static View topCard() {
        ViewGroup stack = Singleton.flingContainerGlobal;
        // The last child is drawn on top; getChildAt returns null when the stack is empty.
        return stack.getChildAt(stack.getChildCount() - 1);
    }

    static void swipe(boolean right) {
        if (right) {
            // Selecting through the top card's listener stands in for a drag; the 300 ms idle lets
            // the exit animation and the swipe callbacks finish.
            Singleton.flingContainerGlobal.getTopCardListener().selectRight();
        } else {
            Singleton.flingContainerGlobal.getTopCardListener().selectLeft();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    static void press(int buttonId) {
        topCard().findViewById(buttonId).performClick();
        settle();
    }

    /** True when a view in the window shows the text. */
    static boolean shows(MainActivity screen, String text) {
        return shows(screen.getWindow().getDecorView(), text);
    }

    /**
     * Depth-first search of the view tree; the instanceof check in the loop condition ends the
     * loop at once for views that are not groups.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
