/*
 * Each bind copies one MatchesObject into a recycled row and stores it on the holder, so a tap
 * acts on the match currently shown there. The row's time is derived from the stored timestamp
 * string, and its picture goes through Singleton's circular image loader.
 */
package inseq.adopterandroid.Matches;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.Date;
import java.util.List;

/**
 * Binds MatchesObjects to item_matches rows: name, last message, its time relative to now, and
 * the round picture. The list is kept by reference; MatchesActivity adds to it and notifies.
 */
public class MatchesAdapter extends RecyclerView.Adapter<MatchesViewHolders> {

    private List<MatchesObject> matchesList;
    private Context context;

    public MatchesAdapter(List<MatchesObject> matchesList, Context context) {
        this.matchesList = matchesList;
        this.context = context;
    }

    @Override
    public MatchesViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(context).inflate(R.layout.item_matches, parent, false);
        return new MatchesViewHolders(layoutView);
    }

    @Override
    public void onBindViewHolder(MatchesViewHolders holder, int position) {
        MatchesObject match = matchesList.get(position);
        // This must be set on every bind, since the holder may have shown another match before.
        holder.matchesObject = match;
        holder.mMatchName.setText(match.getName());
        holder.mMatchLastMessage.setText(match.getMessage());

        // The timestamp is empty when the conversation has no messages yet.
        String time = "";
        Date then = Singleton.getDate(match.getTimestamp());
        // getDate gives null for an empty or unparsable timestamp, which leaves the time blank.
        if (then != null) {
            // MINUTE_IN_MILLIS is the smallest unit shown, so spans read in minutes or larger
            // units and never in seconds.
            time = DateUtils.getRelativeTimeSpanString(then.getTime(), System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        }
        holder.mMatchLastTimestamp.setText(time);

        // As in ReceivedMessageHolder, "default" shows the bundled icon.
        String url = match.getProfileImageUrl();
        if (url.equals("default")) {
            // A relative path, which displayRoundImageFromUrl loads from the app's assets.
            url = "images/icon980.png";
        }
        Singleton.displayRoundImageFromUrl(context, url, holder.mMatchImage);
    }

    @Override
    public int getItemCount() {
        return matchesList.size();
    }
}
