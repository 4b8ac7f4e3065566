/*
 * Abstract Robolectric base class for the app's tests. Before each test it signs out, resets the
 * database and sets the Singleton fields back to their starting values. The helpers all rely on
 * idle: the Firebase calls post their results to the main looper, so a test sees a write, read or
 * sign-up only after the looper has been drained. Subclasses build their fixtures with signUp, db
 * and value.
 */
package inseq.adopterandroid;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: an empty database, nobody signed in and the Singleton's state as at
 * start, before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static int accounts;

    @Before
    public void resetApp() {
        // Signs out before the data reset, so no session from the previous test outlives its
        // records.
        FirebaseAuth.getInstance().signOut();
        FirebaseDatabase.reset();
        Constants.type = Singleton.Type.HUMAN;
        Singleton.loggedInUserId = "";
        Singleton.loggedInUserName = "";
        Singleton.loggedInUserSex = "";
        Singleton.loggedInUserSexOpposite = "";
        Singleton.cardDetail0 = Singleton.cardDetail1 = null;
        Singleton.swipeIsChatRequest = Singleton.useGeoFireDidToggle = Singleton.tokenIsRefreshed = false;
        Singleton.countryProhibited = Singleton.stateProhibited = Singleton.locationProhibited = false;
        Singleton.familyNeedsApplication = Singleton.referralTextsSent = Singleton.useGeoFire = false;
        Singleton.latitude = Singleton.longitude = 0;
        Singleton.forumSubjectKeys = null;
        Singleton.profileList.clear();
        Singleton.contactsSelected.clear();
        Singleton.nearbyUsers.clear();
        // Drains whatever the sign-out and resets posted, so the next test starts with an empty
        // queue.
        idle();
    }

    /** Runs what the stand-ins posted to the main looper. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static DatabaseReference db(String path) {
        return FirebaseDatabase.getInstance().getReference(path);
    }

    protected static Object value(String path) {
        // A one-element array, because the anonymous listener can only capture effectively final
        // locals. If no data arrives, the null result stays and is returned.
        final Object[] seen = new Object[1];
        db(path).addListenerForSingleValueEvent(new com.google.firebase.database.ValueEventListener() {
            @Override
            public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
                seen[0] = snapshot.getValue();
            }

            @Override
            public void onCancelled(com.google.firebase.database.DatabaseError error) {
            }
        });
        // Without this drain the listener would not yet have run, and the method would always
        // return null.
        idle();
        return seen[0];
    }

    /**
     * Makes an account and its records as registration does ("Male" is a family, "Female" a
     * mom), leaves it signed in and returns its uid.
     */
    protected static String signUp(String name, String sex) {
        String email = "user" + (++accounts) + "@mail.example";
        // Every test account shares this password, so a test can sign the account back in later.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword(email, "secret1");
        // The account is created asynchronously. getCurrentUser is only set once this drain has
        // run.
        idle();
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Singleton.updateUserInfo(uid, sex, email, name, true);
        idle();
        return uid;
    }
}
