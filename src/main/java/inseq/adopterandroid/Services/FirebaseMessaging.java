package inseq.adopterandroid.Services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import inseq.adopterandroid.R;

/**
 * Turns each received Firebase message into a local notification.
 */
public class FirebaseMessaging extends FirebaseMessagingService {
    private static final String TAG = FirebaseMessaging.class.getSimpleName();

    int MESSAGE_NOTIFICATION_ID = 100;

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Expects a notification payload. Its title and body are read below.
        RemoteMessage.Notification notification = remoteMessage.getNotification();

        Log.d("debug", "From: " + remoteMessage.getFrom() + ", title: " + notification.getTitle() + ", body: " + notification.getBody());
        createNotification(notification);
    }

    private void createNotification(RemoteMessage.Notification notification){
        Context context = getBaseContext();
        // The channel id is the literal "CHANNEL_ID". On Android 8 and later, a notification
        // appears only if a channel with this id exists, so it is created below before notify.
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this, "CHANNEL_ID")
                .setSmallIcon(R.drawable.ic_heart)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getBody())
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);

        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            mNotificationManager.createNotificationChannel(new NotificationChannel("CHANNEL_ID", "Messages", NotificationManager.IMPORTANCE_DEFAULT));
        // The fixed id 100 means a newer message replaces the one on screen.
        mNotificationManager.notify(MESSAGE_NOTIFICATION_ID, mBuilder.build());
    }
}
