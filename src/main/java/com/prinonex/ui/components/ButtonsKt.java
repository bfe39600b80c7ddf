/*
 * Draws the app's buttons on a composer: an icon button, a filled primary button, an outlined
 * secondary button, a filled button with a busy state, and a text-only quiet button. Each public
 * composable builds a dirty bit set from its changed and defaults masks. It runs its body only
 * when impl.shouldSkip returns true, then swaps in default values, reads theme colors through
 * Prinonex.INSTANCE.getColors, and passes a remembered content block to ComponentsKt or Form2. After
 * endRestartGroup, each stores a restart block that calls it again with the same arguments and bit
 * 0 of changed set.
 */
package com.prinonex.ui.components;

import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;

import unnamed.AppState;
import unnamed.ArcSpec;
import androidx.compose.foundation.BorderStroke;
import unnamed.ButtonPalette;
import unnamed.ButtonsInvoker;
import unnamed.CircularProgress;
import unnamed.ColorDefaults;
import unnamed.ColorEquality;
import unnamed.ColorQuad;
import unnamed.ComponentsKt;
import unnamed.ComposableBlock;
import unnamed.ComposableLambdaFactory;
import unnamed.ComposeNodeFactory;
import unnamed.ComposeNodeKeys;
import unnamed.ComposeNodeSetter;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import unnamed.Content;
import unnamed.ContentLambda;
import unnamed.ContentLambda2;
import unnamed.CornerShape;
import unnamed.ErrorReporter;
import unnamed.FontWeight;
import unnamed.Form2;
import unnamed.IconKt;
import unnamed.IconLambda;
import unnamed.LabelContent;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.LocalTheme;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.ModifierKt;
import unnamed.OutlinedTokens;
import unnamed.RecompositionUtils;
import unnamed.RememberKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.ScreenEntry;
import unnamed.ShapesKt;
import unnamed.SizeModifiers;
import unnamed.TextComposable;
import androidx.compose.material3.ColorScheme;
import unnamed.UiNode;
import unnamed.UnitResult;
import unnamed.WorkButtonDefaults;
import unnamed.WorkButtonInvoker;

import kotlin.jvm.functions.Function2;

public final class ButtonsKt {
    /**
     * One rounded shape with radius 14, shared by PrimaryButton, SecondaryButton and WorkButton;
     * IconAction and QuietButton never pass it.
     */
    private static final CornerShape ButtonShape = ShapesKt.rounded(14.0F);

    /**
     * Public forwarder to the private icon body, with the same tint rule: an UNSPECIFIED tint
     * still turns into the muted text color.
     */
    public static UnitResult iconActionContent(AppState icon, String description, long tint, Composer composer, int changed) {
        return IconAction_FHprtrg$lambda$0(icon, description, tint, composer, changed);
    }

    /**
     * Public forwarder to the quiet label body; QuietButton's remembered lambda calls it with the
     * tint already defaulted.
     */
    public static UnitResult quietButtonContent(String action, long tint, ScreenEntry scope, Composer composer, int changed) {
        return QuietButton_uDo3WH8$lambda$0(action, tint, scope, composer, changed);
    }

    /**
     * Public forwarder to WorkButton's row content, taking the colors WorkButton already read so
     * the spinner and the button colors come from one theme read.
     */
    public static UnitResult workButtonContent(boolean working, PrinonexColors colors, String busyLabel, String action, ScreenEntry scope, Composer composer, int changed) {
        return WorkButton$lambda$0(working, colors, busyLabel, action, scope, composer, changed);
    }

    /**
     * Icon-only button. dirty keeps three bits per argument: icon 1-3, description 4-6, onClick
     * 7-9, modifier 10-12, tint 13-15, enabled 16-18, with bit 0 as the force bit. A slot the
     * caller already filled in changed is kept. Otherwise a composer check stores 4 (true) or 2
     * (false), and a defaulted argument stores 6. icon, description and onClick must not be null,
     * because getClass() throws NullPointerException on null.
     */
    public static final void IconAction_FHprtrg(AppState icon, String description, Content onClick, Modifier modifier, long tint, boolean enabled, Composer composer, int changed,
            int defaults) {
        int dirty = changed;
        icon.getClass();
        description.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(2028883421);
        // An empty slot 0 in changed means the caller gave no information about icon, so the
        // composer is asked.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(icon) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(description) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onClick) ? 256 : 128;
        }
        // Value 8 in defaults marks modifier as not supplied; its slot is set to 6 without asking
        // the composer, and the real default is filled in only inside the body.
        int defaultModifier = defaults & 8;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // Values 0x10 and 0x20 in defaults do the same for tint and enabled.
        int defaultTint = defaults & 0x10;
        if (defaultTint != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(tint) ? 16384 : 8192;
        }
        int defaultEnabled = defaults & 0x20;
        if (defaultEnabled != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.changed(enabled) ? 131072 : 65536;
        }
        // Only bit 0 and the 2-valued bit of each slot are tested, so the second argument is false
        // only when every slot holds that bit and bit 0 is clear. Example: changed is 0, the first
        // four checks store 2, 16, 128 and 1024, and tint and enabled are defaulted (0x6000,
        // 0x30000). Then dirty is 0x36492 and the masked value is 0x12492 = 74898, so the test is
        // false. If icon's check had stored 4 instead, the masked value would be 0x12490 and the
        // test would be true.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            // Defaults are filled in only after the skip test. tint stays UNSPECIFIED here; the
            // icon body resolves it later.
            if (defaultModifier != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (defaultTint != 0) {
                tint = ColorDefaults.UNSPECIFIED;
            }
            if (defaultEnabled != 0) {
                enabled = true;
            }
            ComposableBlock content = ComposableLambdaFactory.remember(977173247, new IconLambda(description, icon, tint), impl);
            // Moves slots into the child's layout: dirty >> 6 puts onClick (bits 7-9) into bits
            // 1-3 and modifier (10-12) into bits 4-6, and dirty >> 9 puts enabled (16-18) into
            // bits 7-9. icon, description and tint are not forwarded because the content block
            // holds them.
            int shifted = dirty >> 6;
            ComponentsKt.iconButton(shifted & 0x70 | (shifted & 0xe | 0x180000) | dirty >> 9 & 0x380, content, impl, onClick, null, modifier2, null, enabled);
        } else {
            // On the skip path, modifier2, tint and enabled keep the incoming values, and the
            // restart block below captures those values.
            impl.skipToGroupEnd();
        }
        // A null scope leaves nothing to register. The final copies exist because the lambda may
        // capture only effectively final locals, and tint and enabled are reassigned above.
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            long finalTint = tint;
            boolean finalEnabled = enabled;
            scope.updateScope((Function2) (given0, given1) -> iconActionRestart(icon, description, onClick, finalModifier, finalTint, finalEnabled, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * The body runs unless bit 0 is clear and bit 1 is set; for example, changed 2 skips and
     * changed 3 runs.
     */
    private static final UnitResult IconAction_FHprtrg$lambda$0(AppState icon, String description, long tint, Composer composer, int changed) {
        boolean execute = (changed & 3) != 2;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(execute, changedBit)) {
            int flag = ColorDefaults.FLAG;
            // An unspecified tint falls back to the theme's muted text color.
            if (ColorEquality.same(tint, ColorDefaults.UNSPECIFIED)) {
                // The two branches open groups with different keys and share the one
                // endReplaceableGroup below, so this position always holds one group, keyed by the
                // branch that ran.
                impl.startReplaceableGroup(-1534344216);
                tint = Prinonex.INSTANCE.getColors(impl, 6).getTextMuted_0d7_KjU();
            } else {
                impl.startReplaceableGroup(-1534343741);
            }
            impl.endReplaceableGroup();
            // tint can never be UNSPECIFIED here, because the branch above replaces it.
            IconKt.icon(icon, description, null, tint, impl, 0, 4);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Ignores updated. It sets bit 0 of changed before updateChangedFlags, and passes defaults
     * through so defaulted arguments are filled in again.
     */
    private static final UnitResult IconAction_FHprtrg$lambda$1(AppState icon, String description, Content onClick, Modifier modifier, long tint, boolean enabled, int changed,
            int defaults, Composer composer, int updated) {
        IconAction_FHprtrg(icon, description, onClick, modifier, tint, enabled, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Filled accent button at full width. Slots: action 1-3, onClick 4-6, modifier 7-9, enabled
     * 10-12. Value 4 in defaults marks modifier as defaulted and value 8 marks enabled. action and
     * onClick must not be null.
     */
    public static final void PrimaryButton(String action, Content onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        action.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1610743875);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onClick) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int defaultEnabled = defaults & 8;
        if (defaultEnabled != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(enabled) ? 2048 : 1024;
        }
        // Mask 0x493 covers bit 0 and the 2-bit of the four slots, and 1170 is 0x492. Example: all
        // four slots hold 2 and bit 0 is clear, so dirty & 0x493 is 0x492 and the second argument
        // is false.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            enabled = defaultEnabled != 0 ? true : enabled;
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            CornerShape cornerShape = ButtonShape;
            ButtonPalette buttonPalette = WorkButtonDefaults.PALETTE;
            // Accent and onAccent colors, followed by copies of them at alpha 0.45 and 0.8.
            ColorQuad colorQuad = WorkButtonDefaults.colors(colors.getAccent_0d7_KjU(), colors.getOnAccent_0d7_KjU(),
                    ColorDefaults.withAlpha(colors.getAccent_0d7_KjU(), 0.45F), ColorDefaults.withAlpha(colors.getOnAccent_0d7_KjU(), 0.8F), impl, 0);
            // The caller's modifier comes first in the chain, followed by FILL_WIDTH and heightIn
            // with 52.
            Modifier sized = SizeModifiers.heightIn(modifier2.then(SizeModifiers.FILL_WIDTH), 52.0F, 0.0F, 2);
            ComposableBlock label = ComposableLambdaFactory.remember(-762437715, new LabelContent(action, (byte) 1), impl);
            // dirty >> 3 moves onClick (bits 4-6) into bits 1-3 and enabled (10-12) into bits 7-9.
            // modifier is not forwarded because sized replaces it.
            int shifted = dirty >> 3;
            Form2.button(onClick, sized, enabled, cornerShape, colorQuad, null, null, null, label, impl, shifted & 0x380 | (shifted & 0xe | 0x30000c00), 480);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The invoker gets the modifier and enabled values as set above, plus the original
            // changed and defaults. Byte 1 here against byte 0 in SecondaryButton is the only
            // difference between the two invokers' arguments.
            scope.updateScope(new ButtonsInvoker(action, onClick, modifier2, enabled, changed, defaults, (byte) 1));
        }
    }

    /**
     * Label text at LABEL_WEIGHT. (changed & 0x11) != 16 tests bit 0 and the second slot's 2-bit
     * and never reads the scope slot. scope must not be null.
     */
    private static final UnitResult PrimaryButton$lambda$0(String str, ScreenEntry scope, Composer composer, int changed) {
        scope.getClass();
        boolean execute = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(execute, changedBit)) {
            TextComposable.text(str, null, 0L, null, 0L, null, FontWeight.LABEL_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1572864, 0, 262078);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Same pattern as the other restart lambdas: updated is ignored and bit 0 is set in changed.
     */
    private static final UnitResult PrimaryButton$lambda$1(String action, Content onClick, Modifier modifier, boolean enabled, int changed, int defaults, Composer composer, int updated) {
        PrimaryButton(action, onClick, modifier, enabled, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Outlined button with the same flag layout, skip test and defaults as PrimaryButton. It adds
     * a border one unit wide in the theme's border color.
     */
    public static final void SecondaryButton(String action, Content onClick, Modifier modifier, boolean enabled, Composer composer, int changed, int defaults) {
        action.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1476457425);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onClick) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int defaultEnabled = defaults & 8;
        if (defaultEnabled != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(enabled) ? 2048 : 1024;
        }
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (defaultEnabled != 0) {
                enabled = true;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            CornerShape cornerShape = ButtonShape;
            BorderStroke border = ComponentsKt.borderStroke(colors.getBorder_0d7_KjU(), 1.0F);
            ButtonPalette buttonPalette = WorkButtonDefaults.PALETTE;
            long card = colors.getCard_0d7_KjU();
            long accent = colors.getAccent_0d7_KjU();
            long unspecified = ColorDefaults.UNSPECIFIED;
            // The theme is read from LocalTheme.LOCAL on every body run. Only the outlined
            // ColorQuad is cached, on that theme object, so a different ThemeData instance builds
            // its own.
            ColorScheme theme = (ColorScheme) impl.consume(LocalTheme.LOCAL);
            ColorQuad cached = LocalTheme.outlinedColorsCache(theme);
            // The theme's default outlined colors are built once and cached on the theme.
            if (cached == null) {
                long transparent = ColorDefaults.TRANSPARENT;
                cached = new ColorQuad(transparent, LocalTheme.fromToken(theme, OutlinedTokens.LABEL_COLOR), transparent,
                        ColorDefaults.withAlpha(LocalTheme.fromToken(theme, OutlinedTokens.DISABLED_LABEL_COLOR), OutlinedTokens.DISABLED_LABEL_ALPHA));
                LocalTheme.setOutlinedColorsCache(theme, cached);
            }
            // The card color and accent replace the first two colors; the last two are passed as
            // UNSPECIFIED.
            ColorQuad colorQuad = cached.copy(card, accent, unspecified, unspecified);
            Modifier sized = SizeModifiers.heightIn(modifier2.then(SizeModifiers.FILL_WIDTH), 52.0F, 0.0F, 2);
            ComposableBlock label = ComposableLambdaFactory.remember(-188238815, new LabelContent(action, (byte) 0), impl);
            int shifted = dirty >> 3;
            // Forwards the same slots as PrimaryButton: onClick into bits 1-3 and enabled into
            // bits 7-9.
            Form2.outlinedButton(onClick, sized, enabled, cornerShape, colorQuad, border, null, label, impl, shifted & 0xe | 0x30000c00 | shifted & 0x380);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ButtonsInvoker(action, onClick, modifier2, enabled, changed, defaults, (byte) 0));
        }
    }

    /**
     * Same label body as PrimaryButton's; scope must not be null.
     */
    private static final UnitResult SecondaryButton$lambda$0(String str, ScreenEntry scope, Composer composer, int changed) {
        scope.getClass();
        boolean execute = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(execute, changedBit)) {
            TextComposable.text(str, null, 0L, null, 0L, null, FontWeight.LABEL_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1572864, 0, 262078);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    private static final UnitResult SecondaryButton$lambda$1(String action, Content onClick, Modifier modifier, boolean enabled, int changed, int defaults, Composer composer, int updated) {
        SecondaryButton(action, onClick, modifier, enabled, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Filled button with a busy state. Slots: action 1-3, working 4-6, onClick 7-9, modifier
     * 10-12, busyLabel 13-15, enabled 16-18. Values 8, 0x10 and 0x20 in defaults mark modifier,
     * busyLabel and enabled as defaulted. action and onClick must not be null; busyLabel may be
     * null.
     */
    public static final void WorkButton(String action, boolean working, Content onClick, Modifier modifier, String busyLabel, boolean enabled, Composer composer, int changed,
            int defaults) {
        action.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1556304413);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(action) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(working) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onClick) ? 256 : 128;
        }
        int defaultModifier = defaults & 8;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int defaultBusyLabel = defaults & 0x10;
        String busyLabel2;
        if (defaultBusyLabel != 0) {
            dirty |= 0x6000;
            busyLabel2 = busyLabel;
        } else if ((changed & 0x6000) == 0) {
            busyLabel2 = busyLabel;
            dirty |= impl.changed(busyLabel) ? 16384 : 8192;
        } else {
            busyLabel2 = busyLabel;
        }
        int defaultEnabled = defaults & 0x20;
        if (defaultEnabled != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.changed(enabled) ? 131072 : 65536;
        }
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            // A defaulted busyLabel becomes null, and the label then always shows action.
            busyLabel2 = defaultBusyLabel != 0 ? null : busyLabel2;
            if (defaultEnabled != 0) {
                enabled = true;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            // Being in the working state overrides enabled: enabled true with working true gives
            // false.
            boolean clickable = enabled && !working;
            CornerShape cornerShape = ButtonShape;
            ButtonPalette buttonPalette = WorkButtonDefaults.PALETTE;
            // While working, the two alpha copies use 0.85 and 1.0 instead of 0.45 and 0.8, as the
            // colors change with the clickable state computed above.
            ColorQuad colorQuad = WorkButtonDefaults.colors(colors.getAccent_0d7_KjU(), colors.getOnAccent_0d7_KjU(),
                    ColorDefaults.withAlpha(colors.getAccent_0d7_KjU(), working ? 0.85F : 0.45F),
                    ColorDefaults.withAlpha(colors.getOnAccent_0d7_KjU(), working ? 1.0F : 0.8F), impl, 0);
            // Only onClick's slot is forwarded, moved from bits 7-9 into bits 1-3. The clickable
            // flag is derived here, and the content block captures working, colors, busyLabel2 and
            // action.
            Form2.button(onClick, SizeModifiers.heightIn(modifier2.then(SizeModifiers.FILL_WIDTH), 52.0F, 0.0F, 2), clickable, cornerShape, colorQuad, null, null, null,
                    ComposableLambdaFactory.remember(-160668205, new ContentLambda(working, colors, busyLabel2, action), impl), impl, dirty >> 6 & 0xe | 0x30000c00, 480);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // Captures busyLabel2, which is null after defaulting. defaults still carries 0x10, so
            // a restart applies the default again.
            scope.updateScope(new WorkButtonInvoker(action, working, onClick, modifier2, busyLabel2, enabled, changed, defaults, (byte) 0));
        }
    }

    /**
     * scope must not be null. The body runs under the same 0x11 test as the other label bodies.
     */
    private static final UnitResult WorkButton$lambda$0(boolean working, PrinonexColors colors, String busyLabel, String action, ScreenEntry scope, Composer composer,
            int changed) {
        scope.getClass();
        boolean execute = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(execute, changedBit)) {
            // Row node holding the progress spinner (while working) and the label.
            MeasurePolicy policy = RememberKt.rowPolicy(new ArcSpec(10.0F, true, new ErrorReporter((byte) 2)), ComposeNodeKeys.CENTER_VERTICALLY, impl, 54);
            // The compound key hash, current locals and a materialized empty modifier are gathered
            // before startNode, and the setters below write them onto the node.
            int hashCode = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier companion = ModifierCompanion.INSTANCE;
            Modifier materialized = ModifierKt.materialize(impl, companion);
            UiNode.COMPANION.getClass();
            impl.startNode();
            // When inserting, a new node is built from CONSTRUCTOR; otherwise the existing node is
            // reused, and the setters only update it.
            if (impl.getInserting()) {
                impl.createNode(ComposeNodeFactory.CONSTRUCTOR);
            } else {
                impl.useNode();
            }
            ComposeNodeSetter.set(impl, ComposeNodeKeys.SET_POLICY, policy);
            ComposeNodeSetter.set(impl, ComposeNodeKeys.SET_LOCALS, locals);
            Integer keyHash = hashCode;
            ComposeNodeSetter.set(impl, ComposeNodeKeys.SET_KEY_HASH, keyHash);
            ComposeNodeSetter.updateKeyHash(impl);
            ComposeNodeSetter.set(impl, ComposeNodeKeys.SET_MODIFIER, materialized);
            // The spinner, 18 units in size and in the onAccent color, appears only while working.
            // The else branch opens an empty group with its own key so this position holds one
            // group either way.
            if (working) {
                impl.startReplaceableGroup(-850048137);
                CircularProgress.indicator(SizeModifiers.size(companion, 18.0F), colors.getOnAccent_0d7_KjU(), 2.0F, 0L, 0, 0.0F, impl, 390, 56);
                impl.endReplaceableGroup();
            } else {
                impl.startReplaceableGroup(-849928973);
                impl.endReplaceableGroup();
            }
            // Example: working true with busyLabel "Saving" shows "Saving"; working true with
            // busyLabel null, or working false, shows action.
            String text = working && busyLabel != null ? busyLabel : action;
            TextComposable.text(text, null, 0L, null, 0L, null, FontWeight.LABEL_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1572864, 0, 262078);
            // Called with true, unlike the false used for the plain groups above, after the row's
            // children have been emitted.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Restart lambda for WorkButton: updated is ignored and bit 0 is set in changed.
     */
    private static final UnitResult WorkButton$lambda$1(String action, boolean working, Content onClick, Modifier modifier, String busyLabel, boolean enabled, int changed,
            int defaults, Composer composer, int updated) {
        WorkButton(action, working, onClick, modifier, busyLabel, enabled, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * Text-only button with no shape or color set passed. Slots: action 1-3, onClick 4-6, modifier
     * 7-9, tint 10-12, enabled 13-15. Values 4, 8 and 0x10 in defaults mark modifier, tint and
     * enabled as defaulted. action and onClick must not be null.
     */
    public static final void QuietButton_uDo3WH8(String action, Content onClick, Modifier modifier, long tint, boolean enabled, Composer composer, int changed, int defaults) {
        int dirty = changed;
        action.getClass();
        onClick.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1221605050);
        if ((changed & 6) == 0) {
            dirty = (impl.changed(action) ? 4 : 2) | changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changedInstance(onClick) ? 32 : 16;
        }
        int defaultModifier = defaults & 4;
        Modifier modifier2;
        if (defaultModifier != 0) {
            dirty |= 0x180;
            modifier2 = modifier;
        } else if ((changed & 0x180) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 256 : 128;
        } else {
            modifier2 = modifier;
        }
        int defaultTint = defaults & 8;
        if (defaultTint != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= impl.changed(tint) ? 2048 : 1024;
        }
        int defaultEnabled = defaults & 0x10;
        if (defaultEnabled != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(enabled) ? 16384 : 8192;
        }
        // Mask 0x2493 covers bit 0 and the 2-bit of five slots, and 9362 is 0x2492, so all five
        // slots holding 2 with bit 0 clear makes the second argument false.
        if (impl.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            if (defaultModifier != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (defaultTint != 0) {
                tint = ColorDefaults.UNSPECIFIED;
            }
            if (defaultEnabled != 0) {
                enabled = true;
            }
            // labelTint is an effectively final copy for the lambda, because tint is reassigned
            // above.
            long labelTint = tint;
            ComposableBlock content = ComposableLambdaFactory.remember(-54946301,
                    (ContentLambda2) (given0, given1, given2) -> quietButtonContent(action, labelTint, (ScreenEntry) given0, (Composer) given1, (Integer) given2),
                    impl);
            int shifted = dirty >> 3;
            // onClick moves from bits 4-6 into 1-3, modifier from 7-9 into 4-6, and enabled from
            // 13-15 into 7-9. tint travels inside the content block.
            Form2.textButton(onClick, modifier2, enabled, null, null, null, content, impl, shifted & 0x70 | (shifted & 0xe | 0x30000000) | dirty >> 6 & 0x380, 504);
        } else {
            impl.skipToGroupEnd();
        }
        // enabled is copied here, before endRestartGroup, but this copy holds the same value as
        // the later copies of modifier and tint.
        boolean finalEnabled = enabled;
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            Modifier finalModifier = modifier2;
            long finalTint = tint;
            scope.updateScope((Function2) (given0, given1) -> quietButtonRestart(action, onClick, finalModifier, finalTint, finalEnabled, changed, defaults, (Composer) given0, (Integer) given1));
        }
    }

    /**
     * scope must not be null. An UNSPECIFIED tint falls back to the accent color, and each branch
     * opens and closes its own keyed group.
     */
    private static final UnitResult QuietButton_uDo3WH8$lambda$0(String str, long tint, ScreenEntry scope, Composer composer, int changed) {
        scope.getClass();
        boolean execute = (changed & 0x11) != 16;
        int changedBit = changed & 1;
        Composer impl = composer;
        if (impl.shouldExecute(execute, changedBit)) {
            // An unspecified tint falls back to the theme's accent color.
            if (ColorEquality.same(tint, ColorDefaults.UNSPECIFIED)) {
                impl.startReplaceableGroup(-1263784503);
                tint = Prinonex.INSTANCE.getColors(impl, 6).getAccent_0d7_KjU();
                impl.endReplaceableGroup();
            } else {
                impl.startReplaceableGroup(-1263784120);
                impl.endReplaceableGroup();
            }
            // Passes tint as the color argument. The last value, 262074, differs from the 262078
            // in the other label bodies only in the 4-valued bit, the only other change being that
            // a color replaces 0L.
            TextComposable.text(str, null, tint, null, 0L, null, FontWeight.LABEL_WEIGHT, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, impl, 1572864, 0, 262074);
        } else {
            impl.skipToGroupEnd();
        }
        return UnitResult.INSTANCE;
    }

    /**
     * Restart lambda for QuietButton: updated is ignored and bit 0 is set in changed.
     */
    private static final UnitResult QuietButton_uDo3WH8$lambda$1(String action, Content onClick, Modifier modifier, long tint, boolean enabled, int changed, int defaults,
            Composer composer, int updated) {
        QuietButton_uDo3WH8(action, onClick, modifier, tint, enabled, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return UnitResult.INSTANCE;
    }

    /**
     * The restart block stored at the end of QuietButton calls this forwarder.
     */
    public static UnitResult quietButtonRestart(String action, Content onClick, Modifier modifier, long tint, boolean enabled, int changed, int defaults, Composer composer,
            int updated) {
        return QuietButton_uDo3WH8$lambda$1(action, onClick, modifier, tint, enabled, changed, defaults, composer, updated);
    }

    /**
     * Public forwarder to PrimaryButton's restart lambda, taking the same arguments as
     * ButtonsInvoker receives.
     */
    public static UnitResult primaryButtonRestart(String action, Content onClick, Modifier modifier, boolean enabled, int changed, int defaults, Composer composer, int updated) {
        return PrimaryButton$lambda$1(action, onClick, modifier, enabled, changed, defaults, composer, updated);
    }

    /**
     * Public forwarder to SecondaryButton's restart lambda, taking the same arguments as
     * ButtonsInvoker receives.
     */
    public static UnitResult secondaryButtonRestart(String action, Content onClick, Modifier modifier, boolean enabled, int changed, int defaults, Composer composer, int updated) {
        return SecondaryButton$lambda$1(action, onClick, modifier, enabled, changed, defaults, composer, updated);
    }

    /**
     * The restart block stored at the end of IconAction calls this forwarder.
     */
    public static UnitResult iconActionRestart(AppState icon, String description, Content onClick, Modifier modifier, long tint, boolean enabled, int changed, int defaults,
            Composer composer, int updated) {
        return IconAction_FHprtrg$lambda$1(icon, description, onClick, modifier, tint, enabled, changed, defaults, composer, updated);
    }

    /**
     * Public forwarder to SecondaryButton's label body; scope must not be null.
     */
    public static UnitResult secondaryButtonContent(String action, ScreenEntry scope, Composer composer, int changed) {
        return SecondaryButton$lambda$0(action, scope, composer, changed);
    }

    /**
     * Public forwarder to PrimaryButton's label body; scope must not be null.
     */
    public static UnitResult primaryButtonContent(String action, ScreenEntry scope, Composer composer, int changed) {
        return PrimaryButton$lambda$0(action, scope, composer, changed);
    }

    /**
     * Public forwarder to WorkButton's restart lambda, taking the arguments that WorkButtonInvoker
     * receives.
     */
    public static UnitResult workButtonRestart(String action, boolean working, Content onClick, Modifier modifier, String busyLabel, boolean enabled, int changed, int defaults,
            Composer composer, int updated) {
        return WorkButton$lambda$1(action, working, onClick, modifier, busyLabel, enabled, changed, defaults, composer, updated);
    }
}
