/*
 * Packs a call to one of several screen or formatting functions, with up to five arguments, into
 * an Invokable that runs it later. The variant byte selects the branch in invoke, and the five
 * untyped slots hold its arguments, cast back to the types that branch needs. The typed
 * constructors fix variants 1, 2 and 6 and place their arguments so that invoke passes them back
 * in constructor order. Nothing is checked at construction, so a slot of the wrong type fails with
 * ClassCastException only when invoke runs.
 */
package unnamed;

import com.prinonex.core.LegacySummary;
import com.prinonex.core.Theme;
import com.prinonex.model.AppModel;
import com.prinonex.model.VaultModel;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.OtherWaysKt;

import java.util.Locale;

public final class DeferredScreenCall implements Invokable {

    /**
     * Values 0 to 5 each have a case in invoke; any other value, including 6, runs the default
     * branch.
     */
    public final byte variant;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    /**
     * Variant 2: invoke reads first, fifth, second, third and fourth, so accountDialog receives
     * the arguments in this constructor's order.
     */
    public DeferredScreenCall(ScreenScope screenScope, MutableState mutableState, MutableState mutableState2, AppModel appModel, MutableState mutableState3) {
        this.variant = 2;
        this.first = screenScope;
        this.fifth = mutableState;
        this.second = mutableState2;
        this.third = appModel;
        this.fourth = mutableState3;
    }

    /**
     * Variant 6 reaches the default branch, which reads first, fourth, fifth, second and third,
     * giving otherWaysScreen this constructor's order.
     */
    public DeferredScreenCall(ScreenScope screenScope, VaultModel vaultModel, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.variant = 6;
        this.first = screenScope;
        this.fourth = vaultModel;
        this.fifth = mutableState;
        this.second = mutableState2;
        this.third = mutableState3;
    }

    /**
     * Stores slots exactly as given; the caller must match the types the chosen case casts to. For
     * example, variant 5 expects Long, Long, ListParams, RangeParams and Locale.
     */
    public DeferredScreenCall(Object first, Object second, Object third, Object fourth, Object fifth, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }

    /**
     * Variant 1: invoke reads first, second, fifth, fourth and third, so accountSheet receives
     * screenScope, toasts, mutableState, vaultModel and theme.
     */
    public DeferredScreenCall(ScreenScope screenScope, Toasts toasts, MutableState mutableState, VaultModel vaultModel, Theme theme) {
        this.variant = 1;
        this.first = screenScope;
        this.second = toasts;
        this.fifth = mutableState;
        this.fourth = vaultModel;
        this.third = theme;
    }

    @Override
    public final Object invoke() {
        Object mutableState = this.first;
        Object obj1 = this.second;
        Object obj = this.third;
        Object obj2 = this.fourth;
        Object obj3 = this.fifth;

        switch (this.variant) {

            // No typed constructor sets variant 0; it needs a LegacySummary in third and a
            // MutableState in fifth.
            case 0:
                return AccountKt.accountScreen(
                        (ScreenScope) mutableState,
                        (Toasts) obj1,
                        (LegacySummary) obj,
                        (VaultModel) obj2,
                        (MutableState) obj3
                );

            case 1:
                return AccountKt.accountSheet(
                        (ScreenScope) mutableState,
                        (Toasts) obj1,
                        (MutableState) obj3,
                        (VaultModel) obj2,
                        (Theme) obj
                );

            case 2:
                return AccountKt.accountDialog(
                        (ScreenScope) mutableState,
                        (MutableState) obj3,
                        (MutableState) obj1,
                        (AppModel) obj,
                        (MutableState) obj2
                );

            case 3:
                ((ScreenModel) mutableState).render(
                        (Invokable) obj1, (SearchRequest) obj, (String) obj2, (Callback) obj3
                );
                // render produces no result, so invoke returns the shared UnitValue.INSTANCE.
                return UnitValue.INSTANCE;

            case 4:
                final TextFormatterInput inputRenderer = (TextFormatterInput) mutableState;
                final TextSource textSource = (TextSource) obj1;
                final SearchConfig searchConfig = (SearchConfig) obj;
                final Locale locale = (Locale) obj2;
                final MutableState state = (MutableState) obj3;

                // The state is read when invoke runs. Empty text formats "" without calling parse
                // or render; otherwise the text is parsed with the search pattern and locale,
                // rendered with the same locale, then formatted.
                return TextFormatter.format(
                        ((ScreenState) state.getValue()).state.text.length() > 0
                                ? inputRenderer.render(
                                        textSource.parse(
                                                ((ScreenState) state.getValue()).state.text,
                                                searchConfig.pattern,
                                                locale
                                        ),
                                        locale
                                )
                                : ""
                );

            case 5:
                final Long from = (Long) mutableState;
                final Long toks = (Long) obj1;
                final ListParams search = (ListParams) obj;
                final RangeParams total = (RangeParams) obj2;
                final Locale loc = (Locale) obj3;

                // The fourth constructor argument is always 0 for this variant.
                return new RangeResult(from, toks, search, 0, total, loc);

            default:
                return OtherWaysKt.otherWaysScreen(
                        (ScreenScope) mutableState,
                        (VaultModel) obj2,
                        (MutableState) obj3,
                        (MutableState) obj1,
                        (MutableState) obj
                );
        }
    }
}
