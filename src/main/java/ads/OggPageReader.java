/*
 * Rebuilds packets from a page stream. Page headers are read into header, lacing values are summed
 * to find packet sizes, and packet bytes are appended to payload, whose 65025 bytes hold 255
 * segments of 255. segmentIndex keeps the place inside the current page between loops, with -1
 * meaning a new header must be read. This lets a packet that spans pages be joined.
 */
package ads;

import java.io.EOFException;

public final class OggPageReader {
    public final t4_2 header = new t4_2();
    public final y41 payload = new y41(new byte[65025], 0);
    public int segmentIndex = -1;
    public int lacingBytesRead;
    public boolean packetContinues;

    /**
     * Sums values from segmentIndex until one is below 255 or the page's c segments run out, and
     * leaves the count read in lacingBytesRead. For example, values 255, 255, 10 give 520 and 3.
     */
    public final int sumLacingValues(int segmentIndex) {
        int value;
        this.lacingBytesRead = 0;
        int total = 0;
        do {
            int read = this.lacingBytesRead;
            int index = segmentIndex + read;
            t4_2 pageHeader = this.header;
            if (index >= pageHeader.c) {
                break;
            }
            int[] lacing = pageHeader.f;
            this.lacingBytesRead = read + 1;
            value = lacing[index];
            total += value;
        } while (value == 255);
        return total;
    }

    public final boolean readPage(t_2 input) throws EOFException, zz {
        // packetContinues is true after a packet was finished, so the buffer is emptied before the
        // next packet is collected.
        if (this.packetContinues) {
            this.packetContinues = false;
            this.payload.c(0);
        }
        while (true) {
            boolean complete = true;
            if (this.packetContinues) {
                return true;
            }
            int start = this.segmentIndex;
            if (start < 0) {
                if (!this.header.c(input, -1L) || !this.header.b(input, true)) {
                    return false;
                }
                t4_2 pageHeader = this.header;
                int skip = pageHeader.d;
                // When bit 1 of a is set and nothing is buffered, the opening segments belong to a
                // packet whose start was not read, so their bytes join the skip and reading starts
                // after them.
                if ((pageHeader.a & 1) == 1 && this.payload.c == 0) {
                    skip += sumLacingValues(0);
                    start = this.lacingBytesRead + 0;
                } else {
                    start = 0;
                }
                int skipped = 0;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    ((k_2) input).h(skip, false);
                    skipped = 1;
                } catch (EOFException ignored) {
                }
                if (skipped == 0) {
                    return false;
                }
                this.segmentIndex = start;
            }
            int size = sumLacingValues(start);
            int next = this.segmentIndex + this.lacingBytesRead;
            if (size > 0) {
                y41 buffer = this.payload;
                buffer.D(buffer.c + size);
                y41 target = this.payload;
                byte[] data = target.a;
                int offset = target.c;
                int read = 0;
                try {
                    if (false) {
                        throw (EOFException) null;
                    }
                    ((k_2) input).B(data, offset, size, false);
                    read = 1;
                } catch (EOFException ignored) {
                }
                if (read == 0) {
                    return false;
                }
                y41 filled = this.payload;
                filled.e(filled.c + size);
                // A last value of 255 means the packet goes on, so packetContinues stays false and
                // the loop keeps reading, into the next page if needed.
                if (this.header.f[next + (-1)] == 255) {
                    complete = false;
                }
                this.packetContinues = complete;
            }
            if (next == this.header.c) {
                next = -1;
            }
            this.segmentIndex = next;
        }
    }
}
