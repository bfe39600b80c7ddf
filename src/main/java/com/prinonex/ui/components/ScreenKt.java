/*
 * Builds the shared screen chrome for the app's UI: a titled page scaffold with an optional back
 * action, a bottom action bar, a width-capped scrolling-style column and an overlay host that
 * animates a single toast in and out. Every composable follows the same protocol: it records
 * per-parameter change bits in a dirty mask, runs its body only when shouldSkip returns true
 * (otherwise skipToGroupEnd), and stores an update block in the restart scope so the matching
 * ...Update method can re-enter it with the same arguments. Screen hands its title and back action
 * to ScreenContent, which in turn uses ScreenTitle and BackAction, while ToastHost feeds the
 * current toast to ToastItem. Layout nodes are emitted by a fixed start/create-or-reuse/set/end
 * sequence that must stay balanced.
 */
package com.prinonex.ui.components;

import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.Map;

import androidx.compose.animation.AnimatedVisibilityScope;
import unnamed.AnimationSpecs;
import unnamed.BackActionLambda;
import unnamed.BackgroundKt;
import unnamed.BottomActionsUpdateScope;
import unnamed.BoxKt;
import unnamed.BoxMeasurePolicy;
import unnamed.BoxScopeInstance;
import unnamed.ColorDefaults;
import unnamed.ColorsProvider;
import unnamed.ColumnKt;
import unnamed.ColumnMeasurePolicy;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import unnamed.ComposableBlock;
import unnamed.ComposeBox;
import unnamed.ComposeSurface;
import unnamed.ComposeUiFactories;
import unnamed.ComposeUiNode;
import androidx.compose.runtime.Composer;
import unnamed.ComposerDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ContentColors;
import unnamed.ContentPadding;
import unnamed.EmptyMap;
import unnamed.AppState;
import androidx.compose.animation.EnterTransition;
import unnamed.ErrorReporter;
import androidx.compose.animation.ExitTransition;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.Form2;
import unnamed.IconKt;
import unnamed.InsetsPadding;
import unnamed.IntOffsetValue;
import unnamed.Invokable;
import unnamed.LayoutKeys;
import unnamed.LocalFactory;
import unnamed.LocalTypography;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.NodeFactory;
import unnamed.NodeSetter;
import unnamed.PaddingKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import unnamed.RecompositionUtils;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.RoundedShape;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.ScaffoldKt;
import unnamed.ScopedContent;
import unnamed.ScreenContentLambda;
import unnamed.ScreenFunction;
import unnamed.ScreenInsets;
import unnamed.ScreenUpdateScope;
import unnamed.SemanticsModifierKt;
import unnamed.SemanticsModifiers;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import unnamed.ShapeDefaults;
import unnamed.SizeModifier;
import unnamed.Sizing;
import unnamed.SlotContent;
import unnamed.SpacedArrangement;
import androidx.compose.runtime.CompositionLocalKt;
import unnamed.StringBuilderUtil;
import unnamed.TextKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.ColorScheme;
import unnamed.ThemeLocals;
import unnamed.TitleLambda;
import unnamed.ToastContentLambda;
import unnamed.TransitionPreset;
import unnamed.TransitionSpecs;
import androidx.compose.material3.Typography;
import unnamed.UnaryFunction;
import kotlin.Unit;
import unnamed.UpdateScope;
import unnamed.Updater;
import androidx.compose.ui.graphics.vector.ImageVector;
import unnamed.ZeroInsets;

public final class ScreenKt {
    /**
     * Composition-local handle built once in the static initializer and exposed through
     * getLocalToasts; it is never reassigned.
     */
    private static final ProvidableCompositionLocal LocalToasts;
    /**
     * Shared ZeroInsets instance returned by getNoInsets, so callers that want no insets get the
     * same object every time.
     */
    private static final ScreenInsets NoInsets;

    static {
        // The byte arguments select behaviour inside LocalFactory and StaticLocal, whose code is
        // not part of this class.
        LocalFactory defaultFactory = new LocalFactory((byte) 15);
        LocalToasts = CompositionLocalKt.staticCompositionLocalOf(defaultFactory);
        NoInsets = new ZeroInsets();
    }

    /**
     * Draws a full-width bar on the page colour, lifted above the navigation bar and keyboard,
     * holding a centred column capped at 640 wide with 10 spacing between the children emitted by
     * content. Bit 0 of defaultFlags means the caller omitted modifier.
     */
    public static final void BottomActions(Modifier modifier, ScopedContent content, Composer composer, int changed, int defaultFlags) {
        // getClass() on a null content throws NullPointerException here, before any group is
        // started, so a null never reaches the composer.
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1612630775);
        // When modifier is defaulted its two change bits are forced to 6 (both set), so the passed
        // value is never compared and is replaced by the empty companion modifier inside the body.
        int modifierDefault = defaultFlags & 1;
        int dirty;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier1 = modifier;
        } else if ((changed & 6) == 0) {
            modifier1 = modifier;
            // Modifier occupies bits 1-2 of the mask: 4 means it differs from the last
            // composition, 2 means it is the same. The comparison runs only when the caller has
            // not already supplied these bits.
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier1 = modifier;
            dirty = changed;
        }
        // Content uses bits 4-5: 32 when changedInstance reports a new lambda instance, 16 when it
        // is the same one.
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(content) ? 32 : 16;
        }
        // The mask 0x13 keeps bit 0 and the two "same" bits (2 and 16). It equals 18 only when
        // both parameters are unchanged and bit 0 is clear, so any changed argument, or a forced
        // rerun that sets bit 0, makes the second argument true.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier1 = ModifierCompanion.Companion;
            }
            SizeModifier fillWidth = Sizing.FillWidth;
            // The background sits before the inset paddings in the chain, so it covers the area
            // behind the navigation bar and keyboard while the children are pushed clear of it.
            Modifier outerModifier = InsetsPadding.imePadding(InsetsPadding.navigationBarsPadding(BackgroundKt.background(modifier1.then(fillWidth), Prinonex.INSTANCE.getColors(impl, 6).getPage_0d7_KjU(), BackgroundKt.RectangleShape)));
            BoxMeasurePolicy boxPolicy = BoxKt.box(LayoutKeys.Center, false);
            // The compound key hash, current locals and composed modifier are captured before the
            // node is started so they can be written into it right after creation or reuse.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
            Modifier boxModifier = PaddingKt.composed(impl, outerModifier);
            ComposeUiNode.Companion.getClass();
            // Every startReusableNode must be matched by an end(true) later; createNode runs while
            // the composer is inserting for the first time, useNode reuses the existing node on
            // later passes.
            impl.startReusableNode();
            boolean inserting = impl.getInserting();
            NodeFactory factory = ComposeUiFactories.CONSTRUCTOR;
            if (inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.SetMeasurePolicy;
            Updater.set(impl, setMeasurePolicy, boxPolicy);
            NodeSetter setResolved = LayoutKeys.SetResolvedCompositionLocals;
            Updater.set(impl, setResolved, boxLocals);
            Integer integer = hashCode;
            NodeSetter setHash = LayoutKeys.SetCompositeKeyHash;
            Updater.set(impl, setHash, integer);
            // initialize runs after the key hash is set and before the modifier, keeping the same
            // write order the column node uses below.
            Updater.initialize(impl);
            NodeSetter setModifier = LayoutKeys.SetModifier;
            Updater.set(impl, setModifier, boxModifier);
            // Inner column: up to 640 wide but filling the width when narrower, with 16 and 12
            // padding around the actions.
            Modifier innerModifier = PaddingKt.padding(Sizing.maxWidth(640.0F).then(fillWidth), 16.0F, 12.0F);
            // Children of the column are separated by 10 units.
            SpacedArrangement arrangement = new SpacedArrangement(10.0F, true, new ErrorReporter((byte) 2));
            // Moves content's change bits from bits 4-6 up to bits 10-12 so they can be shifted
            // back down for the render call. Example: content unchanged gives dirty bit 16,
            // shifted left by 6 to 0x400, so columnFlags is 0x436.
            int columnFlags = dirty << 6 & 0x1c00 | 0x36;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasure(arrangement, LayoutKeys.StartHorizontally, impl, 6);
            int columnHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnModifier = PaddingKt.composed(impl, innerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, setMeasurePolicy, columnPolicy);
            Updater.set(impl, setResolved, columnLocals);
            StringBuilderUtil.set(columnHashCode, impl, setHash, impl);
            Updater.set(impl, setModifier, columnModifier);
            // Continuing the example: 0x436 >> 6 is 0x10, masked to 16, or 6 gives 22, which
            // passes content's unchanged bit through to its own slot.
            Integer contentFlags = columnFlags >> 6 & 0x70 | 6;
            content.render(ColumnScopeInstance.INSTANCE, impl, contentFlags);
            // The two end(true) calls close the column node and then the box node, in reverse
            // order of how they were started.
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed; only a non-null scope receives
        // an update block.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The block captures the original changed and defaultFlags, so on restart the default
            // modifier is resolved again the same way.
            scope.updateScope(new BottomActionsUpdateScope(modifier1, content, changed, defaultFlags));
        }
    }

    public static Unit BottomActionsUpdate(Modifier modifier, ScopedContent content, int changed, int defaultFlags, Composer composer, int changed2) {
        // Re-enters BottomActions with bit 0 of changed set, which makes the skip test above fail
        // and forces the body to run again.
        BottomActions(modifier, content, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    public static final ProvidableCompositionLocal getLocalToasts() {
        return LocalToasts;
    }

    public static final ScreenInsets getNoInsets() {
        return NoInsets;
    }

    /**
     * Lays out a page through Scaffold: a top bar built by ScreenContent from title, back action
     * and actions, an optional bottom bar, the page background colour and the caller's content.
     * Bits 1 to 5 of defaultFlags mark modifier, onBack, backLabel, actions and bottomBar as
     * omitted; title and content are required.
     */
    public static final void Screen(String title, Modifier modifier, Invokable onBack, String backLabel, ScopedContent actions, SlotContent bottomBar, ScopedContent content, Composer composer, int changed, int defaultFlags) {
        // Both required strings and lambdas are null-checked by getClass(), throwing
        // NullPointerException before the group starts.
        title.getClass();
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-220568168);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each parameter has its own three-bit slot in dirty: title bits 1-3, modifier 4-6, onBack
        // 7-9, backLabel 10-12, actions 13-15, bottomBar 16-18, content 19-21. A defaulted
        // parameter sets both low bits of its slot, for example 0x30 for modifier.
        int modifierDefault = defaultFlags & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        int onBackDefault = defaultFlags & 4;
        Invokable onBack1;
        if (onBackDefault != 0) {
            dirty |= 0x180;
            onBack1 = onBack;
        } else if ((changed & 0x180) == 0) {
            onBack1 = onBack;
            dirty |= impl.changedInstance(onBack) ? 256 : 128;
        } else {
            onBack1 = onBack;
        }
        int backLabelDefault = defaultFlags & 8;
        if (backLabelDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(backLabel) ? 2048 : 1024;
        }
        int actionsDefault = defaultFlags & 0x10;
        ScopedContent actions1;
        if (actionsDefault != 0) {
            dirty |= 0x6000;
            actions1 = actions;
        } else if ((changed & 0x6000) == 0) {
            actions1 = actions;
            dirty |= impl.changedInstance(actions) ? 16384 : 8192;
        } else {
            actions1 = actions;
        }
        int bottomBarDefault = defaultFlags & 0x20;
        SlotContent bottomBar1;
        if (bottomBarDefault != 0) {
            dirty |= 0x30000;
            bottomBar1 = bottomBar;
        } else if ((0x30000 & changed) == 0) {
            bottomBar1 = bottomBar;
            dirty |= impl.changedInstance(bottomBar) ? 131072 : 65536;
        } else {
            bottomBar1 = bottomBar;
        }
        // Content takes the last slot: 1048576 (changed) or 524288 (same), unless the caller
        // already provided bits 19-20.
        int finalDirty = (0x180000 & changed) == 0 ? dirty | (impl.changedInstance(content) ? 1048576 : 524288) : dirty;
        String backLabel1;
        // 0x92493 keeps bit 0 plus the "same" bit of all seven slots; 599186 is 0x92492, the value
        // when every slot reports unchanged and no rerun is forced.
        if (impl.shouldExecute((0x92493 & finalDirty) != 599186, finalDirty & 1)) {
            if (modifierDefault != 0) {
                modifier1 = ModifierCompanion.Companion;
            }
            if (onBackDefault != 0) {
                // A defaulted onBack becomes null, and BackAction then draws no back icon at all.
                onBack1 = null;
            }
            if (backLabelDefault != 0) {
                // The default label is the literal text passed to the back icon.
                backLabel1 = "Back";
            } else {
                backLabel1 = backLabel;
            }
            if (actionsDefault != 0) {
                // Omitted actions and bottomBar are replaced by shared lambda singletons, so the
                // same instances are passed on every composition.
                actions1 = ComposableSingletons$ScreenKt.INSTANCE.getLambda$1783841823$app();
            }
            if (bottomBarDefault != 0) {
                bottomBar1 = (SlotContent) ComposableSingletons$ScreenKt.INSTANCE.getLambda$_1055303428$app();
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            long page = colors.getPage_0d7_KjU();
            // The flags move modifier (bits 4-6 down to 1-3), bottomBar (16-18 down to 7-9) and
            // content (19-21 up to 28-30) into Scaffold's argument slots, with 0x30 for the
            // top-bar lambda. 440 is 8+16+32+128+256, marking Scaffold arguments 3, 4, 5, 7 and 8
            // as defaulted: the null, 0 and 0L values passed there.
            ScaffoldKt.Scaffold(modifier1, ComposeSurface.composableLambda(-125635500, new ScreenContentLambda(actions1, colors, title, onBack1, backLabel1), impl), bottomBar1, null, null, 0, page, 0L,
                    null, content, impl, finalDirty >> 3 & 0xe | 0x30 | finalDirty >> 9 & 0x380 | finalDirty << 9 & 0x70000000, 440);
        } else {
            impl.skipToGroupEnd();
            // When skipped, the label captured for restart is the caller's value, not the "Back"
            // default.
            backLabel1 = backLabel;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenUpdateScope(title, modifier1, onBack1, backLabel1, actions1, bottomBar1, content, changed, defaultFlags));
        }
    }

    public static Unit ScreenUpdate(String title, Modifier modifier, Invokable onBack, String backLabel, ScopedContent actions, SlotContent bottomBar, ScopedContent content, int changed, int defaultFlags, Composer composer, int changed2) {
        // Re-enters Screen with bit 0 of changed set so the restarted call always recomposes.
        Screen(title, modifier, onBack, backLabel, actions, bottomBar, content, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Composes the top bar: a title block and a back-navigation block wrapped as composable
     * lambdas, plus the caller's actions, all coloured by a ContentColors set built from the page
     * and text colours with theme fallbacks.
     */
    public static Unit ScreenContent(ScopedContent actions, PrinonexColors colors, String title, Invokable onBack, String backLabel, Composer composer, int changed) {
        boolean notSkippable = (changed & 3) != 2;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(notSkippable, changedBit)) {
            ComposableBlock titleBlock = ComposeSurface.composableLambda(394760984, new TitleLambda(title, (byte) 8), impl);
            ComposableBlock navigationBlock = ComposeSurface.composableLambda(524625562, new BackActionLambda(onBack, backLabel, colors, (byte) 9), impl);
            long page = colors.getPage_0d7_KjU();
            long page1 = colors.getPage_0d7_KjU();
            long text = colors.getText_0d7_KjU();
            long contentColor = ColorDefaults.Unspecified;
            ColorScheme theme = (ColorScheme) impl.consume(ThemeLocals.LocalTheme);
            // The theme default colours are built once per ThemeHolder and stored in its
            // cachedColors field, so later calls on the same theme reuse them.
            ContentColors defaults = ThemeLocals.cachedColors(theme);
            if (defaults == null) {
                defaults = ThemeLocals.cacheColors(theme, new ContentColors(ThemeLocals.resolveColor(theme, ComposeBox.PAGE), ThemeLocals.resolveColor(theme, ComposeBox.CARD), ThemeLocals.resolveColor(theme, ComposeBox.CONTENT), ThemeLocals.resolveColor(theme, ComposeBox.TEXT),
                        ThemeLocals.resolveColor(theme, ComposeBox.MUTED), ThemeLocals.resolveColor(theme, ComposeBox.BORDER)));
            }
            // 16L marks an unspecified color, which falls back to the theme default
            long container = page == 16L ? defaults.containerColor : page;
            // Container and scrolled container both use the page colour, so the bar keeps the same
            // background when content scrolls under it.
            long scrolledContainer = page1 == 16L ? defaults.scrolledContainerColor : page1;
            // contentColor is always ColorDefaults.Unspecified here, so the navigation icon,
            // action icon and subtitle colours come from contentColor only when that value is not
            // the 16L marker; otherwise the cached theme defaults supply them.
            long navigationIcon = contentColor != 16L ? contentColor : defaults.navigationIconColor;
            long titleColor = text == 16L ? defaults.titleColor : text;
            long actionIcon = contentColor != 16L ? contentColor : defaults.actionIconColor;
            long subtitle = contentColor == 16L ? defaults.subtitleColor : contentColor;
            // The title, navigation block and actions are handed to ColorsProvider together with
            // the resolved colours; the two null arguments and 0.0F are left for it to handle.
            ColorsProvider.provide(titleBlock, null, navigationBlock, actions, 0.0F, null, new ContentColors(container, scrolledContainer, navigationIcon, titleColor, actionIcon, subtitle), impl, 390);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Draws the title text in the typography's title style, with a semantics modifier attached to
     * the text.
     */
    public static Unit ScreenTitle(String title, Composer composer, int changed) {
        boolean notSkippable = (changed & 3) != 2;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(notSkippable, changedBit)) {
            TextStyle titleStyle = ((Typography) impl.consume(LocalTypography.INSTANCE)).getTitleLarge();
            // rememberedValue returns the Empty marker only on the first composition, so the
            // semantics function is created once and the same instance is reused on every later
            // pass.
            Object remembered = impl.rememberedValue();
            if (remembered == ComposerDefaults.Empty) {
                remembered = new ScreenFunction((byte) 19);
                impl.updateRememberedValue(remembered);
            }
            UnaryFunction semantics = (UnaryFunction) remembered;
            // The title text is passed together with that semantics modifier and the theme title
            // style; the remaining zero and null arguments are left to Text's defaults.
            TextKt.Text(title, SemanticsModifierKt.semantics(ModifierCompanion.Companion, false, semantics), 0L, 0L, null, null, 0L, null, 0L, 2, false, 1, 0, titleStyle, impl, 0, 24960, 110588);
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Marks the receiver's node as a screen through SemanticsModifiers.screen; getClass() rejects
     * a null receiver first.
     */
    public static Unit screenSemantics(SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        SemanticsModifiers.screen(receiver);
        return Unit.INSTANCE;
    }

    /**
     * Draws a back icon button labelled with backLabel and tinted with the theme text colour when
     * onBack is present, and nothing when it is null.
     */
    public static Unit BackAction(Invokable onBack, String backLabel, PrinonexColors colors, Composer composer, int changed) {
        boolean notSkippable = (changed & 3) != 2;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(notSkippable, changedBit)) {
            if (onBack != null) {
                // The two branches use different replaceable-group keys, so switching onBack
                // between null and non-null is seen as a different group instead of the icon's
                // state being matched against the empty branch.
                impl.startReplaceableGroup(1653992861);
                ButtonsKt.IconAction_FHprtrg(new AppState(PrinonexIcons.INSTANCE.getBack()), backLabel, onBack, null, colors.getText_0d7_KjU(),
                        false, impl, 0, 40);
            } else {
                impl.startReplaceableGroup(-265764472);
            }
            // One end(false) closes whichever replaceable group was started above.
            impl.endReplaceableGroup();
        } else {
            impl.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the available space, applies the scaffold's contentPadding, then keyboard and window
     * insets, and places a top-start column capped at 640 wide with 24 spacing between the
     * children emitted by content.
     */
    public static final void ScreenColumn(ContentPadding contentPadding, Modifier modifier, ScopedContent content, Composer composer, int changed, int defaultFlags) {
        contentPadding.getClass();
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-877073220);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(contentPadding) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultFlags & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(content) ? 256 : 128;
        }
        // Slots are contentPadding bits 1-3, modifier 4-6 and content 7-9; 0x93 keeps bit 0 and
        // their three "same" bits, and 146 (0x92) means all three are unchanged with no forced
        // rerun.
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier1 = ModifierCompanion.Companion;
            }
            // contentPadding is applied before the insets, so space taken by the scaffold's bars
            // is removed first and the keyboard and window insets are added on top of it.
            Modifier outerModifier = Form2.windowInsetsPadding(InsetsPadding.imePadding(PaddingKt.applyPadding(modifier1.then(Sizing.FillMaxSize), contentPadding)), Form2.defaultInsets(impl));
            BoxMeasurePolicy boxPolicy = BoxKt.box(LayoutKeys.TopStart, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
            Modifier boxModifier = PaddingKt.composed(impl, outerModifier);
            ComposeUiNode.Companion.getClass();
            impl.startReusableNode();
            boolean inserting = impl.getInserting();
            NodeFactory factory = ComposeUiFactories.CONSTRUCTOR;
            if (inserting) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.SetMeasurePolicy;
            Updater.set(impl, setMeasurePolicy, boxPolicy);
            NodeSetter setResolved = LayoutKeys.SetResolvedCompositionLocals;
            Updater.set(impl, setResolved, boxLocals);
            Integer integer = hashCode;
            NodeSetter setHash = LayoutKeys.SetCompositeKeyHash;
            Updater.set(impl, setHash, integer);
            Updater.initialize(impl);
            NodeSetter setModifier = LayoutKeys.SetModifier;
            Updater.set(impl, setModifier, boxModifier);
            // Padding is 16, 8, 16 and 32 units, so the column ends with a larger gap than it
            // starts with.
            Modifier innerModifier = PaddingKt.paddingEach(Sizing.maxWidth(640.0F).then(Sizing.FillWidth), 16.0F, 8.0F, 16.0F, 32.0F);
            SpacedArrangement arrangement = new SpacedArrangement(24.0F, true, new ErrorReporter((byte) 2));
            // Content's bits 7-9 are shifted left by 3 to bits 10-12. Example: content changed
            // gives 256, shifted to 0x800, so columnFlags is 0x830; later 0x830 >> 6 & 0x70 is 32,
            // or 6 gives 38.
            int columnFlags = dirty << 3 & 0x1c00 | 0x30;
            ColumnMeasurePolicy columnPolicy = ColumnKt.columnMeasure(arrangement, LayoutKeys.StartHorizontally, impl, 6);
            int columnHashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnModifier = PaddingKt.composed(impl, innerModifier);
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(factory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, setMeasurePolicy, columnPolicy);
            Updater.set(impl, setResolved, columnLocals);
            StringBuilderUtil.set(columnHashCode, impl, setHash, impl);
            Updater.set(impl, setModifier, columnModifier);
            Integer contentFlags = columnFlags >> 6 & 0x70 | 6;
            content.render(ColumnScopeInstance.INSTANCE, impl, contentFlags);
            impl.endNode();
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The byte tag 2 is passed to UpdateScope together with the captured arguments;
            // ToastHost uses the same class with tag 3.
            scope.updateScope(new UpdateScope(contentPadding, modifier1, content, changed, defaultFlags, (byte) 2));
        }
    }

    public static Unit ScreenColumnUpdate(ContentPadding contentPadding, Modifier modifier, ScopedContent content, int changed, int defaultFlags, Composer composer, int changed2) {
        ScreenColumn(contentPadding, modifier, content, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Draws content in a full-size box, then overlays the current toast from toasts near the
     * bottom centre, above the navigation bar, with slide plus expand or shrink animations when
     * one appears or disappears.
     */
    public static final void ToastHost(Toasts toasts, Modifier modifier, ScopedContent content, Composer composer, int changed, int defaultFlags) {
        toasts.getClass();
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(472459700);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(toasts) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int modifierDefault = defaultFlags & 2;
        Modifier modifier1;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier1 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier1 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier1 = modifier;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(content) ? 256 : 128;
        }
        // visible stays false if the body is skipped or no toast is current, so AnimatedVisibility
        // hides the toast whenever getCurrent returns null.
        boolean visible = false;
        if (impl.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier1 = ModifierCompanion.Companion;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            Modifier outerModifier = modifier1.then(Sizing.FillMaxSize);
            BoxMeasurePolicy boxPolicy = BoxKt.box(LayoutKeys.TopEnd, false);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
            Modifier boxModifier = PaddingKt.composed(impl, outerModifier);
            ComposeUiNode.Companion.getClass();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(ComposeUiFactories.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            Updater.set(impl, LayoutKeys.SetMeasurePolicy, boxPolicy);
            Updater.set(impl, LayoutKeys.SetResolvedCompositionLocals, boxLocals);
            Integer integer = hashCode;
            Updater.set(impl, LayoutKeys.SetCompositeKeyHash, integer);
            Updater.initialize(impl);
            Updater.set(impl, LayoutKeys.SetModifier, boxModifier);
            // Content's bits 7-9 are shifted down by 3 to bits 4-6. Example: unchanged content
            // gives 128, shifted to 16, or 6 gives 22.
            Integer contentFlags = dirty >> 3 & 0x70 | 6;
            BoxScopeInstance boxScope = BoxScopeInstance.INSTANCE;
            // Content is emitted before the toast, so the toast is the later child of the box and
            // sits on top of it.
            content.render(boxScope, impl, contentFlags);
            Toasts.Toast current = toasts.getCurrent();
            if (current != null) {
                visible = true;
            }
            // Each rememberedValue call reads the next slot of this group, so the enter and exit
            // offset functions must keep this order and are each created only once.
            Object enterRemembered = impl.rememberedValue();
            Object empty = ComposerDefaults.Empty;
            if (enterRemembered == empty) {
                enterRemembered = new ScreenFunction((byte) 20);
                impl.updateRememberedValue(enterRemembered);
            }
            UnaryFunction enterOffset = (UnaryFunction) enterRemembered;
            TransitionPreset none = TransitionSpecs.None;
            Map emptyMap = EmptyMap.INSTANCE;
            // Enter animation: a spring slide using the remembered offset function, combined by
            // plus with an expand transition.
            EnterTransition enter = TransitionSpecs.slideIn(AnimationSpecs.spring(0.0F, 400.0F, new IntOffsetValue(4294967297L), 1), enterOffset).plus(TransitionSpecs.expandFrom(null, 3));
            Object exitRemembered = impl.rememberedValue();
            if (exitRemembered == empty) {
                exitRemembered = new ScreenFunction((byte) 21);
                impl.updateRememberedValue(exitRemembered);
            }
            UnaryFunction exitOffset = (UnaryFunction) exitRemembered;
            // Exit mirrors enter: the same spring settings with the remembered exit offset,
            // combined with a shrink transition.
            ExitTransition exit = TransitionSpecs.slideOut(AnimationSpecs.spring(0.0F, 400.0F, new IntOffsetValue(4294967297L), 1), exitOffset).plus(TransitionSpecs.shrinkTo(null, 3));
            // The toast is aligned to the horizontal centre with 96 units of bottom padding above
            // the navigation bar. The lambda captures current, which may be null while the toast
            // is hidden; ToastItem then draws nothing.
            AnimationSpecs.AnimatedVisibility(visible, PaddingKt.paddingDefault(InsetsPadding.navigationBarsPadding(boxScope.align(LayoutKeys.BottomCenter)), 0.0F, 0.0F, 0.0F, 96.0F, 7), enter, exit, null,
                    ComposeSurface.composableLambda(-1985379434, new ToastContentLambda(current, colors, (byte) 12), impl), impl, 200064, 16);
            // Closes the box node started above, after both the caller's content and the toast
            // overlay have been emitted.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new UpdateScope(toasts, modifier1, content, changed, defaultFlags, (byte) 3));
        }
    }

    public static Unit ToastHostUpdate(Toasts toasts, Modifier modifier, ScopedContent content, int changed, int defaultFlags, Composer composer, int changed2) {
        ToastHost(toasts, modifier, content, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaultFlags);
        return Unit.INSTANCE;
    }

    /**
     * Integer division truncates toward zero, for example 7 gives 3 and -7 gives -3.
     */
    public static int halfOffset(int i) {
        return i / 2;
    }

    /**
     * Same truncating halving as halfOffset: 9 gives 4.
     */
    public static int halfSize(int i) {
        return i / 2;
    }

    /**
     * Draws one toast as a shadowed, rounded card holding an accent-tinted icon and the toast text
     * side by side. A null toast returns at once without emitting anything.
     */
    public static Unit ToastItem(Toasts.Toast toast, PrinonexColors colors, AnimatedVisibilityScope visibilityScope, Composer composer, int changed) {
        visibilityScope.getClass();
        // 0x11 keeps bit 0 and bit 4; the value 16 means bit 4 reports unchanged and no rerun is
        // forced, so any other combination runs the body.
        boolean notSkippable = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        Composer impl = composer;
        boolean execute = impl.shouldExecute(notSkippable, changedBit);
        Unit unit = Unit.INSTANCE;
        if (execute) {
            // This return comes before any node or remembered value is touched, so the group stays
            // balanced when the toast is gone.
            if (toast == null) {
                return unit;
            }
            RoundedShape shape = ShapeDefaults.rounded();
            Modifier modifierCompanion = ModifierCompanion.Companion;
            // Shadow comes before clip so it is drawn outside the rounded outline; then come the
            // card background, a 0.5 border in the border colour and 16 by 12 inner padding.
            Modifier cardModifier = PaddingKt.padding(ComposeBox.border(BackgroundKt.background(PaddingKt.clip(RecompositionUtils.shadow(modifierCompanion, 12.0F, shape), ShapeDefaults.rounded()), colors.getCard_0d7_KjU(), BackgroundKt.RectangleShape), 0.5F,
                    colors.getBorder_0d7_KjU(), ShapeDefaults.rounded()), 16.0F, 12.0F);
            // Remembered once, like the title's semantics function, so the row's semantics
            // modifier gets the same function instance on every pass.
            Object remembered = impl.rememberedValue();
            if (remembered == ComposerDefaults.Empty) {
                remembered = new ScreenFunction((byte) 22);
                impl.updateRememberedValue(remembered);
            }
            Modifier rowModifier = SemanticsModifierKt.semantics(cardModifier, false, (UnaryFunction) remembered);
            // Row children are 8 units apart and centred vertically.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasure(new SpacedArrangement(8.0F, true, new ErrorReporter((byte) 2)), LayoutKeys.CenterVertically, impl, 54);
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = impl.getCurrentCompositionLocalMap();
            Modifier rowNodeModifier = PaddingKt.composed(impl, rowModifier);
            ComposeUiNode.Companion.getClass();
            impl.startReusableNode();
            if (impl.getInserting()) {
                impl.createNode(ComposeUiFactories.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            Updater.set(impl, LayoutKeys.SetMeasurePolicy, rowPolicy);
            Updater.set(impl, LayoutKeys.SetResolvedCompositionLocals, rowLocals);
            Integer integer = hashCode;
            Updater.set(impl, LayoutKeys.SetCompositeKeyHash, integer);
            Updater.initialize(impl);
            Updater.set(impl, LayoutKeys.SetModifier, rowNodeModifier);
            ImageVector icon = toast.getIcon();
            long accent = colors.getAccent_0d7_KjU();
            // The icon is 18 units square and tinted with the accent colour; the null content
            // description is passed as given.
            IconKt.ImageIcon(icon, null, Sizing.size(modifierCompanion, 18.0F), accent, impl, 432, 0);
            String text = toast.getText();
            TextStyle bodyStyle = ((Typography) impl.consume(LocalTypography.INSTANCE)).getBodyMedium();
            FontWeight medium = FontWeight.Companion.getMedium();
            // The text uses the body style with medium weight and the theme text colour.
            TextKt.Text(text, null, colors.getText_0d7_KjU(), 0L, medium, null, 0L, null, 0L, 0, false, 0, 0, bodyStyle, impl, 1572864, 0,
                    131002);
            // Closes the row node, and this path returns without reaching skipToGroupEnd.
            impl.endNode();
            return unit;
        }
        impl.skipToGroupEnd();
        return unit;
    }

    /**
     * Marks the receiver's node as a toast through SemanticsModifiers.toast with argument 0, after
     * rejecting a null receiver.
     */
    public static Unit toastSemantics(SemanticsPropertyReceiver receiver) {
        receiver.getClass();
        SemanticsModifiers.toast(receiver, 0);
        return Unit.INSTANCE;
    }

    /**
     * Always throws IllegalStateException with the message "No toasts" and never returns a Toasts
     * value.
     */
    public static Toasts noToasts() {
        throw new IllegalStateException("No toasts");
    }
}
