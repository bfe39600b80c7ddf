/*
 * Builds one ComposableBlock with key 173377000 in the static initializer, wrapping an
 * ItemLambdas, and keeps it for the life of the class. The spacer body emits a square spacer of
 * size 20 for a list item. spacerContent exposes that body publicly, and getLambda$173377000$app
 * returns the shared block.
 */
package com.prinonex.ui.components;

import unnamed.CardListItem;
import unnamed.ComposableBlock;
import unnamed.Composer;
import unnamed.ComposerImpl;
import unnamed.ContentLambda2;
import unnamed.ItemLambdas;
import unnamed.ModifierCompanion;
import unnamed.SizeModifiers;
import unnamed.Spacer;
import unnamed.UnitResult;

public final class ComposableSingletons$CardListKt {
    public static final ComposableSingletons$CardListKt INSTANCE = new ComposableSingletons$CardListKt();
    private static ContentLambda2 lambda$173377000;

    static {
        ItemLambdas lambdas = new ItemLambdas((byte) 11);
        lambda$173377000 = new ComposableBlock(173377000, false, lambdas);
    }

    public static UnitResult spacerContent(CardListItem item, Composer composer, int changed) {
        return lambda_173377000$lambda$0(item, composer, changed);
    }

    /**
     * item must not be null. The spacer is emitted unless bit 0 is clear and the 0x10 bit is set.
     */
    private static final UnitResult lambda_173377000$lambda$0(CardListItem item, Composer composer, int changed) {
        item.getClass();
        boolean execute = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        ComposerImpl impl = (ComposerImpl) composer;
        if (impl.shouldSkip(changedBit, execute)) {
            Spacer.spacer(SizeModifiers.size(ModifierCompanion.INSTANCE, 20.0F), impl, 6);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Always returns the one instance created in the static block.
     */
    public final ContentLambda2 getLambda$173377000$app() {
        return lambda$173377000;
    }
}
