/*
 * Keeps one composable lambda that renders MainScreen. It is created once when the class loads and
 * handed out through getLambda$_1736243545$app.
 */
package com.prinonex.ui;

import com.prinonex.ui.screens.MainKt;

import unnamed.ComposableLambdaImpl;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.Function2;
import unnamed.Unit;

/// Holds the composable lambda that shows the main screen.
public final class ComposableSingletons$PrinonexRootKt {
    public static final ComposableSingletons$PrinonexRootKt INSTANCE = new ComposableSingletons$PrinonexRootKt();

    private static Function2 lambda1736243545 = new ComposableLambdaImpl(
            -1736243545,
            false,
            (Function2<Composer, Integer, Unit>) ComposableSingletons$PrinonexRootKt::lambda1736243545);

    private static final Unit lambda1736243545(Composer $composer, int $changed) {
        ComposerImpl composer = (ComposerImpl) $composer;
        // The low bits of $changed let the composer decide whether this call can be skipped. When
        // it runs, MainScreen gets changed flags of 0. Otherwise the composer jumps to the end of
        // the group.
        if (composer.shouldExecute($changed & 1, ($changed & 3) != 2)) {
            MainKt.MainScreen(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public final Function2 getLambda$_1736243545$app() {
        return lambda1736243545;
    }
}
