/*
 * Opens a conversation from the extras matchId, matchName, matchDistance and convoId, then listens
 * on the conversation's message node. Each message is appended to a list that the adapter shares
 * by reference. The listener is added in onCreate and removed in onDestroy, so it lives exactly as
 * long as the screen. Sending writes to the same node, so the sender's own message comes back
 * through the listener and is shown that way rather than being added locally.
 */
package inseq.adopterandroid.Chat;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Direct chat with one match. Lists chatMessages/<convoId> as the messages arrive; sending adds a
 * message there and notifies the match.
 */
public class ChatActivity extends AppCompatActivity {

    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mChatAdapter;
    private EditText mSendEditText;

    private String currentUserID;
    private String matchId;

    DatabaseReference mDatabaseChat;
    ChildEventListener messagesListener;

    /**
     * Shared with MessageListAdapter. onChildAdded only ever appends to it, and each append is
     * followed by notifyItemInserted.
     */
    private ArrayList<UserMessage> resultsMessages = new ArrayList<UserMessage>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);

        Bundle extras = getIntent().getExtras();
        matchId = extras.getString("matchId");
        setTitle(extras.getString("matchName"));
        getSupportActionBar().setSubtitle(extras.getString("matchDistance"));

        currentUserID = FirebaseAuth.getInstance().getCurrentUser().getUid();
        // The convoId extra names the conversation node, so both users of a match read and write
        // the same chatMessages child.
        mDatabaseChat = Singleton.getBaseDatabaseReference().child("chatMessages").child(extras.getString("convoId"));

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(ChatActivity.this));
        mChatAdapter = new MessageListAdapter(ChatActivity.this, resultsMessages);
        mRecyclerView.setAdapter(mChatAdapter);

        mSendEditText = (EditText) findViewById(R.id.message);
        findViewById(R.id.send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendMessage();
            }
        });

        // onChildAdded fires once for each message already stored and then for each new one, so
        // history and live messages take the same path into the list.
        messagesListener = new ChildEventListener() {
            @Override
            public void onChildAdded(DataSnapshot dataSnapshot, String s) {
                String senderId = null;
                String name = null;
                String message = null;
                String timestamp = null;

                // Each field is read only when present, since getValue() is null for a missing
                // child and calling toString() on it would throw.
                if (dataSnapshot.child("senderId").getValue() != null) {
                    senderId = dataSnapshot.child("senderId").getValue().toString();
                }
                if (dataSnapshot.child("name").getValue() != null) {
                    name = dataSnapshot.child("name").getValue().toString();
                }
                if (dataSnapshot.child("message").getValue() != null) {
                    message = dataSnapshot.child("message").getValue().toString();
                }
                if (dataSnapshot.child("timestamp").getValue() != null) {
                    timestamp = dataSnapshot.child("timestamp").getValue().toString();
                }

                // A message without a senderId or text is skipped, while name and timestamp may be
                // null. Every message gets "default" as its picture.
                if (senderId != null && message != null) {
                    resultsMessages.add(new UserMessage(senderId, name, message, timestamp, "default"));
                    // Only the new last position is notified and scrolled to. With 3 messages in
                    // the list, the new one is index 2.
                    mChatAdapter.notifyItemInserted(resultsMessages.size() - 1);
                    mRecyclerView.scrollToPosition(resultsMessages.size() - 1);
                }
            }
            // Edits, deletions and moves are ignored, so the list only grows while the screen is
            // open.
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
        };
        mDatabaseChat.addChildEventListener(messagesListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the listener would keep receiving messages and appending them to the
        // list of a finished screen.
        mDatabaseChat.removeEventListener(messagesListener);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_with_back, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.back) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Pushes {senderId, name, message, timestamp} under the convo and notifies the match. An empty
     * message sends nothing.
     */
    private void sendMessage() {
        String sendMessageText = mSendEditText.getText().toString();

        // An empty text writes nothing and sends no notification, but the field is still cleared
        // below.
        if (!sendMessageText.isEmpty()) {
            Map<String, Object> newMessage = new HashMap<>();
            newMessage.put("senderId", currentUserID);
            newMessage.put("name", Singleton.loggedInUserName);
            newMessage.put("message", sendMessageText);
            newMessage.put("timestamp", Singleton.getCurrentTimestamp());
            // push() creates a new child with a unique, time-ordered key, so messages from both
            // users interleave in the order they were sent.
            mDatabaseChat.push().setValue(newMessage);

            // matchId is the other user, and sendPushNotification looks up that user's stored
            // token.
            Singleton.sendPushNotification(matchId, "New message from " + Singleton.loggedInUserName, sendMessageText);
        }
        mSendEditText.setText(null);
    }
}
