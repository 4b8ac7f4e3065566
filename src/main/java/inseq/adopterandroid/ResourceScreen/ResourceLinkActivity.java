/*
 * Shows a two-column staggered grid of tappable resource cards and picks the card set from a text
 * extra on the launching intent. onCreate stores that extra in a field before calling
 * getListItemData, which branches on the field. The resulting list goes to the welcome-screen
 * adapter, so this screen uses the same card type and adapter as the welcome screen.
 */
package inseq.adopterandroid.ResourceScreen;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import inseq.adopterandroid.R;
import inseq.adopterandroid.WelcomeScreen.WelcomeItem;
import inseq.adopterandroid.WelcomeScreen.WelcomeRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

public class ResourceLinkActivity extends AppCompatActivity {
    /**
     * Starts as an empty string, but onCreate replaces it with the intent extra before any
     * comparison runs.
     */
    String resourceLinkType = "";
    private StaggeredGridLayoutManager _sGridLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_resource_link);

        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Requires the launching intent to carry extras under the key "resource link"; that value
        // decides which cards appear.
        resourceLinkType = extras.getString("resource link");

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Tells the RecyclerView that changes to its items do not change its own size, so it can
        // skip a full relayout on updates.
        recyclerView.setHasFixedSize(true);

        // 2 columns
        _sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(_sGridLayoutManager);

        // Must run after resourceLinkType is set above, because getListItemData branches on it.
        List<WelcomeItem> sList = getListItemData();
        WelcomeRecyclerViewAdapter rcAdapter = new WelcomeRecyclerViewAdapter(ResourceLinkActivity.this, sList);
        recyclerView.setAdapter(rcAdapter);
    }

    private List<WelcomeItem> getListItemData(){
        List<WelcomeItem> listViewItems = new ArrayList<WelcomeItem>();
        final Context context = getBaseContext();
        // Matching is exact and case-sensitive. Any value other than these two titles skips both
        // branches and yields an empty list, so the grid shows nothing.
        if (resourceLinkType.equals("Pregnancy and Maternity resources")) {
            listViewItems.add(new WelcomeItem("Maternity Home coalition", "go to link", R.drawable.housing_coalition, 3, null, this, context, null, "https://natlhousingcoalition.org/"));
            listViewItems.add(new WelcomeItem("Sienna House Maternity Home", "go to link", R.drawable.sienna, 3, null, this, context,null,"http://www.sienahouse.org/"));
            listViewItems.add(new WelcomeItem("Obria Medical Clinics: pregnancy testing and prenatal care", "go to link", R.drawable.obria, 3, null, this, context,null,"https://www.obria.org/"));
        } else if (resourceLinkType.equals("Adoption resources")) {
            listViewItems.add(new WelcomeItem("Adoption process for birth mothers", "go to link", R.drawable.adoption_process_birth_mothers, 3, null, this, context, null, "https://adoptionnetwork.com/adoption-process-for-birth-mothers"));
            listViewItems.add(new WelcomeItem("Bethany Christian Services Adoption Agency: info page for birthparents", "go to link", R.drawable.bethany, 3, null, this, context, null, "https://www.bethany.org/adoption/post-adoption-resources/birthparents"));
            listViewItems.add(new WelcomeItem("Find verified, waiting adoptive families instantly", "go to link", R.drawable.family_with_baby, 3, null, this, context,null,"http://heartandhand.webflow.io/"));
            listViewItems.add(new WelcomeItem("Call a volunteer friend who listens and helps", "go to link", R.drawable.woman_on_phone, 3, null, this, context, null, "http://birthmothers.org/how-we-help-312/"));
            listViewItems.add(new WelcomeItem("Questions and concerns", "go to link", R.drawable.questions_concerns, 3, null, this, context, null, "https://adoptionnetwork.com/birthmother-questions-for-adoptive-family"));
            // Unlike the items above, this one passes 4 instead of 3, its label asks to open an
            // app, and its final argument is a short token rather than a web address.
            listViewItems.add(new WelcomeItem("A birthmother describes her decision process", "open in Youtube app", R.drawable.youtube_video, 4, null, this, context,null, "wBraT8F4mQ0"));
        }
        return listViewItems;
    }

}
