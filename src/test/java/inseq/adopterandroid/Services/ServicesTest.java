/*
 * Checks the SMS dialog, the SMS delivery receiver and the push-message service through
 * Robolectric shadows of the SMS and notification managers. A bare AppCompatActivity hosts the
 * dialog, which gets its phone number as a fragment argument. Sending gives SmsManager a
 * PendingIntent aimed at DeliveryNotify, and the second test triggers that receiver with chosen
 * result codes. The receiver and the push service each post one notification at a fixed id, so a
 * new event replaces the previous one.
 */
package inseq.adopterandroid.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.SmsManager;
import android.widget.EditText;

import com.google.firebase.messaging.RemoteMessage;

import inseq.adopterandroid.AppTest;
import inseq.adopterandroid.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSmsManager;

public class ServicesTest extends AppTest {

    static SendSMSDialog dialog(String phone) {
        // A plain AppCompatActivity is enough to host the fragment dialog.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putString("phone", phone);
        SendSMSDialog dialog = SendSMSDialog.newInstance(args);
        dialog.show(host.getSupportFragmentManager(), "sms");
        // Lets the fragment transaction run so the dialog's view exists.
        idle();
        return dialog;
    }

    static EditText field(SendSMSDialog dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    @Test
    public void smsDialogSendsItsMessageToItsNumberOrClearsOnCancel() {
        ShadowSmsManager sms = shadowOf(SmsManager.getDefault());
        SendSMSDialog send = dialog("5550101");
        assertEquals("5550101", field(send, R.id.etSmsNumber).getText().toString());
        field(send, R.id.etMessage).setText("See you at noon");
        send.getView().findViewById(R.id.btnSendSMS).performClick();
        idle();
        // The shadow records the last sendTextMessage call rather than sending anything.
        ShadowSmsManager.TextSmsParams sent = sms.getLastSentTextMessageParams();
        assertEquals("5550101", sent.getDestinationAddress());
        assertEquals("See you at noon", sent.getText());
        PendingIntent report = sent.getSentIntent();
        assertEquals(DeliveryNotify.class.getName(), shadowOf(report).getSavedIntent().getComponent().getClassName());
        // The same PendingIntent serves as both the sent and the delivery report, so
        // DeliveryNotify handles both.
        assertEquals(report, sent.getDeliveryIntent());
        // Sending dismisses the dialog.
        assertFalse(send.isAdded());

        sms.clearLastSentTextMessageParams();
        SendSMSDialog cancel = dialog("5550102");
        EditText number = field(cancel, R.id.etSmsNumber);
        EditText message = field(cancel, R.id.etMessage);
        message.setText("Never mind");
        cancel.getView().findViewById(R.id.btnCancel).performClick();
        idle();
        // Concatenating checks both fields at once: cancel empties the number and the message.
        assertEquals("", number.getText().toString() + message.getText());
        assertFalse(cancel.isAdded());
        assertNull(sms.getLastSentTextMessageParams());
    }

    /** The one notification shown, checked to be on a channel the phone has. */
    static Notification shown(int id) {
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);
        // Exactly one notification must be posted, so a second post at the same id must have
        // replaced the first.
        assertEquals(1, shadowOf(manager).size());
        Notification notification = shadowOf(manager).getNotification(id);
        // The channel id must name a channel registered with the manager.
        assertNotNull(manager.getNotificationChannel(notification.getChannelId()));
        return notification;
    }

    @Test
    public void deliveryReportShowsSuccessOnlyForASentMessage() {
        Context app = RuntimeEnvironment.getApplication();
        // DeliveryNotify reads the ordered broadcast's initial result code; a radio-off error
        // gives the failure title.
        app.sendOrderedBroadcast(new Intent(app, DeliveryNotify.class), null, null, null, SmsManager.RESULT_ERROR_RADIO_OFF, null, null);
        idle();
        assertEquals("Failed to send message", shown(0).extras.getString(Notification.EXTRA_TITLE));
        // RESULT_OK gives the success title at the same id 0, replacing the failure notice.
        app.sendOrderedBroadcast(new Intent(app, DeliveryNotify.class), null, null, null, Activity.RESULT_OK, null, null);
        idle();
        assertEquals("Success to deliver message", shown(0).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void pushMessageBecomesTheNotificationReplacingTheLastOne() {
        FirebaseMessaging service = Robolectric.setupService(FirebaseMessaging.class);
        // The first string becomes the title and the second the text, as checked below; both
        // messages post at id 100.
        service.onMessageReceived(new RemoteMessage("Match", "You have a match", "sender"));
        service.onMessageReceived(new RemoteMessage("Reply posted in thread", "Hello", "sender"));
        Notification notification = shown(100);
        // Notifications go on the channel with id CHANNEL_ID.
        assertEquals("CHANNEL_ID", notification.getChannelId());
        assertEquals("Reply posted in thread", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Hello", notification.extras.getString(Notification.EXTRA_TEXT));
    }
}
