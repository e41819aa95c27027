/*
 * Packs several m6_2 samples into this one by copying each sample's bytes into its own t buffer.
 * It keeps a count, the first sample's v and the last sample's v, and g resets the count.
 */
package ads;

import java.nio.ByteBuffer;

public final class FrameBatch extends com.google.android.gms.internal.ads.m6_2 {
    public long lastSampleTime;
    public int sampleCount;
    public int maxSampleCount = 32;

    public FrameBatch() {
        super(2);
    }

    public final boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public final boolean append(com.google.android.gms.internal.ads.m6_2 sample) {
        com.google.android.gms.internal.ads.z1_2.d(!sample.c(1073741824));
        com.google.android.gms.internal.ads.z1_2.d(!sample.c(268435456));
        com.google.android.gms.internal.ads.z1_2.d(!sample.c(4));
        // Checks apply only once a sample is held, so the first sample is accepted whatever its
        // size. Later ones are refused past 32 samples, when their c(Integer.MIN_VALUE) result
        // differs from this batch's, or when the total bytes would pass 3072000, e.g. 3000000 held
        // plus 80000 incoming.
        if (hasSamples()) {
            if (this.sampleCount >= this.maxSampleCount) {
                return false;
            }
            if (sample.c(Integer.MIN_VALUE) != c(Integer.MIN_VALUE)) {
                return false;
            }
            ByteBuffer data = this.t;
            ByteBuffer incoming = sample.t;
            if (data != null && incoming != null && data.position() + incoming.remaining() > 3072000) {
                return false;
            }
        }
        int count = this.sampleCount;
        this.sampleCount = count + 1;
        if (count == 0) {
            this.v = sample.v;
            if (sample.c(1)) {
                this.r = 1;
            }
        }
        if (sample.c(Integer.MIN_VALUE)) {
            this.r = Integer.MIN_VALUE;
        }
        ByteBuffer source = sample.t;
        if (source != null) {
            i(source.remaining());
            // put reads the sample's buffer up to its limit, so its bytes are consumed here.
            this.t.put(source);
        }
        this.lastSampleTime = sample.v;
        return true;
    }

    @Override
    public final void g() {
        super.g();
        this.sampleCount = 0;
    }
}
