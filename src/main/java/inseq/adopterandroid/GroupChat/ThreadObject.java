/*
 * Holds the data for one discussion thread, as built by ThreadListActivity from a database child
 * and passed to the adapter and its ThreadViewHolder. The subject path together with threadId is
 * what ThreadViewHolder uses to find the thread's database node.
 */
package inseq.adopterandroid.GroupChat;

import android.app.Activity;
import android.content.Context;

public class ThreadObject {
    /**
     * Both contexts are stored as given; nothing shown here reads them.
     */
    Activity activity;
    Context baseContext;
    public String threadId;
    public String threadTitle;
    public String threadFirstPost;
    public String startedByUserId;
    public String startedByName;
    public String startedTimestamp;
    public String subjectForUserType;
    public String subjectKey;
    public String lastPostUserId;
    public String lastPostName;
    public String lastPostTimestamp;
    public int numReplies;
    public boolean isAnonymous;
    /**
     * ThreadListActivity always sets this to 0.
     */
    public int numVotes;

    /**
     * Arguments are positional and many share the String type, so callers must keep this exact
     * order: subject path first, then thread id, title, first post, starter fields, last-post
     * fields, and the counts.
     */
    public ThreadObject(Activity activity, Context baseContext, String subjectForUserType, String subjectKey,
                        String threadId, String threadTitle, String threadFirstPost,
                        String startedByUserId, String startedByName, String startedTimestamp,
                        String lastPostUserId, String lastPostName, String lastPostTimestamp,
                        int numReplies, boolean isAnonymous, int numVotes ) {
        this.activity = activity;
        this.baseContext = baseContext;
        this.subjectForUserType = subjectForUserType;
        this.subjectKey = subjectKey;
        this.threadId=threadId;
        this.threadTitle=threadTitle;
        this.threadFirstPost=threadFirstPost;
        this.startedByUserId=startedByUserId;
        this.startedByName=startedByName;
        this.startedTimestamp=startedTimestamp;
        this.lastPostUserId=lastPostUserId;
        this.lastPostName=lastPostName;
        this.lastPostTimestamp=lastPostTimestamp;
        this.numReplies=numReplies;
        this.isAnonymous = isAnonymous;
        this.numVotes = numVotes;
    }
}
