/*
 * A no-argument factory whose kind byte selects a default value. Some kinds return a fixed or null
 * value, and others build state objects for screens. Kinds 5, 14, 15 and 18 throw
 * IllegalStateException with a message about a missing or misused composition local. The default
 * case, reached by 29 and any unlisted value, builds a selection object.
 */
package unnamed;

import com.prinonex.model.InstantSync;
import com.prinonex.platform.KeystoreSecretStore;
import com.prinonex.ui.screens.GeneratorKt;
import com.prinonex.ui.screens.ItemFilesKt;
import com.prinonex.ui.screens.LockedKt;
import com.prinonex.ui.screens.MainKt;
import com.prinonex.ui.screens.OtherWaysKt;

public final class LocalDefaultProvider implements Content {
    public final byte kind;

    public LocalDefaultProvider(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            // Kinds 23, 24 and 25 share one result, the unit instance.
            case 23:
            case 24:
            case 25:
                return UnitResult.INSTANCE;
            case 5:
                throw new IllegalStateException("CompositionLocal LocalHostDefaultProvider not present");
            case 6:
                CompositionLocalRef interactionLocal = InteractionLocals.localValue;
                return DefaultInteraction.INSTANCE;
            case 0:
                // Kinds 0 to 4 each call their own generator state factory, and they call it again
                // on every invoke.
                return GeneratorKt.newSymbolsState();
            case 1:
                return GeneratorKt.newWordCountState();
            case 2:
                return GeneratorKt.createSeparatorState();
            case 3:
                return GeneratorKt.newBetweenWordsState();
            case 4:
                return GeneratorKt.newCapitalizeState();
            // Kinds 7, 13 and 16 all return null.
            case 7:
                return null;
            case 8:
                return InstantSync.createSharedClient();
            case 9:
                // Kind 9 yields a new 48 dp value on every call.
                return new DpValue(48.0f);
            case 10:
                return ItemFilesKt.newItemFilesState();
            case 11:
                return KeystoreSecretStore.getInstance();
            case 12:
                // Kind 12 yields a new SizedBuffer constructed with 3.
                return new SizedBuffer(3);
            case 13:
                return null;
            case 14:
                throw new IllegalStateException("CompositionLocal LocalLifecycleOwner not present");
            case 15:
                throw new IllegalStateException("Unexpected access to LocalNavAnimatedContentScope. You should only access LocalNavAnimatedContentScope inside a NavEntry passed to NavDisplay. AnimatedContentScope in OverlayScenes are no-op.");
            case 16:
                return null;
            case 17:
                CompositionLocalRef contentLocal = ContentLocals.localValue;
                return SharedDefaults.defaultContent;
            case 18:
                throw new IllegalStateException("CompositionLocal LocalSavedStateRegistryOwner not present");
            case 19:
                return LockedKt.newLockedState();
            case 20:
                return MainKt.newMainState();
            case 21:
                return DefaultModifier.INSTANCE;
            case 22:
                float defaultSize = SizingDefaults.defaultSize;
                return DefaultSizing.INSTANCE;
            case 26:
                // Kind 26 creates a scope on the empty context and cancels it at once, so the
                // scope it returns is already cancelled.
                ScopeHandle scope = Scopes.createScope(EmptyContext.INSTANCE);
                Scopes.cancel(scope, null);
                return scope;
            case 27:
                return OtherWaysKt.createOtherWaysState();
            case 28:
                return OtherWaysKt.createOtherWaysInput();
            default:
                return OtherWaysKt.createOtherWaysSelection();
        }
    }
}
