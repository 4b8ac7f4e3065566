/*
 * Holds the row's views, looked up once at creation, and the match that was bound last. A tap
 * packs the match's user id, name, distance and conversation id into the extras ChatActivity
 * reads, then starts ChatActivity from the row's context.
 */
package inseq.adopterandroid.Matches;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import inseq.adopterandroid.Chat.ChatActivity;
import inseq.adopterandroid.R;

/**
 * Row view for one match. A tap opens ChatActivity for the match's conversation.
 */
public class MatchesViewHolders extends RecyclerView.ViewHolder implements View.OnClickListener {

    /**
     * Set by MatchesAdapter on every bind; onClick reads it.
     */
    public MatchesObject matchesObject;
    public TextView mMatchName;
    public TextView mMatchLastMessage;
    public TextView mMatchLastTimestamp;
    public ImageView mMatchImage;

    public MatchesViewHolders(View itemView) {
        super(itemView);
        // The whole row is the click target, and the holder itself is the listener.
        itemView.setOnClickListener(this);

        mMatchName = (TextView) itemView.findViewById(R.id.MatchName);
        mMatchLastMessage = (TextView) itemView.findViewById(R.id.MatchLastMessage);
        mMatchLastTimestamp = (TextView) itemView.findViewById(R.id.MatchLastTimestamp);
        mMatchImage = (ImageView) itemView.findViewById(R.id.MatchImage);
    }

    @Override
    public void onClick(View view) {
        // The row's own context is used, so the holder stores no activity reference.
        Intent intent = new Intent(view.getContext(), ChatActivity.class);
        Bundle b = new Bundle();
        b.putString("matchId", matchesObject.getUserId());
        b.putString("matchName", matchesObject.getName());
        b.putString("matchDistance", matchesObject.getDistance());
        b.putString("convoId", matchesObject.getConvoId());
        intent.putExtras(b);
        view.getContext().startActivity(intent);
    }
}
