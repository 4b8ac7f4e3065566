/*
 * Shows the forum subjects for the logged-in user's sex in a RecyclerView and appends entries as
 * Firebase reports them. onCreate wires the view, the adapter over resultSubjects and the hidden
 * add button, and then downloadSubjectsForUserType attaches a child listener. That listener's
 * onChildAdded filters each snapshot, parses it into a SubjectObject and notifies the adapter, and
 * onDestroy detaches it again. Constants.type decides the menu: support accounts get matches,
 * settings and sign-out items, and any other type gets only a back item. The contacts methods
 * check or request READ_CONTACTS before opening the contacts screen.
 */
package inseq.adopterandroid.Subjects;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import inseq.adopterandroid.Constants;
import inseq.adopterandroid.Contacts.ContactsSmsActivity;
import inseq.adopterandroid.Matches.MatchesActivity;
import inseq.adopterandroid.R;
import inseq.adopterandroid.SettingsActivity;
import inseq.adopterandroid.Singleton;
import inseq.adopterandroid.Startup.ChooseLoginRegistrationActivity;

import java.util.ArrayList;
import java.util.List;

public class SubjectListActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mSubjectAdapter;
    private RecyclerView.LayoutManager mSubjectLayoutManager;
    /**
     * Backing list for the adapter; it only grows, by one entry per accepted onChildAdded call.
     */
    private ArrayList<SubjectObject> resultSubjects = new ArrayList<>();

    FloatingActionButton mAddButton;

    /**
     * Request code sent with the READ_CONTACTS request so that its answer can be told apart from
     * other permission results.
     */
    int MY_PERMISSIONS_REQUEST_CONTACTS = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subjects);

        mRecyclerView = findViewById(R.id.recyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        // Fixed size tells the RecyclerView that item changes do not alter its own bounds, which
        // spares a relayout on each notify.
        mRecyclerView.setHasFixedSize(true);
        mSubjectLayoutManager = new LinearLayoutManager(SubjectListActivity.this);
        mRecyclerView.setLayoutManager(mSubjectLayoutManager);
        // The adapter gets the resultSubjects field itself, not a copy; the listener appends to
        // that list and then calls notifyDataSetChanged.
        mSubjectAdapter = new SubjectAdapter(getSubjects(), SubjectListActivity.this);
        mRecyclerView.setAdapter(mSubjectAdapter);

        setupAddButton();

        // The listener is attached last, after the adapter exists, because its first callbacks
        // call mSubjectAdapter.notifyDataSetChanged.
        downloadSubjectsForUserType();
    }

    void setupAddButton() {
        mAddButton = findViewById(R.id.add);
        // The button starts at 75% opacity and invisible, so it takes no taps until it is shown.
        mAddButton.setAlpha(0.75f);
        mAddButton.setVisibility(View.INVISIBLE);
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SubjectListActivity.this, AddSubjectActivity.class);
                // Request code 1; AddSubjectActivity answers with RESULT_OK and the new key in the
                // "newSubjectKey" extra, and the new entry may also reach this list through
                // onChildAdded if it passes the key filter.
                startActivityForResult(intent, 1);
            }
        });
    }

    List<SubjectObject> getSubjects() {
        return resultSubjects;
    }

    /**
     * Kept as fields so that onDestroy can detach the same listener from the same reference.
     */
    DatabaseReference subjectsDb;
    ChildEventListener subjectsListener;

    /**
     * Any sex value other than "Female", including null, falls back to the male subject tree; the
     * null check keeps equals from throwing.
     */
    public void downloadSubjectsForUserType() {
        // Get the database for subjects.
        String subjectDbName;
        // Get the database for subjects.
        if (Singleton.loggedInUserSex != null && Singleton.loggedInUserSex.equals("Female"))
            subjectDbName = Singleton.getSubjectDbNameForUserSex("Female");
        else
            subjectDbName = Singleton.getSubjectDbNameForUserSex("Male");
        // Copied into a final local so the anonymous listener can capture it; each parsed subject
        // records which tree it came from.
        final String subjectType = subjectDbName;

        // Get the database listening to the relevant subjects.
        subjectsDb = Singleton.getBaseDatabaseReference()
                .child(subjectDbName);
        // onChildAdded fires once for every child already stored and again for each child added
        // later, so this one listener both loads the list and keeps it growing.
        subjectsListener = subjectsDb
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                        // If it exists...
                        if (dataSnapshot.exists()) {
                            // A null Singleton.forumSubjectKeys means no filter; otherwise only
                            // keys in that collection are shown.
                            String currentKey = dataSnapshot.getKey();
                            // ...and is a match...
                            if (Singleton.forumSubjectKeys == null || Singleton.forumSubjectKeys.contains(currentKey)) {

                                // Entries without a title are skipped. Entries with one must also
                                // carry the starter, last-post and count fields, because each is
                                // read with getValue().toString() or a Long cast, and these throw
                                // if the child is missing.
                                if (dataSnapshot.hasChild("subjectTitle")) {
                                    // ...retrieve the parent fields from the snapshot.
                                    String subjectTitle = dataSnapshot.child("subjectTitle").getValue().toString();
                                    // Category is optional and defaults to an empty string;
                                    // AddSubjectActivity never writes one.
                                    String subjectCategory = "";
                                    if (dataSnapshot.hasChild("subjectCategory")) {
                                        subjectCategory = dataSnapshot.child("subjectCategory").getValue().toString();
                                    }

                                    String startedByUserId = dataSnapshot.child("startedByUserId").getValue().toString();
                                    String startedByName = dataSnapshot.child("startedByName").getValue().toString();
                                    String startedTimestamp = dataSnapshot.child("startedTimestamp").getValue().toString();
                                    String lastPostUserId = dataSnapshot.child("lastPostUserId").getValue().toString();
                                    String lastPostName = dataSnapshot.child("lastPostName").getValue().toString();
                                    String lastPostTimestamp = dataSnapshot.child("lastPostTimestamp").getValue().toString();
                                    // Firebase returns whole numbers as Long, and intValue keeps
                                    // the low 32 bits, so a count of 3000000000 would come out as
                                    // -1294967296.
                                    Long numP = (Long) dataSnapshot.child("numPosts").getValue();
                                    int numPosts = numP.intValue();
                                    Long numT = (Long) dataSnapshot.child("numThreads").getValue();
                                    int numThreads = numT.intValue();

                                    // Make a subject object from the parsed result
                                    SubjectObject obj = new SubjectObject(subjectType, dataSnapshot.getKey(), subjectTitle,
                                            subjectCategory,
                                            startedByUserId, startedByName, startedTimestamp,
                                            lastPostUserId, lastPostName, lastPostTimestamp,
                                            numPosts, numThreads);

                                    // Update the adapter.
                                    resultSubjects.add(obj);
                                    // Notifying the whole data set redraws every row for each
                                    // added child, so a first load of N subjects triggers N
                                    // refreshes.
                                    mSubjectAdapter.notifyDataSetChanged();
                                }
                            }
                        }
                    }

                    // Edits, removals and moves on the server leave the shown list as it was, and
                    // an error that cancels the listener is ignored.
                    @Override
                    public void onChildChanged(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onChildRemoved(DataSnapshot dataSnapshot) {

                    }

                    @Override
                    public void onChildMoved(DataSnapshot dataSnapshot, String s) {

                    }

                    @Override
                    public void onCancelled(DatabaseError databaseError) {

                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener added in onCreate goes with the screen, so a closed list is not kept.
        subjectsDb.removeEventListener(subjectsListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Support accounts get a menu with matches, settings and sign-out items, and any other
        // type gets one with a back item, in line with the two switches in onOptionsItemSelected.
        if (Constants.type == Singleton.Type.SUPPORT)
            inflater.inflate(R.menu.subjects_only_menu, menu);
        else
            inflater.inflate(R.menu.menu_with_back, menu);
        return true;
    }

    /**
     * Opens the contacts screen only when READ_CONTACTS is already granted; otherwise it asks for
     * that permission instead.
     */
    void showContacts() {
        // Show contacts
        if (ContextCompat.checkSelfPermission(getBaseContext(),
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_GRANTED) {
            Log.d("debug", "permission granted for SMS");

            Intent intent = new Intent(SubjectListActivity.this, ContactsSmsActivity.class);
            startActivity(intent);
        } else {
            requestContactsPermission();
        }
    }

    /**
     * Asks for READ_CONTACTS only when it is currently denied; the answer arrives asynchronously,
     * tagged with MY_PERMISSIONS_REQUEST_CONTACTS.
     */
    void requestContactsPermission() {
        // Check if the contacts permission is already available.
        if (ContextCompat.checkSelfPermission(getBaseContext(),
                Manifest.permission.READ_CONTACTS)
                == PackageManager.PERMISSION_DENIED) {

            // Contacts permission has not been granted.
            Log.d("debug", "permission denied for SMS");

            ActivityCompat.requestPermissions(SubjectListActivity.this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_CONTACTS);
        } else {
            Log.d("debug", "permission granted for SMS");

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal = true;
        // The items handled depend on account type, just as the inflated menu does; any unmatched
        // item falls through to the default handler and its return value.
        if (Constants.type == Singleton.Type.SUPPORT) {
            switch (item.getItemId()) {
                case R.id.matchesMenuItem: {
                    // Show matches
                    Singleton.getInstance().viewingGroupChat = false;
                    Intent intent = new Intent(SubjectListActivity.this, MatchesActivity.class);
                    startActivity(intent);
                    break;
                }
                case R.id.contactListMenuItem:
                    break;
                case R.id.settingsMenuItem: {
                    // Show the settings page.
                    Intent intent = new Intent(SubjectListActivity.this, SettingsActivity.class);
                    startActivity(intent);
                    break;
                }
                case R.id.signoutMenuItem: {
                    // Signing out, opening the login choice and then finishing this screen keeps
                    // back navigation from returning to the subject list.
                    FirebaseAuth.getInstance().signOut();
                    Intent intent = new Intent(SubjectListActivity.this, ChooseLoginRegistrationActivity.class);
                    startActivity(intent);
                    finish();
                    break;
                }
                default:
                    returnVal = super.onOptionsItemSelected(item);
            }
        } else {
            switch (item.getItemId()) {
                case R.id.back:
                    // Non-support accounts leave by closing this screen, which returns to whatever
                    // opened it.
                    finish();
                    break;
                default:
                    returnVal = super.onOptionsItemSelected(item);
            }
        }
        return returnVal;
    }

    @Override
    public void onBackPressed() {
        // Both account types get the default back behaviour.
        if (Constants.type == Singleton.Type.SUPPORT) {
            super.onBackPressed();
        } else {
            super.onBackPressed();
        }
    }

}
