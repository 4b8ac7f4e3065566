/*
 * Row view holder for the subject list: it looks up the row's text views, and when the row is
 * tapped it opens ThreadListActivity with the subject's key and tree name as extras.
 */
package inseq.adopterandroid.Subjects;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import inseq.adopterandroid.GroupChat.ThreadListActivity;
import inseq.adopterandroid.R;

public class SubjectViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
    /**
     * Must be assigned before the row can be tapped, since onClick reads its id and tree name.
     */
    public SubjectObject subjectObject;
    public TextView subjectTitle;
    public TextView lastPostUserName;
    public TextView lastPostTimestamp;
    public TextView numPosts;
    public TextView numThreads;

    public SubjectViewHolder(View itemView) {
        super(itemView);
        // Registering itself on itemView makes the whole row clickable, not only its text.
        itemView.setOnClickListener(this);

        subjectTitle = itemView.findViewById(R.id.subjectTitle);
        numThreads = itemView.findViewById(R.id.numThreads);
        lastPostTimestamp = itemView.findViewById(R.id.lastPostTimestamp);
    }


    @Override
    public void onClick(View view) {
        Intent intent = new Intent(view.getContext(), ThreadListActivity.class);
        Bundle extras = new Bundle();
        extras.putString("subjectKey", subjectObject.subjectId);
        extras.putString("subjectForUserType", subjectObject.subjectForUserType);
        intent.putExtras(extras);
        // The row view's context starts the activity, so no separate context has to be kept.
        view.getContext().startActivity(intent);
    }
}
