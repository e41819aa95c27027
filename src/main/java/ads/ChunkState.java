/*
 * Holds the d5_2 reader and x81 adjuster given at construction, a 64-byte n0_2 scratch buffer and
 * three flags.
 */
package ads;

public final class ChunkState {
    public final n0_2 scratch = new n0_2(new byte[64], 64);
    public boolean headerFlag;
    public boolean extensionFlag;
    public boolean started;
    public final d5_2 reader;
    public final x81 adjuster;

    public ChunkState(d5_2 reader, x81 adjuster) {
        this.reader = reader;
        this.adjuster = adjuster;
    }
}
