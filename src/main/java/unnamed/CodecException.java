/*
 * An IOException subtype that adds no members or behavior.
 */
package unnamed;

import java.io.IOException;

public final class CodecException extends IOException {
}
