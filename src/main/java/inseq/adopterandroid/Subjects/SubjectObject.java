/*
 * Plain holder for one forum subject as parsed from a database snapshot, with public mutable
 * fields for its title, starter, last post and counts, plus the name of the subject tree it came
 * from.
 */
package inseq.adopterandroid.Subjects;

public class SubjectObject {
    public String subjectId;
    /**
     * Child name of the subject tree under the base database reference; the view holder passes it
     * on so the thread list opens in the same tree.
     */
    public String subjectForUserType;
    public String subjectTitle;
    public String subjectCategory;
    public String startedByUserId;
    public String startedByName;
    public String startedTimestamp;
    public String lastPostUserId;
    public String lastPostName;
    public String lastPostTimestamp;
    public int numPosts;
    public int numThreads;

    /**
     * The argument order differs from the field order: the tree name comes first and the push key
     * second, matching the call in SubjectListActivity.
     */
    public SubjectObject(String subjectForUserType, String subjectId,
                         String subjectTitle, String subjectCategory,
                         String startedByUserId,
                         String startedByName, String startedTimestamp,
                         String lastPostUserId, String lastPostName, String lastPostTimestamp,
                         int numPosts, int numThreads ) {
        this.subjectForUserType = subjectForUserType;
        this.subjectId = subjectId;
        this.subjectTitle = subjectTitle;
        this.subjectCategory = subjectCategory;
        this.startedByUserId = startedByUserId;
        this.startedByName = startedByName;
        this.startedTimestamp = startedTimestamp;
        this.lastPostUserId = lastPostUserId;
        this.lastPostName = lastPostName;
        this.lastPostTimestamp = lastPostTimestamp;
        this.numPosts = numPosts;
        this.numThreads = numThreads;
    }
}
