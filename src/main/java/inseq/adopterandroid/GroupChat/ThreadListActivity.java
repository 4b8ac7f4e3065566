/*
 * Shows the discussion threads stored under one subject and lets the user open one or start a new
 * one. onCreate reads the subject path from the launching intent, connects a RecyclerView to a
 * ThreadAdapter that shares this activity's threadList, then attaches a child listener to
 * "<subjectForUserType>/<subjectKey>/threads". Each complete thread record that arrives becomes a
 * ThreadObject appended to that list, and the adapter is told to redraw. The add button opens
 * AddThreadActivity for a result, and a successful result goes straight into ThreadChatActivity
 * for the new thread.
 */
package inseq.adopterandroid.GroupChat;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.List;

public class ThreadListActivity extends AppCompatActivity {

    FloatingActionButton mAddButton;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mThreadAdapter;
    private RecyclerView.LayoutManager mThreadListLayoutManager;
    private String currentUserID;
    String subjectForUserType;
    String subjectKey;

    /**
     * This list instance is handed to the adapter through getThreadList, so appending here and
     * calling notifyDataSetChanged is all it takes to show a new row; replacing the list would cut
     * it off from the adapter.
     */
    private ArrayList<ThreadObject> threadList = new ArrayList<ThreadObject>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_list);

        // The launching intent must carry both strings, since they form the database path used by
        // downloadThreadsForSubject and are passed on to every child screen.
        subjectForUserType=getIntent().getExtras().getString("subjectForUserType");
        subjectKey=getIntent().getExtras().getString("subjectKey");
        // A user must already be signed in, because getCurrentUser is dereferenced directly.
        currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(true);
        mThreadListLayoutManager = new LinearLayoutManager(ThreadListActivity.this);
        mRecyclerView.setLayoutManager(mThreadListLayoutManager);
        // The adapter must be set before downloadThreadsForSubject runs, because onChildAdded
        // calls notifyDataSetChanged on it.
        mThreadAdapter = new ThreadAdapter(getThreadList(), ThreadListActivity.this);
        mRecyclerView.setAdapter(mThreadAdapter);

        setupAddButton();
        downloadThreadsForSubject();
    }

    void setupAddButton(){
        mAddButton = (FloatingActionButton) findViewById (R.id.add);
        mAddButton.setAlpha((float) 0.75);
        mAddButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ThreadListActivity.this, AddThreadActivity.class);
                intent.putExtra("subjectForUserType", subjectForUserType);
                intent.putExtra("subjectKey",subjectKey);
                // Request code 1 is the value onActivityResult checks for when AddThreadActivity
                // returns.
                startActivityForResult(intent,1);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // AddThreadActivity is expected to return the new thread's key and anonymity flag,
                // which are forwarded unchanged into the chat screen.
                String newThreadKey = data.getStringExtra("newThreadKey");
                boolean isAnonymous = data.getBooleanExtra("isAnonymous",false);
                presentGroupChatActivity(newThreadKey,isAnonymous);
            }
        }
    }

    /**
     * Passes the subject path, the thread key and the anonymity flag to ThreadChatActivity in one
     * bundle, so that screen can find the thread under the same path this list reads.
     */
    public void presentGroupChatActivity(String threadId, boolean isAnonymous){
        Intent intent = new Intent(this, ThreadChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("subjectForUserType",subjectForUserType);
        bundle.putString("subjectKey",subjectKey);
        bundle.putString("threadId",threadId);
        bundle.putBoolean("isAnonymous",isAnonymous);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    private List<ThreadObject> getThreadList() {
        return threadList;
    }

    /**
     * Shows the message on the activity's root content view with an "Ok" action, through the
     * shared Singleton helper.
     */
    public void makeSnackbarForView(String message) {
        Singleton.makeSnackBar(findViewById(android.R.id.content), message, "Ok");
    }

    /**
     * Kept as fields so onDestroy can detach the same listener from the same reference.
     */
    DatabaseReference threadsDb;
    ChildEventListener threadsListener;
    public void downloadThreadsForSubject(){
        // For example, subjectForUserType "a" and subjectKey "k" give the path a/k/threads, and
        // each child under it is one thread keyed by its thread id.
        threadsDb = Singleton.getBaseDatabaseReference().child(subjectForUserType).child(subjectKey).child("threads");
        threadsListener = threadsDb
                .addChildEventListener(new ChildEventListener() {
                    @Override
                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                        // A child without a threadTitle is skipped and never added to the list.
                        if(dataSnapshot.exists() && dataSnapshot.hasChild("threadTitle")) {
                            String threadTitle = dataSnapshot.child("threadTitle").getValue().toString();
                            // The first post is optional and shows as an empty string when absent.
                            String threadFirstPost = "";
                            if(dataSnapshot.hasChild("threadFirstPost")) {
                                threadFirstPost = dataSnapshot.child("threadFirstPost").getValue().toString();
                            }
                            String startedByUserId;
                            String startedByUserName;
                            String startedTimestamp;
                            String lastPostUserId;
                            String lastPostName;
                            String lastPostTimestamp;
                            boolean isAnonymous;
                            int numReplies;

                                // If any of the three starter fields is missing, the callback
                                // returns and that thread is left out of the list.
                                if (dataSnapshot.hasChild("startedByUserId")){
                                    startedByUserId = dataSnapshot.child("startedByUserId").getValue().toString();
                                } else {
                                    return;
                                }
                                if (dataSnapshot.hasChild("startedByUserName")) {
                                    startedByUserName = dataSnapshot.child("startedByUserName").getValue().toString();
                                } else {
                                    return;
                                }
                                if (dataSnapshot.hasChild("startedTimestamp")) {
                                    startedTimestamp = dataSnapshot.child("startedTimestamp").getValue().toString();
                                } else {
                                    return;
                                }
                                lastPostUserId = dataSnapshot.child("lastPostUserId").getValue().toString();
                                lastPostName = dataSnapshot.child("lastPostName").getValue().toString();
                                lastPostTimestamp = dataSnapshot.child("lastPostTimestamp").getValue().toString();
                                isAnonymous = (boolean) dataSnapshot.child("isAnonymous").getValue();
                                // The database gives whole numbers back as Long, so the reply
                                // count is narrowed to int here.
                                Long numR = (Long) dataSnapshot.child("numReplies").getValue();
                                numReplies = numR.intValue();
                                Context baseContext = getBaseContext();
                                // numVotes is always passed as 0; ThreadViewHolder reads the live
                                // vote count from the database on its own.
                                ThreadObject obj = new ThreadObject(ThreadListActivity.this,baseContext, subjectForUserType,subjectKey, dataSnapshot.getKey(),
                                        threadTitle, threadFirstPost, startedByUserId, startedByUserName, startedTimestamp,
                                        lastPostUserId, lastPostName, lastPostTimestamp, numReplies,isAnonymous,0);
                                // Threads are appended in the order the listener delivers them.
                                threadList.add(obj);
                                mThreadAdapter.notifyDataSetChanged();
                        }
                    }
                    // Edits, removals and moves are ignored, so the list only grows while the
                    // screen is open.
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
        threadsDb.removeEventListener(threadsListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        // Uses the shared menu that has a back item; returning true makes the menu show.
        inflater.inflate(R.menu.menu_with_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result;
        switch (item.getItemId()) {
            // The back item closes this screen; every other item goes to the default handling.
            case R.id.back:
                finish();
                result = true;
                break;
            default:
                result = super.onOptionsItemSelected(item);
        }

        return result;
    }

}
