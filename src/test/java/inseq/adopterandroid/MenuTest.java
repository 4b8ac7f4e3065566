/*
 * Tests the swipe screen's options menu by selecting fake menu items and checking which screen
 * starts. Also tests what MainActivity does on start: storing the push token and linking
 * human-flavor users to the community manager. Flavor comes from the global Constants.type and
 * screen flags live in static Singleton fields, so tests set them before acting and read them
 * after. Each test signs a user up, starts MainActivity, and idles so database work settles before
 * asserting.
 */
package inseq.adopterandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;

import inseq.adopterandroid.BrowseProfiles.BrowseProfileActivity;
import inseq.adopterandroid.Matches.MatchesActivity;
import inseq.adopterandroid.Startup.ChooseLoginRegistrationActivity;
import inseq.adopterandroid.Subjects.SubjectListActivity;

import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;

/** The swipe screen's menu, sign-out, push token and community manager connection. */
public class MenuTest extends AppTest {

    private static MainActivity startMain() {
        // setup drives the activity to resumed; idle lets its startup database work finish.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** Picks the menu item and returns the screen it started. */
    private static Intent choose(MainActivity main, int item) {
        // Clears earlier started intents so the one returned belongs to this selection.
        shadowOf(main).clearNextStartedActivities();
        // The menu must report the item as handled.
        assertTrue(main.onOptionsItemSelected(new RoboMenuItem(item)));
        idle();
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertOpened(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void instructionsPrivacyAndAgreementItemsShowEachFlavorsText() {
        signUp("Ann", "Male");
        MainActivity main = startMain();
        // Each row is a flavor followed by its instructions, privacy policy and user agreement
        // texts, in the order of the items array, so item i is checked against column i+1.
        Object[][] flavors = {
                {Singleton.Type.HUMAN, R.string.family_instructions, R.string.privacy_policy_adopter, R.string.user_agreement_adopter},
                {Singleton.Type.PET, R.string.pet_adopter_instructions, R.string.privacy_policy_general, R.string.user_agreement_general},
                {Singleton.Type.ROOM, R.string.owner_instructions, R.string.privacy_policy_general, R.string.user_agreement_general},
                {Singleton.Type.SUPPORT, R.string.user_instructions, R.string.privacy_policy_forum, R.string.user_agreement_forum}};
        int[] items = {R.id.familyMenuItem, R.id.privacyPolicyMenuItem, R.id.userAgreementMenuItem};
        for (Object[] flavor : flavors) {
            // The same MainActivity serves every flavor, so the text shown depends on the flavor
            // at selection time, not at start.
            Constants.type = (Singleton.Type) flavor[0];
            for (int i = 0; i < items.length; i++) {
                Intent intent = choose(main, items[i]);
                assertOpened(InformationActivity.class, intent);
                // Starting InformationActivity with the intent the menu built shows which text the
                // menu sent.
                InformationActivity info = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
                assertEquals(flavor[0] + " item " + i, main.getString((Integer) flavor[i + 1]),
                        ((TextView) info.findViewById(R.id.information)).getText().toString());
            }
        }
    }

    @Test
    public void menuOpensItsScreens_forumFlagsGroupChat_signOutClearsFirstTimeUserAndReturnsToSignIn() {
        signUp("Ann", "Male");
        MainActivity main = startMain();
        Singleton.viewingGroupChat = false;
        assertOpened(DistanceActivity.class, choose(main, R.id.distanceMenuItem));
        assertOpened(SettingsActivity.class, choose(main, R.id.settingsMenuItem));
        assertOpened(BrowseProfileActivity.class, choose(main, R.id.womanMenuItem));
        // Group chat sets the viewingGroupChat flag and the matches item clears it again.
        assertOpened(SubjectListActivity.class, choose(main, R.id.groupChatMenuItem));
        assertTrue(Singleton.viewingGroupChat);
        assertOpened(MatchesActivity.class, choose(main, R.id.matchesMenuItem));
        assertFalse(Singleton.viewingGroupChat);
        // An id the menu does not know returns false.
        assertFalse(main.onOptionsItemSelected(new RoboMenuItem(android.R.id.copy)));

        SharedPreferences prefs = main.getSharedPreferences("MyPrefsFile", Context.MODE_PRIVATE);
        // Both the stored and the in-memory first-time flags are set, so sign-out can be seen
        // clearing each.
        prefs.edit().putBoolean("firstTimeUser", true).commit();
        Singleton.firstTimeUser = true;
        assertOpened(ChooseLoginRegistrationActivity.class, choose(main, R.id.signoutMenuItem));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertFalse(Singleton.firstTimeUser);
        assertFalse(prefs.getBoolean("firstTimeUser", true));
        // Sign-out also finishes the swipe screen.
        assertTrue(main.isFinishing());
    }

    @Test
    public void pushTokenIsRegisteredWhenNoneIsStored_notRewrittenWhenStored_registeredAgainWhenRefreshed() {
        String uid = signUp("Ann", "Female");
        MainActivity main = startMain();
        // The token the instance service hands out is what start must write to the user record and
        // to default preferences.
        String token = FirebaseInstanceId.getInstance().getToken();
        String path = "users/" + uid + "/firebaseToken";
        assertEquals(token, value(path));
        assertEquals(token, PreferenceManager.getDefaultSharedPreferences(main).getString("firebaseNotificationToken", null));

        db(path).setValue("old");
        idle();
        // With a token already in preferences and no refresh, the update leaves the database value
        // alone even though it differs.
        main.updateFirebaseNotificationToken();
        idle();
        assertEquals("old", value(path));

        // The refresh flag forces the current token to be written again, and the update clears the
        // flag.
        Singleton.tokenIsRefreshed = true;
        main.updateFirebaseNotificationToken();
        idle();
        assertEquals(token, value(path));
        assertFalse(Singleton.tokenIsRefreshed);
    }

    @Test
    public void humanFlavorUserIsConnectedOnceToTheCommunityManager() {
        db("Settings/communityManagerUid").setValue("manager");
        idle();
        String family = signUp("Ann", "Male");
        startMain();
        // The convo key is the manager id, an underscore, then the family id.
        String convo = "manager_" + family;
        assertEquals(true, value("chatsUsersToConvos/" + family + "/" + convo));
        assertEquals(true, value("chatsUsersToConvos/manager/" + convo));
        assertEquals(true, value("users/" + family + "/hasConnectionWithCommunityManager"));

        String connected = signUp("Bea", "Female");
        db("users/" + connected + "/hasConnectionWithCommunityManager").setValue(true);
        idle();
        startMain();
        // A user already flagged as connected gets no convo.
        assertNull(value("chatsUsersToConvos/" + connected));

        // Pet flavor skips the connection entirely.
        Constants.type = Singleton.Type.PET;
        String pet = signUp("Cy", "Male");
        startMain();
        assertNull(value("chatsUsersToConvos/" + pet));
        // After three users the manager still holds only the family's convo.
        assertEquals(1, ((Map<?, ?>) value("chatsUsersToConvos/manager")).size());
    }
}
