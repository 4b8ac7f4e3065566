/*
 * Holds one contact row's views and ties its checkbox to the shared selection list,
 * Singleton.contactsSelected. The adapter assigns contactObject on each bind. The checkbox
 * listener is set once in the constructor and reads that field when it fires, so it acts on
 * whichever contact is bound at that time. Checking adds the contact once, unchecking removes it,
 * and tapping the row only logs.
 */
package inseq.adopterandroid.Contacts;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

public class ContactsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public ContactObject contactObject;
    public TextView contactName, contactNumber;
    public CheckBox checkBox;

    public ContactsViewHolder(View itemView) {
        super(itemView);
        // The holder itself handles row taps, through onClick below.
        itemView.setOnClickListener(this);

        contactName = (TextView) itemView.findViewById(R.id.textViewContactName);
        contactNumber = (TextView) itemView.findViewById(R.id.textViewContactNumber);
        checkBox = (CheckBox) itemView.findViewById(R.id.checkBoxContact);

        // Starts unchecked; onBindViewHolder sets the box to each bound contact's selection.
        checkBox.setChecked(false);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Fires on user taps and also on any setChecked call from the adapter that changes
                // the state, so binding a row can run this too.
                if (isChecked)
                {
                    Log.d("d", "checkbox clicked for: " + contactObject.contactName);
                    // The selection lives in the shared Singleton.contactsSelected, which
                    // SendReferralActivity reads. A bound contact already selected is not added twice.
                    if (!Singleton.contactsSelected.contains(contactObject))
                        Singleton.contactsSelected.add(contactObject);
                }
                else {
                    if (Singleton.contactsSelected.contains(contactObject)) {
                        Singleton.contactsSelected.remove(contactObject);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        Log.d("d", "cell tapped for: " + contactObject.contactName);
    }
}
