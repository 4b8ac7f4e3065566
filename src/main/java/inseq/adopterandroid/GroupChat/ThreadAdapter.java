/*
 * Binds a list of ThreadObject entries into RecyclerView rows. Each row shows the title, the first
 * post, the starter's name (or "Anonymous") and the start time, written relative to now. The
 * holder receives its object before setDatabaseReference and setButtons are called, so both run
 * with the current row's data. The list is kept by reference, so whoever owns it must notify the
 * adapter after changing it.
 */
package inseq.adopterandroid.GroupChat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inseq.adopterandroid.R;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

public class ThreadAdapter extends RecyclerView.Adapter<ThreadViewHolder> {

    private List<ThreadObject> ThreadList;

    private Context context;

    public ThreadAdapter(List<ThreadObject> ThreadList, Context context) {
        this.ThreadList = ThreadList;
        this.context = context;
    }

    @Override
    public ThreadViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with no parent, so layout params are set next to make it full width
        // with its height wrapping the content.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_thread, null, false);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutView.setLayoutParams(lp);
        ThreadViewHolder rcv = new ThreadViewHolder(layoutView);
        return rcv;
    }

    @Override
    public void onBindViewHolder(ThreadViewHolder holder, int position) {

        holder.threadObject = ThreadList.get(position);

        holder.mThreadTitle.setText(holder.threadObject.threadTitle);
        holder.firstPost.setText(holder.threadObject.threadFirstPost);

        if(holder.threadObject.isAnonymous) {
            holder.startedByUserName.setText("Anonymous");
        }
        else {
            holder.startedByUserName.setText(holder.threadObject.startedByName);
        }

        // The following code converts the timestamp string to a "relative" one like "xxx min. ago", etc.

        String absTimestamp = holder.threadObject.startedTimestamp;
        // Starts as the raw string, which is shown unchanged if parsing fails.
        String relativeTimestamp = absTimestamp;

        // The pattern is the UTC format ThreadChatActivity writes. For a start five minutes ago
        // the row shows something like "5 minutes ago"; MINUTE_IN_MILLIS makes minutes the finest
        // unit.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("GMT"));

        try {
            // parse throws on a string that does not match the pattern, and a null timestamp also
            // ends in the catch, which leaves the raw value.
            long time = sdf.parse(absTimestamp).getTime();
            long now = System.currentTimeMillis();
            CharSequence ago = DateUtils.getRelativeTimeSpanString(time, now, DateUtils.MINUTE_IN_MILLIS);
            relativeTimestamp = ago.toString();
        }
        catch (Exception e) {
            System.out.println("exception");
        }

        holder.startedTimestamp.setText(relativeTimestamp);

        holder.setDatabaseReference();
        holder.setButtons();

    }

    @Override
    public int getItemCount() {
        return ThreadList.size();
    }

}
