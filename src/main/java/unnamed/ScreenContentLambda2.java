/*
 * Stores the arguments of one of five composable calls in shared slots so that invoke can replay
 * the call later. The kind byte picks the target: 0 PanelContent, 1 AppBar, 2 ButtonRow, 3
 * BottomSheet, and MemberRow for any other value. Each constructor fills first through sixth, flag
 * and changedBits in its own order, and invoke casts each slot back to the type its target
 * expects, so slot layout and case must stay in step.
 */
package unnamed;

import com.prinonex.core.VaultMember;
import com.prinonex.core.VaultSharing;
import com.prinonex.ui.screens.VaultSharingKt;

public final class ScreenContentLambda2 implements Function2 {
    public final byte kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean flag;
    public final Object fifth;
    public final Object sixth;
    public final int changedBits;

    /**
     * Fixes kind 1; the content lambdas go into first and fourth, matching the AppBar casts.
     */
    public ScreenContentLambda2(Function2 content, Invokable action, Modifier modifier, Function2 secondContent, boolean enabled, PaddingSpec padding, ShapeSpec shape, int changedBits) {
        this.kind = 1;
        this.first = content;
        this.second = action;
        this.third = modifier;
        this.fourth = secondContent;
        this.flag = enabled;
        this.fifth = padding;
        this.sixth = shape;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        final Composer composer = (Composer) composerObj;
        // The incoming int reaches only MemberRow; kinds 0 to 3 build their flags from the stored
        // changedBits.
        int intValue = ((Integer) changedObj).intValue();
        final int changedBits = this.changedBits;
        Object second = this.second;
        Object third = this.third;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object first = this.first;
        Object sixth = this.sixth;
        switch (this.kind) {
            case 0:
                // Kinds 0 to 3 set bit 0 on the stored flags, pass them through
                // updateChangedFlags, and return Unit.
                Panels.PanelContent((PanelState) first, (Invokable) second, (StyledText) fourth, (StyledText) fifth, (Modifier) third, flag, (ContentSlot) sixth, composer, RecompositionUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 1:
                Intrinsics.AppBar((Function2) first, (Invokable) second, (Modifier) third, (Function2) fourth, flag, (PaddingSpec) fifth, (ShapeSpec) sixth, composer, RecompositionUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 2:
                ButtonRows.ButtonRow((ComposableBlock) first, (ComposableBlock) fourth, (ComposableBlock) fifth, (Function2) third, flag, (Invokable) second, (Invokable) sixth, composer, RecompositionUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            case 3:
                Sheets.BottomSheet((SheetState) first, (Modifier) third, flag, (SheetCallback) second, (SheetStyle) fourth, (ComposableBlock) fifth, (ComposableBlock) sixth, composer, RecompositionUtils.updateChangedFlags(changedBits | 1));
                return Unit.INSTANCE;

            default:
                // MemberRow gets the stored changedBits and the incoming int as separate
                // arguments, and its result is returned unchanged.
                final Object result = VaultSharingKt.MemberRow((VaultSharing) first, (VaultMember) fourth, (String) fifth, (String) third, flag, (Invokable) second, (Invokable) sixth, changedBits, composer, intValue);
                return result;
        }
    }

    /**
     * Fixes kind 3; the SheetCallback goes into second, where case 3 casts it back.
     */
    public ScreenContentLambda2(SheetState sheetState, Modifier modifier, boolean z, SheetCallback sheetCallback, SheetStyle sheetStyle, ComposableBlock block, ComposableBlock block2, int i) {
        this.kind = 3;
        this.first = sheetState;
        this.third = modifier;
        this.flag = z;
        this.second = sheetCallback;
        this.fourth = sheetStyle;
        this.fifth = block;
        this.sixth = block2;
        this.changedBits = i;
    }

    /**
     * Fixes kind 0; the two StyledText values go into fourth and fifth.
     */
    public ScreenContentLambda2(PanelState panelState, Invokable action, StyledText text, StyledText text2, Modifier modifier, boolean z, ContentSlot slot, int i) {
        this.kind = 0;
        this.first = panelState;
        this.second = action;
        this.fourth = text;
        this.fifth = text2;
        this.third = modifier;
        this.flag = z;
        this.sixth = slot;
        this.changedBits = i;
    }

    /**
     * The only constructor that takes kind from the caller, so it alone reaches ButtonRow and
     * MemberRow; its objects must match the casts of the chosen case.
     */
    public ScreenContentLambda2(Object obj, Object obj2, Object obj3, Object obj4, boolean enabled, Invokable action, Invokable action2, int i, byte kind) {
      this.kind = kind;
      this.first = obj;
      this.fourth = obj2;
      this.fifth = obj3;
      this.third = obj4;
      this.flag = enabled;
      this.second = action;
      this.sixth = action2;
      this.changedBits = i;
    }

}
