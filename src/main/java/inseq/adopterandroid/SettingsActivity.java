/*
 * Builds one answer field per attribute of the user's section at runtime, fills the names and
 * answers from a single read of the user's record, and writes everything back on save.
 * attributeNames and attributeFields are parallel lists: index i of both is one attribute, filled
 * in the same loop and read together when loading and saving. The fields must exist before the
 * read starts, which is why onCreate adds them first.
 */
package inseq.adopterandroid;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the signed-in user's displayedName1, displayedName2 and answers to the user's own section
 * of attributes.json, kept under the user's attributesDict. Save writes them and closes.
 */
public class SettingsActivity extends AppCompatActivity {

    private EditText mName1, mName2;
    /**
     * The database key of each attribute, in on-screen order.
     */
    private final List<String> attributeNames = new ArrayList<>();
    private final List<EditText> attributeFields = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mName1 = (EditText) findViewById(R.id.name1);
        mName2 = (EditText) findViewById(R.id.name2);
        // This must run before loadCurrentValues, whose callback walks attributeNames.
        addAttributeFields();
        loadCurrentValues();

        findViewById(R.id.save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                save();
            }
        });
    }

    /**
     * Adds a question and an answer field per entry, in indexOnPage order. A "Male" user answers
     * the maleType section, others femaleType; the all-users flavors always maleType.
     */
    private void addAttributeFields() {
        String section = Singleton.femaleType;
        if (Singleton.loggedInUserSex.equals("Male") || Singleton.isGetAllUsersFlavor()) {
            section = Singleton.maleType;
        }
        List<JSONObject> entries = new ArrayList<>();
        try {
            // If the asset cannot be read, loadJsonFile returns "" and parsing throws; the
            // exception is caught below and no fields are added. A missing section fails the same
            // way.
            JSONObject objJsonForUserType = new JSONObject(Singleton.loadJsonFile(this, "attributes.json")).getJSONObject(section);
            Iterator<String> iter = objJsonForUserType.keys();
            // JSONObject keys come back in no set order, hence the sort below.
            while (iter.hasNext()) {
                entries.add(objJsonForUserType.getJSONObject(iter.next()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Collections.sort(entries, new Comparator<JSONObject>() {
            @Override
            public int compare(JSONObject a, JSONObject b) {
                // optInt gives 0 for a missing indexOnPage, so such entries sort first. For
                // example, indexes 3, none and 1 come out as none, 1, 3.
                return a.optInt("indexOnPage") - b.optInt("indexOnPage");
            }
        });

        LinearLayout container = (LinearLayout) findViewById(R.id.linear_layout_in_settings);
        for (JSONObject entry : entries) {
            TextView question = new TextView(this);
            question.setText(entry.optString("question"));
            container.addView(question);
            EditText field = new EditText(this);
            // The profileTitle shows as a hint until an answer is typed or loaded.
            field.setHint(entry.optString("profileTitle"));
            container.addView(field);
            attributeNames.add(entry.optString("name"));
            attributeFields.add(field);
        }
    }

    private void loadCurrentValues() {
        // This is a single read of the current values, so later changes are not reflected while
        // the screen is open.
        Singleton.getLoggedInUserDb().addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                showValue(mName1, dataSnapshot.child("displayedName1"));
                showValue(mName2, dataSnapshot.child("displayedName2"));
                DataSnapshot attributes = dataSnapshot.child(Singleton.getAttributesDbName());
                for (int i = 0; i < attributeNames.size(); i++) {
                    showValue(attributeFields.get(i), attributes.child(attributeNames.get(i)));
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }

    private static void showValue(EditText field, DataSnapshot value) {
        // A missing child leaves the field empty with its hint showing. Present values of any type
        // are shown through toString.
        if (value.exists()) {
            field.setText(value.getValue().toString());
        }
    }

    /**
     * Writes the names and answers, marks the profile as edited in MyPrefsFile and closes.
     */
    private void save() {
        DatabaseReference userDb = Singleton.getLoggedInUserDb();
        String name1 = mName1.getText().toString();
        String name2 = mName2.getText().toString();
        // Names are written even when blank, so an empty field stores an empty string.
        userDb.child("displayedName1").setValue(name1);
        userDb.child("displayedName2").setValue(name2);
        DatabaseReference attributesDb = userDb.child(Singleton.getAttributesDbName());
        for (int i = 0; i < attributeNames.size(); i++) {
            // Every attribute is written, including blank ones, and a blank one overwrites a
            // stored answer with an empty string.
            attributesDb.child(attributeNames.get(i)).setValue(attributeFields.get(i).getText().toString());
        }
        // commit() stores the flag synchronously before the screen closes.
        getSharedPreferences("MyPrefsFile", MODE_PRIVATE).edit().putBoolean("editProfileMessage", true).commit();
        finish();
    }
}
