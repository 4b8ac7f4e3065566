/*
 * Drives the contact picker and the referral sender end to end under Robolectric, with a fake
 * contacts provider that returns four phone rows out of order. The first test checks several
 * things in turn: the picker sorts the rows, it keeps only the boxes still checked after toggling,
 * and it hands them to the send screen. It then checks that the send screen asks for SMS
 * permission before sending anything, sends one multipart text per chosen contact, and closes both
 * screens. The second test shrinks the list to one visible row so row views are reused, and checks
 * that each reused row shows its own contact's check state while Singleton.contactsSelected
 * follows the clicks.
 */
package inseq.adopterandroid.Contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Binder;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.telephony.SmsManager;
import android.view.View;
import android.widget.EditText;

import com.android.internal.telephony.ISms;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.R;
import inseq.adopterandroid.Singleton;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowServiceManager;
import org.robolectric.shadows.ShadowSmsManager;

public class ReferralTest extends AppTest {

    /** The phone's contacts with numbers, unsorted. */
    public static class Phones extends ContentProvider {
        public boolean onCreate() {
            return true;
        }

        /**
         * Ignores the uri, selection and sort order and always returns the same four rows. Each
         * row has two values, and MatrixCursor.addRow throws when that count differs from the
         * column count, so the caller's projection must be exactly name then number.
         */
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            MatrixCursor rows = new MatrixCursor(columns);
            rows.addRow(new Object[]{"Zoe", "555-0103"});
            rows.addRow(new Object[]{"bea", "555-0104"});
            rows.addRow(new Object[]{"Ann", "555-0101"});
            rows.addRow(new Object[]{"Bo", "555-0102"});
            return rows;
        }

        /**
         * Only query supplies data; these remaining methods return null or 0 just to meet
         * ContentProvider's abstract contract.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String where, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String where, String[] args) {
            return 0;
        }
    }

    @Test
    public void checkedContactsGetTheReferralTextAndThePickerCloses() {
        // Registers Phones under the contacts authority, so ContactsContract queries made by the
        // picker resolve to the fake rows above.
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        // A leftover selection is put in place before the picker opens; the later "Send to: Ann,
        // Zoe, " text leaves it out, so it must not reach the referral.
        Singleton.contactsSelected.add(new ContactObject(null, null, "Old", "1"));
        ActivityController<ContactsSmsActivity> picker = Robolectric.buildActivity(ContactsSmsActivity.class).setup();
        RecyclerView rv = picker.get().findViewById(R.id.recyclerView);
        // A 5000px tall layout gives room for all four rows, so findViewHolderForAdapterPosition
        // returns a bound holder for every position instead of null.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 5000);
        List<String> shown = new ArrayList<>();
        ContactsViewHolder[] rows = new ContactsViewHolder[4];
        for (int i = 0; i < 4; i++) {
            rows[i] = (ContactsViewHolder) rv.findViewHolderForAdapterPosition(i);
            shown.add(rows[i].contactName.getText() + " " + rows[i].contactNumber.getText());
        }
        // "bea" sorts after "Zoe", so the picker compares raw strings, where uppercase letters
        // come before lowercase ones.
        assertEquals(Arrays.asList("Ann 555-0101", "Bo 555-0102", "Zoe 555-0103", "bea 555-0104"), shown);
        // Checks Ann, Bo and Zoe, then unchecks Bo, so the selection ends as Ann and Zoe in that
        // order.
        rows[0].checkBox.performClick();
        rows[1].checkBox.performClick();
        rows[2].checkBox.performClick();
        rows[1].checkBox.performClick();
        picker.get().onOptionsItemSelected(new RoboMenuItem(R.id.post));
        Intent next = shadowOf(picker.get()).getNextStartedActivity();
        assertEquals(SendReferralActivity.class.getName(), next.getComponent().getClassName());

        // The picker is paused while the send screen runs; resuming it afterwards is what lets it
        // notice the sent texts and finish.
        picker.pause();
        SendReferralActivity send = Robolectric.buildActivity(SendReferralActivity.class, next).setup().get();
        // Each name is followed by ", ", including the last one.
        assertEquals("Send to: Ann, Zoe, ", ((android.widget.TextView) send.findViewById(R.id.contactNames)).getText().toString());
        // Clears earlier log lines so the "send text" entries gathered below come only from this
        // send.
        ShadowLog.clear();
        send.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        // The first post without the permission only requests SEND_SMS; the screen stays open and
        // nothing is sent.
        assertEquals(Manifest.permission.SEND_SMS, shadowOf(send).getLastRequestedPermission().requestedPermissions[0]);
        assertFalse(send.isFinishing());

        shadowOf(send.getApplication()).grantPermissions(Manifest.permission.SEND_SMS);
        // The default text fills one SMS; what the user adds goes in a second part. divideMessage
        // asks the phone's SMS service for the SMS subscription: here it answers 0.
        Binder binder = new Binder();
        // Every ISms call returns the default for its return type: 0 for int, false for boolean,
        // null otherwise. asBinder returns the binder, and attachInterface makes that binder hand
        // back this same proxy as its local interface.
        ISms service = (ISms) Proxy.newProxyInstance(ISms.class.getClassLoader(), new Class<?>[]{ISms.class},
                (proxy, method, args) -> method.getName().equals("asBinder") ? binder
                        : method.getReturnType() == int.class ? 0 : method.getReturnType() == boolean.class ? false : null);
        binder.attachInterface(service, ISms.class.getName());
        // Registered under the "isms" service name so that SmsManager lookups reach the proxy
        // instead of failing.
        ShadowServiceManager.addBinderService("isms", ISms.class, service);
        EditText body = send.findViewById(R.id.referralText);
        String text = body.getText() + " See you there!";
        body.setText(text);
        // The permission is granted now, so this second post sends the texts.
        send.onOptionsItemSelected(new RoboMenuItem(R.id.post));
        // Only the last text is kept; the log line before each send tells whom the texts went to.
        List<String> to = new ArrayList<>();
        // Keeps only the entries under tag "d" that begin with "send text", one per recipient, in
        // send order.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("d")) {
            if (item.msg.startsWith("send text")) {
                to.add(item.msg);
            }
        }
        assertEquals(Arrays.asList("send text to: Ann", "send text to: Zoe"), to);
        // The shadow records just the last multipart send, which goes to Zoe (555-0103) because
        // she was chosen after Ann.
        ShadowSmsManager.TextMultipartParams last = shadowOf(SmsManager.getDefault()).getLastSentMultipartTextMessageParams();
        assertEquals("555-0103", last.getDestinationAddress());
        assertEquals(2, last.getParts().size());
        // Joining the two parts must give back the default text plus the appended words exactly,
        // so splitting the message loses and adds no characters.
        assertEquals("this is an app that lets pregnant women support each other, called Peer Pregnancy:"
                + " \n https://play.google.com/store/apps/details?id=inseq.adopterandroid.support See you there!", String.join("", last.getParts()));
        assertTrue(send.isFinishing());
        picker.resume();
        assertTrue(picker.get().isFinishing());
    }

    @Test
    public void aRecycledRowShowsTheSelectionOfItsOwnContact() {
        Robolectric.setupContentProvider(Phones.class, ContactsContract.AUTHORITY);
        RecyclerView rv = Robolectric.buildActivity(ContactsSmsActivity.class).setup().get().findViewById(R.id.recyclerView);
        rv.setItemViewCacheSize(0); // a row that leaves the screen is bound anew to another contact
        showOnly(rv, 0).checkBox.performClick();
        assertFalse(showOnly(rv, 1).checkBox.isChecked());
        assertFalse(showOnly(rv, 2).checkBox.isChecked());
        assertTrue(showOnly(rv, 0).checkBox.isChecked());
        // Exactly one entry exists after the row was rebound twice, so binding a checked row does
        // not add its contact again.
        assertEquals(1, Singleton.contactsSelected.size());
        showOnly(rv, 0).checkBox.performClick();
        // Unchecking the same contact empties the selection, which also shows nothing else was
        // selected in this test.
        assertTrue(Singleton.contactsSelected.isEmpty());
    }

    /** Lays the list out one row high, scrolled to the row at position. */
    private static ContactsViewHolder showOnly(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // A 1px tall list fits at most one row, so moving to a new position takes the previous row
        // off screen; with no view cache, that view is recycled and bound to the new contact.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 1);
        return (ContactsViewHolder) rv.findViewHolderForAdapterPosition(position);
    }
}
