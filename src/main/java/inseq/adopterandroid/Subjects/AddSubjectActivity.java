/*
 * Screen for creating a forum subject: the user types a title and picks the post menu item, and
 * uploadSubjectData writes a new entry under the subject tree chosen by the logged-in user's sex
 * in the Singleton. The new entry gets a push key, has its starter and last-post fields both set
 * to the current user and time, and starts with zero counts. The key is handed back to the caller
 * as the "newSubjectKey" result extra, and then the screen closes.
 */
package inseq.adopterandroid.Subjects;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.EditText;

import com.google.firebase.database.DatabaseReference;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.HashMap;
import java.util.Map;

public class AddSubjectActivity extends AppCompatActivity {

    /**
     * Bound in onCreate and read only when posting.
     */
    EditText subjectTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_subject);

        subjectTitle = findViewById(R.id.subjectTitle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // This menu supplies the R.id.post item handled below; returning true makes it show.
        inflater.inflate(R.menu.menu_with_post_cancel, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        switch (item.getItemId()) {
            case R.id.post: {
                // Post the new subject.
                uploadSubjectData();
                break;
            }
            default:
                returnVal = super.onOptionsItemSelected(item);
        }
        return returnVal;
    }

    void uploadSubjectData() {
        // Attempting to add a new subject
        String title = subjectTitle.getText().toString();

        // An empty title is refused with a toast and the screen stays open; a title of only spaces
        // is not empty, so it is accepted.
        if (title.isEmpty()) {
            Singleton.showToastLong(getBaseContext(), "Need a subject.");
        } else {
            // Send subject.

            // Set up a timestamp string.
            String formattedTimestampStr = Singleton.getInstance().getCurrentTimestamp();
            String currentUserID = Singleton.getInstance().loggedInUserId;
            String currentUserName = Singleton.getInstance().loggedInUserName;

            // Create a new key and add to database.
            String subjectDbName;
            // Get the database for subjects.
            if (Singleton.loggedInUserSex.equals("Female"))
                subjectDbName = Singleton.getSubjectDbNameForUserSex("Female");
            else
                subjectDbName = Singleton.getSubjectDbNameForUserSex("Male");

            // Get firebase database reference of subjects for the user type.
            DatabaseReference subjectRef = Singleton.getBaseDatabaseReference().child(subjectDbName);

            // Create a new key for a new subject entry.
            String newSubjectKey = subjectRef.push().getKey();

            // Upload the data to the new object.
            DatabaseReference newSubjectDb = Singleton.getBaseDatabaseReference().child(subjectDbName);

            // Starter and last-post fields get the same user and timestamp because the creator is
            // the only poster so far, and both counts begin at 0, which SubjectListActivity later
            // reads back as Long. No subjectCategory is written, so the list shows an empty
            // category.
            Map<String, Object> newThread = new HashMap<>();
            newThread.put("subjectTitle", title);
            newThread.put("startedByUserId", currentUserID);
            newThread.put("startedByName", currentUserName);
            newThread.put("startedTimestamp", formattedTimestampStr);
            newThread.put("lastPostUserId", currentUserID);
            newThread.put("lastPostName", currentUserName);
            newThread.put("lastPostTimestamp", formattedTimestampStr);
            newThread.put("numPosts", 0);
            newThread.put("numThreads", 0);
            // setValue runs asynchronously and its outcome is not awaited; the screen finishes
            // right after the write is queued.
            newSubjectDb.child(newSubjectKey).setValue(newThread);

            // The caller started this screen for a result and receives the push key here; a push
            // key is unique and sorts by creation time.
            Intent intent = new Intent();
            intent.putExtra("newSubjectKey", newSubjectKey);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

}
