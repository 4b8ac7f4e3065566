/*
 * Holds one phone contact's name and number along with the activity and context it was built with.
 * The constructor leaves contactId and contactsSmsActivity unset, and compareTo orders by name the
 * same way as ContactComparator.
 */
package inseq.adopterandroid.Contacts;

import android.app.Activity;
import android.content.Context;

public class ContactObject {

    public String contactName, contactNumber, contactId;
    public ContactsSmsActivity contactsSmsActivity;

    Activity activity;
    Context baseContext;

    public ContactObject(Activity activity, Context baseContext, String contactName, String contactNumber) {
        this.activity = activity;
        this.baseContext = baseContext;
        this.contactName = contactName;
        this.contactNumber = contactNumber;
    }

    public int compareTo(ContactObject c){
        return this.contactName.compareTo(c.contactName);
    }
}
