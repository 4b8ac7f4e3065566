/*
 * Checks how the swipe screen fills its card stack from seeded profiles. It covers ordering by
 * last login with distance and detail lines, loading in batches of ten as cards run out, the live
 * flavor that lists every other user, reloading after the distance settings change, and opening
 * details by tapping a card. Each test seeds profiles through SwipeScreenTest, signs up the
 * viewer, opens MainActivity and reads the cards from the shared fling container.
 */
package inseq.adopterandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import inseq.adopterandroid.Details.DetailsActivity;
import inseq.adopterandroid.Startup.AccountsTest;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Filling the card stack: the batched chain, the live listener flavor, and a tap on a card. */
public class SwipeCardsTest extends SwipeScreenTest {

    @Test
    public void familySeesMomsNewestFirstWithDistanceAndDetails() {
        profile("old", "mom", "2020-01-01T10:00:00.000Z");
        profile("new", "mom", "2023-01-01T10:00:00.000Z");
        // An unparseable login time still yields a card, placed after every parseable one.
        profile("bad", "mom", "not a time");
        profile("fam", "family", "2024-01-01T10:00:00.000Z");
        // Only new gets a location: one degree of latitude north of the viewer at the same
        // longitude, about 111 km, so it shows 111 km away. old has no location and shows unknown
        // distance.
        db("users/new/location").setValue("lat_41.0_lon_-74.0");
        db("users/new/attributesDict/dueDate").setValue("May");
        db("users/new/attributesDict/hometown").setValue("");
        Singleton.latitude = 40.0;
        Singleton.longitude = -74.0;
        // A Male viewer is shown mom profiles; the family profile fam never becomes a card.
        signUp("Joe", "Male");
        open();

        // Newest login first: new, then old, then the unparseable bad.
        assertEquals(Arrays.asList("new", "old", "bad"), cardIds());
        assertEquals("111 km away", card(0).getDistance());
        assertEquals("unknown distance", card(1).getDistance());
        // Details read "<title>: <value>"; an empty value leaves the line empty.
        assertEquals("Due date: May", card(0).getDetail0());
        assertEquals("", card(0).getDetail1());
        // The name view shows the uppercased displayedName1 that profile seeds, followed by a
        // space.
        assertEquals("NEW ", ((TextView) topCard().findViewById(R.id.name)).getText().toString());

        // A login moves an older mom's card to the top.
        String ann = signUp("Ann", "Female");
        // Ann's stored login is set older than every seeded profile; her own opening of the screen
        // replaces it, so Sam sees her first.
        db("allVecSmall/" + ann + "/lastLoginTimestamp").setValue("2019-01-01T10:00:00.000Z");
        open();
        signUp("Sam", "Male");
        open();
        assertEquals(Arrays.asList(ann, "new", "old", "bad"), cardIds());
    }

    @Test
    public void fullProfilesLoadTenAtATimeAsTheStackEmpties() {
        profiles("mom", "mom", 25);
        signUp("Joe", "Male");
        // With 25 profiles, the first load takes the ten newest, mom24 down to mom15.
        open();
        assertEquals(Arrays.asList("mom24", "mom23", "mom22", "mom21", "mom20", "mom19", "mom18", "mom17", "mom16", "mom15"), cardIds());

        // Passing all ten empties the stack, which toasts and loads the next ten, mom14 to mom05;
        // liking those ten leaves the last five.
        for (int i = 0; i < 10; i++) {
            swipe(false);
        }
        assertTrue(ShadowToast.showedToast("loading more matches"));
        assertEquals(Arrays.asList("mom14", "mom13", "mom12", "mom11", "mom10", "mom09", "mom08", "mom07", "mom06", "mom05"), cardIds());
        for (int i = 0; i < 10; i++) {
            swipe(true);
        }
        assertEquals(Arrays.asList("mom04", "mom03", "mom02", "mom01", "mom00"), cardIds());
    }

    @Test
    public void liveFlavorShowsEveryOtherUserAndImageCardsWhoseFileExists() throws Exception {
        // The HUMANCM flavor with two image users per load; the @After in SwipeScreenTest restores
        // the count.
        Constants.type = Singleton.Type.HUMANCM;
        Singleton.numMatchesPerLoad = 2;
        signUp("Joe", "Male");
        profile("a", "mom", "");
        profile("b", "family", "");
        // c has no userType and d has no uid; neither becomes a card.
        db("users/c/uid").setValue("c"); // no userType
        db("users/d/userType").setValue("mom"); // no uid
        // Creates an empty file at a random name under firebase.storage.dir, or under a
        // firebase-storage folder in the temp directory; only its existence matters.
        String picture = "tswipe/" + UUID.randomUUID() + ".jpg";
        File stored = new File(System.getProperty("firebase.storage.dir",
                new File(System.getProperty("java.io.tmpdir"), "firebase-storage").getPath()), picture);
        stored.getParentFile().mkdirs();
        new FileOutputStream(stored).close();
        stored.deleteOnExit();
        for (String uid : new String[] {"i1", "i2", "i3"}) {
            profile(uid, "mom", "");
            // i1 and i3 point at the created file, while i2 points at a path with no file.
            db("users/" + uid + "/imageVec/0/imagePath").setValue(uid.equals("i2") ? "tswipe/missing.jpg" : picture);
        }
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        // Not the user's own card; i2 has no stored file; i3 comes after the two image users that a
        // load allows.
        assertEquals(Arrays.asList("a", "b", "i1"), cardIds());
        // Live-flavor details show raw fields: uid first, then email.
        assertEquals("uid: a", card(0).getDetail0());
        assertEquals("email: a@mail.example", card(0).getDetail1());
        assertTrue(card(2).getProfileImageUrl().endsWith(picture));

        // Once the stack empties, the batched load shows neither the passed users nor the user's own card.
        for (int i = 0; i < 3; i++) {
            swipe(false);
        }
        // The batched load's order is not asserted, so the ids are sorted before comparing.
        List<String> rest = cardIds();
        Collections.sort(rest);
        assertEquals(Arrays.asList("i2", "i3"), rest);

        // A user who registers while the screen is open becomes a card.
        AccountsTest.register(-1, "eve@mail.example", "secret1", "secret1");
        settle();
        // The registration chose no user type, which this flavor accepts: the new user becomes the
        // third card.
        assertEquals(3, cardIds().size());
        assertEquals("email: eve@mail.example", card(2).getDetail1());

        // A destroyed screen hears no more users.
        screen.destroy();
        profile("fay", "mom", "");
        assertEquals(3, cardIds().size());
    }

    @Test
    public void changedDistanceSettingsReloadTheStackOnReturn() {
        profiles("mom", "mom", 2);
        signUp("Joe", "Male");
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        settle();

        for (int i = 0; i < 2; i++) {
            // Each pass flags a settings toggle, then pauses and resumes the screen, so the stack
            // is reloaded twice.
            Singleton.useGeoFireDidToggle = true;
            screen.pause().resume();
            settle();
        }
        // After two reloads each profile still appears once, and the flag is cleared after use.
        assertEquals(Arrays.asList("mom01", "mom00"), cardIds());
        assertFalse(Singleton.useGeoFireDidToggle);
        // Browse profiles lists each loaded profile once.
        assertEquals(2, Singleton.profileList.size());
    }

    @Test
    public void tappingACardOpensItsDetails() {
        profile("ann", "mom", "2023-01-01T10:00:00.000Z");
        signUp("Joe", "Male");
        MainActivity screen = open();

        View top = topCard();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point 50 ms apart form a tap rather than a drag, so the
        // card opens its details instead of moving.
        top.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 2, 2, 0));
        top.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 2, 2, 0));
        settle();

        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("ann", started.getStringExtra("userId"));
    }
}
