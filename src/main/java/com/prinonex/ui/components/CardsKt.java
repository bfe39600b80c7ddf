/*
 * Builds reusable list pieces drawn through a composer: a card row with an optional icon,
 * subtitle, trailing slot and chevron; a switch row; an empty-state placeholder; an inset divider;
 * a section that stacks an uppercase heading, a rounded card around caller content, and a footer;
 * and a helper that lays out list items with dividers between them. Every public composable
 * follows the same sequence: open a restart group, fold per-argument change bits into a dirty
 * mask, resolve defaults, then either emit nodes and children or skip. It then stores a restart
 * block that re-enters through a private helper with bit 0 forced on. Colors come from Prinonex's
 * theme and text styles from the typography local, so every piece restyles together.
 */
package com.prinonex.ui.components;

import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AppState;
import unnamed.BackgroundKt;
import unnamed.BoxKt;
import unnamed.BoxMeasurePolicy;
import unnamed.ClickableKt;
import unnamed.ColorDefaults;
import unnamed.ColorEquality;
import unnamed.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import unnamed.ComposableSingletons;
import unnamed.ComposeBox;
import unnamed.ComposeLambda;
import unnamed.ComposeNodeFactories;
import unnamed.ComposeUiNode;
import androidx.compose.runtime.Composer;
import unnamed.ComposerEmpty;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.CompositionLocal;
import unnamed.DividerBlock;
import unnamed.ErrorReporter;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import unnamed.HorizontalAlignment;
import unnamed.IconKt;
import unnamed.Intrinsics;
import unnamed.Invokable;
import unnamed.Layouts;
import unnamed.NodeFactory;
import unnamed.LocalTypography;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import unnamed.ModifierCompanion;
import unnamed.PaddingKt;
import unnamed.RecompositionUtils;
import unnamed.RoleValue;
import unnamed.RowKt;
import unnamed.RowMeasurePolicy;
import unnamed.RowScopeInstance;
import unnamed.RustPanicTag;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.SectionLambda;
import unnamed.SemanticsFunction;
import unnamed.SemanticsKt;
import unnamed.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.graphics.Shape;
import unnamed.ShapeKt;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.SpacerKt;
import unnamed.StringBuilderUtil;
import unnamed.SwitchColors;
import unnamed.SwitchKt;
import unnamed.SwitchRowBlock;
import unnamed.SwitchTokenHolder;
import unnamed.SwitchTokens;
import unnamed.TextKt;
import unnamed.TextOverflowOption;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.material3.Typography;
import kotlin.Unit;
import unnamed.UpdateScopeBlock;
import unnamed.Updater;
import unnamed.VerticalAlignment;
import unnamed.VerticalArrangement;
import unnamed.WeightElement;

public final class CardsKt {

    /**
     * Shape with a corner radius of 16, shared by Section's card background and returned by
     * getCardShape so other callers can draw the same card outline.
     */
    private static final Shape CardShape = ShapeKt.roundedCornerShape(16.0F);

    /**
     * Emits one full-width row at least 52 tall, padded 16 horizontally and 10 vertically, with
     * children centered vertically and spaced 12 apart. The children, in order, are the optional
     * icon, a weighted column with the title and optional subtitle, the optional trailing content
     * and the optional chevron. changed carries change bits per parameter from the caller, and
     * defaults has one bit per optional parameter, from 0x2 for modifier through 0x100 for
     * trailing. A set default bit means the passed value is ignored and replaced further down.
     */
    public static final void CardRow_JXYZ_CY(String title, Modifier modifier, String subtitle, AppState icon,
            long iconTint, long titleColor, boolean showChevron, Invokable onClick, Function3 trailing,
            Composer composer, int changed, int defaults) {
        int dirty = changed;
        // Throws NullPointerException on a null title before startRestartGroup, so a null title
        // never leaves a group open.
        title.getClass();
        Composer impl = composer;
        impl.startRestartGroup(1765138490);
        // title owns the slot 0x6 in changed. When the caller left that slot zero, the composer
        // compares title with its stored value and records 4 for changed or 2 for same. A nonzero
        // slot from the caller is kept as it is.
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        // An omitted parameter gets the full slot value, here 0x30, which has the slot's low bit
        // set, so a defaulted argument never forces the body to run by itself.
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        int subtitleDefault = defaults & 4;
        String subtitle2;
        if (subtitleDefault != 0) {
            dirty |= 0x180;
            subtitle2 = subtitle;
        } else if ((changed & 0x180) == 0) {
            subtitle2 = subtitle;
            dirty |= impl.changed(subtitle) ? 256 : 128;
        } else {
            subtitle2 = subtitle;
        }
        int iconDefault = defaults & 8;
        AppState icon2;
        if (iconDefault != 0) {
            dirty |= 0xc00;
            icon2 = icon;
        } else if ((changed & 0xc00) == 0) {
            icon2 = icon;
            dirty |= impl.changed(icon) ? 2048 : 1024;
        } else {
            icon2 = icon;
        }
        // The long and boolean parameters use changedLong and changedBoolean but the same
        // encoding: a new iconTint records 16384 (0x4000) and an equal one records 8192 (0x2000).
        int iconTintDefault = defaults & 0x10;
        if (iconTintDefault != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0x6000) == 0) {
            dirty |= impl.changed(iconTint) ? 16384 : 8192;
        }
        int titleColorDefault = defaults & 0x20;
        if (titleColorDefault != 0) {
            dirty |= 0x30000;
        } else if ((changed & 0x30000) == 0) {
            dirty |= impl.changed(titleColor) ? 131072 : 65536;
        }
        int chevronDefault = defaults & 0x40;
        if (chevronDefault != 0) {
            dirty |= 0x180000;
        } else if ((changed & 0x180000) == 0) {
            dirty |= impl.changed(showChevron) ? 1048576 : 524288;
        }
        // Lambdas are compared by instance, so a caller that allocates a new onClick or trailing
        // on every pass always marks that slot as changed.
        int onClickDefault = defaults & 0x80;
        if (onClickDefault != 0) {
            dirty |= 0xc00000;
        } else if ((changed & 0xc00000) == 0) {
            dirty |= impl.changedInstance(onClick) ? 8388608 : 4194304;
        }
        int trailingDefault = defaults & 0x100;
        if (trailingDefault != 0) {
            dirty |= 0x6000000;
        } else if ((changed & 0x6000000) == 0) {
            dirty |= impl.changedInstance(trailing) ? 67108864 : 33554432;
        }
        Function3 trailing2;
        Invokable onClick2;
        // The mask keeps bit 0 plus the low bit of each of the nine slots, and 38347922 is that
        // mask without bit 0. The test is false, which allows a skip, only when bit 0 is clear and
        // every slot holds its same or default value. For example, a changed title puts 0x4 in
        // place of 0x2, clears that low bit, makes the test true, and the body runs. Bit 0 is set
        // when cardRowBlock restarts this function.
        if (impl.shouldExecute((dirty & 0x2492493) != 38347922, dirty & 1)) {
            Modifier companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            // trailing2 starts as null and takes the argument only when trailing was not
            // defaulted, which folds its default into the assignment below.
            trailing2 = null;
            if (subtitleDefault != 0) {
                subtitle2 = null;
            }
            if (iconDefault != 0) {
                icon2 = null;
            }
            // Unspecified acts as a sentinel that is resolved later: iconTint falls back to the
            // theme accent, and titleColor falls back to the theme text color. A caller who passes
            // Unspecified explicitly gets the same theme color.
            if (iconTintDefault != 0) {
                iconTint = ColorDefaults.Unspecified;
            }
            titleColor = titleColorDefault != 0 ? ColorDefaults.Unspecified : titleColor;
            // Unless the caller supplies them, the chevron is hidden and onClick stays null, so
            // the row is not clickable.
            showChevron = chevronDefault != 0 ? false : showChevron;
            if (onClickDefault != 0) {
                onClick2 = null;
            } else {
                onClick2 = onClick;
            }
            if (trailingDefault == 0) {
                trailing2 = trailing;
            }
            // Theme colors are read once here and reused for the icon tint, title, subtitle and
            // chevron.
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            // The caller's modifier comes first, so it wraps the fill-width, minimum-height-52,
            // click and padding modifiers chained after it.
            Modifier sizedModifier = SizeModifiers.heightIn(modifier2.then(SizeModifiers.FillMaxWidth), 52.0F, 0.0F, 2);
            Modifier clickModifier;
            // Without onClick no clickable modifier is chained and the row has no tap handling.
            // RoleValue(0) is the role given to the clickable.
            if (onClick2 != null) {
                clickModifier = ClickableKt.clickable(companion, false, null, new RoleValue(0), onClick2, 11);
            } else {
                clickModifier = companion;
            }
            // Padding is chained after clickable, so the click area includes the 16 and 10 padding
            // around the content.
            Modifier rowModifier = PaddingKt.paddingSymmetric(sizedModifier.then(clickModifier), 16.0F, 10.0F);
            VerticalAlignment centerVertically = Layouts.centerVertically;
            // 54 is 0x6 | 0x30, the full value in the first two slots, which marks the arrangement
            // and the alignment as static for the measure policy.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(
                    new SpacedArrangement(12.0F, true, new ErrorReporter((byte) 2)), centerVertically, impl, 54);
            // Sets up the node: the compound key hash and the current composition locals are
            // captured, and the modifier is materialized against the composer before the node is
            // opened.
            int hash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = PaddingKt.materializeModifier(impl, rowModifier);
            ComposeUiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            NodeFactory nodeFactory = ComposeNodeFactories.Constructor;
            // On first composition the composer is inserting and builds a new node from the
            // factory. On later passes it reuses the node already at this position.
            if (inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            RustPanicTag setMeasurePolicy = Layouts.setMeasurePolicy;
            // The measure policy, locals, key hash and modifier are written through Updater in
            // this fixed order, with initialize between the hash and the modifier. Every node in
            // this class follows the same sequence.
            Updater.set(impl, setMeasurePolicy, rowPolicy);
            RustPanicTag setLocals = Layouts.setCompositionLocalMap;
            Updater.set(impl, setLocals, locals);
            Integer hashValue = hash;
            RustPanicTag setHash = Layouts.setCompositeKeyHash;
            Updater.set(impl, setHash, hashValue);
            Updater.initialize(impl);
            RustPanicTag setModifier = Layouts.setModifier;
            Updater.set(impl, setModifier, materialized);
            // The present and absent icon paths open replace groups with different keys, so
            // switching the icon between null and non-null replaces the group instead of reusing
            // slots from the other path. The other optional children below follow the same
            // pattern.
            if (icon2 != null) {
                impl.startReplaceGroup(1692218559);
                // Example: with iconTint left at its default, it is Unspecified at this point, so
                // the icon takes colors.getAccent; any other tint is used as given.
                long tint = ColorEquality.areEqual(iconTint, ColorDefaults.Unspecified) ? colors.getAccent_0d7_KjU()
                        : iconTint;
                // The icon is 22 square. dirty >> 9 & 0xe moves icon's slot, 0xc00 plus the bit
                // 0x1000 above it, down into Icon's first slot, and 0x1b0 gives the next two slots
                // their full static value.
                IconKt.Icon(icon2, null, SizeModifiers.size(companion, 22.0F), tint, impl, dirty >> 9 & 0xe | 0x1b0, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1692363980);
                impl.endReplaceGroup();
            }
            RowScopeInstance rowScope = RowScopeInstance.INSTANCE;
            // weight with true makes the text column take all the width the icon, trailing content
            // and chevron leave over.
            Modifier textModifier = rowScope.weight(companion, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Intrinsics.top, Layouts.start, impl, 0);
            int columnHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = PaddingKt.materializeModifier(impl, textModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, setMeasurePolicy, columnPolicy);
            Updater.set(impl, setLocals, columnLocals);
            StringBuilderUtil.applyCompositeKeyHash(columnHash, impl, setHash, impl);
            Updater.set(impl, setModifier, columnMaterialized);
            // The same sentinel rule as the icon: an Unspecified title color becomes the theme
            // text color.
            long textColor = ColorEquality.areEqual(titleColor, ColorDefaults.Unspecified) ? colors.getText_0d7_KjU()
                    : titleColor;
            CompositionLocal typographyLocal = LocalTypography.local;
            // dirty & 0xe passes title's own slot unchanged as Text's first slot, so Text receives
            // what the row already learned about title.
            TextKt.Text(title, null, textColor, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography) impl.consume(typographyLocal)).getBodyLarge(), impl, dirty & 0xe, 0, 131066);
            // Null and empty subtitles are both skipped, so an empty string adds no second line.
            // dirty >> 6 & 0xe moves subtitle's slot, 0x180 plus 0x200, into Text's first slot.
            if (subtitle2 != null && subtitle2.length() != 0) {
                impl.startReplaceGroup(-913439923);
                TextKt.Text(subtitle2, null, colors.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, ((Typography) impl.consume(typographyLocal)).getBodyMedium(), impl, dirty >> 6 & 0xe, 0, 131066);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(-913327486);
                impl.endReplaceGroup();
            }
            // endGroup(true) closes the text column node opened by startNode; the optional
            // children use endGroup(false) for plain replace groups.
            impl.endNode();
            // Both branches fall through to the single endGroup(false) below, so each replace
            // group opened here is closed exactly once.
            if (trailing2 == null) {
                impl.startReplaceGroup(1692793887);
            } else {
                impl.startReplaceGroup(-361035742);
                // trailing runs inside the row scope, so it can use row modifiers. 6 marks the
                // scope argument static, and dirty >> 21 & 0x70 moves trailing's slot (0x6000000
                // plus 0x8000000) into the lambda's second slot.
                trailing2.invoke(rowScope, impl, 6 | dirty >> 21 & 0x70);
            }
            impl.endReplaceGroup();
            if (showChevron) {
                impl.startReplaceGroup(1692844542);
                // The forward icon is 18 square in the faint text color. 432 is 0x1b0, the same
                // static flags as the leading icon, with the first slot zero because this icon is
                // not a parameter.
                AppState forward = new AppState(PrinonexIcons.INSTANCE.getForward());
                long textFaint_0d7_KjU = colors.getTextFaint_0d7_KjU();
                IconKt.Icon(forward, null, SizeModifiers.size(companion, 18.0F), textFaint_0d7_KjU, impl, 432, 0);
                impl.endReplaceGroup();
            } else {
                impl.startReplaceGroup(1692960172);
                impl.endReplaceGroup();
            }
            // Closes the row node opened above.
            impl.endNode();
        } else {
            // When skipped, the existing children stay as they are. The raw onClick and trailing
            // are kept so the restart block below still has values to capture.
            impl.skipToGroupEnd();
            onClick2 = onClick;
            trailing2 = trailing;
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        // A null scope leaves nothing to attach a restart block to, so none is stored.
        if (scope != null) {
            // The captures hold the values after defaults were resolved, but the original changed
            // and defaults are passed on. On restart the default branches therefore fire again and
            // overwrite the captures with the same defaults.
            Modifier resolvedModifier = modifier2;
            String resolvedSubtitle = subtitle2;
            AppState resolvedIcon = icon2;
            long resolvedIconTint = iconTint;
            long resolvedTitleColor = titleColor;
            boolean resolvedShowChevron = showChevron;
            Invokable resolvedOnClick = onClick2;
            Function3 resolvedTrailing = trailing2;
            // Re-runs this composable with the same arguments on recomposition.
            scope.updateScope((restartComposer, restartChanged) -> cardRow(title, resolvedModifier, resolvedSubtitle,
                    resolvedIcon, resolvedIconTint, resolvedTitleColor, resolvedShowChevron, resolvedOnClick,
                    resolvedTrailing, changed, defaults, (Composer) restartComposer, (Integer) restartChanged));
        }
    }

    /**
     * Restart path. It reruns CardRow with bit 0 ORed into changed, and that bit reaches
     * shouldExecute as dirty & 1. updateChangedFlags adjusts the stored flags before they are
     * reused, and the last int is never read.
     */
    private static final Unit cardRowBlock(String title, Modifier modifier, String subtitle, AppState icon,
            long iconTint, long titleColor, boolean showChevron, Invokable onClick, Function3 trailing, int changed,
            int defaults, Composer composer, int ignored) {
        CardRow_JXYZ_CY(title, modifier, subtitle, icon, iconTint, titleColor, showChevron, onClick, trailing,
                composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Centered placeholder column with children spaced 10 apart: a 68 badge filled with the accent
     * surface color around a 30 accent icon, the title in titleLarge, then the subtitle in
     * bodyMedium and the muted color. Only modifier is optional, selected by defaults bit 0x8;
     * icon, title and subtitle must be non-null.
     */
    public static final void EmptyState(AppState icon, String title, String subtitle, Modifier modifier,
            Composer composer, int changed, int defaults) {
        // These null checks run before the restart group opens, so a null argument throws without
        // leaving the composer mid-group.
        icon.getClass();
        title.getClass();
        subtitle.getClass();
        Composer impl = composer;
        impl.startRestartGroup(225769110);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(icon) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= impl.changed(title) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changed(subtitle) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        // The mask 0x493 keeps bit 0 and the low bits of the four slots (0x2, 0x10, 0x80, 0x400),
        // and 1170 is 0x492. A skip is allowed only when bit 0 is clear and every slot reports
        // same or default.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Modifier companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            // The full-width column gets 24 padding horizontally and 36 vertically inside whatever
            // the caller's modifier adds.
            Modifier columnModifier = PaddingKt.paddingSymmetric(modifier2.then(SizeModifiers.FillMaxWidth), 24.0F,
                    36.0F);
            HorizontalAlignment centerHorizontally = Layouts.centerHorizontally;
            // 54 marks the spacing arrangement and the center alignment as static, in the same way
            // as in CardRow.
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(
                    new SpacedArrangement(10.0F, true, new ErrorReporter((byte) 2)), centerHorizontally, impl, 54);
            int hash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = PaddingKt.materializeModifier(impl, columnModifier);
            ComposeUiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            NodeFactory nodeFactory = ComposeNodeFactories.Constructor;
            if (inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            RustPanicTag setMeasurePolicy = Layouts.setMeasurePolicy;
            Updater.set(impl, setMeasurePolicy, columnPolicy);
            RustPanicTag setLocals = Layouts.setCompositionLocalMap;
            Updater.set(impl, setLocals, locals);
            Integer hashValue = hash;
            RustPanicTag setHash = Layouts.setCompositeKeyHash;
            Updater.set(impl, setHash, hashValue);
            Updater.initialize(impl);
            RustPanicTag setModifier = Layouts.setModifier;
            Updater.set(impl, setModifier, materialized);
            // Clipping the 68 box to a corner radius of 34, half its size, makes the badge a
            // circle. The background is applied after the clip, so the fill follows the round
            // outline.
            Modifier badgeModifier = BackgroundKt.background(
                    PaddingKt.clip(SizeModifiers.size(companion, 68.0F), ShapeKt.roundedCornerShape(34.0F)),
                    colors.getAccentSurface_0d7_KjU(), BackgroundKt.RectangleShape);
            // A box with center alignment puts the icon in the middle of the circle.
            BoxMeasurePolicy boxPolicy = BoxKt.boxMeasurePolicy(Layouts.center, false);
            int boxHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = impl.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = PaddingKt.materializeModifier(impl, badgeModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, setMeasurePolicy, boxPolicy);
            Updater.set(impl, setLocals, boxLocals);
            StringBuilderUtil.applyCompositeKeyHash(boxHash, impl, setHash, impl);
            Updater.set(impl, setModifier, boxMaterialized);
            long accent_0d7_KjU = colors.getAccent_0d7_KjU();
            // dirty & 0xe hands icon's slot to Icon's first slot, and 0x1b0 marks the size
            // modifier and tint slots static.
            IconKt.Icon(icon, null, SizeModifiers.size(companion, 30.0F), accent_0d7_KjU, impl, dirty & 0xe | 0x1b0, 0);
            // Closes the badge box, so the title and subtitle that follow are siblings of the
            // badge in the column.
            impl.endNode();
            CompositionLocal typographyLocal = LocalTypography.local;
            TextStyle titleStyle = ((Typography) impl.consume(typographyLocal)).getTitleLarge();
            // dirty >> 3 & 0xe moves title's slot, 0x30 plus 0x40, down into Text's first slot.
            TextKt.Text(title, null, colors.getText_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    titleStyle, impl, dirty >> 3 & 0xe, 0, 131066);
            TextStyle subtitleStyle = ((Typography) impl.consume(typographyLocal)).getBodyMedium();
            // dirty >> 6 & 0xe moves subtitle's slot, 0x180 plus 0x200, into Text's first slot, in
            // the same way as for the title.
            TextKt.Text(subtitle, null, colors.getTextMuted_0d7_KjU(), 0L, null, null, 0L, new TextOverflowOption(3),
                    0L, 2, false, 4, 0, subtitleStyle, impl, dirty >> 6 & 0xe, 24960, 109562);
            // Closes the outer column.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block receives the resolved modifier together with the original changed
            // and defaults, so the default is applied again on restart.
            scope.updateScope(new UpdateScopeBlock(icon, title, subtitle, modifier2, changed, defaults));
        }
    }

    /**
     * Restart path for EmptyState: bit 0 is ORed into changed, defaults is passed through
     * unchanged, and the last int is never read.
     */
    private static final Unit emptyStateBlock(AppState icon, String title, String subtitle, Modifier modifier,
            int changed, int defaults, Composer composer, int ignored) {
        EmptyState(icon, title, subtitle, modifier, composer, RecompositionUtils.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Draws a 0.5 divider line in the theme border color at 0.7 alpha, starting 16 in from the
     * start edge. That inset matches the 16 horizontal padding of CardRow and SwitchRow, so the
     * line begins under the row content. modifier is the only parameter, so it uses slot 0x6 and
     * defaults bit 0x1.
     */
    public static final void RowDivider(Modifier modifier, Composer composer, int changed, int defaults) {
        Composer impl = composer;
        impl.startRestartGroup(490735405);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // With one slot, the mask is 3 and the skip value is 2. A modifier reported as same (0x2)
        // or default (0x6) can skip when bit 0 is clear; a changed one (0x4) makes the test true.
        if (impl.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            // The start padding is added after the caller's modifier, so any size the caller sets
            // includes the 16 inset.
            ComposeBox.Divider(PaddingKt.padding(modifier2, 16.0F, 0.0F, 0.0F, 0.0F, 14), 0.5F,
                    ColorDefaults.copyAlpha(Prinonex.INSTANCE.getColors(impl, 6).getBorder_0d7_KjU(), 0.7F), impl, 48,
                    0);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The resolved modifier and the original flags go to the restart block, as in the
            // other composables here.
            scope.updateScope(new DividerBlock(modifier2, changed, defaults, (byte) 0));
        }
    }

    /**
     * Restart path for RowDivider: bit 0 is ORed in, defaults is passed through, and the last int
     * is ignored.
     */
    private static final Unit rowDividerBlock(Modifier modifier, int changed, int defaults, Composer composer,
            int ignored) {
        RowDivider(modifier, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Emits content once for each item of list, with a RowDivider after every item except the
     * last. For example, three items give item, divider, item, divider, item; an empty list emits
     * nothing, and a single item gets no divider. The receiver is only null-checked and handed to
     * the restart block. It has no slot in dirty, which starts at 0x30 for list.
     */
    public static final <T> void Rows(ColumnScope receiver, List<? extends T> list, Function3 content,
            Composer composer, int changed) {
        receiver.getClass();
        list.getClass();
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-599892150);
        int dirty;
        if ((changed & 0x30) == 0) {
            // When bit 0x40 of changed is clear, list is compared with changed; when it is set,
            // list is compared by instance with changedInstance. Either way the result is recorded
            // as 32 for changed or 16 for same.
            dirty = (((changed & 0x40) == 0 ? impl.changed(list) : impl.changedInstance(list)) ? 32 : 16) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(content) ? 256 : 128;
        }
        // The mask 0x91 keeps bit 0 and the low bits of list (0x10) and content (0x80), and 144 is
        // 0x90. A new list or content lambda makes the test true, and then the whole loop runs
        // again.
        if (impl.shouldExecute((dirty & 0x91) != 144, dirty & 1)) {
            Iterator<? extends T> iterator = list.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                T row = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after more than Integer.MAX_VALUE items.
                // throwIndexOverflow handles that case, and the throw null after it makes the
                // branch end in a throw.
                if (index < 0) {
                    Intrinsics.throwIndexOverflow();
                    throw null;
                }
                // dirty >> 3 & 0x70 moves content's slot, 0x180 plus 0x200, into the lambda's
                // second slot; the first slot, for the item, is passed as zero.
                content.invoke(row, impl, dirty >> 3 & 0x70);
                // A divider goes between rows, not after the last one.
                if (index != list.size() - 1) {
                    impl.startReplaceGroup(-1099423223);
                    // A null modifier with defaults 1 makes RowDivider use its default, and
                    // changed 0 leaves RowDivider to run its own change check.
                    RowDivider(null, impl, 0, 1);
                } else {
                    impl.startReplaceGroup(277629989);
                }
                // A single endGroup closes whichever of the two replace groups was opened, so
                // every iteration leaves the group structure balanced.
                impl.endReplaceGroup();
                index = nextIndex;
            }
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block keeps the original list and content, so a restart iterates the
            // same list again.
            scope.updateScope((kotlin.jvm.functions.Function2) new ComposeLambda(receiver, list, content, changed, (byte) 6));
        }
    }

    /**
     * Restart path for Rows: bit 0 is ORed into changed, and the last int is never read. Rows has
     * no defaults argument.
     */
    private static final Unit rowsBlock(ColumnScope receiver, List list, Function3 content, int changed,
            Composer composer, int ignored) {
        Rows(receiver, list, content, composer, RecompositionUtils.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

    /**
     * Stacks an optional heading, a full-width card and an optional footer in a column. The card
     * is clipped to CardShape, filled with the theme card color, and holds whatever content emits.
     * modifier, heading and footer are optional, with defaults bits 0x1, 0x2 and 0x4; content is
     * required and has the slot 0xc00.
     */
    public static final void Section(Modifier modifier, String heading, String footer, Function3 content,
            Composer composer, int changed, int defaults) {
        content.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1453467805);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = (impl.changed(modifier) ? 4 : 2) | changed;
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int headingDefault = defaults & 2;
        String heading2;
        if (headingDefault != 0) {
            dirty |= 0x30;
            heading2 = heading;
        } else if ((changed & 0x30) == 0) {
            heading2 = heading;
            dirty |= impl.changed(heading) ? 32 : 16;
        } else {
            heading2 = heading;
        }
        int footerDefault = defaults & 4;
        String footer2;
        if (footerDefault != 0) {
            dirty |= 0x180;
            footer2 = footer;
        } else if ((changed & 0x180) == 0) {
            footer2 = footer;
            dirty |= impl.changed(footer) ? 256 : 128;
        } else {
            footer2 = footer;
        }
        if ((changed & 0xc00) == 0) {
            dirty |= impl.changedInstance(content) ? 2048 : 1024;
        }
        // The mask 0x493 keeps bit 0 and the low bits of the four slots, as in EmptyState, so a
        // new content lambda alone is enough to rerun the section.
        if (impl.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            if (headingDefault != 0) {
                heading2 = null;
            }
            if (footerDefault != 0) {
                footer2 = null;
            }
            // The same fill-width modifier is used for the outer column and for the card, so the
            // heading, card and footer all span the full width.
            Modifier fillMaxWidth = SizeModifiers.FillMaxWidth;
            Modifier columnModifier = modifier2.then(fillMaxWidth);
            VerticalArrangement top = Intrinsics.top;
            HorizontalAlignment start = Layouts.start;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, start, impl, 0);
            int hash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = PaddingKt.materializeModifier(impl, columnModifier);
            ComposeUiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            NodeFactory nodeFactory = ComposeNodeFactories.Constructor;
            if (inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            RustPanicTag setMeasurePolicy = Layouts.setMeasurePolicy;
            Updater.set(impl, setMeasurePolicy, columnPolicy);
            RustPanicTag setLocals = Layouts.setCompositionLocalMap;
            Updater.set(impl, setLocals, locals);
            Integer hashValue = hash;
            RustPanicTag setHash = Layouts.setCompositeKeyHash;
            Updater.set(impl, setHash, hashValue);
            Updater.initialize(impl);
            RustPanicTag setModifier = Layouts.setModifier;
            Updater.set(impl, setModifier, materialized);
            if (heading2 != null) {
                impl.startReplaceGroup(867248707);
                // heading's slot, 0x30 plus 0x40, is shifted down by 3 into SectionHeading's first
                // slot, and defaults 2 gives SectionHeading its default modifier.
                SectionHeading(heading2, null, impl, dirty >> 3 & 0xe, 2);
            } else {
                impl.startReplaceGroup(1114927285);
            }
            impl.endReplaceGroup();
            // The clip comes before the background, so both the card color and the children are
            // cut to the rounded 16 corners.
            Modifier cardModifier = BackgroundKt.background(PaddingKt.clip(fillMaxWidth, CardShape),
                    Prinonex.INSTANCE.getColors(impl, 6).getCard_0d7_KjU(), BackgroundKt.RectangleShape);
            // Keeps content's slot (0xc00) and the bit above it (0x1000), ready to be shifted into
            // the lambda's flags.
            int contentDirty = dirty & 0x1c00;
            MeasurePolicy cardPolicy = ColumnKt.columnMeasurePolicy(top, start, impl, 0);
            int cardHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap cardLocals = impl.getCurrentCompositionLocalMap();
            Modifier cardMaterialized = PaddingKt.materializeModifier(impl, cardModifier);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, setMeasurePolicy, cardPolicy);
            Updater.set(impl, setLocals, cardLocals);
            StringBuilderUtil.applyCompositeKeyHash(cardHash, impl, setHash, impl);
            Updater.set(impl, setModifier, cardMaterialized);
            // 0x1c00 >> 6 is 0x70, so content's change bits land in the lambda's second slot, and
            // 6 marks the first argument static.
            Integer contentFlags = contentDirty >> 6 & 0x70 | 6;
            // content runs inside the card column, so everything it emits stacks vertically on the
            // card background.
            content.invoke(ComposableSingletons.INSTANCE, impl, contentFlags);
            // Closes the card node before the footer, which makes the footer a sibling of the card
            // and places it outside the rounded background.
            impl.endNode();
            if (footer2 != null) {
                impl.startReplaceGroup(867254850);
                // footer's slot, 0x180 plus 0x200, is shifted down by 6 into SectionFooter's first
                // slot, and defaults 2 gives SectionFooter its default modifier.
                SectionFooter(footer2, null, impl, dirty >> 6 & 0xe, 2);
            } else {
                impl.startReplaceGroup(1115116757);
            }
            impl.endReplaceGroup();
            // Closes the outer section column.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The resolved modifier, heading and footer go to the restart block with the original
            // flags, so the defaults are applied again on restart.
            scope.updateScope(new UpdateScopeBlock(modifier2, heading2, footer2, content, changed, defaults));
        }
    }

    /**
     * Restart path for Section: bit 0 is ORed in, defaults is passed through, and the last int is
     * ignored.
     */
    private static final Unit sectionBlock(Modifier modifier, String heading, String footer, Function3 content,
            int changed, int defaults, Composer composer, int ignored) {
        Section(modifier, heading, footer, content, composer, RecompositionUtils.updateChangedFlags(changed | 1),
                defaults);
        return Unit.INSTANCE;
    }

    /**
     * Note text under a section card, in bodySmall and the muted color. It is padded 16 at the
     * start and end and 6 on top, so it lines up horizontally with row content in the card.
     * modifier is the only optional parameter, selected by defaults bit 0x2.
     */
    public static final void SectionFooter(String footer, Modifier modifier, Composer composer, int changed,
            int defaults) {
        footer.getClass();
        Composer impl = composer;
        impl.startRestartGroup(986283095);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(footer) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // The mask 0x13 keeps bit 0 and the low bits of footer (0x2) and modifier (0x10), and 18
        // is 0x12. A changed footer text therefore reruns the body.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            TextStyle footerStyle = ((Typography) impl.consume(LocalTypography.local)).getBodySmall();
            long textMuted_0d7_KjU = Prinonex.INSTANCE.getColors(impl, 6).getTextMuted_0d7_KjU();
            // The caller's modifier comes first, and the padding is added inside it. dirty & 0xe
            // passes footer's slot straight through to Text.
            TextKt.Text(footer, PaddingKt.padding(modifier2, 16.0F, 6.0F, 16.0F, 0.0F, 8), textMuted_0d7_KjU, 0L,
                    null, null, 0L, null, 0L, 0, false, 0, 0, footerStyle, impl, dirty & 0xe, 0, 131064);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block receives footer, the resolved modifier and the original flags.
            scope.updateScope(new SectionLambda(footer, modifier2, changed, defaults, (byte) 0));
        }
    }

    /**
     * Restart path for SectionFooter: bit 0 is ORed in, defaults is passed through, and the last
     * int is never read.
     */
    private static final Unit sectionFooterBlock(String footer, Modifier modifier, int changed, int defaults,
            Composer composer, int ignored) {
        SectionFooter(footer, modifier, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Uppercased label shown above a section card, in labelMedium, bold, with 0.4 sp letter
     * spacing and the muted color. It is padded 16 at the start and end and 6 below, and a
     * semantics modifier marks it as a heading. The change check uses sectionTitle itself; the
     * uppercased copy is derived from it afresh on every run.
     */
    public static final void SectionHeading(String sectionTitle, Modifier modifier, Composer composer, int changed,
            int defaults) {
        sectionTitle.getClass();
        Composer impl = composer;
        impl.startRestartGroup(6867184);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (impl.changed(sectionTitle) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int modifierDefault = defaults & 2;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0x30;
            modifier2 = modifier;
        } else if ((changed & 0x30) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 32 : 16;
        } else {
            modifier2 = modifier;
        }
        // Same two-slot test as SectionFooter: a changed title or modifier reruns the body.
        if (impl.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = ModifierCompanion.INSTANCE;
            }
            // Locale.ROOT uppercases the same way whatever the device locale is, so a given title
            // always yields the same letters.
            String upperCase = sectionTitle.toUpperCase(Locale.ROOT);
            upperCase.getClass();
            TextStyle headingStyle = ((Typography) impl.consume(LocalTypography.local)).getLabelMedium();
            FontWeight bold = FontWeight.Companion.getBold();
            long letterSpacing = SpacerKt.sp(0.4);
            long textMuted_0d7_KjU = Prinonex.INSTANCE.getColors(impl, 6).getTextMuted_0d7_KjU();
            Modifier paddedModifier = PaddingKt.padding(modifier2, 16.0F, 0.0F, 16.0F, 6.0F, 2);
            // The semantics block marking this text as a heading is remembered across recompositions.
            Object semanticsBlock = impl.rememberedValue();
            // Empty marks a slot that holds no stored value yet. The semantics block is therefore
            // created only on the first pass, and later passes read back the same instance.
            if (semanticsBlock == ComposerEmpty.Empty) {
                semanticsBlock = new SemanticsFunction((byte) 29);
                impl.updateRememberedValue(semanticsBlock);
            }
            // The uppercased string is displayed rather than sectionTitle. The semantics modifier
            // is chained after the padding, so it applies to the padded text node.
            TextKt.Text(upperCase, SemanticsModifierKt.semantics(paddedModifier, false, (Function1) semanticsBlock),
                    textMuted_0d7_KjU, 0L, bold, null, letterSpacing, null, 0L, 0, false, 0, 0, headingStyle, impl,
                    102236160, 0, 130744);
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SectionLambda(sectionTitle, modifier2, changed, defaults, (byte) 1));
        }
    }

    /**
     * Semantics lambda body: after a null check on the receiver, it marks the receiving node as a
     * heading.
     */
    private static final Unit sectionHeadingSemanticsBlock(SemanticsPropertyReceiver $this$semantics) {
        $this$semantics.getClass();
        SemanticsKt.heading($this$semantics);
        return Unit.INSTANCE;
    }

    /**
     * Restart path for SectionHeading: bit 0 is ORed in, defaults is passed through, and the last
     * int is ignored.
     */
    private static final Unit sectionHeadingBlock(String sectionTitle, Modifier modifier, int changed, int defaults,
            Composer composer, int ignored) {
        SectionHeading(sectionTitle, modifier, composer, RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Row at least 56 tall, padded 16 horizontally and 8 vertically, whose whole area is
     * toggleable. Tapping anywhere calls onCheckedChange, and enabled gates that. A weighted
     * column with the title and optional subtitle fills the space left over, and a 12 wide spacer
     * separates it from the switch at the end. modifier, subtitle and enabled are optional, with
     * defaults bits 0x8, 0x10 and 0x20.
     */
    public static final void SwitchRow(String title, boolean checked, Function1 onCheckedChange, Modifier modifier,
            String subtitle, boolean enabled, Composer composer, int changed, int defaults) {
        title.getClass();
        onCheckedChange.getClass();
        Composer impl = composer;
        impl.startRestartGroup(-1746558565);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (impl.changed(title) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            // checked takes the slot 0x30 and is compared with changedBoolean, so flipping the
            // value records 32 and forces a rerun.
            dirty |= impl.changed(checked) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= impl.changedInstance(onCheckedChange) ? 256 : 128;
        }
        int modifierDefault = defaults & 8;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty |= 0xc00;
            modifier2 = modifier;
        } else if ((changed & 0xc00) == 0) {
            modifier2 = modifier;
            dirty |= impl.changed(modifier) ? 2048 : 1024;
        } else {
            modifier2 = modifier;
        }
        int subtitleDefault = defaults & 0x10;
        String subtitle2;
        if (subtitleDefault != 0) {
            dirty |= 0x6000;
            subtitle2 = subtitle;
        } else if ((changed & 0x6000) == 0) {
            subtitle2 = subtitle;
            dirty |= impl.changed(subtitle) ? 16384 : 8192;
        } else {
            subtitle2 = subtitle;
        }
        int enabledDefault = defaults & 0x20;
        if (enabledDefault != 0) {
            dirty |= 0x30000;
        } else if ((0x30000 & changed) == 0) {
            dirty |= impl.changed(enabled) ? 131072 : 65536;
        }
        // The mask 0x12493 keeps bit 0 and the low bits of all six slots, and 74898 is that mask
        // without bit 0. For example, an enabled value that changed records 0x20000, clears
        // 0x10000, and the body runs.
        if (impl.shouldExecute((0x12493 & dirty) != 74898, dirty & 1)) {
            Modifier companion = ModifierCompanion.INSTANCE;
            if (modifierDefault != 0) {
                modifier2 = companion;
            }
            if (subtitleDefault != 0) {
                subtitle2 = null;
            }
            if (enabledDefault != 0) {
                // enabled defaults to true, so the row toggles unless the caller passes false.
                enabled = true;
            }
            PrinonexColors colors = Prinonex.INSTANCE.getColors(impl, 6);
            // toggleable is chained before the padding, so the padding sits inside the touch
            // target. RoleValue(2) is the role given to the toggle.
            Modifier rowModifier = PaddingKt.paddingSymmetric(
                    ClickableKt.toggleable(SizeModifiers.heightIn(modifier2.then(SizeModifiers.FillMaxWidth), 56.0F,
                            0.0F, 2), checked, enabled, new RoleValue(2), onCheckedChange, 8),
                    16.0F, 8.0F);
            VerticalAlignment centerVertically = Layouts.centerVertically;
            // 48 is 0x30, which marks the vertical alignment slot as static; the arrangement slot
            // is left at zero.
            RowMeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(Intrinsics.start, centerVertically, impl, 48);
            int hash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap locals = impl.getCurrentCompositionLocalMap();
            Modifier materialized = PaddingKt.materializeModifier(impl, rowModifier);
            ComposeUiNode.Companion.getClass();
            impl.startNode();
            boolean inserting = impl.getInserting();
            NodeFactory nodeFactory = ComposeNodeFactories.Constructor;
            if (inserting) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            RustPanicTag setMeasurePolicy = Layouts.setMeasurePolicy;
            Updater.set(impl, setMeasurePolicy, rowPolicy);
            RustPanicTag setLocals = Layouts.setCompositionLocalMap;
            Updater.set(impl, setLocals, locals);
            Integer hashValue = hash;
            RustPanicTag setHash = Layouts.setCompositeKeyHash;
            Updater.set(impl, setHash, hashValue);
            Updater.initialize(impl);
            RustPanicTag setModifier = Layouts.setModifier;
            Updater.set(impl, setModifier, materialized);
            // Weight 1 with fill set makes the text column take all the width that the spacer and
            // the switch leave over.
            WeightElement weight = new WeightElement(1.0F, true);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(Intrinsics.top, Layouts.start, impl, 0);
            int columnHash = Long.hashCode(impl.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = impl.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = PaddingKt.materializeModifier(impl, weight);
            impl.startNode();
            if (impl.getInserting()) {
                impl.createNode(nodeFactory);
            } else {
                impl.useNode();
            }
            Updater.set(impl, setMeasurePolicy, columnPolicy);
            Updater.set(impl, setLocals, columnLocals);
            StringBuilderUtil.applyCompositeKeyHash(columnHash, impl, setHash, impl);
            Updater.set(impl, setModifier, columnMaterialized);
            long text_0d7_KjU = colors.getText_0d7_KjU();
            CompositionLocal typographyLocal = LocalTypography.local;
            TextKt.Text(title, null, text_0d7_KjU, 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                    ((Typography) impl.consume(typographyLocal)).getBodyLarge(), impl, dirty & 0xe, 0, 131066);
            // Only null is tested here, so an empty subtitle still emits a second, empty Text;
            // CardRow skips empty strings as well.
            if (subtitle2 != null) {
                impl.startReplaceGroup(-976150986);
                // dirty >> 12 & 0xe moves subtitle's slot, 0x6000 plus 0x8000, into Text's first
                // slot.
                TextKt.Text(subtitle2, null, colors.getTextMuted_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0,
                        0, ((Typography) impl.consume(typographyLocal)).getBodyMedium(), impl, dirty >> 12 & 0xe, 0, 131066);
            } else {
                impl.startReplaceGroup(-195827807);
            }
            impl.endReplaceGroup();
            // Closes the text column node; the spacer and the switch that follow are direct
            // children of the row.
            impl.endNode();
            SpacerKt.Spacer(impl, SizeModifiers.width(companion, 12.0F));
            // The checked colors come from the theme, accent and onAccent, while the enabled
            // unchecked colors are read straight from the switch tokens.
            long accent_0d7_KjU = colors.getAccent_0d7_KjU();
            long onAccent_0d7_KjU = colors.getOnAccent_0d7_KjU();
            long transparent = ColorDefaults.Transparent;
            long checkedIcon = SwitchTokens.fromToken(Intrinsics.selectedIconColor, impl);
            long uncheckedHandle = SwitchTokens.fromToken(Intrinsics.unselectedHandleColor, impl);
            long uncheckedTrack = SwitchTokens.fromToken(Intrinsics.unselectedTrackColor, impl);
            long uncheckedBorder = SwitchTokens.fromToken(Intrinsics.unselectedFocusTrackOutlineColor, impl);
            long uncheckedIcon = SwitchTokens.fromToken(Intrinsics.unselectedIconColor, impl);
            // Each disabled color takes its token, lowers its alpha to the token's opacity, then
            // composites it over the surface color. For example, an opacity of 0.5 gives a color
            // halfway between the token and the surface.
            long disabledCheckedHandleAlpha = ColorDefaults.copyAlpha(
                    SwitchTokens.fromToken(Intrinsics.disabledSelectedHandleColor, impl),
                    Intrinsics.disabledSelectedHandleOpacity);
            CompositionLocal colorSchemeLocal = SwitchTokens.localColorScheme;
            // Disabled colors are blended over the surface color.
            long disabledCheckedHandle = BackgroundKt.compositeOver(disabledCheckedHandleAlpha,
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            long disabledCheckedTrackToken = SwitchTokens.fromToken(Intrinsics.disabledSelectedTrackColor, impl);
            // One opacity value is shared by the disabled checked track, the disabled unchecked
            // track and the disabled unchecked border.
            float disabledTrackOpacity = Intrinsics.disabledTrackOpacity;
            long disabledCheckedTrack = BackgroundKt.compositeOver(
                    ColorDefaults.copyAlpha(disabledCheckedTrackToken, disabledTrackOpacity),
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            long disabledCheckedIcon = BackgroundKt.compositeOver(
                    ColorDefaults.copyAlpha(SwitchTokens.fromToken(Intrinsics.disabledSelectedIconColor, impl),
                            Intrinsics.disabledSelectedIconOpacity),
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            long disabledUncheckedHandle = BackgroundKt.compositeOver(
                    ColorDefaults.copyAlpha(SwitchTokens.fromToken(Intrinsics.disabledUnselectedHandleColor, impl),
                            Intrinsics.disabledUnselectedHandleOpacity),
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            long disabledUncheckedTrack = BackgroundKt.compositeOver(
                    ColorDefaults.copyAlpha(SwitchTokens.fromToken(Intrinsics.disabledUnselectedTrackColor, impl),
                            disabledTrackOpacity),
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            long disabledUncheckedBorder = BackgroundKt.compositeOver(
                    ColorDefaults.copyAlpha(
                            SwitchTokens.fromToken(Intrinsics.disabledUnselectedTrackOutlineColor, impl),
                            disabledTrackOpacity),
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            long disabledUncheckedIcon = BackgroundKt.compositeOver(
                    ColorDefaults.copyAlpha(SwitchTokens.fromToken(Intrinsics.disabledUnselectedIconColor, impl),
                            Intrinsics.disabledUnselectedIconOpacity),
                    ((SwitchTokenHolder) impl.consume(colorSchemeLocal)).surface);
            // onAccent and accent fill the first two entries, so the checked state follows the
            // theme. Transparent fills the third and eleventh entries, which come right after the
            // enabled and disabled checked track colors.
            SwitchColors switchColors = new SwitchColors(onAccent_0d7_KjU, accent_0d7_KjU, transparent, checkedIcon,
                    uncheckedHandle, uncheckedTrack, uncheckedBorder, uncheckedIcon, disabledCheckedHandle,
                    disabledCheckedTrack, transparent, disabledCheckedIcon, disabledUncheckedHandle,
                    disabledUncheckedTrack, disabledUncheckedBorder, disabledUncheckedIcon);
            // dirty >> 3 moves checked's slot, 0x30 plus 0x40, into 0xe, and moves enabled's bits
            // from 0x70000 down to 0xe000. 0x30 marks the null second argument static.
            int shifted = dirty >> 3;
            // The switch receives null as its second argument, and the toggle action is attached
            // to the whole row through toggleable above.
            SwitchKt.Switch(checked, null, enabled, switchColors, impl, 0x30 | shifted & 0xe | shifted & 0xe000);
            // Closes the row node.
            impl.endNode();
        } else {
            impl.skipToGroupEnd();
        }
        ScopeUpdateScope scope = impl.endRestartGroup();
        if (scope != null) {
            // The restart block receives the resolved modifier, subtitle and enabled together with
            // the original flags, so the defaults are applied again on restart.
            scope.updateScope(new SwitchRowBlock(title, checked, onCheckedChange, modifier2, subtitle2, enabled,
                    changed, defaults, (byte) 1));
        }
    }

    /**
     * Restart path for SwitchRow: bit 0 is ORed into changed, defaults is passed through, and the
     * last int is never read.
     */
    private static final Unit switchRowBlock(String title, boolean checked, Function1 onCheckedChange,
            Modifier modifier, String subtitle, boolean enabled, int changed, int defaults, Composer composer,
            int ignored) {
        SwitchRow(title, checked, onCheckedChange, modifier, subtitle, enabled, composer,
                RecompositionUtils.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder to switchRowBlock, passing the arguments through unchanged.
     */
    public static Unit switchRow(String title, boolean checked, Function1 onCheckedChange, Modifier modifier,
            String subtitle, boolean enabled, int changed, int defaults, Composer composer, int ignored) {
        return switchRowBlock(title, checked, onCheckedChange, modifier, subtitle, enabled, changed, defaults,
                composer, ignored);
    }

    /**
     * Public forwarder to sectionBlock, passing the arguments through unchanged.
     */
    public static Unit section(Modifier modifier, String heading, String footer, Function3 content, int changed,
            int defaults, Composer composer, int ignored) {
        return sectionBlock(modifier, heading, footer, content, changed, defaults, composer, ignored);
    }

    /**
     * Public forwarder to sectionFooterBlock, passing the arguments through unchanged.
     */
    public static Unit sectionFooter(String footer, Modifier modifier, int changed, int defaults, Composer composer,
            int ignored) {
        return sectionFooterBlock(footer, modifier, changed, defaults, composer, ignored);
    }

    /**
     * Public forwarder to the heading semantics body; it marks the given receiver as a heading.
     */
    public static Unit sectionHeadingSemantics(SemanticsPropertyReceiver semantics) {
        return sectionHeadingSemanticsBlock(semantics);
    }

    /**
     * Public forwarder to sectionHeadingBlock, passing the arguments through unchanged.
     */
    public static Unit sectionHeading(String sectionTitle, Modifier modifier, int changed, int defaults,
            Composer composer, int ignored) {
        return sectionHeadingBlock(sectionTitle, modifier, changed, defaults, composer, ignored);
    }

    /**
     * Public forwarder to cardRowBlock. The restart lambda in CardRow calls it with the captured,
     * defaults-resolved arguments.
     */
    public static Unit cardRow(String title, Modifier modifier, String subtitle, AppState icon, long iconTint,
            long titleColor, boolean showChevron, Invokable onClick, Function3 trailing, int changed, int defaults,
            Composer composer, int ignored) {
        return cardRowBlock(title, modifier, subtitle, icon, iconTint, titleColor, showChevron, onClick, trailing,
                changed, defaults, composer, ignored);
    }

    /**
     * Public forwarder to emptyStateBlock, passing the arguments through unchanged.
     */
    public static Unit emptyState(AppState icon, String title, String subtitle, Modifier modifier, int changed,
            int defaults, Composer composer, int ignored) {
        return emptyStateBlock(icon, title, subtitle, modifier, changed, defaults, composer, ignored);
    }

    /**
     * Returns the single shared CardShape instance, so callers outline with the same shape that
     * Section clips its card to.
     */
    public static final Shape getCardShape() {
        return CardShape;
    }

    /**
     * Public forwarder to rowDividerBlock, passing the arguments through unchanged.
     */
    public static Unit rowDivider(Modifier modifier, int changed, int defaults, Composer composer, int ignored) {
        return rowDividerBlock(modifier, changed, defaults, composer, ignored);
    }

    /**
     * Public forwarder to rowsBlock, passing the arguments through unchanged.
     */
    public static Unit rows(ColumnScope columnScope, List list, Function3 content, int changed, Composer composer,
            int ignored) {
        return rowsBlock(columnScope, list, content, changed, composer, ignored);
    }
}
