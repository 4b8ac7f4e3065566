/*
 * Shows one thread's posts live and lets the user reply. onCreate reads the subject type, subject
 * key, thread key and default anonymous flag from the intent. It then builds two references: the
 * post list in the "_threadPostStorage" tree and the thread summary under the subject. A child
 * listener appends each post to resultsMessages, the list the MessageListAdapter draws, and
 * collects the ids of other posters. Sending pushes a new post, notifies those ids and raises the
 * summary's numMessages in a transaction; the listener is removed in onDestroy.
 */
package inseq.adopterandroid.GroupChat;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.MutableData;
import com.google.firebase.database.Transaction;
import com.google.firebase.database.ValueEventListener;

import inseq.adopterandroid.Chat.MessageListAdapter;
import inseq.adopterandroid.Chat.UserMessage;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

// this page is for user interaction *within* the group chat.
public class ThreadChatActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mChatAdapter;
    private RecyclerView.LayoutManager mChatLayoutManager;

    private NestedScrollView mNestedScrollView;

    private Button mSendButton;
    private EditText mSendEditText;

    private CheckBox mAnonymousCheckbox;

    private String currentUserID;
    private String currentUserName;

    String matchProfileImageUrl0;

    /**
     * Ids of the other people who have posted, as seen by the listener, with no duplicates and
     * never the current user; sendMessage notifies each of them.
     */
    ArrayList<String> otherUidsInThread = new ArrayList<>();

    String subjectKey;
    String subjectType;

    String threadKey;

    /**
     * Only sets the checkbox's starting state; each reply uses whatever the checkbox shows at send
     * time.
     */
    boolean firstPostAnonymous;

    DatabaseReference mDatabaseChat, threadInfoDb;
    ChildEventListener chatListener;

    /**
     * The adapter receives this same list instance through getDataSetMessages, so appending to it
     * and calling notifyDataSetChanged is enough to show new posts.
     */
    private ArrayList<UserMessage> resultsMessages = new ArrayList<UserMessage>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thread_chat);

        subjectType = getIntent().getExtras().getString("subjectForUserType");
        subjectKey = getIntent().getExtras().getString("subjectKey");
        threadKey = getIntent().getExtras().getString("threadId");

        // Defaults to false when the extra is absent.
        firstPostAnonymous = getIntent().getBooleanExtra("isAnonymous", false);

        // Runs before the views and the adapter exist. The listener's callbacks arrive on the main
        // thread only after onCreate returns, and by then mChatAdapter and mNestedScrollView are
        // set.
        initializeThreadChatData();

        mNestedScrollView = (NestedScrollView) findViewById(R.id.nestedScrollView);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // Nested scrolling is off, so the list scrolls as part of the outer NestedScrollView,
        // which scrollToBottom moves.
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setHasFixedSize(false);
        mChatLayoutManager = new LinearLayoutManager(ThreadChatActivity.this);
        mRecyclerView.setLayoutManager(mChatLayoutManager);

        mChatAdapter = new MessageListAdapter(ThreadChatActivity.this, getDataSetMessages());
        mRecyclerView.setAdapter(mChatAdapter);

        mSendEditText = (EditText) findViewById(R.id.message);
        mSendButton = (Button) findViewById(R.id.send);
        mAnonymousCheckbox = (CheckBox) findViewById(R.id.anonymousCheckbox);
        mAnonymousCheckbox.setChecked(firstPostAnonymous);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        mSendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_with_back, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean returnVal;

        switch (item.getItemId()) {
            case R.id.back:
                finish();
                returnVal = true;
                break;
            default:
                returnVal = super.onOptionsItemSelected(item);
                break;
        }

        return(returnVal);
    }

    void initializeThreadChatData() {

        // getCurrentUser() returns null when no one is signed in, so this screen needs a signed-in
        // user.
        currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();

        // With either extra missing, mDatabaseChat is null, getChatMessagesIosDb closes the
        // screen, and threadInfoDb stays null.
        if(subjectType!=null && threadKey!=null) {
            mDatabaseChat = Singleton.getBaseDatabaseReference().child(subjectType + "_threadPostStorage")
                    .child(subjectKey)
                    .child("threads")
                    .child(threadKey)
                    .child("threadPosts");

            threadInfoDb = Singleton.getBaseDatabaseReference()
                    .child(subjectType)
                    .child(subjectKey)
                    .child("threads")
                    .child(threadKey);

        }
        else {
            mDatabaseChat = null;
        }

        // The name loads asynchronously. Until it arrives, currentUserName is null and sendMessage
        // leaves the name key out.
        getCurrentUserName();

        getChatMessagesIosDb();
    }

    private void getCurrentUserName() {

        DatabaseReference userDb = Singleton.getLoggedInUserDb();

        userDb.addListenerForSingleValueEvent(new ValueEventListener() {

            @Override
            public void onDataChange(DataSnapshot dataSnapshot){
                if(dataSnapshot.exists()) {
                    // A missing part becomes an empty string, so a user with only displayedName1
                    // set to "X" gets the name "X " with a trailing space.
                    String name1 = "";
                    String name2 = "";
                    if(dataSnapshot.child("displayedName1").exists()){
                        name1  = dataSnapshot.child("displayedName1").getValue().toString();
                    }
                    if(dataSnapshot.child("displayedName2").exists()){
                        name2  = dataSnapshot.child("displayedName2").getValue().toString();
                    }
                    currentUserName = name1+" "+name2;
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

    }

    void getChatMessagesIosDb() {

        if(mDatabaseChat == null) {
            Singleton.showToastLong(getBaseContext(), "conversation not found");
            finish();
        }
        else {
            // onChildAdded fires once for each stored post in key order, then for every new one,
            // including the user's own replies. That is how sent messages appear on screen.
            chatListener = mDatabaseChat.addChildEventListener(new ChildEventListener() {
                                                    @Override
                                                    public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                                                        if (dataSnapshot.exists()) {

                                                            String message = null;
                                                            String createdByUser = null;
                                                            String createdByUserName = null;
                                                            String timestamp = null;
                                                            String imageUrl = "default";
                                                            boolean isAnonymous = false;

                                                            if (dataSnapshot.child("message").getValue() != null) {
                                                                message = dataSnapshot.child("message").getValue().toString();
                                                            }
                                                            if (dataSnapshot.child("senderId").getValue() != null) {
                                                                createdByUser = dataSnapshot.child("senderId").getValue().toString();
                                                            }

                                                            if (dataSnapshot.child("name").getValue() != null) {
                                                                createdByUserName = dataSnapshot.child("name").getValue().toString();
                                                            }

                                                            if (dataSnapshot.child("timestamp").getValue() != null) {
                                                                timestamp = dataSnapshot.child("timestamp").getValue().toString();
                                                            }

                                                            if(dataSnapshot.hasChild("isAnonymous")) {
                                                                // The cast expects the stored value to be a boolean.
                                                                isAnonymous = (boolean)dataSnapshot.child("isAnonymous").getValue();
                                                            }

                                                            if (dataSnapshot.hasChild("imageUrls")) {
                                                                // Only the path of the first image is kept; posts
                                                                // without images use "default".
                                                                imageUrl = dataSnapshot.child("imageUrls").child("0").child("imagePath").getValue().toString();
                                                            }

                                                            // Posts missing either the text or the sender are
                                                            // skipped entirely.
                                                            if ((message != null) && (createdByUser != null)) {

                                                                // Only the displayed name is hidden. The sender id
                                                                // is still stored in the message and can still join
                                                                // otherUidsInThread.
                                                                if(isAnonymous) {
                                                                    createdByUserName = "Anonymous";
                                                                }

                                                                if (!otherUidsInThread.contains(createdByUser) && !createdByUser.equals(currentUserID)) {
                                                                    otherUidsInThread.add(createdByUser);
                                                                }

                                                                UserMessage newMessage = new UserMessage(createdByUser, createdByUserName, message, timestamp, imageUrl);

                                                                resultsMessages.add(newMessage);
                                                                // Redraws the whole list for each post, including
                                                                // each stored post as it loads.
                                                                mChatAdapter.notifyDataSetChanged();

                                                                scrollToBottom();
                                                            }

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

                                                }
            );



        }


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener added in onCreate goes with the screen, so a closed thread is not kept.
        if (chatListener != null) {
            // mDatabaseChat cannot be null here, because chatListener is only set when
            // mDatabaseChat was.
            mDatabaseChat.removeEventListener(chatListener);
        }
    }

    private void sendMessage() {

        String sendMessageText = mSendEditText.getText().toString();
        boolean isAnonymous = mAnonymousCheckbox.isChecked();

        // Empty text sends nothing, but the field is still cleared at the end.
        if (!sendMessageText.isEmpty()) {
            // The key is made on the device. Once the value is written, the child listener adds
            // this post to the list like any other.
            DatabaseReference newMessageDb = mDatabaseChat.push();

            Map newMessage = new HashMap<>();

            newMessage.put("senderId", currentUserID);
            if(currentUserName != null) {
                newMessage.put("name", currentUserName);
            }

            Date currentTime = Calendar.getInstance().getTime();

            Locale locale = new Locale("en_US_POSIX");
            // The same pattern ThreadAdapter parses. The 'Z' is a literal letter, and it is only
            // correct because the zone is set to GMT on the next line.
            DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", locale);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            String formattedTimestampStr = sdf.format(currentTime);

            newMessage.put("timestamp", formattedTimestampStr);

            newMessage.put("message", sendMessageText);
            newMessage.put("isAnonymous", isAnonymous);

            newMessageDb.setValue(newMessage);


            // Only people whose posts have loaded on this screen are notified. If a reply is sent
            // before the history arrives, the earlier posters are missed.
            for(String uid: otherUidsInThread) {
                Log.d("debug", "uid to send notification to: " + uid);

                Singleton.sendPushNotification(uid, "Reply posted in thread", sendMessageText);
            }

            // update threadInfoDb number of messages
            incrementMessageCounter();
        }
        // Clears the field whether or not anything was sent.
        mSendEditText.setText(null);
    }


    void incrementMessageCounter() {

        // A transaction, so replies sent at the same time each count.
        threadInfoDb.child("numMessages").runTransaction(new Transaction.Handler() {
            @Override
            public Transaction.Result doTransaction(MutableData mutableData){
                // A missing counter starts at 1; a stored 7 becomes 8.
                if(mutableData.getValue() != null) {
                    String numMessagesStr = mutableData.getValue().toString();

                    int numMessages = Integer.valueOf(numMessagesStr);
                    numMessages += 1;

                    mutableData.setValue(numMessages);
                }
                else {
                    mutableData.setValue(1);
                }
                return Transaction.success(mutableData);
            }

            @Override
            public void onComplete(DatabaseError databaseError, boolean committed, DataSnapshot dataSnapshot) {

            }
        });

    }


    public void scrollToBottom(){
        // post() waits until the queued layout pass is done, so the newly added row has been
        // measured before the view scrolls down.
        mNestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                mNestedScrollView.fullScroll(View.FOCUS_DOWN);
                mSendEditText.requestFocus();
            }
        });
    }


    /**
     * Returns the live list rather than a copy, so the adapter and the listener share it.
     */
    private List<UserMessage> getDataSetMessages() {
        return resultsMessages;
    }

}
