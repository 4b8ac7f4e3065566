/*
 * Binds one ThreadObject to a row of the thread list and drives that row's vote and reply
 * counters. After threadObject is assigned, setDatabaseReference must run before setButtons,
 * because setButtons reads and writes through databaseReferenceForThread. setButtons reads
 * numVotes and numMessages once from the thread's node, then wires the up and down buttons to
 * adjust a local count and write it back. Tapping anywhere else on the row opens
 * ThreadChatActivity for the thread.
 */
package inseq.adopterandroid.GroupChat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

public class ThreadViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ThreadObject threadObject;
    public TextView mThreadTitle;
    public TextView firstPost;
    public TextView startedByUserName;
    public TextView startedTimestamp;
    public TextView mVotes;
    public TextView mComments;
    public ImageButton mUpVote;
    public ImageButton mDownVote;
    public ImageButton commentButton;
    public ImageButton shareButton;
    public TextView mShare;
    public LinearLayout commentMenu;
    public LinearLayout voteMenu;
    public LinearLayout shareMenu;
    /**
     * Both references are null until setDatabaseReference runs.
     */
    DatabaseReference databaseReferenceForThread;
    DatabaseReference databaseReferenceForThreadPostStorage;
    int MY_PERMISSIONS_REQUEST_CONTACTS=2;
    /**
     * Local copy of the thread's vote count; the vote buttons change it and write it back, so it
     * must be loaded before a tap to start from the stored value.
     */
    int numVotes=0;
    int numReplies=0;
    private static final int MY_PERMISSIONS_REQUEST_SEND_SMS = 3;

    /**
     * Whether each arrow is highlighted; at most one can be true, since each button does nothing
     * while the other is highlighted.
     */
    boolean upIsRed = false;
    boolean downIsRed = false;
    // Whether the down vote took one off; a down vote at 0 takes none, so undoing it gives none back.
    boolean downTookOne = false;

    public ThreadViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
        mThreadTitle = (TextView) itemView.findViewById(R.id.threadTitle);
        firstPost = (TextView) itemView.findViewById(R.id.previewText);
        startedByUserName = (TextView) itemView.findViewById(R.id.startedByUserName);
        startedTimestamp = (TextView) itemView.findViewById(R.id.startedTimestamp);
        mUpVote=(ImageButton)itemView.findViewById(R.id.upButton);
        mDownVote=(ImageButton)itemView.findViewById(R.id.downButton);
        commentButton=(ImageButton)itemView.findViewById(R.id.commentButton);
        mVotes=(TextView)itemView.findViewById(R.id.numVotes);
        mComments=(TextView)itemView.findViewById(R.id.numComments);
        commentMenu=(LinearLayout)itemView.findViewById(R.id.commentMenu);
        voteMenu=(LinearLayout)itemView.findViewById(R.id.voteMenu);
    }

    /**
     * Builds two paths from the thread's subject and id, for example "a/k/threads/t" for the
     * thread node and "a_threadPostStorage/k/threads/t/threadPosts" for its posts.
     */
    public void setDatabaseReference(){
        String subjectForUserType = threadObject.subjectForUserType;
        String subjectKey = threadObject.subjectKey;
        String threadId = threadObject.threadId;
        databaseReferenceForThread = Singleton.getBaseDatabaseReference()
                .child(subjectForUserType)
                .child(subjectKey)
                .child("threads")
                .child(threadId);
        databaseReferenceForThreadPostStorage = Singleton.getBaseDatabaseReference()
                .child(subjectForUserType+"_threadPostStorage")
                .child(subjectKey)
                .child("threads")
                .child(threadId)
                .child("threadPosts");
    }

    public void setButtons(){
        // Identifies the thread in the debug logs written by both vote buttons.
        final String threadString = "threadId: " + threadObject.threadId + ", threadTitle: " + threadObject.threadTitle;
        databaseReferenceForThread.child("numVotes").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // With no stored count the label shows 0 and numVotes keeps its default of 0.
                if (dataSnapshot.exists()) {
                    String numVotesStr = dataSnapshot.getValue().toString();
                    // The stored value is parsed as an int, so it must be a whole number.
                    numVotes = Integer.parseInt(numVotesStr);
                    mVotes.setText(numVotesStr);
                } else{
                    mVotes.setText("0");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });

        mUpVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("d","up button: " + threadString);
                // Up toggles only while down is not highlighted: first tap adds one, second tap
                // takes it back, and each change is written and shown at once.
                if (!downIsRed) {
                    if (upIsRed) {
                        mUpVote.setImageResource(R.drawable.arrow_up);
                        numVotes--;
                    } else {
                        mUpVote.setImageResource(R.drawable.arrow_up_red);
                        numVotes++;
                    }
                    databaseReferenceForThread.child("numVotes").setValue(numVotes);
                    String numVotesStr = String.valueOf(numVotes);
                    mVotes.setText(numVotesStr);
                    upIsRed = !upIsRed;
                }
            }
        });

        mDownVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("d","down button: " + threadString);
                // For example, with 3 votes a first down tap stores 2 and a second tap returns to
                // 3; with 0 votes it stays at 0 on both taps.
                if (!upIsRed) {
                    if (downIsRed) {
                        mDownVote.setImageResource(R.drawable.arrow_down);
                        if (downTookOne)
                            numVotes++;
                    } else {
                        mDownVote.setImageResource(R.drawable.arrow_down_red);
                        downTookOne = numVotes > 0;
                        // The count never goes below 0 here, so a down vote at 0 writes 0.
                        if (numVotes-1 >=0) {
                            numVotes--;
                            databaseReferenceForThread.child("numVotes").setValue(numVotes);
                        } else{
                            databaseReferenceForThread.child("numVotes").setValue(0);
                        }
                    }
                    // Writes the final count on every down tap, including the undo path, which has
                    // no write of its own.
                    databaseReferenceForThread.child("numVotes").setValue(numVotes);
                    String numVotesStr = String.valueOf(numVotes);
                    mVotes.setText(numVotesStr);
                    downIsRed = !downIsRed;
                }
            }
        });

        // The reply count comes from the thread node's numMessages child, not from the numReplies
        // carried in ThreadObject.
        databaseReferenceForThread.child("numMessages").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                // A missing count shows as 0; a present one is parsed as an int.
                if (dataSnapshot.exists()) {
                    String numRepliesStr = dataSnapshot.getValue().toString();
                    numReplies = Integer.parseInt(numRepliesStr);
                    mComments.setText(numRepliesStr);
                } else{
                    mComments.setText("0");
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });


        voteMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.d("d","vote menu: ");
            }
        });
    }

    /**
     * Opening the chat from a row passes only the subject path and thread id, unlike
     * presentGroupChatActivity, which also passes isAnonymous.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ThreadChatActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("subjectForUserType",threadObject.subjectForUserType);
        bundle.putString("subjectKey",threadObject.subjectKey);
        bundle.putString("threadId",threadObject.threadId);
        intent.putExtras(bundle);
        view.getContext().startActivity(intent);
    }
}
