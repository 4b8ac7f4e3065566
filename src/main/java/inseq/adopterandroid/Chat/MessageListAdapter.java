/*
 * Every row uses the one received-message layout whatever the sender, and the holder's bind fills
 * each row from its message. Counts and positions come straight from the shared list, so the owner
 * must notify after each change or the counts fall out of step.
 */
package inseq.adopterandroid.Chat;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inseq.adopterandroid.R;

import java.util.List;

/**
 * Binds messages to item_message_received rows through ReceivedMessageHolder. The list is kept by
 * reference, so its owner adds to it and calls a notify method.
 */
public class MessageListAdapter extends RecyclerView.Adapter<ReceivedMessageHolder> {

    private Context mContext;
    private List<UserMessage> mMessageList;

    public MessageListAdapter(Context context, List<UserMessage> messageList) {
        mContext = context;
        mMessageList = messageList;
    }

    @Override
    public ReceivedMessageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_message_received, parent, false);
        return new ReceivedMessageHolder(view);
    }

    @Override
    public void onBindViewHolder(ReceivedMessageHolder holder, int position) {
        // position stays within 0..size-1 as long as every change to the list was notified.
        holder.bind(mMessageList.get(position));
    }

    @Override
    public int getItemCount() {
        return mMessageList.size();
    }
}
