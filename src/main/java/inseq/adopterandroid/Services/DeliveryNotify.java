/*
 * Each broadcast first logs its result code and then posts a notification on the "CHANNEL_ID"
 * channel. FirebaseMessaging uses the same channel id, so both kinds of notification share one
 * "Messages" channel.
 */
package inseq.adopterandroid.Services;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.telephony.SmsManager;
import android.util.Log;

/**
 * Receives the pending intent that SendSMSDialog passes as both the sent and the delivery
 * callback. It logs the result code and posts a notification that says whether the message went.
 */
public class DeliveryNotify extends BroadcastReceiver {
    private static final String TAG = DeliveryNotify.class.getSimpleName();

    public static final int DELIVERY_NOTIFICATION = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Reads the code as a send result, either RESULT_OK or one of the SmsManager error codes;
        // any other code is logged as its raw number.
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                Log.d(TAG, "RESULT_OK");
                break;
            case SmsManager.RESULT_ERROR_GENERIC_FAILURE:
                Log.e(TAG, "RESULT_ERROR_GENERIC_FAILURE");
                break;
            case SmsManager.RESULT_ERROR_RADIO_OFF:
                Log.e(TAG, "RESULT_ERROR_RADIO_OFF");
                break;
            case SmsManager.RESULT_ERROR_NULL_PDU:
                Log.e(TAG, "RESULT_ERROR_NULL_PDU");
                break;
            case SmsManager.RESULT_ERROR_NO_SERVICE:
                Log.e(TAG, "RESULT_ERROR_NO_SERVICE");
                break;
            default:
                Log.d(TAG, "default: " + getResultCode());
        }

        // Matches the same code again, this time against the SIM storage status constants, so a
        // single code can be logged under two names. For example, RESULT_ERROR_GENERIC_FAILURE and
        // STATUS_ON_ICC_READ both equal 1, so code 1 logs both names, and RESULT_OK is logged
        // twice.
        switch (getResultCode()) {
            case Activity.RESULT_OK:
                Log.d(TAG, "RESULT_OK");
                break;
            case SmsManager.STATUS_ON_ICC_READ:
                Log.e(TAG, "STATUS_ON_ICC_READ");
                break;
            case SmsManager.STATUS_ON_ICC_UNREAD:
                Log.e(TAG, "STATUS_ON_ICC_UNREAD");
                break;
            case SmsManager.STATUS_ON_ICC_SENT:
                Log.e(TAG, "STATUS_ON_ICC_SENT");
                break;
            case SmsManager.STATUS_ON_ICC_UNSENT:
                Log.e(TAG, "STATUS_ON_ICC_UNSENT");
                break;
            case SmsManager.STATUS_ON_ICC_FREE:
                Log.e(TAG, "STATUS_ON_ICC_FREE");
                break;
            default:
                Log.d(TAG, "default: " + getResultCode());
        }
        Log.d(TAG, "onReceive()");

        // Built on every broadcast, with the success text only for RESULT_OK. Android 8
        // and later show it only on an existing channel, made below before notify.
        boolean sent = getResultCode() == Activity.RESULT_OK;
        Notification notif = new NotificationCompat.Builder(context, "CHANNEL_ID")
                .setTicker(sent ? "Message has been sent" : "Message has not been sent")
                .setContentTitle(sent ? "Success to deliver message" : "Failed to send message")
                .setSmallIcon(android.R.drawable.sym_def_app_icon)
                .setContentText("This is the content text")
                .setAutoCancel(true)
                .build();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android 8 on. Repeating the call on each broadcast with the
        // same id still leaves a single channel rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            manager.createNotificationChannel(new NotificationChannel("CHANNEL_ID", "Messages", NotificationManager.IMPORTANCE_DEFAULT));

        // Uses the fixed id 0, so a later broadcast's notification, such as the delivery one after
        // the send one, replaces the earlier one instead of stacking beside it.
        manager.notify(0, notif);
    }
}
