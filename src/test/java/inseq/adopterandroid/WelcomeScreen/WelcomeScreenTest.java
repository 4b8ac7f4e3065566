/*
 * Robolectric tests that drive the welcome grid and the resource link screen as a user would. Each
 * test builds an activity, lays out its RecyclerView, clicks a tile, and checks the Intent that
 * the click started. The first test signs up a user through AppTest and seeds forum subjects
 * through SubjectListTest. It then follows MainActivity to the welcome screen, the forum list and
 * the resources screen. The other tests check that the share tile needs READ_CONTACTS, and check
 * the addresses behind chosen link tiles.
 */
package inseq.adopterandroid.WelcomeScreen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.Constants;
import inseq.adopterandroid.Contacts.ContactsSmsActivity;
import inseq.adopterandroid.MainActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.ResourceScreen.ResourceLinkActivity;
import inseq.adopterandroid.Singleton;
import inseq.adopterandroid.Subjects.SubjectListActivity;
import inseq.adopterandroid.Subjects.SubjectListTest;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class WelcomeScreenTest extends AppTest {

    /** Taps the tile at a position and returns the screen it asked to start. */
    static Intent tap(Activity grid, int position) {
        // Without a measure and layout pass the RecyclerView binds no view holders, so
        // findViewHolderForAdapterPosition would return null; the fixed 1000 by 9000 size leaves
        // room for the lower tiles that the tests tap.
        RecyclerView rv = grid.findViewById(R.id.recycler_view);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 9000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Reads the Intent from the activity's shadow; a click that started no activity gives null
        // here.
        return shadowOf(grid).getNextStartedActivity();
    }

    /**
     * The count comes back as text such as "7 tiles", so a failed assertEquals shows a readable
     * value.
     */
    static String tiles(Activity grid) {
        RecyclerView rv = grid.findViewById(R.id.recycler_view);
        return rv.getAdapter().getItemCount() + " tiles";
    }

    @Test
    public void forumTileShowsOnlyItsSubjectsAndResourceTileOpensItsLinks() {
        // In the SUPPORT flavor the swipe screen takes a signed-in mom to the welcome screen.
        Constants.type = Singleton.Type.SUPPORT;
        signUp("Ann", "Female");
        // One subject has a key the forum tile selects and one does not, so the list can show that
        // it filters.
        SubjectListTest.subject("momSubjects/-LEjqcn3kPPzULydVSwB", "Am I late?");
        SubjectListTest.subject("momSubjects/-other", "Other");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(main).getNextStartedActivity(); // the newest: the location permission request
        // The Intent popped next was started before the permission request and must lead to the
        // welcome screen.
        Intent shown = shadowOf(main).getNextStartedActivity();
        assertEquals(WelcomeScreenActivity.class.getName(), shown.getComponent().getClassName());
        // Built from the very Intent that MainActivity started, so any extras it carried reach the
        // welcome screen.
        Activity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class, shown).setup().get();
        assertEquals("7 tiles", tiles(welcome));

        Intent forum = tap(welcome, 0);
        assertEquals(SubjectListActivity.class.getName(), forum.getComponent().getClassName());
        assertEquals(Arrays.asList("-LEjqcn3kPPzULydVSwB", "-LI7enQJXLHIQNCYiT3f"), Singleton.forumSubjectKeys);
        Activity list = Robolectric.buildActivity(SubjectListActivity.class, forum).setup().get();
        idle();
        assertEquals(Arrays.asList("Am I late?"), SubjectListTest.titles(list));

        // Tile 4 names its category in the "resource link" extra, the same extra that link() sets.
        Intent resources = tap(welcome, 4);
        assertEquals(ResourceLinkActivity.class.getName(), resources.getComponent().getClassName());
        assertEquals("Pregnancy and Maternity resources", resources.getStringExtra("resource link"));
    }

    @Test
    public void shareTileAsksForContactsUntilGrantedThenOpensThem() {
        // READ_CONTACTS has not been granted, so the first tap on tile 6 only requests it and
        // shows a toast.
        Activity welcome = Robolectric.buildActivity(WelcomeScreenActivity.class).setup().get();
        tap(welcome, 6);
        assertEquals(Manifest.permission.READ_CONTACTS, shadowOf(welcome).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("click \"Share this app\" again after accepting the permission", ShadowToast.getTextOfLatestToast());

        // Once the permission is granted through the application's shadow, a second tap on the
        // same tile starts the contacts screen.
        shadowOf(welcome.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);
        assertEquals(ContactsSmsActivity.class.getName(), tap(welcome, 6).getComponent().getClassName());
    }

    /**
     * Opens the link screen for a category and checks its tile count; for a position of zero or
     * more it taps that tile and returns the ACTION_VIEW Intent, and for a negative position it
     * returns null.
     */
    static Intent link(String kind, int position, String tiles) {
        Intent open = new Intent().setClassName("inseq.adopterandroid", ResourceLinkActivity.class.getName()).putExtra("resource link", kind);
        Activity links = Robolectric.buildActivity(ResourceLinkActivity.class, open).setup().get();
        assertEquals(tiles, tiles(links));
        if (position < 0) {
            return null;
        }
        Intent view = tap(links, position);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view;
    }

    @Test
    public void resourceTilesOpenTheirAddressesOrVideo() {
        // "Pregnancy and Maternity resources" gives 3 tiles and "Adoption resources" gives 6; the
        // last adoption tile, position 5, opens a video address.
        assertEquals("http://www.sienahouse.org/", link("Pregnancy and Maternity resources", 1, "3 tiles").getDataString());
        assertEquals("https://adoptionnetwork.com/adoption-process-for-birth-mothers", link("Adoption resources", 0, "6 tiles").getDataString());
        assertEquals("https://www.youtube.com/watch?v=wBraT8F4mQ0", link("Adoption resources", 5, "6 tiles").getDataString());
        // The category must match exactly: the lower-case name selects no tiles.
        link("adoption resources", -1, "0 tiles");
    }
}
