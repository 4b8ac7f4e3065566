/*
 * Immutable holder for one message's sender id, sender name, text, timestamp string and picture
 * url, all set once by the constructor.
 */
package inseq.adopterandroid.Chat;

/**
 * One chat or thread message as shown by ReceivedMessageHolder. profileImageUrl0 is the sender's
 * picture, or "default" when there is none.
 */
public class UserMessage {
    private String sender;
    private String senderName;
    private String message;
    private String timestamp;
    private String profileImageUrl0;

    /**
     * Any argument may be null. ChatActivity passes a null name or timestamp when the stored
     * message lacks them.
     */
    public UserMessage(String sender, String senderName, String message, String timestamp,
                       String profileImageUrl0) {
        this.sender = sender;
        this.senderName = senderName;
        this.message = message;
        this.timestamp = timestamp;
        this.profileImageUrl0 = profileImageUrl0;
    }

    public String getSender() { return sender; }

    public String getSenderName() { return senderName; }

    public String getMessage() { return message; }

    public String getProfileImageUrl0() { return profileImageUrl0; }
}
