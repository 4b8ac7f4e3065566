// Stand-in for Firebase Cloud Messaging: a received push message; the push host builds it.
package com.google.firebase.messaging;

public class RemoteMessage {
    private final Notification notification;
    private final String from;

    public RemoteMessage(String title, String body, String from) {
        this.notification = new Notification(title, body);
        this.from = from;
    }

    public static class Notification {
        private final String title, body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }

    /**
     * Never null here; Firebase returns null for data-only messages.
     */
    public Notification getNotification() {
        return notification;
    }

    public String getFrom() {
        return from;
    }
}
