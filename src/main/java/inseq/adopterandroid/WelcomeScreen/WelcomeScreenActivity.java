/*
 * Builds the start screen. onCreate lays out a two-column staggered grid and fills it, through
 * WelcomeRecyclerViewAdapter, with seven fixed items from getListItemData. Each item keeps a
 * reference to this activity. The public showContacts opens ContactsSmsActivity when READ_CONTACTS
 * is held and otherwise asks for that permission.
 */
package inseq.adopterandroid.WelcomeScreen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;

import inseq.adopterandroid.Constants;
import inseq.adopterandroid.Contacts.ContactsSmsActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.List;

public class WelcomeScreenActivity extends AppCompatActivity{

    private StaggeredGridLayoutManager _sGridLayoutManager;

    /**
     * Request code passed to requestPermissions, so the permission result can be told apart from
     * other requests.
     */
    int MY_PERMISSIONS_REQUEST_CONTACTS = 3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_screen);



        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Tells RecyclerView that adapter content changes do not alter its own size, so it can
        // skip a full relayout on each change.
        recyclerView.setHasFixedSize(true);

        // Two spans with vertical orientation: items fill two columns and scroll up and down, and
        // each column's height grows on its own.
        _sGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerView.setLayoutManager(_sGridLayoutManager);
        // The list is built fresh on every onCreate, including after a configuration change
        // recreates the activity.
        List<WelcomeItem> sList = getListItemData();
        WelcomeRecyclerViewAdapter rcAdapter = new WelcomeRecyclerViewAdapter(WelcomeScreenActivity.this, sList);
        recyclerView.setAdapter(rcAdapter);

    }

    // item types: 0 = discussion forum, 1 = informational links, 2 = share
    private List<WelcomeItem> getListItemData(){

        List<WelcomeItem> listViewItems = new ArrayList<WelcomeItem>();
        // The base context goes into each item's context field, while the activity itself fills
        // both the activity and welcomeScreenActivity fields.
        Context context = getBaseContext();

        ArrayList<String> subjectKeys = new ArrayList<>();
        subjectKeys.add("-LEjqcn3kPPzULydVSwB");
        subjectKeys.add("-LI7enQJXLHIQNCYiT3f");
        // Items are added in display order, so this forum tile is position 0 and the share tile
        // ends up at position 6.
        listViewItems.add(new WelcomeItem("Am I pregnant?", "Discussion Forum", R.drawable.teen_pregnancy_test, 0,
                subjectKeys,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));




        // A new list is made instead of clearing the old one, because the previous WelcomeItem
        // holds that list by reference and clearing it would empty that item's keys.
        subjectKeys = new ArrayList<>();
        subjectKeys.add("-LEjqi3coe3qfc_2kaKO");
        subjectKeys.add("-LEjqsmtL6cxuLHExTBR");
        subjectKeys.add("-LEjr01AT1ikaUToWpCr");
        listViewItems.add(new WelcomeItem("I need help", "Discussion Forum", R.drawable.woman_anxious, 0,
                subjectKeys,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));

        subjectKeys = new ArrayList<>();
        subjectKeys.add("-LEjqlTu7F7g5EHneS2E");
        subjectKeys.add("-LEjqp4LDZu1WxMRiWLy");
        subjectKeys.add("-LEjqyITzoFI69plNoRe");
        subjectKeys.add("-LI7d_EuByGz3FC_ir9s");
        subjectKeys.add("-LI7dQS8qPsIdXoLDP2g");
        subjectKeys.add("-LV-PFB9cXHFKL5KRhMe");
        listViewItems.add(new WelcomeItem("Abortion, adoption, or parenting?",
                "Discussion Forum", R.drawable.women_decision, 0,
                subjectKeys,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));

        subjectKeys = new ArrayList<>();
        subjectKeys.add("-LI7dURKT0t9pv1YG6Gv");
        subjectKeys.add("-LOjWMxKYtN843xWlSoD");
        listViewItems.add(new WelcomeItem("I want to conceive", "Discussion Forum", R.drawable.pregnant_women_black_white_icon, 0,
                subjectKeys,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));



        // Link items pass null subject keys and an empty link string.
        listViewItems.add(new WelcomeItem("Pregnancy and Maternity resources", "informational links", R.drawable.pregnant_woman_black_white2, 1,
                null,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));
        listViewItems.add(new WelcomeItem("Adoption resources", "informational links", R.drawable.family_heart_red, 1,
                null,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));

        // This is the tile the toast in requestContactsPermission refers to by name.
        listViewItems.add(new WelcomeItem("Share this app", "Help others", R.drawable.share_button_transparent, 2,
                null,
                WelcomeScreenActivity.this, context, WelcomeScreenActivity.this, ""));

        return listViewItems;

    }

    /**
     * On the denied path, nothing resumes after the permission is granted. The contacts screen
     * opens only when this method is called again, as the toast tells the user.
     */
    public void showContacts() {
        if (ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_GRANTED)
            startActivity(new Intent(WelcomeScreenActivity.this, ContactsSmsActivity.class));
        else
            requestContactsPermission();
    }

    void requestContactsPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(getBaseContext(), Manifest.permission.READ_CONTACTS);

        // The toast is shown before the check, so it appears whichever branch runs below.
        Singleton.showToastLong(getBaseContext(), "click \"Share this app\" again after accepting the permission");
        // The system dialog appears only in this branch; the user's answer arrives later and
        // asynchronously, not on return from requestPermissions.
        if (permissionCheck == PackageManager.PERMISSION_DENIED) {
            Log.d("debug", "permission denied for SMS");
            ActivityCompat.requestPermissions(WelcomeScreenActivity.this, new String[] {Manifest.permission.READ_CONTACTS}, MY_PERMISSIONS_REQUEST_CONTACTS);
        } else {
            Log.d("debug", "permission granted for SMS");
        }
    }

    // Back presses are swallowed; the default behaviour is never invoked.
    @Override
    public void onBackPressed() {

        if(Constants.type == Singleton.Type.SUPPORT) {

        }

    }

}
