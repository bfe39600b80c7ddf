package unnamed;

import androidx.compose.ui.unit.LayoutDirection;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

/**
 * R8 merged class: as an object, the alignment lambda of Arrangement.spacedBy (case 2); its statics are throw
 * outlines (a `when` that matched no branch, and a failed check).
 */
public final class ErrorReporter implements Function2<Integer, LayoutDirection, Integer> {
    private final AlignLambda lambda;

    public ErrorReporter(byte tag) {
        lambda = new AlignLambda(tag);
    }

    @Override
    public Integer invoke(Integer size, LayoutDirection layoutDirection) {
        return lambda.invoke(size, layoutDirection);
    }

    public static void report() {
        throw new NoWhenBranchMatchedException();
    }

    public static void noWhenBranchMatched() {
        report();
    }

    public static void report(String message) {
        throw new IllegalStateException(message);
    }
}
