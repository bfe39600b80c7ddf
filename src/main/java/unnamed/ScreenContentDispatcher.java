/*
 * Three-argument callback whose kind selects which screen content to produce from two stored
 * objects and a flag. Kinds 0 to 2 cast the stored objects and arguments and forward them to
 * AutofillSettingsKt.f, FamilyKt.e or RecoveryKt.a. Any other kind builds a scroll modifier inline
 * from a vb2 scroll state and a d81 interaction source. It caches three objects through
 * composerImpl.L and i0 so later calls can reuse them. The two constructors differ only in
 * parameter order.
 */
package unnamed;

import android.content.Context;

import com.prinonex.autofill.Browsers;
import com.prinonex.ui.screens.AutofillSettingsKt;
import com.prinonex.ui.screens.FamilyKt;
import com.prinonex.ui.screens.RecoveryKt;
import com.prinonex.ui.theme.PrinonexColors;

public final class ScreenContentDispatcher implements ih0 {
    public final byte kind;
    public final Object first;
    public final boolean flag;
    public final Object second;

    public ScreenContentDispatcher(Object first, boolean flag, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.flag = flag;
        this.second = second;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3) {
        byte kind = this.kind;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0: {
                PrinonexColors colors = (PrinonexColors) first;
                Context context = (Context) second;
                Browsers.Browser browser = (Browsers.Browser) obj;
                pt composer = (pt) obj2;
                // A null obj3 throws NullPointerException on unboxing, and wrong types fail in the
                // casts.
                int changed = (Integer) obj3;
                return AutofillSettingsKt.f(this.flag, colors, context, browser, composer, changed);
            }
            case 1: {
                PrinonexColors colors = (PrinonexColors) first;
                sg0 onClick = (sg0) second;
                wq columnScope = (wq) obj;
                pt composer = (pt) obj2;
                int changed = (Integer) obj3;
                return FamilyKt.e(colors, this.flag, onClick, columnScope, composer, changed);
            }
            case 2: {
                d91 firstState = (d91) first;
                d91 secondState = (d91) second;
                wq columnScope = (wq) obj;
                pt composer = (pt) obj2;
                int changed = (Integer) obj3;
                return RecoveryKt.a(this.flag, firstState, secondState, columnScope, composer, changed);
            }
            default: {
                vb2 scrollState = (vb2) first;
                ParcelableMutableState orientation = scrollState.f;
                d81 interactionSource = (d81) second;
                j61 modifier = (j61) obj;
                pt composer = (pt) obj2;
                ((Integer) obj3).getClass();
                bi0 composerImpl = (bi0) composer;
                // Z with this fixed number is paired with q(false) just before the return. Keep
                // both when editing the branch.
                composerImpl.Z(-2137546592);
                boolean isRtl = composerImpl.j(eu.n) == jv0.Rtl;
                // Vertical orientation always gives true, and horizontal gives true unless the
                // layout is right-to-left. Horizontal under right-to-left is the only case that
                // gives false.
                boolean reverse = (of1) orientation.getValue() == of1.Vertical || !isRtl;
                boolean changed = composerImpl.f(scrollState);
                Object cached = composerImpl.L();
                fp empty = ot.a;
                // The e02 is rebuilt when f reports a change for scrollState, or when L returns
                // ot.a because nothing is stored yet. Otherwise the stored one is reused.
                if (changed || cached == empty) {
                    cached = new e02(scrollState, (byte) 13);
                    composerImpl.i0(cached);
                }
                d91 updatedState = zw.J((dh0) cached, composerImpl);
                Object cached2 = composerImpl.L();
                // Built only when nothing is stored yet, so it is not rebuilt when scrollState
                // changes. It holds updatedState rather than the e02 directly.
                if (cached2 == empty) {
                    pf1 callback = new pf1(updatedState, (byte) 22);
                    b20 wrapper = new b20(callback);
                    composerImpl.i0(wrapper);
                    cached2 = wrapper;
                }
                aw1 scrollable = (aw1) cached2;
                // The non-short-circuit | makes f run for both scrollable and scrollState on every
                // call.
                boolean changed2 = composerImpl.f(scrollable) | composerImpl.f(scrollState);
                Object cached3 = composerImpl.L();
                if (changed2 || cached3 == empty) {
                    cached3 = new ub2(scrollable, scrollState);
                    composerImpl.i0(cached3);
                }
                // Scrolling is enabled only when flag is set and scrollState.b.h() is non-zero.
                // For example, flag true with 0.0f disables it.
                j61 result = vv1.a((ub2) cached3, (of1) orientation.getValue(), this.flag && scrollState.b.h() != 0.0f, reverse, interactionSource);
                composerImpl.q(false);
                return result;
            }
        }
    }

    public ScreenContentDispatcher(boolean flag, Object first, Object second, byte kind) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
