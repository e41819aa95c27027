/*
 * Immutable pair of start and end long values, each instance getting its own new Timeline; UNSET
 * uses the same constant for both ends.
 */
package ads;

public final class TimeRange {

    public static final TimeRange UNSET;

    static {
        long j = -9223372036854775807L;
        UNSET = new TimeRange(j,j);
    }

    public final long startUs;
    public final long endUs;
    public final Timeline timeline;

    public TimeRange(long startUs, long endUs) {
        this.startUs = startUs;
        this.endUs = endUs;
        this.timeline = new Timeline();
    }

}
