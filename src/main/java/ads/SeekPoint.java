/*
 * Immutable holder of a timeUs value, a sync flag and an int of flags.
 */
package ads;

public final class SeekPoint {

  public final long timeUs;
  public final boolean isSync;
  public final int flags;

  public SeekPoint(long timeUs, boolean isSync, int flags) {
    this.timeUs = timeUs;
    this.isSync = isSync;
    this.flags = flags;
  }

}
