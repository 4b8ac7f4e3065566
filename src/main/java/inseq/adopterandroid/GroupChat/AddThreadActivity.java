/*
 * Lets a user start a new discussion thread under a subject. The subject's node type and key come
 * from the launching intent, and the existing threads are counted once when the screen opens.
 * Choosing post raises the subject's numThreads counter and stamps its lastPostTimestamp. It then
 * stores the thread summary under "threads" and the first post under the parallel
 * "_threadPostStorage" tree, both filed under the same pushed key. The new key and the anonymous
 * flag go back to the caller as the activity result, and then the screen closes.
 */
package inseq.adopterandroid.GroupChat;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.HashMap;
import java.util.Map;

public class AddThreadActivity extends AppCompatActivity {

    EditText mTitle;
    EditText mParagraph;
    CheckBox mCheckbox;

    /**
     * Filled asynchronously by getNumThreadsForSubject. It stays 0 if the subject has no threads,
     * if the read is cancelled, or if the user posts before the read returns.
     */
    int numThreadsForSubject = 0;

    String subjectForUserType;
    String subjectKey;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_add_thread);

        // Both extras must be present: getExtras() returns null when the intent carries none, and
        // both keys are used to build every database path below.
        subjectForUserType = getIntent().getExtras().getString("subjectForUserType");
        subjectKey = getIntent().getExtras().getString("subjectKey");

        // Starts a one-time read whose result arrives later on the main thread, so
        // numThreadsForSubject is not yet set when onCreate returns.
        getNumThreadsForSubject();

        mTitle = (EditText) findViewById(R.id.threadTitle);
        mParagraph = (EditText) findViewById(R.id.threadText);
        mCheckbox = (CheckBox) findViewById(R.id.checkbox);

    }


    void getNumThreadsForSubject() {

        DatabaseReference numThreadsRef =
                Singleton.getBaseDatabaseReference()
                        .child(subjectForUserType)
                        .child(subjectKey)
                        .child("threads");

        numThreadsRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if(dataSnapshot.exists()) {
                    // getChildrenCount returns a long and is cast to int; three pushed threads
                    // give 3.
                    numThreadsForSubject = (int)dataSnapshot.getChildrenCount();
                }
            }
            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        // Of this menu's items, only post is handled here, in onOptionsItemSelected.
        inflater.inflate(R.menu.menu_with_post_cancel, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;

        switch (item.getItemId()) {
            case R.id.post:
                postData();
                returnVal = true;
                break;
            default:
                // Any other item, cancel included, goes to the default handler.
                returnVal = super.onOptionsItemSelected(item);
                break;
        }
        return(returnVal);
    }

    void postData() {

        String title = mTitle.getText().toString();
        String sendMessageText = mParagraph.getText().toString();
        boolean isAnon = mCheckbox.isChecked();

        // The checks run in order, so an empty title is reported even when the message is also
        // empty. Nothing is written unless both fields are non-empty; text made only of spaces
        // still passes.
        if(title.isEmpty()) {
            Singleton.showToastLong(getBaseContext(), "Need a title.");
        }
        else if (sendMessageText.isEmpty()) {
            Singleton.showToastLong(getBaseContext(), "Need a message");
        }
        else {

            // One timestamp is shared by the subject's lastPostTimestamp, the thread summary and
            // the first post, so all three match exactly.
            String formattedTimestampStr = Singleton.getInstance().getCurrentTimestamp();

            String currentUserID = Singleton.getInstance().loggedInUserId;
            String currentUserName = Singleton.getInstance().loggedInUserName;

            // push().getKey() only makes a unique key on the device and writes nothing. The same
            // key links the summary under "threads" with its posts in the storage tree.
            String newThreadKey = Singleton.getBaseDatabaseReference()
                    .child(subjectForUserType)
                    .child(subjectKey)
                    .child("threads")
                    .push().getKey();

            DatabaseReference newThreadDb = Singleton.getBaseDatabaseReference()
                    .child(subjectForUserType)
                    .child(subjectKey)
                    .child("threads");

            // Posts live in a sibling tree named by adding "_threadPostStorage" to the subject
            // type, under the same subject and thread keys; ThreadChatActivity builds the same
            // path to read them.
            DatabaseReference newThreadDb_threadPostStorage = Singleton.getBaseDatabaseReference()
                    .child(subjectForUserType + "_threadPostStorage")
                    .child(subjectKey)
                    .child("threads");

            // update number of threads: the stored count goes up by one in a transaction, so
            // posts made at the same time each count; the count read at open serves only when
            // none is stored
            Singleton.getBaseDatabaseReference()
                    .child(subjectForUserType)
                    .child(subjectKey)
                    .child("numThreads")
                    .runTransaction(new Transaction.Handler() {
                        @Override
                        public Transaction.Result doTransaction(MutableData mutableData) {
                            int numThreads = numThreadsForSubject;
                            if (mutableData.getValue() != null) {
                                // The stored number is read through toString and Integer.valueOf,
                                // so a stored 4 becomes 5 at the next step.
                                numThreads = Integer.valueOf(mutableData.getValue().toString());
                            }
                            mutableData.setValue(numThreads + 1);
                            // Firebase may run doTransaction again with newer data if another
                            // client changed the count first, so it must depend only on
                            // mutableData and the fallback.
                            return Transaction.success(mutableData);
                        }
                        @Override
                        public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {
                        }
                    });


            // update last post in this "subject" section
            Singleton.getBaseDatabaseReference()
                    .child(subjectForUserType)
                    .child(subjectKey)
                    .child("lastPostTimestamp")
                    .setValue(formattedTimestampStr);


            // =========================================================
            // update threadInfo node:


            Map newThread = new HashMap<>();

            // In the summary, the lastPost fields start equal to the starter's and numReplies
            // starts at 0, because the first post is the only post.
            newThread.put("threadTitle", title);
            newThread.put("threadFirstPost", sendMessageText);
            newThread.put("isAnonymous", isAnon);
            newThread.put("startedByUserId", currentUserID);
            newThread.put("startedByUserName", currentUserName);  // note that this *may* show a user name even when posted anonymously, but this is okay because the startedByName will not be displayed if isAnonymous is true.
            newThread.put("startedTimestamp", formattedTimestampStr);
            newThread.put("lastPostUserId", currentUserID);
            newThread.put("lastPostName", currentUserName);  // note that this *may* show a user name even when posted anonymously, but this is okay because the startedByName will not be displayed if isAnonymous is true.
            newThread.put("lastPostTimestamp", formattedTimestampStr);
            newThread.put("numReplies", 0);

            // None of these writes is awaited; finish() below runs before any of them is
            // confirmed.
            newThreadDb.child(newThreadKey).setValue(newThread);


            // =========================================================
            // update threadPosts node:


            // push post to threadPosts db storage

            Map newMessage = new HashMap<>();

            newMessage.put("senderId", currentUserID);
            // When no name is known, the name key is left out rather than written.
            if(currentUserName != null) {
                newMessage.put("name", currentUserName);
            }
            newMessage.put("timestamp", formattedTimestampStr);
            newMessage.put("message", sendMessageText);
            newMessage.put("isAnonymous", isAnon);

            // A second pushed key inside threadPosts holds this first post, the same way
            // ThreadChatActivity appends replies.
            DatabaseReference mThreadPostSection =
                    newThreadDb_threadPostStorage
                            .child(newThreadKey)
                            .child("threadPosts").push();

            mThreadPostSection.setValue(newMessage);

            // The key and flag are the values ThreadChatActivity reads from its threadId and
            // isAnonymous extras.
            Intent resultIntent = new Intent();
            resultIntent.putExtra("newThreadKey", newThreadKey);
            resultIntent.putExtra("isAnonymous", isAnon);
            setResult(Activity.RESULT_OK, resultIntent);

            finish();
        }
    }
}
