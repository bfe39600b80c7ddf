/*
 * Bundles the arguments of one of three screen calls into a single ih0 object and runs the chosen
 * call later through c. Each constructor stores 0, 1 or 2 in type. c switches on type and casts
 * the shared Object slots back to what that variant stored. It then passes them, with the seven
 * d91 state fields and its three call-time arguments, to ItemEditorKt.e0, RecoveryKt.n or
 * TransferKt.n. The slot names do not follow argument order, so one field holds different kinds of
 * value in different variants.
 */
package unnamed;

import com.prinonex.core.ExportFormat;
import com.prinonex.model.AppModel;
import com.prinonex.model.PendingRecovery;
import com.prinonex.model.VaultModel;
import com.prinonex.ui.screens.ItemEditorKt;
import com.prinonex.ui.screens.RecoveryKt;
import com.prinonex.ui.screens.TransferKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class ScreenContentLambda implements ih0 {
    /**
     * Set to 0, 1 or 2 by the constructor used. The Object fields are only meaningful under the
     * variant that wrote them.
     */
    public final byte type;
    public final d91 firstState;
    public final Object firstValue;
    public final Object secondValue;
    public final Object thirdValue;
    public final Object sixthValue;
    public final Object fourthValue;
    public final Object fifthValue;
    public final d91 secondState;
    public final d91 thirdState;
    public final d91 fourthState;
    public final d91 fifthState;
    public final d91 sixthState;
    public final d91 seventhState;

    /**
     * Variant 1: parameters come in the order RecoveryKt.n takes them. fourthValue, fifthValue and
     * sixthValue carry three more d91 values, passed after the seven state fields.
     */
    public ScreenContentLambda(kx firstValue, AppModel secondValue, PendingRecovery thirdValue, d91 firstState,
            d91 secondState, d91 thirdState, d91 fourthState, d91 fifthState, d91 sixthState, d91 seventhState,
            d91 fourthValue, d91 fifthValue, d91 sixthValue) {
        type = 1;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
    }

    @Override
    public final Object c(Object receiver, Object composerObject, Object changedObject) {
        byte type = this.type;
        Object fifthValue = this.fifthValue;
        Object fourthValue = this.fourthValue;
        Object sixthValue = this.sixthValue;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        // Any type other than 0 or 1 reaches the last branch, which only the variant 2 constructor
        // produces.
        switch (type) {
            case 0:
                {
                    // In variant 0, firstValue and secondValue are strings, thirdValue and
                    // fourthValue are q42, fifthValue is an i81 and sixthValue the VaultModel.
                    String text = (String) firstValue;
                    q42 firstField = (q42) thirdValue;
                    q42 secondField = (q42) fourthValue;
                    i81 holder = (i81) fifthValue;
                    String secondText = (String) secondValue;
                    VaultModel model = (VaultModel) sixthValue;
                    ah1 scope = (ah1) receiver;
                    pt composer = (pt) composerObject;
                    int changed = (Integer) changedObject;
                    return ItemEditorKt.e0(firstState, secondState, text, thirdState, firstField, secondField, holder,
                            this.fourthState, this.fifthState, secondText, model, sixthState, seventhState, scope,
                            composer, changed);
                }
            case 1:
                {
                    kx owner = (kx) firstValue;
                    AppModel model = (AppModel) secondValue;
                    PendingRecovery recovery = (PendingRecovery) thirdValue;
                    // The three extra d91 values follow the seven state fields in the call, ahead
                    // of the receiver cast to wq.
                    d91 firstExtraState = (d91) fourthValue;
                    d91 secondExtraState = (d91) fifthValue;
                    d91 thirdExtraState = (d91) sixthValue;
                    wq scope = (wq) receiver;
                    pt composer = (pt) composerObject;
                    int changed = (Integer) changedObject;
                    return RecoveryKt.n(owner, model, recovery, firstState, secondState, thirdState, this.fourthState,
                            this.fifthState, sixthState, seventhState, firstExtraState, secondExtraState,
                            thirdExtraState, scope, composer, changed);
                }
            default:
                {
                    // In variant 2, sixthValue holds the VaultModel and fourthValue the AppModel.
                    // Storing them in the other slot would make these casts throw
                    // ClassCastException.
                    ExportFormat format = (ExportFormat) firstValue;
                    PrinonexColors colors = (PrinonexColors) secondValue;
                    kx owner = (kx) thirdValue;
                    VaultModel model = (VaultModel) sixthValue;
                    AppModel appModel = (AppModel) fourthValue;
                    j41 holder = (j41) fifthValue;
                    wq scope = (wq) receiver;
                    pt composer = (pt) composerObject;
                    int changed = (Integer) changedObject;
                    return TransferKt.n(firstState, format, colors, owner, model, appModel, holder, secondState,
                            thirdState, this.fourthState, this.fifthState, sixthState, seventhState, scope, composer,
                            changed);
                }
        }
    }

    /**
     * Variant 0: parameters come in the same order ItemEditorKt.e0 takes them, with the state
     * values interleaved among the others.
     */
    public ScreenContentLambda(d91 firstState, d91 secondState, String firstValue, d91 thirdState, q42 thirdValue,
            q42 fourthValue, i81 fifthValue, d91 fourthState, d91 fifthState, String secondValue,
            VaultModel sixthValue, d91 sixthState, d91 seventhState) {
        type = 0;
        this.firstState = firstState;
        this.secondState = secondState;
        this.firstValue = firstValue;
        this.thirdState = thirdState;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.secondValue = secondValue;
        this.sixthValue = sixthValue;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    /**
     * Variant 2: parameters match the order of the TransferKt.n call, before the receiver,
     * composer and changed value that c adds.
     */
    public ScreenContentLambda(d91 firstState, ExportFormat firstValue, PrinonexColors secondValue, kx thirdValue,
            VaultModel sixthValue, AppModel fourthValue, j41 fifthValue, d91 secondState, d91 thirdState,
            d91 fourthState, d91 fifthState, d91 sixthState, d91 seventhState) {
        type = 2;
        this.firstState = firstState;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.sixthValue = sixthValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }
}
