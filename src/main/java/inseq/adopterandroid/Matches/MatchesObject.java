/*
 * Plain immutable value object, built once per conversation and read by MatchesAdapter and
 * MatchesViewHolders.
 */
package inseq.adopterandroid.Matches;

/**
 * One row of MatchesActivity: the other user of a conversation and its newest message.
 * profileImageUrl is "default" when the user has no picture; timestamp and message are empty
 * for a conversation without messages.
 */
public class MatchesObject {
    private String userId;
    private String name;
    private String profileImageUrl;
    private String cityState;
    private String convoId;
    private String distance;
    private String timestamp;
    private String message;

    /**
     * All fields are strings taken as given. convoId names the chatMessages node that ChatActivity
     * opens, and userId is the other user, passed on as matchId.
     */
    public MatchesObject(String userId, String name, String profileImageUrl, String cityState,
                         String convoId, String distance, String timestamp, String message) {
        this.userId = userId;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
        this.cityState = cityState;
        this.convoId = convoId;
        this.distance = distance;
        this.timestamp = timestamp;
        this.message = message;
    }

    public String getUserId() { return userId; }

    public String getName() { return name; }

    public String getProfileImageUrl() { return profileImageUrl; }

    public String getConvoId() { return convoId; }

    /**
     * distance is already formatted text, which ChatActivity shows as its subtitle.
     */
    public String getDistance() { return distance; }

    public String getTimestamp() { return timestamp; }

    public String getMessage() { return message; }
}
