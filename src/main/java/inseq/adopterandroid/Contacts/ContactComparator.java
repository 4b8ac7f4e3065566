/*
 * Orders contacts by name with String.compareTo, so the order is case-sensitive and follows
 * character codes.
 */
package inseq.adopterandroid.Contacts;

import java.util.Comparator;

public class ContactComparator implements Comparator<ContactObject> {
    @Override
    public int compare(ContactObject left, ContactObject right) {

        return left.contactName.compareTo(right.contactName);
    }
}
