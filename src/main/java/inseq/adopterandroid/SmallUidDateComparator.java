/*
 * Compares two SmallUid records by turning each login timestamp into epoch milliseconds, so that a
 * sort puts them in that order.
 */
package inseq.adopterandroid;

import java.util.Comparator;
import java.util.Date;

/**
 * Orders SmallUids by lastLoginTimestamp, oldest first. An empty or unparsable timestamp counts
 * as the oldest.
 */
public class SmallUidDateComparator implements Comparator<SmallUid> {
    @Override
    public int compare(SmallUid a, SmallUid b) {
        // Long.compare avoids subtraction, which would overflow once Long.MIN_VALUE is one of the
        // operands.
        return Long.compare(time(a), time(b));
    }

    private static long time(SmallUid smallUid) {
        Date date = Singleton.getDate(smallUid.lastLoginTimestamp);
        // Two unparsable timestamps both map here and compare as equal.
        return date == null ? Long.MIN_VALUE : date.getTime();
    }
}
