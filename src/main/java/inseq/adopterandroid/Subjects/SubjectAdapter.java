/*
 * Inflates one item_subject row per list entry. On bind it stores the entry in the holder and
 * copies its title, thread count and last-post time into the row's views. The list is shared, not
 * copied, so a caller that changes it must also call one of the adapter's notify methods, or
 * RecyclerView keeps showing stale rows and counts.
 */
package inseq.adopterandroid.Subjects;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inseq.adopterandroid.R;

import java.util.List;

/**
 * Binds SubjectObjects to item_subject rows. The list is held by reference.
 */
public class SubjectAdapter extends RecyclerView.Adapter<SubjectViewHolder> {

    private List<SubjectObject> subjectList;
    private Context context;

    public SubjectAdapter(List<SubjectObject> subjectList, Context context) {
        this.subjectList = subjectList;
        this.context = context;
    }

    @Override
    public SubjectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_subject, parent, false);
        return new SubjectViewHolder(layoutView);
    }

    @Override
    public void onBindViewHolder(SubjectViewHolder holder, int position) {
        // The entry is kept on the holder so later code working with the row can reach the bound
        // object without a position lookup.
        holder.subjectObject = subjectList.get(position);
        holder.subjectTitle.setText(holder.subjectObject.subjectTitle);
        // The count is turned into text first, because an int passed to setText is read as a
        // string resource id.
        holder.numThreads.setText(String.valueOf(holder.subjectObject.numThreads));
        holder.lastPostTimestamp.setText(holder.subjectObject.lastPostTimestamp);
    }

    @Override
    public int getItemCount() {
        return subjectList.size();
    }
}
