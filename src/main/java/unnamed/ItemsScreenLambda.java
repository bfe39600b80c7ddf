/*
 * Packs the arguments of one of two screen calls into a single ih0 object so the call can be run
 * later through c. Each constructor stores 0 or 1 in type. c switches on type, casts the Object
 * fields back to what that variant stored, and forwards them with its three call-time arguments to
 * ItemsKt.K or VaultSharingKt.J. The state and flag fields are typed because both variants carry
 * one of each.
 */
package unnamed;

import com.prinonex.core.LegacyOverview;
import com.prinonex.model.VaultModel;
import com.prinonex.ui.screens.ItemsKt;
import com.prinonex.ui.screens.VaultNavigator;
import com.prinonex.ui.screens.VaultSharingKt;
import com.prinonex.ui.theme.PrinonexColors;

import java.util.ArrayList;
import java.util.List;

public final class ItemsScreenLambda implements ih0 {
    /**
     * Set to 0 by the constructor taking a VaultModel and to 1 by the one taking a LegacyOverview.
     * The Object fields below are only meaningful under the variant that wrote them.
     */
    public final byte type;
    public final Object firstValue;
    public final Object secondValue;
    public final d91 state;
    public final Object thirdValue;
    public final Object fourthValue;
    public final boolean flag;
    public final Object fifthValue;

    public ItemsScreenLambda(kx firstValue, VaultModel secondValue, d91 state, VaultNavigator thirdValue,
            ArrayList fourthValue, boolean flag, ArrayList fifthValue) {
        type = 0;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.state = state;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.flag = flag;
        this.fifthValue = fifthValue;
    }

    @Override
    public final Object c(Object receiver, Object composerObject, Object changedObject) {
        byte type = this.type;
        Object fifthValue = this.fifthValue;
        Object fourthValue = this.fourthValue;
        Object thirdValue = this.thirdValue;
        Object secondValue = this.secondValue;
        Object firstValue = this.firstValue;
        // Any type other than 0 takes the second branch, and only the second constructor produces
        // such a value.
        switch (type) {
            case 0:
                {
                    kx owner = (kx) firstValue;
                    VaultModel model = (VaultModel) secondValue;
                    VaultNavigator navigator = (VaultNavigator) thirdValue;
                    ArrayList firstList = (ArrayList) fourthValue;
                    ArrayList secondList = (ArrayList) fifthValue;
                    // A receiver or composer of another type fails here with ClassCastException,
                    // and a null changedObject fails with NullPointerException when unboxed to
                    // int.
                    ah1 scope = (ah1) receiver;
                    pt composer = (pt) composerObject;
                    int changed = (Integer) changedObject;
                    return ItemsKt.K(owner, model, state, navigator, firstList, flag, secondList, scope, composer,
                            changed);
                }
            default:
                {
                    sh2 source = (sh2) firstValue;
                    LegacyOverview overview = (LegacyOverview) secondValue;
                    List entries = (List) thirdValue;
                    dh0 callback = (dh0) fourthValue;
                    PrinonexColors colors = (PrinonexColors) fifthValue;
                    wq scope = (wq) receiver;
                    pt composer = (pt) composerObject;
                    int changed = (Integer) changedObject;
                    return VaultSharingKt.J(source, flag, overview, state, entries, callback, colors, scope, composer,
                            changed);
                }
        }
    }

    /**
     * Second variant: firstValue through fifthValue hold the sh2, the overview, the entry list,
     * the dh0 callback and the colors value, in that order.
     */
    public ItemsScreenLambda(sh2 firstValue, boolean flag, LegacyOverview secondValue, d91 state, List thirdValue,
            dh0 fourthValue, PrinonexColors fifthValue) {
        type = 1;
        this.firstValue = firstValue;
        this.flag = flag;
        this.secondValue = secondValue;
        this.state = state;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
    }
}
