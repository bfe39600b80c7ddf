/*
 * Packs the arguments for one of three content calls into one ContentFunction, with kind choosing
 * which call is made. Each constructor sets kind: 0 for the StateHolder/Context form, 1 for the
 * two-String form and 2 for the FamilySummary/FamilyAction form. Each also stores its arguments in
 * the shared primary and secondary slots. invoke casts those slots back to the types its kind
 * expects and passes them on, together with the scope, render context and flags it receives.
 */
package unnamed;

import android.content.Context;

import com.prinonex.core.FamilySummary;
import com.prinonex.ui.components.ButtonsKt;
import com.prinonex.ui.screens.AutofillSettingsKt;
import com.prinonex.ui.screens.FamilyKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class ContentLambda implements ContentFunction {
    // Selects which content invoke renders
    public final byte kind;
    /**
     * Its type depends on kind: a StateHolder for 0, a String for 1, a FamilySummary for 2. invoke
     * casts it back with no type check.
     */
    public final Object primary;
    public final PrinonexColors colors;
    public final boolean enabled;
    /**
     * A Context for kind 0, a second String for kind 1, a FamilyAction for kind 2.
     */
    public final Object secondary;

    /**
     * Sets kind 0, so invoke will route to autofillSettingsContent.
     */
    public ContentLambda(StateHolder primary, boolean enabled, PrinonexColors colors, Context secondary) {
        this.kind = (byte) 0;
        this.primary = primary;
        this.enabled = enabled;
        this.colors = colors;
        this.secondary = secondary;
    }

    @Override
    public final Object invoke(Object scopeArg, Object contextArg, Object flagsArg) {
        byte kind = this.kind;
        Object secondary = this.secondary;
        Object primary = this.primary;
        switch (kind) {
            case 0:
                {
                    StateHolder state = (StateHolder) primary;
                    Context context = (Context) secondary;
                    ContentScope scope = (ContentScope) scopeArg;
                    RenderContext renderContext = (RenderContext) contextArg;
                    // Unboxing needs flagsArg to be a non-null Integer. A null throws
                    // NullPointerException, and any other type throws ClassCastException.
                    int flags = (Integer) flagsArg;
                    return AutofillSettingsKt.autofillSettingsContent(state, enabled, colors, context, scope, renderContext, flags);
                }
            case 1:
                {
                    String text = (String) primary;
                    String secondaryText = (String) secondary;
                    RowContentScope rowScope = (RowContentScope) scopeArg;
                    RenderContext renderContext = (RenderContext) contextArg;
                    int flags = (Integer) flagsArg;
                    // The button call takes enabled and colors ahead of the two strings, unlike
                    // the other two branches.
                    return ButtonsKt.buttonContent(enabled, colors, text, secondaryText, rowScope, renderContext, flags);
                }
            // Every kind other than 0 and 1 ends up here. Among the constructors, only the
            // FamilySummary one sets such a value (2).
            default:
                {
                    FamilySummary summary = (FamilySummary) primary;
                    FamilyAction action = (FamilyAction) secondary;
                    ContentScope scope = (ContentScope) scopeArg;
                    RenderContext renderContext = (RenderContext) contextArg;
                    int flags = (Integer) flagsArg;
                    return FamilyKt.familySummaryContent(summary, colors, enabled, action, scope, renderContext, flags);
                }
        }
    }

    public ContentLambda(FamilySummary primary, PrinonexColors colors, boolean enabled, FamilyAction secondary) {
        this.kind = (byte) 2;
        this.primary = primary;
        this.colors = colors;
        this.enabled = enabled;
        this.secondary = secondary;
    }

    public ContentLambda(boolean enabled, PrinonexColors colors, String primary, String secondary) {
        this.kind = (byte) 1;
        this.enabled = enabled;
        this.colors = colors;
        this.primary = primary;
        this.secondary = secondary;
    }
}
