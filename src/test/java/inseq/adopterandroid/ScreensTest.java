/*
 * Exercises the remaining screens against the shared test database and preferences. These are
 * settings reading and saving profile answers, the distance radius form, the information screen,
 * the profile browser and the rating prompts. Settings needs MainActivity to have loaded the
 * signed-in user, so it is opened over a started swipe screen. The rating test walks the prompt's
 * three buttons through the apprater preferences, whose dontshowagain flag decides whether any
 * rating prompt shows again.
 */
package inseq.adopterandroid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import inseq.adopterandroid.BrowseProfiles.BrowseProfileActivity;
import inseq.adopterandroid.Cards.cards;
import inseq.adopterandroid.Details.DetailsActivity;
import inseq.adopterandroid.Rating.AppRater;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, distance, information, browsing and the rating prompt. */
public class ScreensTest extends AppTest {

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static SharedPreferences prefs(String name) {
        // Reads the application's named preferences file directly, the same store the screens
        // write.
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Opens settings over the swipe screen, once that has read the signed-in user. */
    private static SettingsActivity openSettings() {
        // Settles the sign-up writes before MainActivity reads the user.
        idle();
        startMain();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        return settings;
    }

    private static MainActivity startMain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    @Test
    public void settingsShowsCurrentValuesAndSaveWritesThemMarksProfileEditedAndCloses() {
        String uid = signUp("Ann", "Male");
        db("users/" + uid + "/displayedName2").setValue("Lee");
        db("users/" + uid + "/attributesDict/hometown").setValue("Austin");
        SettingsActivity a = openSettings();
        // Answers alternate a question TextView and its EditText, so question k sits at child 2k
        // and its answer at 2k+1. Hometown is the first pair and the about-us question the fourth,
        // at children 6 and 7.
        ViewGroup answers = a.findViewById(R.id.linear_layout_in_settings);
        assertEquals("Ann", text(a, R.id.name1));
        assertEquals("Lee", text(a, R.id.name2));
        assertEquals("Where do you live (city, state)?", ((TextView) answers.getChildAt(0)).getText().toString());
        assertEquals("Austin", ((EditText) answers.getChildAt(1)).getText().toString());
        assertEquals("Tell expecting mothers about your family.", ((TextView) answers.getChildAt(6)).getText().toString());

        type(a, R.id.name1, "Beth");
        type(a, R.id.name2, "Cole");
        ((EditText) answers.getChildAt(1)).setText("Denver");
        ((EditText) answers.getChildAt(7)).setText("We love books.");
        // Save writes both names and every answer.
        a.findViewById(R.id.save).performClick();
        idle();
        assertEquals("Beth", value("users/" + uid + "/displayedName1"));
        assertEquals("Cole", value("users/" + uid + "/displayedName2"));
        assertEquals("Denver", value("users/" + uid + "/attributesDict/hometown"));
        assertEquals("We love books.", value("users/" + uid + "/attributesDict/aboutUs"));
        // Saving also sets the editProfileMessage flag in MyPrefsFile and finishes the screen.
        assertTrue(prefs("MyPrefsFile").getBoolean("editProfileMessage", false));
        assertTrue(a.isFinishing());
    }

    @Test
    public void settingsAsksFamiliesMomsAndAllUsersFlavorsTheirOwnQuestions() {
        // Each case is a flavor, a gender and the first question expected: a female user in HUMAN
        // flavor is asked the due date, while SUPPORT asks for hometown.
        Object[][] cases = {{Singleton.Type.HUMAN, "Female", "When is your baby due?"},
                {Singleton.Type.SUPPORT, "Female", "Where do you live (city, state)?"}};
        for (Object[] c : cases) {
            Constants.type = (Singleton.Type) c[0];
            // Signs up a new user per case so settings reads that user under that flavor.
            signUp("Ann", (String) c[1]);
            SettingsActivity a = openSettings();
            ViewGroup answers = a.findViewById(R.id.linear_layout_in_settings);
            assertEquals(c[2], ((TextView) answers.getChildAt(0)).getText().toString());
        }
    }

    @Test
    public void distanceSavesSwitchAndRadiusAndFlagsReload_refusesRadiusNotAboveZero() {
        DistanceActivity a = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        // With nothing saved, the radius field shows its default value.
        assertEquals("8047.0", text(a, R.id.etRadius));
        // Zero, negative, non-numeric and empty input each give the toast, and nothing is saved,
        // flagged or closed.
        for (String bad : new String[]{"0", "-5", "abc", ""}) {
            type(a, R.id.etRadius, bad);
            a.findViewById(R.id.save).performClick();
            assertEquals("The radius must be a positive number of km", ShadowToast.getTextOfLatestToast());
            assertFalse(prefs("MyPrefsFile").contains("geoFireRadius"));
            assertFalse(Singleton.useGeoFireDidToggle);
            assertFalse(a.isFinishing());
        }

        ((Switch) a.findViewById(R.id.useDistanceSwitch)).setChecked(true);
        type(a, R.id.etRadius, "25");
        a.findViewById(R.id.save).performClick();
        // A valid radius saves the switch and the radius as a float, flags a reload and closes.
        assertTrue(prefs("MyPrefsFile").getBoolean("useGeoFire", false));
        assertEquals(25f, prefs("MyPrefsFile").getFloat("geoFireRadius", 0), 0);
        assertTrue(Singleton.useGeoFireDidToggle);
        assertTrue(a.isFinishing());

        // Opened again, it shows the saved values; saving them unchanged asks for no reload.
        Singleton.useGeoFireDidToggle = false;
        DistanceActivity again = Robolectric.buildActivity(DistanceActivity.class).setup().get();
        assertTrue(((Switch) again.findViewById(R.id.useDistanceSwitch)).isChecked());
        assertEquals("25.0", text(again, R.id.etRadius));
        again.findViewById(R.id.save).performClick();
        assertFalse(Singleton.useGeoFireDidToggle);
        assertTrue(again.isFinishing());
    }

    @Test
    public void informationShowsMessageExtraAndOkCloses() {
        Intent intent = new Intent().putExtra("message", "Fill out an application first.");
        InformationActivity a = Robolectric.buildActivity(InformationActivity.class, intent).setup().get();
        assertEquals("Fill out an application first.", text(a, R.id.information));
        a.findViewById(R.id.infoOk).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void browseListsLoadedProfilesAndTapOpensDetails() {
        Singleton.profileList.add(new cards("u1", "Ann Lee", "", "", "", ""));
        Singleton.profileList.add(new cards("u2", "Bea Cole", "", "", "", ""));
        BrowseProfileActivity a = Robolectric.buildActivity(BrowseProfileActivity.class).setup().get();
        ListView list = a.findViewById(R.id.profileListView);
        // The list is built from the static profileList, each item being the profile's name.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Ann Lee", list.getAdapter().getItem(0));
        assertEquals("Bea Cole", list.getAdapter().getItem(1));

        // Tapping position 1 opens details with that profile's id.
        shadowOf(list).performItemClick(1);
        Intent details = shadowOf(a).getNextStartedActivity();
        assertEquals(DetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("u2", details.getStringExtra("userId"));
    }

    private static AlertDialog prompt() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so checks after a button click or a declined prompt
        // see null.
        return d != null && d.isShowing() ? (AlertDialog) d : null;
    }

    private static View find(View root, String text) {
        // Matches only a shown TextView with exactly this text; isShown also needs every ancestor
        // visible, so hidden snackbars are skipped.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString()) && root.isShown()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            // Searches depth-first in child order; the first match wins, and null means no visible
            // view has the text.
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void ratingPromptLaterKeepsAskingRateOpensStoreAndNoThanksStopsIt() {
        signUp("Ann", "Female");
        MainActivity main = startMain();
        SharedPreferences rater = prefs("apprater");
        View content = main.findViewById(android.R.id.content);

        main.showTwoButtonSnackbarForReview();
        idle();
        // "Yes!!" on the review snackbar opens the rating dialog.
        find(content, "Yes!!").performClick();
        idle();
        prompt().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();  // Later
        idle();
        // Later leaves dontshowagain unset, so the next launch asks again.
        assertFalse(rater.getBoolean("dontshowagain", false));

        // app_launched shows the dialog again at once because the flag is still unset.
        AppRater.app_launched(main);
        prompt().getButton(AlertDialog.BUTTON_POSITIVE).performClick();  // Rate
        idle();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Rate opens the store page for this package and sets dontshowagain.
        assertEquals("market://details?id=inseq.adopterandroid", store.getDataString());
        assertTrue(rater.getBoolean("dontshowagain", false));

        // Once declined, neither the review nor the first-time snackbar nor the dialog shows.
        AppRater.app_launched(main);
        assertNull(prompt());
        main.showTwoButtonSnackbarForReview();
        main.showTwoButtonSnackbarForFirstTimeUser();
        idle();
        assertNull(find(content, "Yes!!"));
        assertNull(find(content, "Create Profile"));

        // Clearing the rater preferences resets the prompt so the No, thanks button can be tested.
        rater.edit().clear().commit();
        // Earlier started intents are cleared so the final null check sees only what declining
        // starts.
        shadowOf(main).clearNextStartedActivities();
        AppRater.app_launched(main);
        prompt().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();  // No, thanks
        idle();
        // No, thanks sets dontshowagain and starts nothing.
        assertTrue(rater.getBoolean("dontshowagain", false));
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
