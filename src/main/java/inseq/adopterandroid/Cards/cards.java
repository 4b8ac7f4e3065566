/*
 * Holds one card's data as plain strings: a user id, a name, a profile image URL, a distance and
 * two detail values. The constructor fills all six, and each has a getter and setter that return
 * or replace the stored string as it is, with no checks or conversion.
 */
package inseq.adopterandroid.Cards;

import android.widget.ImageButton;

public class cards {
    private String userId;
    private String name;
    private String profileImageUrl;
    /**
     * Kept as text rather than a number, so whatever string the caller passes is what getDistance
     * returns.
     */
    private String distance;
    /**
     * Package-private, unlike the fields above, so code in this package can reach them without
     * going through the accessors.
     */
    String detail0;
    String detail1;

    ImageButton likeButtonCard;
    ImageButton passButtonCard;
    ImageButton chatButtonCard;

    public cards(String userId, String name, String profileImageUrl, String distance,
                 String detail0, String detail1){
        this.userId = userId;
        this.name = name;
        this.profileImageUrl = profileImageUrl;
        this.distance = distance;
        this.detail0 = detail0;
        this.detail1 = detail1;
    }

    public String getUserId(){
        return userId;
    }
    public void setUserId(String userId){
        this.userId = userId;
    }

    public String getName(){
        return name;
    }
    public void setName(String name){
        this.name = name;
    }

    public String getProfileImageUrl(){
        return profileImageUrl;
    }
    public void setProfileImageUrl(String profileImageUrl){
        this.profileImageUrl = profileImageUrl;
    }

    public String getDistance(){
        return distance;
    }
    public void setDistance(String distance){this.distance = distance;}

    public String getDetail0(){ return detail0; }
    public void setDetail0(String detail0){ this.detail0 = detail0; }

    public String getDetail1(){ return detail1; }
    public void setDetail1(String detail1){ this.detail1 = detail1; }
}
