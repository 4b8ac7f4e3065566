/*
 * Plain mutable holder of one user's uid, last-login time, type and location plus a flag. The
 * constructor copies all five arguments as given and checks none of them, so any string may be
 * null.
 */
package inseq.adopterandroid;

/**
 * A user's allVecSmall entry, the small record that the card loader sorts before it downloads
 * the full profile. largeSnapshotDownloaded is set once that download has been requested.
 */
public class SmallUid {
    public String uid;
    /**
     * Kept as text. SmallUidDateComparator parses it through Singleton.getDate each time it
     * compares.
     */
    public String lastLoginTimestamp;
    public String userType;
    public String location;
    public boolean largeSnapshotDownloaded;

    public SmallUid(String uid, String lastLoginTimestamp, String userType, String location, boolean largeSnapshotDownloaded) {
        this.uid = uid;
        this.lastLoginTimestamp = lastLoginTimestamp;
        this.userType = userType;
        this.location = location;
        this.largeSnapshotDownloaded = largeSnapshotDownloaded;
    }
}
