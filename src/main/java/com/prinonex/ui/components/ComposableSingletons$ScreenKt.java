/*
 * Holds two ComposableBlock instances, built once in the static initializer with keys 1783841823
 * and -1055303428, and exposes them through getters. Their two bodies emit nothing. When
 * shouldSkip returns false they call skipToGroupEnd, and otherwise they return at once.
 * emptyContent and emptyScopedContent forward to those bodies.
 */
package com.prinonex.ui.components;

import unnamed.ComposableBlock;
import unnamed.ComposeLambdas;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.ContentLambda2;
import kotlin.jvm.functions.Function2;
import unnamed.ScopeLambdas;
import unnamed.ScreenEntry;
import unnamed.UnitResult;

public final class ComposableSingletons$ScreenKt {
    public static final ComposableSingletons$ScreenKt INSTANCE = new ComposableSingletons$ScreenKt();
    private static ContentLambda2 lambda$1783841823;
    private static Function2 _lambda$_1055303428;

    static {
        ScopeLambdas scopeLambdas = new ScopeLambdas((byte) 25);
        lambda$1783841823 = new ComposableBlock(1783841823, false, scopeLambdas);
        ComposeLambdas composeLambdas = new ComposeLambdas((byte) 8);
        _lambda$_1055303428 = new ComposableBlock(-1055303428, false, composeLambdas);
    }

    public static UnitResult emptyContent(Composer composer, int changed) {
        return lambda__1055303428$lambda$0(composer, changed);
    }

    public static UnitResult emptyScopedContent(ScreenEntry scope, Composer composer, int changed) {
        return lambda_1783841823$lambda$0(scope, composer, changed);
    }

    /**
     * scope must not be null. The test ignores the scope slot: changed 16 makes execute false,
     * while 17 or 0 make it true.
     */
    private static final UnitResult lambda_1783841823$lambda$0(ScreenEntry scope, Composer composer, int changed) {
        scope.getClass();
        boolean execute = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (!impl.shouldExecute(execute, changedBit)) {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * The test is (changed & 3) != 2, so changed 2 gives false and both 0 and 3 give true. Neither
     * path draws anything.
     */
    private static final UnitResult lambda__1055303428$lambda$0(Composer composer, int changed) {
        boolean execute = (changed & 3) != 2;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (!impl.shouldExecute(execute, changedBit)) {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Both getters return the shared instances set in the static block, never new ones.
     */
    public final Function2 getLambda$_1055303428$app() {
        return _lambda$_1055303428;
    }

    public final ContentLambda2 getLambda$1783841823$app() {
        return lambda$1783841823;
    }
}
