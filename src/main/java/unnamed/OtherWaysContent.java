/*
 * Three-argument callback that stores an AppModel, a kx scope and seven d91 states. It forwards
 * them, together with the column scope, composer and change value, to one of two OtherWaysKt
 * functions. The constructor's parameter order picks the branch: AppModel first sets kind 1 and
 * targets OtherWaysKt.m, while scope first sets kind 0 and targets OtherWaysKt.d. Both branches
 * pass the stored values in the same order, so only the called function differs.
 */
package unnamed;

import com.prinonex.model.AppModel;
import com.prinonex.ui.screens.OtherWaysKt;

public final class OtherWaysContent implements ih0 {
    public final byte kind;
    public final AppModel appModel;
    public final kx scope;
    public final d91 firstState;
    public final d91 secondState;
    public final d91 thirdState;
    public final d91 fourthState;
    public final d91 fifthState;
    public final d91 sixthState;
    public final d91 seventhState;

    /**
     * Has the same fields as the other constructor, so swapping the first two arguments is the
     * only way to choose the m branch.
     */
    public OtherWaysContent(AppModel appModel, kx scope, d91 firstState, d91 secondState, d91 thirdState, d91 fourthState, d91 fifthState, d91 sixthState, d91 seventhState) {
        this.kind = (byte) 1;
        this.appModel = appModel;
        this.scope = scope;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    public OtherWaysContent(kx scope, AppModel appModel, d91 firstState, d91 secondState, d91 thirdState, d91 fourthState, d91 fifthState, d91 sixthState, d91 seventhState) {
        this.kind = (byte) 0;
        this.scope = scope;
        this.appModel = appModel;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
        this.fourthState = fourthState;
        this.fifthState = fifthState;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        // Kind is fixed at construction, and every value other than 0 reaches the default branch.
        switch (this.kind) {
            case 0: {
                wq columnScope = (wq) obj;
                pt composer = (pt) obj2;
                // Unboxing obj3 throws NullPointerException on null and ClassCastException on a
                // non-Integer. Wrong types for obj and obj2 fail in the casts before any call is
                // made.
                int changed = (Integer) obj3;
                return OtherWaysKt.d(this.scope, this.appModel, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, columnScope, composer, changed);
            }
            default: {
                wq columnScope = (wq) obj;
                pt composer = (pt) obj2;
                int changed = (Integer) obj3;
                return OtherWaysKt.m(this.scope, this.appModel, this.firstState, this.secondState, this.thirdState, this.fourthState, this.fifthState, this.sixthState, this.seventhState, columnScope, composer, changed);
            }
        }
    }
}
