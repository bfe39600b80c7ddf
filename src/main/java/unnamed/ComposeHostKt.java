package unnamed;

import androidx.activity.ComponentActivity;
import androidx.activity.compose.ComponentActivityKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** activity-compose's setContent, with the parent composition R8 dropped from the call. */
public final class ComposeHostKt {
    private ComposeHostKt() {}

    /** content is a composable lambda (ComposableLambdaImpl), which Java sees returning Object. */
    @SuppressWarnings("unchecked")
    public static void setContent(ComponentActivity activity, Function2<? super Composer, ? super Integer, ?> content) {
        ComponentActivityKt.setContent(activity, null, (Function2<? super Composer, ? super Integer, Unit>) content);
    }
}
