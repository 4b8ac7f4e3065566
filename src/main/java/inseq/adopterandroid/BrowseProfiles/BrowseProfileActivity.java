/*
 * Builds a name list from the shared profile list and turns a row tap into a DetailsActivity
 * launch that carries that profile's user id. Names and profiles are kept in the same order, so a
 * row's position indexes both lists.
 */
package inseq.adopterandroid.BrowseProfiles;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import inseq.adopterandroid.Cards.cards;
import inseq.adopterandroid.Details.DetailsActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists by name the profiles the swipe screen has loaded (Singleton.profileList). A tap opens
 * that profile's details.
 */
public class BrowseProfileActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browse_profile);

        // This is a copy, so later changes to Singleton.profileList cannot shift positions under
        // the rows already shown, and names[i] always belongs to profiles[i].
        final List<cards> profiles = new ArrayList<>(Singleton.profileList);
        List<String> names = new ArrayList<>();
        for (cards card : profiles) {
            names.add(card.getName());
        }

        ListView listView = (ListView) findViewById(R.id.profileListView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(BrowseProfileActivity.this, DetailsActivity.class);
                // Tapping position 2, the third name, sends the user id of the third copied
                // profile.
                intent.putExtra("userId", profiles.get(position).getUserId());
                startActivity(intent);
            }
        });
    }
}
