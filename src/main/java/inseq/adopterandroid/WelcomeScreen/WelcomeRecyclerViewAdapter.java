/*
 * Feeds a list of WelcomeItem objects into a RecyclerView. Each row view is inflated from the
 * welcome_item layout and wrapped in a WelcomeViewHolders. Binding then copies the item's name,
 * author and image into that holder's views. The list is held by reference, so the count and
 * contents follow whatever the caller's list holds when each method runs.
 */
package inseq.adopterandroid.WelcomeScreen;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inseq.adopterandroid.R;

import java.util.List;

public class WelcomeRecyclerViewAdapter extends RecyclerView.Adapter<WelcomeViewHolders>{

    private List<WelcomeItem> itemList;
    private Context context;

    public WelcomeRecyclerViewAdapter(Context context, List<WelcomeItem> itemList) {

        this.itemList = itemList;
        this.context = context;
    }

    @Override
    public WelcomeViewHolders onCreateViewHolder(ViewGroup parent, int viewType) {
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.welcome_item, null);
        WelcomeViewHolders rcv = new WelcomeViewHolders(layoutView);

        return rcv;
    }

    @Override
    public void onBindViewHolder(WelcomeViewHolders holder, int position) {

        // RecyclerView only asks for positions from 0 to getItemCount() minus 1, so this lookup
        // stays in range.
        WelcomeItem welcomeItem = itemList.get(position);
        // Attaching the whole item gives the holder its fields that are not shown in the row, such
        // as the type and subject keys.
        holder.welcomeItem = welcomeItem;
        holder.bookName.setText(welcomeItem.getName());
        holder.authorName.setText(welcomeItem.getAuthor());
        holder.image.setImageResource(welcomeItem.image_resource);
    }

    @Override
    public int getItemCount() {
        return this.itemList.size();
    }
}
