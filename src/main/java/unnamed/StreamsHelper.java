package unnamed;

import java.io.IOException;
import java.io.Reader;

import kotlin.io.TextStreamsKt;

/** kotlin.io.TextStreamsKt under the name the decompiled Java calls it by. */
public final class StreamsHelper {
    private StreamsHelper() {}

    public static String readText(Reader reader) throws IOException {
        return TextStreamsKt.readText(reader);
    }
}
