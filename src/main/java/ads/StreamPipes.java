/*
 * Returns the read end of a new pipe at once, while a t2.j2_2 task holding the stream and the
 * write end runs on ly.a's executor q.
 */
package ads;

import android.os.ParcelFileDescriptor;

import java.io.IOException;
import java.io.InputStream;

public final class StreamPipes {
    public static ParcelFileDescriptor pipeStream(InputStream inputStream) throws IOException {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        ParcelFileDescriptor readSide = pipe[0];
        ParcelFileDescriptor writeSide = pipe[1];
        si1 executor = ly.a;
        ((ky) executor).q.execute(new t2.j2_2(inputStream, writeSide));
        return readSide;
    }
}
