package ads;

/**
 * Thrown when an audio track timestamp discontinuity is detected.
 */

public final class AudioTimestampException extends Exception {

  /**
   * @param actual The actual audio track timestamp.
   * @param expected The expected audio track timestamp.
   */
  public AudioTimestampException(long actual, long expected) {
    // The message names expected before actual, although the constructor takes actual first.
    super("Unexpected audio track timestamp discontinuity: expected " + expected + ", got "
        + actual);
  }

}
