/*
 * Feeds a list of contacts to a RecyclerView, with each row inflated from display_contact and
 * wrapped in a ContactsViewHolder. Binding fills in the contact's name and number and sets the
 * row's checkbox from the shared Singleton.contactsSelected. The adapter keeps the list it is
 * given, so the row count follows that list's current size.
 */
package inseq.adopterandroid.Contacts;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.util.List;

public class ContactsAdapter extends RecyclerView.Adapter<ContactsViewHolder> {

        private List<ContactObject> contactList;
        private Context context;

public ContactsAdapter(List<ContactObject> contactList, Context context) {
        this.contactList = contactList;
        this.context = context;
        }

@Override
public ContactsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Inflated with no parent, so the layout params are set by hand below: the row spans the
    // list's width and wraps its own height.
    View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.display_contact, null, false);
    RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            layoutView.setLayoutParams(lp);
    ContactsViewHolder viewHolder = new ContactsViewHolder(layoutView);
            return viewHolder;
            }

@Override
public void onBindViewHolder(ContactsViewHolder holder, final int position) {

        // Set before the checkbox is touched, because setChecked fires the holder's listener,
        // which adds or removes whatever contactObject holds at that moment.
        holder.contactObject = contactList.get(position);
        holder.contactName.setText(holder.contactObject.contactName);
        holder.contactNumber.setText(holder.contactObject.contactNumber);
        // A recycled row shows this contact's own selection, not that of the row it showed before.
        holder.checkBox.setChecked(Singleton.contactsSelected.contains(holder.contactObject));
            }

@Override
public int getItemCount() {
        return contactList.size();
        }
        }
