package unnamed;

import java.io.IOException;
import java.io.InputStream;

import kotlin.io.ByteStreamsKt;

/** kotlin.io.ByteStreamsKt under the name the decompiled Java calls it by. */
public final class Streams {
    private Streams() {}

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }
}
