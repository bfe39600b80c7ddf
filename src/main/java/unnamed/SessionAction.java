/*
 * Two-argument composable callback that stores one of three sets of captured values and forwards
 * them to a content function chosen by kind. Each constructor fixes kind and packs its arguments
 * into the shared Object fields, often into fields whose names do not match their contents. Kind 0
 * renders vaultSummaryContent, kind 1 AutofillActivity.showFillSheet and kind 2
 * ItemEditorKt.editedFieldRow. invoke casts the fields back to the types its branch expects, so
 * what a field holds depends entirely on kind.
 */
package unnamed;

import com.prinonex.autofill.AutofillActivity;
import com.prinonex.autofill.Form;
import com.prinonex.core.EditedField;
import com.prinonex.core.LoginSummary;
import com.prinonex.core.VaultSummary;
import com.prinonex.model.VaultModel;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.ItemEditorKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class SessionAction implements hh0 {
    public final byte kind;
    public final Object session;
    public final Object summary;
    public final Object toasts;
    public final Object model;
    public final d91 context;
    public final Object first;
    public final Object second;

    /**
     * For kind 0, summary holds the VaultSummary, session the kx, toasts the Toasts, model the
     * VaultModel, and first and second two d91 values.
     */
    public SessionAction(VaultSummary vaultSummary, kx session, Toasts toasts, d91 context, d91 first, d91 second, VaultModel vaultModel) {
        this.kind = (byte) 0;
        this.context = context;
        this.summary = vaultSummary;
        this.session = session;
        this.toasts = toasts;
        this.model = vaultModel;
        this.first = first;
        this.second = second;
    }

    /**
     * Kind 1 reuses the fields differently: summary holds the Form, toasts the AutofillActivity
     * and model the LoginSummary.
     */
    public SessionAction(LoginSummary loginSummary, d91 context, kx session, d91 first, AutofillActivity autofillActivity, Form form, d91 second) {
        this.kind = (byte) 1;
        this.session = session;
        this.summary = form;
        this.toasts = autofillActivity;
        this.model = loginSummary;
        this.context = context;
        this.first = first;
        this.second = second;
    }

    /**
     * For kind 2, first and second are strings, summary is the EditedField, session an sg0 content
     * provider, toasts a dh0 callback and model the colours.
     */
    public SessionAction(String first, String second, EditedField editedField, sg0 content, dh0 callback, PrinonexColors prinonexColors, d91 context) {
        this.kind = (byte) 2;
        this.first = first;
        this.second = second;
        this.summary = editedField;
        this.session = content;
        this.toasts = callback;
        this.model = prinonexColors;
        this.context = context;
    }

    @Override // unnamed.hh0
    public final Object invoke(Object composerArg, Object changedArg) {
        byte kind = this.kind;
        Object model = this.model;
        Object toasts = this.toasts;
        Object session = this.session;
        Object summary = this.summary;
        Object second = this.second;
        Object first = this.first;
        d91 context = this.context;
        // Each branch casts composerArg to pt and changedArg to Integer; the default branch serves
        // kind 2, and stored values of the wrong type for a kind throw ClassCastException.
        switch (kind) {
            case 0: {
                pt composer = (pt) composerArg;
                int intValue = (Integer) changedArg;
                return AccountKt.vaultSummaryContent(context, (VaultSummary) summary, (kx) session, (Toasts) toasts, (VaultModel) model, (d91) first, (d91) second, composer, intValue);
            }
            case 1: {
                pt composer = (pt) composerArg;
                int intValue = (Integer) changedArg;
                return AutofillActivity.showFillSheet((kx) session, (Form) summary, (AutofillActivity) toasts, (LoginSummary) model, context, (d91) first, (d91) second, composer, intValue);
            }
            default: {
                pt composer = (pt) composerArg;
                int intValue = (Integer) changedArg;
                return ItemEditorKt.editedFieldRow((String) first, (String) second, (EditedField) summary, (sg0) session, (dh0) toasts, (PrinonexColors) model, context, composer, intValue);
            }
        }
    }
}
