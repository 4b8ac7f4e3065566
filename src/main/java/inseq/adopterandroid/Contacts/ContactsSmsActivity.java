/*
 * Reads name and number pairs from the contacts provider, wraps each pair in a ContactObject and
 * shows them sorted through ContactsAdapter. The selection lives in Singleton.contactsSelected,
 * which is emptied on create so picks from an earlier visit do not carry over. When
 * Singleton.referralTextsSent is true on resume, the flag is reset and the screen finishes.
 */
package inseq.adopterandroid.Contacts;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Lists the phone's contacts that have numbers, sorted by name, to pick whom to send a referral
 * text. Post opens SendReferralActivity; once the texts are sent this screen closes.
 */
public class ContactsSmsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts_sms);

        Singleton.contactsSelected.clear();

        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new ContactsAdapter(getContacts(), this));
    }

    List<ContactObject> getContacts() {
        List<ContactObject> contacts = new ArrayList<>();
        // The query returns one row per phone number, so a contact with two numbers appears twice.
        // Column 0 is the name and column 1 the number, in the projection's order.
        Cursor cursor = getContentResolver().query(Phone.CONTENT_URI,
                new String[]{Phone.DISPLAY_NAME, Phone.NUMBER}, null, null, null);
        // query may return null, in which case the list is empty.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                contacts.add(new ContactObject(this, getBaseContext(), cursor.getString(0), cursor.getString(1)));
            }
            cursor.close();
        }
        Collections.sort(contacts, new ContactComparator());
        return contacts;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before finishing so the next visit to this screen does not close at
        // once.
        if (Singleton.referralTextsSent) {
            Singleton.referralTextsSent = false;
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_post_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.post) {
            startActivity(new Intent(this, SendReferralActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
