/*
 * Shows the signed-in user's conversations as rows in a list. Each resume clears the rows and,
 * when Singleton.useIosDb is set, listens for the user's conversation keys under
 * chatsUsersToConvos. For each key it splits out the other user's id, reads that user's record
 * once, then the conversation's newest message, then the download URL of the user's first image,
 * and hands the finished MatchesObject to addMatch. Image lookups pass through
 * runningDownloadQueue, which lets at most queueCapacity run at once; each finished one starts the
 * next waiting one. The adapter shows the same resultsMatches list that these callbacks change.
 */
package inseq.adopterandroid.Matches;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.storage.StorageReference;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class MatchesActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mMatchesAdapter;
    private RecyclerView.LayoutManager mMatchesLayoutManager;
    /**
     * The adapter is given this very list through getDataSetMatches, so each change here is what
     * the RecyclerView shows once notifyDataSetChanged is called.
     */
    private ArrayList<MatchesObject> resultsMatches = new ArrayList<MatchesObject>();
    private String currentUserID;
    /**
     * Holds both running and waiting image lookups; an entry leaves only when its lookup succeeds
     * or fails. It is a raw list, so entries are cast back to ImageStorageRunnableObject when
     * scanned.
     */
    LinkedList runningDownloadQueue;
    /**
     * A lookup starts at once only while the queue holds fewer entries than this. With 30 entries
     * present, a 31st is queued unstarted until an earlier one finishes.
     */
    int queueCapacity = 30;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_matches);

        // Requires a signed-in user, since FirebaseAuth returns null from getCurrentUser when no
        // one is signed in and getUid would then throw.
        currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);

        mMatchesLayoutManager = new LinearLayoutManager(MatchesActivity.this);
        mRecyclerView.setLayoutManager(mMatchesLayoutManager);

        // The adapter receives the live list rather than a copy, which is why later adds and
        // replacements need only a notify call.
        mMatchesAdapter = new MatchesAdapter(getDataSetMatches(), MatchesActivity.this);
        mRecyclerView.setAdapter(mMatchesAdapter);

        // Created here, before any lookup can reach loadImage, because lookups only begin from
        // onResume, which runs after onCreate.
        runningDownloadQueue = new LinkedList<ImageStorageRunnableObject>();
    }


    @Override
    protected void onResume() {
        super.onResume();

        // The list is emptied on every resume because the new child listener reports every
        // existing conversation again, so the rows are rebuilt from scratch rather than appended
        // twice.
        resultsMatches.clear();
        mMatchesAdapter.notifyDataSetChanged();

        getUserMatchId();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener of this visit is dropped, so the next resume's listener is the only one.
        if (convosListener != null) {
            convosDb.removeEventListener(convosListener);
        }
    }


    public void makeSnackbarForView (String message) {
        // Anchors the snackbar to the activity's root content view, so it can be called from any
        // point without a specific view.
        Singleton.makeSnackBar(findViewById(android.R.id.content), message, "Ok");
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_with_back, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The back item closes the screen and reports the click as handled; any other item is
        // passed to the superclass.
        boolean result = false;
        // Handle action bar item clicks here.
        switch (item.getItemId()) {

            case R.id.back:

                finish();
                result = true;
                break;

            default:
                result = super.onOptionsItemSelected(item);
                break;
        }
        return result;
    }


    int numConvosAdded = 0;
    /**
     * The reference and the listener are kept in fields so onPause can remove exactly the listener
     * this resume added; both stay null until a resume with useIosDb set, hence the null check
     * there.
     */
    DatabaseReference convosDb;
    ChildEventListener convosListener;
    private void getUserMatchId() {

        // When useIosDb is false, no listener is added and the list stays empty after the clear in
        // onResume.
        if (Singleton.useIosDb) {

            //matches is synonymous as conversations
            convosDb = Singleton.getBaseDatabaseReference().child("chatsUsersToConvos").child(currentUserID);

            convosListener = convosDb.addChildEventListener(new ChildEventListener() {
                @Override
                public void onChildAdded(DataSnapshot dataSnapshot, String s) {

                    // Each child key under the user's node is a conversation id; its value is not
                    // read here.
                    if (dataSnapshot.exists()) {
                        String convoId = dataSnapshot.getKey();
                        FetchMatchInformationIosDb(convoId);
                    }
                }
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
    }


    /**
     * Conversation ids hold two user ids joined by "_". For "a_b" with logged-in id "b" the other
     * user is "a". For an id matching neither part, the first part is taken. Keys that do not
     * split into exactly two parts, such as one whose user id itself holds "_", are skipped.
     */
    void FetchMatchInformationIosDb(String convoId) {

        String[] convoArr = convoId.split("_");
        if (convoArr.length == 2) {

            String myUserId = Singleton.loggedInUserId;
            String otherUserId;
            if (myUserId.equals(convoArr[0]))
                otherUserId = convoArr[1];
            else
                otherUserId = convoArr[0];

            // Copied to a final local so the anonymous listener below can capture it.
            final String convoIdFinal = convoId;

            DatabaseReference otherUserDb = Singleton.getCurrentUserDb(otherUserId);
            otherUserDb.addListenerForSingleValueEvent(new ValueEventListener() {
                @Override
                public void onDataChange(DataSnapshot dataSnapshot) {

                    if (dataSnapshot.exists()) {

                        String userId = dataSnapshot.getKey();
                        String name = "";
                        String cityState = "";
                        String distance = "";
                        String name1 = "";
                        String name2 = "";

                        if (dataSnapshot.child("displayedName1").getValue() != null) {
                            name1 = dataSnapshot.child("displayedName1").getValue().toString();
                        }
                        if (dataSnapshot.child("displayedName2").getValue() != null) {
                            name2 = dataSnapshot.child("displayedName2").getValue().toString();
                        }
                        // Missing name parts stay empty, so a user with neither field gets the
                        // name " ".
                        name = name1 + " " + name2;
                        if (dataSnapshot.child("displayedCityState").getValue() != null) {
                            cityState = (String) dataSnapshot.child("displayedCityState").getValue();
                        }
                        if (dataSnapshot.child("location").exists()) {
                            String locationStr = dataSnapshot.child("location").getValue().toString();
                            // The stored location string is turned into display text by Singleton;
                            // without a location child the distance stays empty.
                            distance = Singleton.getDistanceStringUsingLocationString(locationStr);
                        }

                        final String nameFinal = name;
                        final String cityStateFinal = cityState;
                        final String distanceFinal = distance;
                        final String userIdFinal = userId;
                        // The whole snapshot is passed on so loadImage can read imageVec without
                        // reading the user again.
                        final DataSnapshot otherUserDataSnapshot = dataSnapshot;

                        loadLastMessage(convoIdFinal, currentUserID, cityStateFinal, nameFinal, userIdFinal, distanceFinal, otherUserDataSnapshot);
                    }
                }
                @Override
                public void onCancelled(DatabaseError databaseError) {

                }
            });
        }
    }


    /**
     * Sorting by timestamp and keeping the last one reads only the newest message. With no
     * messages at all the row is still built, with empty timestamp and message.
     */
    private void loadLastMessage(String convoIdFinal, String currentUserID, String cityStateFinal, String nameFinal, String userIdFinal, String distanceFinal, DataSnapshot otherUserDataSnapshot) {

        Singleton.getBaseDatabaseReference().child("chatMessages").child(convoIdFinal).orderByChild("timestamp").limitToLast(1).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    if (dataSnapshot.hasChildren()) {
                        Iterator<DataSnapshot> itr = dataSnapshot.getChildren().iterator();
                        if (itr.hasNext()) {

                            DataSnapshot convoChild = itr.next();
                            if (convoChild.exists()) {
                                String convoId = convoChild.getKey();
                                String timestamp = "";
                                String message = "";

                                // A message lacking either field keeps the empty string for it
                                // rather than failing.
                                if (convoChild.hasChild("timestamp")) {
                                    timestamp = convoChild.child("timestamp").getValue().toString();
                                }
                                if (convoChild.hasChild("message")) {
                                    message = convoChild.child("message").getValue().toString();
                                }

                                loadImage(convoIdFinal, currentUserID, cityStateFinal, nameFinal, userIdFinal, distanceFinal, otherUserDataSnapshot, timestamp, message);
                            }
                        }
                    }
                }
                else {

                    loadImage(convoIdFinal, currentUserID, cityStateFinal, nameFinal, userIdFinal, distanceFinal, otherUserDataSnapshot, "", "");
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Reads the storage path of the first entry in imageVec and resolves it against the root
     * storage reference. A user without that path gets a row with the "default" image at once,
     * skipping the queue.
     */
    public void loadImage(String convoIdFinal, String currentUserID, String cityStateFinal, String nameFinal, String userIdFinal, String distanceFinal, DataSnapshot otherUserDataSnapshot, String timestamp, String message) {

        DataSnapshot dataSnapshot = otherUserDataSnapshot;
        if (dataSnapshot.child("imageVec").exists() && dataSnapshot.child("imageVec").child("0").exists() && dataSnapshot.child("imageVec").child("0").child("imagePath").exists()) {

            String imageGsPath = dataSnapshot.child("imageVec").child("0").child("imagePath").getValue().toString();
            StorageReference imageStorageRef = Singleton.getStorageRef().child(imageGsPath);

            ImageStorageRunnableObject imageRunnable = new ImageStorageRunnableObject(cityStateFinal, nameFinal, userIdFinal, convoIdFinal, imageStorageRef, distanceFinal, timestamp, message);

            // The size counts running and waiting entries alike, so the number of running lookups
            // never exceeds queueCapacity. With 32 conversations that have images, the first 30
            // start here and the last 2 wait.
            if (runningDownloadQueue.size() < queueCapacity) {
                runningDownloadQueue.add(imageRunnable);
                // Marked before starting, so a scan from another finished lookup never starts this
                // entry a second time.
                imageRunnable.downloadStarted = true;
                imageRunnable.downloadImage(imageRunnable);
            }
            else {
                runningDownloadQueue.add(imageRunnable);
            }
        }
        else {
            // no image
            MatchesObject obj = new MatchesObject(userIdFinal, nameFinal, "default" , cityStateFinal, convoIdFinal, distanceFinal, timestamp, message);
            addMatch(obj);
        }
    }


    /**
     * Lists the row, or puts it in place of the row of the same conversation: a lookup begun
     * before the user left and returned may finish after this visit's own.
     */
    void addMatch(MatchesObject obj) {
        for (int i = 0; i < resultsMatches.size(); i++) {
            if (resultsMatches.get(i).getConvoId().equals(obj.getConvoId())) {
                resultsMatches.set(i, obj);
                // Replacing in place keeps one row per conversation, even when an older lookup
                // finishes after a newer one.
                mMatchesAdapter.notifyDataSetChanged();
                return;
            }
        }
        resultsMatches.add(obj);
        mMatchesAdapter.notifyDataSetChanged();
    }


    /**
     * Carries a row's fields while its image URL is fetched, so the row can be built whether the
     * fetch succeeds or fails.
     */
    class ImageStorageRunnableObject {

        /**
         * False while the entry waits in the queue; the scans after each finished lookup start
         * only entries still false.
         */
        boolean downloadStarted;
        String cityStateFinal;
        String nameFinal;
        String userIdFinal;
        String convoIdFinal;
        String distanceFinal;
        StorageReference imageStorageRef;

        String timestamp;
        String message;

        public ImageStorageRunnableObject(String cityStateFinal, String
                nameFinal, String userIdFinal, String convoId, StorageReference
                                                  imageStorageRef, String distanceFinal, String timestamp, String message) {

            this.downloadStarted = false;
            this.cityStateFinal = cityStateFinal;
            this.nameFinal = nameFinal;
            this.userIdFinal = userIdFinal;
            this.convoIdFinal = convoId;
            this.imageStorageRef = imageStorageRef;
            this.distanceFinal = distanceFinal;
            this.timestamp = timestamp;
            this.message = message;
        }

        /**
         * The Task listeners run on the main thread, so resultsMatches and the queue are only
         * touched there. The argument is the same object as this and is used to find its own queue
         * entry.
         */
        public void downloadImage(final ImageStorageRunnableObject currentRunnable) {

            final Task<Uri> currentTask = this.imageStorageRef.getDownloadUrl();
            currentTask.addOnSuccessListener(new OnSuccessListener<Uri>() {
                @Override
                public void onSuccess(Uri uri) {

                    String profileImageUrlNew = uri.toString();

                    MatchesObject obj = new MatchesObject(ImageStorageRunnableObject.this.userIdFinal, ImageStorageRunnableObject.this.nameFinal, profileImageUrlNew ,ImageStorageRunnableObject.this.cityStateFinal, ImageStorageRunnableObject.this.convoIdFinal, ImageStorageRunnableObject.this.distanceFinal, ImageStorageRunnableObject.this.timestamp, ImageStorageRunnableObject.this.message);
                    addMatch(obj);

                    // Removing the finished entry frees a slot so the queue size again counts only
                    // unfinished lookups.
                    if (runningDownloadQueue.contains(currentRunnable)) {
                        runningDownloadQueue.remove(currentRunnable);
                    }
                    // Starts the first waiting entry in insertion order and stops, so one finished
                    // lookup is replaced by exactly one new one and the running count stays level.
                    if (runningDownloadQueue.size() > 0) { // Start the next download
                        Iterator iterator = runningDownloadQueue.iterator();
                        while (iterator.hasNext()) {
                            Object runObj = iterator.next();
                            ImageStorageRunnableObject run = (ImageStorageRunnableObject)runObj;
                            if (run.downloadStarted == false) {
                                run.downloadStarted = true;
                                run.downloadImage(run);
                                break;
                            }
                        }
                    }
                }
            });
            currentTask.addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(@NonNull Exception e) {

                    // A failed URL lookup still lists the conversation, with the "default" image
                    // instead of a URL.
                    MatchesObject obj = new MatchesObject(ImageStorageRunnableObject.this.userIdFinal, ImageStorageRunnableObject.this.nameFinal, "default" ,ImageStorageRunnableObject.this.cityStateFinal, ImageStorageRunnableObject.this.convoIdFinal, ImageStorageRunnableObject.this.distanceFinal, ImageStorageRunnableObject.this.timestamp, ImageStorageRunnableObject.this.message);
                    addMatch(obj);

                    // The failure path frees the slot and starts the next waiting lookup the same
                    // way as success, so one failure does not leave later entries waiting forever.
                    if (runningDownloadQueue.contains(currentRunnable)) {
                        runningDownloadQueue.remove(currentRunnable);
                    }
                    if (runningDownloadQueue.size() > 0) { // Start the next download
                        Iterator iterator = runningDownloadQueue.iterator();
                        while (iterator.hasNext()) {
                            Object runObj = iterator.next();
                            ImageStorageRunnableObject run = (ImageStorageRunnableObject)runObj;
                            if (run.downloadStarted == false) {
                                run.downloadStarted = true;
                                run.downloadImage(run);
                                break;
                            }
                        }
                    }
                }
            });
        }
    }


    /**
     * Reads a user under the users node and builds a row with no conversation id, timestamp,
     * message or distance. The row is appended directly, not through addMatch, so a second read of
     * the same user adds a second row.
     */
    private void FetchMatchInformationAndroidDb(String key) {

        DatabaseReference userDb = Singleton.getUsersDb().child(key);
        userDb.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                if (dataSnapshot.exists()) {

                    String userId = dataSnapshot.getKey();
                    String name = "";
                    String profileImageUrl = "";
                    String cityState = "";

                    if (dataSnapshot.child("name").getValue() != null) {
                        name = dataSnapshot.child("name").getValue().toString();
                    }
                    // profileImageUrl0 is used first and profileImageUrl only when it is absent;
                    // with neither the URL stays empty.
                    if (dataSnapshot.child("profileImageUrl0").getValue() != null) {
                        profileImageUrl = dataSnapshot.child("profileImageUrl0").getValue().toString();
                    }
                    else if (dataSnapshot.child("profileImageUrl").getValue() != null) {
                        profileImageUrl = dataSnapshot.child("profileImageUrl").getValue().toString();
                    }
                    if (dataSnapshot.child("locationData").getValue() != null) {
                        if (dataSnapshot.child("locationData").child("city") != null && dataSnapshot.child("locationData").child("state") != null) {
                            String city = (String) dataSnapshot.child("locationData").child("city").getValue();
                            String state = (String) dataSnapshot.child("locationData").child("state").getValue();
                            // Joined as "city, state"; for example "Austin" and "TX" give "Austin,
                            // TX".
                            cityState = city + ", " + state;
                        }
                    }

                    MatchesObject obj = new MatchesObject(userId, name, profileImageUrl, cityState, "", "", "", "");
                    resultsMatches.add(obj);
                    mMatchesAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
    }


    /**
     * Returns the live list, not a copy, so the adapter and this activity share one list.
     */
    private List<MatchesObject> getDataSetMatches() {
        return resultsMatches;
    }
}
