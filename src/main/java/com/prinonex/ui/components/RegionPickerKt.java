/*
 * Builds the account-region chooser with Jetpack Compose. It shows one card per cloud region, a
 * self-hosted option and a server-address field. RegionPicker matches the entered address against
 * the lazily loaded region list and keeps a saved boolean for whether the self-hosted option is
 * chosen. From those two it decides which card is marked selected and whether the address field
 * appears. RegionCard, SelfHostedRow, RadioMark and RegionFlag draw the pieces, and choice gives
 * both card kinds the same bordered, clickable and accessible look. Each composable reads its
 * arguments' change bits to skip unchanged work, and registers a restart object so the runtime can
 * run it again on its own.
 */
package com.prinonex.ui.components;

import android.graphics.Path;

import com.prinonex.core.RegionRecord;
import com.prinonex.core.PrinonexCoreKt;
import com.prinonex.ui.theme.Prinonex;
import com.prinonex.ui.theme.PrinonexColors;
import com.prinonex.ui.theme.PrinonexIcons;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Lazy;

import unnamed.Action0;
import unnamed.Action1;
import unnamed.AlignmentLambda;
import unnamed.Backgrounds;
import unnamed.Borders;
import unnamed.BoxLayouts;
import unnamed.BoxPolicy;
import unnamed.CanvasViews;
import unnamed.ChoiceSemantics;
import unnamed.Clickables;
import unnamed.CollectionOps;
import unnamed.ColorValues;
import unnamed.ColumnLayouts;
import unnamed.ColumnPolicy;
import unnamed.ComposerConstants;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.CornerShape;
import unnamed.CornerShapes;
import unnamed.DrawLambda;
import unnamed.DrawingScope;
import unnamed.FillModifier;
import unnamed.FontWeights;
import unnamed.HorizontalAlign;
import unnamed.IconViews;
import unnamed.InitLambda;
import unnamed.LayoutKeys;
import unnamed.LayoutNodes;
import unnamed.LazyValue;
import unnamed.ModifierOps;
import unnamed.ModifierRoot;
import unnamed.MutableValue;
import unnamed.NodeFactory;
import unnamed.NodeHelpers;
import unnamed.NodeSetter;
import unnamed.NodeUpdater;
import unnamed.PathFactory;
import unnamed.PathHolder;
import unnamed.Progressions;
import unnamed.PropertyRef;
import unnamed.RadioMarkRestart;
import unnamed.RegionCardRestart;
import unnamed.RegionChoiceAction;
import unnamed.RegionFlagRestart;
import unnamed.RegionPickerRestart;
import unnamed.RegionsLoader;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.RoleValue;
import unnamed.RowLayouts;
import unnamed.RowPolicy;
import unnamed.RuntimeOps;
import unnamed.SelfHostedRowRestart;
import unnamed.SemanticKey;
import unnamed.SemanticKeys;
import unnamed.SemanticModifiers;
import unnamed.SemanticProps;
import unnamed.SemanticSetters;
import unnamed.Shared;
import unnamed.Sizes;
import unnamed.SpacedArrangement;
import unnamed.Spacers;
import unnamed.StateOps;
import unnamed.StringOps;
import unnamed.TextStyleSpec;
import unnamed.TextViews;
import unnamed.TypeLocals;
import unnamed.TypeScale;
import androidx.compose.runtime.Composer;
import unnamed.UiModifier;
import unnamed.UiNodes;
import unnamed.UnitValue;
import unnamed.VerticalAlign;
import unnamed.WeightModifier;

public final class RegionPickerKt {
    /**
     * Holds the region list once getCloudRegions first reads it; every later read returns that
     * same list rather than loading again.
     */
    private static final Lazy cloudRegions$delegate;

    static {
        RegionsLoader loader = new RegionsLoader((byte) 9);
        // Wrapping the loader defers the work, so building the class loads nothing until the list
        // is first asked for.
        cloudRegions$delegate = new LazyValue(loader);
    }

    /**
     * Draws an 18dp circular marker. When selected it is filled and bordered in the accent colour
     * and holds an 11dp check icon; otherwise it is transparent with the plain border colour.
     * Callers must pass selected's change bits in the lowest slot, which is why RegionCard shifts
     * its own flags before calling.
     */
    private static final void RadioMark(boolean selected, Composer composer, int changed) {
        Composer composerImplT = composer;
        composerImplT.startRestartGroup(2129723668);
        int dirty;
        if ((changed & 6) == 0) {
            // Slot bits for selected: 4 means it differs from the last composition and 2 means it
            // is the same. When the caller already filled bits 1-2 (mask 6), those are trusted and
            // no comparison is made.
            dirty = (composerImplT.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless the force bit (1) is clear and selected is known unchanged, that is
        // unless dirty & 3 equals 2. Otherwise skipToGroupEnd keeps the previous output.
        if (composerImplT.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            PrinonexColors c = Prinonex.INSTANCE.getColors(composerImplT, 6);
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier size = Sizes.size(root, 18.0F);
            long background = selected ? c.getAccent_0d7_KjU() : ColorValues.transparent;
            CornerShape circle = CornerShapes.circle;
            UiModifier bordered = Borders.border(Backgrounds.background(size, background, circle), 1.5F,
                    selected ? c.getAccent_0d7_KjU() : c.getBorder_0d7_KjU(), circle);
            BoxPolicy policy = BoxLayouts.measurePolicy(LayoutKeys.center, false);
            // Key hash and local map are read before the node starts, so they describe this call's
            // place in the tree. They are then written into the node along with the measure policy
            // and modifier.
            int keyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImplT.getCurrentCompositionLocalMap();
            UiModifier materialized = ModifierOps.materialize(composerImplT, bordered);
            UiNodes.companion.getClass();
            composerImplT.startReusableNode();
            // The first composition inserts a fresh layout node and later passes reuse the
            // existing one, so the setters below must run in both cases.
            if (composerImplT.getInserting()) {
                composerImplT.createNode(LayoutNodes.factory);
            } else {
                composerImplT.useNode();
            }
            NodeUpdater.set(composerImplT, LayoutKeys.setMeasurePolicy, policy);
            NodeUpdater.set(composerImplT, LayoutKeys.setLocalMap, localMap);
            Integer num = keyHash;
            NodeUpdater.set(composerImplT, LayoutKeys.setKeyHash, num);
            NodeUpdater.reconcile(composerImplT);
            NodeUpdater.set(composerImplT, LayoutKeys.setModifier, materialized);
            // Each branch opens a replace group under its own key, so toggling selected swaps the
            // icon in or out instead of mismatching children. The empty group on the other branch
            // keeps start and end calls balanced.
            if (selected) {
                composerImplT.startReplaceGroup(-1614644903);
                IconViews.icon(PrinonexIcons.INSTANCE.getCheck(), null, Sizes.size(root, 11.0F), c.getOnAccent_0d7_KjU(),
                        composerImplT, 432, 0);
            } else {
                composerImplT.startReplaceGroup(1485687636);
            }
            composerImplT.endReplaceGroup();
            composerImplT.endNode();
        } else {
            composerImplT.skipToGroupEnd();
        }
        // A null scope means nothing read in the body can trigger a recompose. Otherwise the
        // restart object lets the runtime re-run just this marker with the same arguments.
        ScopeUpdateScope scope = composerImplT.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RadioMarkRestart(changed, selected));
        }
    }

    /**
     * Re-entry used on restart. ORing 1 sets the force bit, so shouldExecute cannot skip the body.
     */
    private static final UnitValue RadioMark$lambda$1(boolean selected, int changed, Composer composer, int force) {
        RadioMark(selected, composer, RuntimeOps.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * One clickable cloud-region card: a row with the region's flag and a right-aligned radio
     * marker, then the region name and its storage place below. The caller's modifier sizes the
     * card inside its row (RegionPicker passes weight 1), and onSelect fires on tap through
     * choice.
     */
    private static final void RegionCard(RegionRecord region, boolean selected, UiModifier modifier, Action0 onSelect,
            Composer composer, int changed) {
        Composer composerImplT = composer;
        composerImplT.startRestartGroup(-237907946);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImplT.changedInstance(region) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // Each later argument takes the next three-bit slot: selected at 0x70, modifier at 0x380
        // and onSelect at 0x1c00. The values 32, 256 and 2048 mark a change; 16, 128 and 1024 mark
        // no change.
        if ((changed & 0x30) == 0) {
            dirty |= composerImplT.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composerImplT.changed(modifier) ? 256 : 128;
        }
        int dirty2 = (changed & 0xc00) == 0 ? dirty | (composerImplT.changedInstance(onSelect) ? 2048 : 1024) : dirty;
        // 0x493 keeps the force bit plus the 'same' bit of all four slots. 1170 means all four are
        // unchanged and nothing forces a run, and that is the only case that skips.
        if (composerImplT.shouldExecute((dirty2 & 0x493) != 1170, dirty2 & 1)) {
            PrinonexColors c = Prinonex.INSTANCE.getColors(composerImplT, 6);
            // The flags for choice move this call's slots into choice's order. Modifier bits
            // (0x380) shift down six to slot 0, selected (0x70) shifts up three to slot 2, and
            // onSelect stays at 0x1c00. The label slot is left 0, so choice compares the name
            // itself.
            UiModifier cardMod = ModifierOps.padding(choice(modifier, region.getName(), selected, onSelect, composerImplT,
                    dirty2 & 0x1c00 | (dirty2 >> 6 & 0xe | dirty2 << 3 & 0x380)), 12.0F);
            // The card is a top-aligned column padded 12dp inside the border that choice adds.
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(Shared.top, LayoutKeys.start, composerImplT, 0);
            int keyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImplT.getCurrentCompositionLocalMap();
            UiModifier materialized = ModifierOps.materialize(composerImplT, cardMod);
            UiNodes.companion.getClass();
            composerImplT.startReusableNode();
            boolean inserting = composerImplT.getInserting();
            NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composerImplT.createNode(factory);
            } else {
                composerImplT.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
            NodeUpdater.set(composerImplT, setMeasurePolicy, columnPolicy);
            NodeSetter setLocalMap = LayoutKeys.setLocalMap;
            NodeUpdater.set(composerImplT, setLocalMap, localMap);
            Integer num = keyHash;
            NodeSetter setKeyHash = LayoutKeys.setKeyHash;
            NodeUpdater.set(composerImplT, setKeyHash, num);
            NodeUpdater.reconcile(composerImplT);
            NodeSetter setModifier = LayoutKeys.setModifier;
            NodeUpdater.set(composerImplT, setModifier, materialized);
            // The header row spans the card's full width and centres its children vertically.
            FillModifier fillWidth = Sizes.fillWidth;
            VerticalAlign centerVertically = LayoutKeys.centerVertically;
            RowPolicy rowPolicy = RowLayouts.measurePolicy(Shared.start, centerVertically, composerImplT, 48);
            int rowKeyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap rowLocalMap = composerImplT.getCurrentCompositionLocalMap();
            UiModifier rowModifier = ModifierOps.materialize(composerImplT, fillWidth);
            composerImplT.startReusableNode();
            if (composerImplT.getInserting()) {
                composerImplT.createNode(factory);
            } else {
                composerImplT.useNode();
            }
            NodeUpdater.set(composerImplT, setMeasurePolicy, rowPolicy);
            NodeUpdater.set(composerImplT, setLocalMap, rowLocalMap);
            NodeHelpers.setKeyHash(rowKeyHash, composerImplT, setKeyHash, composerImplT);
            NodeUpdater.set(composerImplT, setModifier, rowModifier);
            // Size 0 is passed with defaults bit 2 set, so RegionFlag replaces it with its 30dp
            // width.
            RegionFlag_rAjV9yQ(region.getId(), 0.0F, composerImplT, 0, 2);
            // A weight-1 spacer takes all leftover width, pushing the radio marker to the right
            // edge.
            Spacers.spacer(composerImplT, new WeightModifier(1.0F, true));
            // dirty2 >> 3 & 0xe moves selected's bits from slot 1 down to slot 0, the slot
            // RadioMark reads.
            RadioMark(selected, composerImplT, dirty2 >> 3 & 0xe);
            // Closes the header row so the spacer and text lines below are added to the column,
            // not the row. Each endNode must pair with a startReusableNode.
            composerImplT.endNode();
            Spacers.spacer(composerImplT, Sizes.height(ModifierRoot.INSTANCE, 10.0F));
            String name = region.getName();
            long nameSize = Spacers.sp(14);
            TextViews.text(name, null, c.getText_0d7_KjU(), nameSize, FontWeights.semiBold, null, 0L, null, 0L, 2, false,
                    1, 0, null, composerImplT, 1597440, 24960, 241578);
            // The place line comes from regionPlace. 'us' shows 'Stored in the US'; any other id
            // without a phrase shows its upper-case code.
            String placeLabel = regionPlace(region.getId());
            long placeSize = Spacers.sp(12);
            TextViews.text(placeLabel, null, c.getTextMuted_0d7_KjU(), placeSize, null, null, 0L, null, 0L, 2, false, 1,
                    0, null, composerImplT, 24576, 24960, 241642);
            composerImplT.endNode();
        } else {
            composerImplT.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImplT.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RegionCardRestart(region, selected, modifier, onSelect, changed));
        }
    }

    private static final UnitValue RegionCard$lambda$1(RegionRecord region, boolean selected, UiModifier modifier,
            Action0 onSelect, int changed, Composer composer, int force) {
        RegionCard(region, selected, modifier, onSelect, composer, RuntimeOps.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Draws a region's flag tile sizeDp wide and two thirds as high, with corners rounded to 13%
     * of the width: 30dp gives a 30 by 20 tile with 3.9dp corners. Ids 'us' and 'eu' get a drawn
     * flag on a canvas with a thin dark border. Any other id gets an inset-coloured tile showing
     * the id in capitals. Bit 2 of defaults means sizeDp was left out, and 30 is used.
     */
    public static final void RegionFlag_rAjV9yQ(String iso2, float sizeDp, Composer composer, int changed,
            int defaults) {
        // A null iso2 throws here, before any group is opened.
        iso2.getClass();
        Composer composerImplT = composer;
        composerImplT.startRestartGroup(543333889);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = changed | (composerImplT.changed(iso2) ? 4 : 2);
        } else {
            dirty = changed;
        }
        int sizeDefault = defaults & 2;
        // A defaulted size is marked static (0x30), so it is never compared; its value is fixed.
        if (sizeDefault != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x30) == 0) {
            dirty |= composerImplT.changed(sizeDp) ? 32 : 16;
        }
        ScopeUpdateScope scope;
        RegionFlagRestart restart;
        // Skips only when both iso2 and size are unchanged and the force bit is clear: 0x13 holds
        // those bits, and 18 is both 'same'.
        if (composerImplT.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            if (sizeDefault != 0) {
                sizeDp = 30.0F;
            }
            CornerShape shape = CornerShapes.rounded(0.13F * sizeDp);
            UiModifier flagShape = ModifierOps.clip(
                    Sizes.height(Sizes.width(ModifierRoot.INSTANCE, sizeDp), 2.0F * sizeDp / 3.0F), shape);
            // The match is exact and case-sensitive, so 'US' takes the plain-tile path.
            if (!iso2.equals("us") && !iso2.equals("eu")) {
                // regions without a drawn flag show their code on a plain tile
                composerImplT.startReplaceGroup(-1271641770);
                Prinonex theme = Prinonex.INSTANCE;
                UiModifier shaped = Backgrounds.background(flagShape, theme.getColors(composerImplT, 6).getInset_0d7_KjU(),
                        Backgrounds.rectangle);
                BoxPolicy policy = BoxLayouts.measurePolicy(LayoutKeys.center, false);
                int keyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
                CompositionLocalMap localMap = composerImplT.getCurrentCompositionLocalMap();
                UiModifier materialized = ModifierOps.materialize(composerImplT, shaped);
                UiNodes.companion.getClass();
                composerImplT.startReusableNode();
                if (composerImplT.getInserting()) {
                    composerImplT.createNode(LayoutNodes.factory);
                } else {
                    composerImplT.useNode();
                }
                NodeUpdater.set(composerImplT, LayoutKeys.setMeasurePolicy, policy);
                NodeUpdater.set(composerImplT, LayoutKeys.setLocalMap, localMap);
                Integer num = keyHash;
                NodeUpdater.set(composerImplT, LayoutKeys.setKeyHash, num);
                NodeUpdater.reconcile(composerImplT);
                NodeUpdater.set(composerImplT, LayoutKeys.setModifier, materialized);
                // Locale.ROOT makes the upper-casing the same on every device locale, so 'ab'
                // always shows 'AB'.
                String upperCase = iso2.toUpperCase(Locale.ROOT);
                upperCase.getClass();
                long labelSize = Spacers.sp(9);
                TextViews.text(upperCase, null, theme.getColors(composerImplT, 6).getTextMuted_0d7_KjU(), labelSize,
                        FontWeights.medium, null, 0L, null, 0L, 0, false, 0, 0, null, composerImplT, 1597440, 0, 262058);
                composerImplT.endNode();
                composerImplT.endReplaceGroup();
                // This branch closes the restart group and returns early, so it must register its
                // own restart. That restart is built with tag 0, while the end of the method uses
                // 1.
                scope = composerImplT.endRestartGroup();
                if (scope != null) {
                    restart = new RegionFlagRestart(iso2, sizeDp, changed, defaults, (byte) 0);
                    scope.updateScope(restart);
                    return;
                }
                return;
            }
            // An empty replace group under a different key keeps this branch's group structure
            // distinct from the plain tile when the id switches between the two kinds.
            composerImplT.startReplaceGroup(-1271415935);
            composerImplT.endReplaceGroup();
            // A half-dp black border at 14% alpha outlines the drawn flag. It uses the same
            // rounded shape as the clip so the outline follows the corners.
            UiModifier flagModifier = Borders.border(flagShape, 0.5F, ColorValues.withAlpha(ColorValues.black, 0.14F),
                    shape);
            // The draw lambda is remembered and rebuilt only when iso2's slot reads 4, meaning
            // changed. Otherwise the cached lambda is passed, so the canvas gets the same instance
            // across passes.
            boolean isoChanged = (dirty & 0xe) == 4;
            Object drawer = composerImplT.rememberedValue();
            if (isoChanged || drawer == ComposerConstants.empty) {
                drawer = new DrawLambda(iso2, (byte) 14);
                composerImplT.updateRememberedValue(drawer);
            }
            CanvasViews.canvas(flagModifier, (Action1) drawer, composerImplT, 0);
        } else {
            composerImplT.skipToGroupEnd();
        }
        scope = composerImplT.endRestartGroup();
        if (scope == null) {
            return;
        }
        restart = new RegionFlagRestart(iso2, sizeDp, changed, defaults, (byte) 1);
        scope.updateScope(restart);
    }

    private static final UnitValue RegionFlag_rAjV9yQ$lambda$1(String iso2, float sizeDp, int changed, int defaults,
            Composer composer, int force) {
        RegionFlag_rAjV9yQ(iso2, sizeDp, composer, RuntimeOps.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Paints the flag for iso2 on a grid 30 units wide, where unit is the canvas width divided by
     * 30; with the tile's 3:2 shape the grid is 20 units high. Any iso2 other than 'us' takes the
     * second branch, so only RegionFlag's check keeps other ids from reaching it.
     */
    private static final UnitValue RegionFlag_rAjV9yQ$lambda$2$0(String iso2, DrawingScope scope) {
        scope.getClass();
        // the flags are laid out on a grid 30 units wide
        float unit = Float.intBitsToFloat((int) (scope.size() >> 32)) / 30.0F;
        // Offsets and sizes below are packed like size(): x or width as float bits in the upper 32
        // bits, y or height in the lower 32.
        if (Shared.areEqual(iso2, "us")) {
            // Fills the whole canvas first, then paints the stripes and the canton over it.
            DrawingScope.drawRect(scope, Backgrounds.color(4289864244L), 0L, 0L, 126);
            int stripe = 1;
            // Stripes 1, 3, 5, 7, 9 and 11 are painted, six in all. Each is 1.5384616 units tall
            // and starts at y = stripe × that height. Thirteen such bands make 13 × 1.5384616 ≈ 20
            // units, the full grid height.
            int lastStripe = Progressions.lastElement(1, 11, 2);
            if (1 <= lastStripe) {
                while (true) {
                    DrawingScope.drawRect(scope, ColorValues.white,
                            (long) Float.floatToRawIntBits(0.0F) << 32
                            | Float.floatToRawIntBits(stripe * 1.5384616F * unit) & 0xffffffffL,
                            (long) Float.floatToRawIntBits(unit * 30.0F) << 32
                            | Float.floatToRawIntBits(1.5384616F * unit) & 0xffffffffL, 120);
                    if (stripe == lastStripe) {
                        break;
                    }
                    stripe += 2;
                }
            }
            // The canton sits at the top-left corner, 13 units wide and 10.769231 units high,
            // which is seven bands of 1.5384616.
            DrawingScope.drawRect(scope, Backgrounds.color(4282137454L), 0L,
                    (long) Float.floatToRawIntBits(13.0F * unit) << 32
                    | Float.floatToRawIntBits(10.769231F * unit) & 0xffffffffL, 120);
            // staggered rows of stars in the canton
            for (int row = 0; row < 4; row++) {
                // Twenty circles of radius 0.55 units. Odd rows shift right by 1.2 units: row 0
                // centres run from 1.7 to 11.3 and row 1 from 2.9 to 12.5, all inside the 13-unit
                // canton. Rows sit 2.45 apart from y = 1.6, so the last row is at 8.95 of 10.77.
                for (int col = 0; col < 5; col++) {
                    float x = row % 2 * 1.2F + (col * 2.4F + 1.7F);
                    DrawingScope.drawCircle(scope, ColorValues.white, unit * 0.55F,
                            (long) Float.floatToRawIntBits(x * unit) << 32
                            | Float.floatToRawIntBits((row * 2.45F + 1.6F) * unit) & 0xffffffffL, 120);
                }
            }
        } else {
            // Fills the background, then builds every star outline into one path so a single
            // drawPath fills them all.
            DrawingScope.drawRect(scope, Backgrounds.color(4278203289L), 0L, 0L, 126);
            PathHolder stars = PathFactory.create();
            Path path = stars.path;
            // twelve five-pointed stars placed on a circle
            for (int star = 0; star < 12; star++) {
                // Star centres step 30° around a circle of radius 6 centred at (15, 10). Star 0
                // sits straight above at (15, 4) because y subtracts the cosine, and star 3 sits
                // at (21, 10).
                double angle = star * 3.141592653589793 / 6.0;
                float cx = (float) (Math.sin(angle) * 6.0 + 15.0) * unit;
                float cy = (float) (10.0 - Math.cos(angle) * 6.0) * unit;
                float outer = 1.15F * unit;
                // Inner vertices lie at 0.382 of the outer radius, about 0.44 units against 1.15.
                float inner = 0.382F * outer;
                for (int point = 0; point < 10; point++) {
                    float radius;
                    if (point % 2 == 0) {
                        radius = outer;
                    } else {
                        radius = inner;
                    }
                    // Ten vertices alternate outer and inner radius every 36°, starting at -90° so
                    // the first point is straight up from the centre.
                    double pointAngle = point * 3.141592653589793 / 5.0 + -1.5707963267948966;
                    float px = (float) Math.cos(pointAngle) * radius + cx;
                    float py = radius * (float) Math.sin(pointAngle) + cy;
                    // The first vertex starts a new sub-path, and close() after the loop joins the
                    // tenth vertex back to it, so each star is its own closed outline.
                    if (point == 0) {
                        path.moveTo(px, py);
                    } else {
                        stars.lineTo(px, py);
                    }
                }
                path.close();
            }
            DrawingScope.drawPath(scope, stars, Backgrounds.color(4294953984L), 0.0F, null, 60);
        }
        return UnitValue.INSTANCE;
    }

    private static final UnitValue RegionFlag_rAjV9yQ$lambda$3(String iso2, float sizeDp, int changed, int defaults,
            Composer composer, int force) {
        RegionFlag_rAjV9yQ(iso2, sizeDp, composer, RuntimeOps.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Shows the chooser for the address in value. It finds a cloud region whose server URL equals
     * the tidied address, then lays out in an 8dp-spaced column: a heading, one card per region
     * and the self-hosted row (only when regions exist), then the address field and a hint while
     * primaryOn holds. Every choice reports through onSelect as a new address string. Bits 4 and 8
     * of defaults mean selfHostedMode and onSelfHostedSelect were left out, giving false and null.
     */
    public static final void RegionPicker(String value, Action1 onSelect, boolean selfHostedMode,
            Action0 onSelfHostedSelect, Composer composer, int changed, int defaults) {
        NodeSetter setModifier = LayoutKeys.setModifier;
        NodeSetter setKeyHash = LayoutKeys.setKeyHash;
        NodeSetter setLocalMap = LayoutKeys.setLocalMap;
        NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
        HorizontalAlign start = LayoutKeys.start;
        // Both required arguments are null-checked before the restart group opens.
        value.getClass();
        onSelect.getClass();
        Composer composerImplT = composer;
        composerImplT.startRestartGroup(1010888240);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImplT.changed(value) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composerImplT.changedInstance(onSelect) ? 32 : 16;
        }
        int modeDefault = defaults & 4;
        if (modeDefault != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x180) == 0) {
            dirty |= composerImplT.changed(selfHostedMode) ? 256 : 128;
        }
        int callbackDefault = defaults & 8;
        if (callbackDefault != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0xc00) == 0) {
            dirty |= composerImplT.changedInstance(onSelfHostedSelect) ? 2048 : 1024;
        }
        Action0 selfHostedCallback;
        // Same skip rule as RegionCard: only all four slots 'same', with no force bit, skips.
        if (composerImplT.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            if (modeDefault != 0) {
                selfHostedMode = false;
            }
            // A defaulted callback becomes null here, and that null is what FormField receives.
            selfHostedCallback = callbackDefault != 0 ? null : onSelfHostedSelect;
            PrinonexColors c = Prinonex.INSTANCE.getColors(composerImplT, 6);
            // the cloud region whose server matches the entered address, if any
            Iterator<RegionRecord> iterator = getCloudRegions().iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    match = null;
                    break;
                }
                match = iterator.next();
            } while (!Shared.areEqual(((RegionRecord) match).getServerUrl(),
                    StringOps.trimEnd(StringOps.trim(value).toString(), '/')));
            RegionRecord current = (RegionRecord) match;
            Object[] keys = new Object[0];
            // The initializer is rebuilt when value or the matched region changes.
            // rememberSaveable with no keys only calls it when it has no stored value, so later
            // edits do not reset the choice.
            boolean initChanged = (dirty & 0xe) == 4 | composerImplT.changedInstance(current);
            Object init = composerImplT.rememberedValue();
            Object empty = ComposerConstants.empty;
            if (initChanged || init == empty) {
                init = new InitLambda(current, value, (byte) 18);
                composerImplT.updateRememberedValue(init);
            }
            // selfHostedState is true while the self-hosted option is chosen. It starts true when
            // there are no cloud regions, or when the address is non-blank and matches none, as
            // computed in RegionPicker$lambda$1$0.
            MutableValue selfHostedState = (MutableValue) RuntimeOps.rememberSaveable(keys, (Action0) init, composerImplT,
                    0);
            boolean primaryOn;
            if (!RegionPicker$lambda$2(selfHostedState) && current != null) {
                primaryOn = false;
            } else {
                primaryOn = true;
            }
            ColumnPolicy columnPolicy = ColumnLayouts.measurePolicy(
                    new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 2)), start, composerImplT, 6);
            int keyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImplT.getCurrentCompositionLocalMap();
            ModifierRoot root = ModifierRoot.INSTANCE;
            UiModifier materialized = ModifierOps.materialize(composerImplT, root);
            UiNodes.companion.getClass();
            composerImplT.startReusableNode();
            boolean inserting = composerImplT.getInserting();
            NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composerImplT.createNode(factory);
            } else {
                composerImplT.useNode();
            }
            NodeUpdater.set(composerImplT, setMeasurePolicy, columnPolicy);
            NodeUpdater.set(composerImplT, setLocalMap, localMap);
            NodeHelpers.setKeyHash(keyHash, composerImplT, setKeyHash, composerImplT);
            NodeUpdater.set(composerImplT, setModifier, materialized);
            // With no cloud regions, the heading, cards and self-hosted row are all left out, and
            // an empty group keeps the structure balanced.
            if (!getCloudRegions().isEmpty()) {
                composerImplT.startReplaceGroup(5722075);
                // selfHostedMode changes only the heading's wording.
                String str = selfHostedMode ? "Where your account is kept" : "Your account\u2019s region";
                TextStyleSpec headingStyle = ((TypeScale) composerImplT.consume(TypeLocals.scale)).heading;
                TextViews.text(str, null, c.getText_0d7_KjU(), 0L, null, null, 0L, null, 0L, 0, false, 0, 0,
                        headingStyle, composerImplT, 0, 0, 131066);
                RowPolicy regionsLayout = RowLayouts.measurePolicy(
                        new SpacedArrangement(8.0F, true, new AlignmentLambda((byte) 2)), LayoutKeys.top, composerImplT,
                        6);
                int rowKeyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
                CompositionLocalMap rowLocalMap = composerImplT.getCurrentCompositionLocalMap();
                UiModifier rowModifier = ModifierOps.materialize(composerImplT, root);
                composerImplT.startReusableNode();
                if (composerImplT.getInserting()) {
                    composerImplT.createNode(factory);
                } else {
                    composerImplT.useNode();
                }
                NodeUpdater.set(composerImplT, setMeasurePolicy, regionsLayout);
                NodeUpdater.set(composerImplT, setLocalMap, rowLocalMap);
                NodeHelpers.setKeyHash(rowKeyHash, composerImplT, setKeyHash, composerImplT);
                NodeUpdater.set(composerImplT, setModifier, rowModifier);
                composerImplT.startReplaceGroup(1676676806);
                // One card per region in list order; weight 1 on each shares the row's width
                // equally.
                for (RegionRecord region : getCloudRegions()) {
                    // A card shows selected only when primaryOn is false and its id equals the
                    // matched region's id, so no card is selected while the field is showing.
                    boolean regionSelected = !primaryOn
                            && Shared.areEqual(current != null ? current.getId() : null, region.getId());
                    WeightModifier weight = new WeightModifier(1.0F, true);
                    // Each card's tap action is remembered in its own slot and rebuilt when the
                    // state object, onSelect (slot value 32) or that card's region changes.
                    boolean actionChanged = composerImplT.changed(selfHostedState) | (dirty & 0x70) == 32
                            | composerImplT.changedInstance(region);
                    Object action = composerImplT.rememberedValue();
                    if (actionChanged || action == empty) {
                        action = new RegionChoiceAction(onSelect, region, selfHostedState);
                        composerImplT.updateRememberedValue(action);
                    }
                    RegionCard(region, regionSelected, weight, (Action0) action, composerImplT, 0);
                }
                composerImplT.endReplaceGroup();
                // Closes the card row so the self-hosted row sits below it in the column.
                composerImplT.endNode();
                // The self-hosted action also depends on current, because choosing self-hosted
                // clears the address only when it matched a region.
                boolean selfHostedChanged = composerImplT.changed(selfHostedState) | composerImplT.changedInstance(current)
                        | (dirty & 0x70) == 32;
                Object selfHostedAction = composerImplT.rememberedValue();
                if (selfHostedChanged || selfHostedAction == empty) {
                    selfHostedAction = new RegionChoiceAction(current, onSelect, selfHostedState);
                    composerImplT.updateRememberedValue(selfHostedAction);
                }
                // primaryOn doubles as the self-hosted row's selected flag.
                SelfHostedRow(primaryOn, (Action0) selfHostedAction, composerImplT, 0);
                composerImplT.endReplaceGroup();
            } else {
                composerImplT.startReplaceGroup(6441864);
                composerImplT.endReplaceGroup();
            }
            // The address field shows only while primaryOn is true; choosing a cloud card turns it
            // off and hides the field.
            if (primaryOn) {
                composerImplT.startReplaceGroup(6474786);
                ColumnPolicy fieldLayout = ColumnLayouts.measurePolicy(Shared.top, start, composerImplT, 0);
                int fieldKeyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
                CompositionLocalMap fieldLocalMap = composerImplT.getCurrentCompositionLocalMap();
                UiModifier fieldModifier = ModifierOps.materialize(composerImplT, root);
                UiNodes.companion.getClass();
                composerImplT.startReusableNode();
                if (composerImplT.getInserting()) {
                    composerImplT.createNode(factory);
                } else {
                    composerImplT.useNode();
                }
                NodeUpdater.set(composerImplT, setMeasurePolicy, fieldLayout);
                NodeUpdater.set(composerImplT, setLocalMap, fieldLocalMap);
                NodeHelpers.setKeyHash(fieldKeyHash, composerImplT, setKeyHash, composerImplT);
                NodeUpdater.set(composerImplT, setModifier, fieldModifier);
                FieldKind kind = FieldKind.URL;
                // Change bits for FormField: value's slot shifts from 0xe to 0x70 and onSelect's
                // from 0x70 to 0x380, matching their second and third positions.
                // onSelfHostedSelect's bits move up nine to the seventh slot at 0x380000. 0x36006
                // marks the literal label, placeholder and kind as static.
                int shifted = dirty << 3;
                // Field edits go straight to onSelect, so the caller's value stays the only copy
                // of the address text.
                FieldsKt.FormField("Server address", value, onSelect, null, "https://vault.example.com", kind,
                        selfHostedCallback, false, composerImplT,
                        shifted & 0x380 | (shifted & 0x70 | 0x36006) | dirty << 9 & 0x380000, 136);
                FieldsKt.FieldHint("Plain http:// only for a server on this device.", null, composerImplT, 6, 2);
                composerImplT.endNode();
                composerImplT.endReplaceGroup();
            } else {
                composerImplT.startReplaceGroup(6726568);
                composerImplT.endReplaceGroup();
            }
            composerImplT.endNode();
        } else {
            composerImplT.skipToGroupEnd();
            // On a skipped pass the original argument is kept, so the restart object carries
            // exactly what was passed.
            selfHostedCallback = onSelfHostedSelect;
        }
        ScopeUpdateScope scope = composerImplT.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RegionPickerRestart(value, onSelect, selfHostedMode, selfHostedCallback, changed,
                    defaults, (byte) 1));
        }
    }

    /**
     * Initial self-hosted flag: true when there are no cloud regions, or when no region matched
     * and the address is not blank. A blank address with no match starts false, yet still shows
     * the field, because primaryOn also covers current == null.
     */
    private static final MutableValue RegionPicker$lambda$1$0(RegionRecord current, String value) {
        return StateOps.mutableStateOf(getCloudRegions().isEmpty() || current == null && !StringOps.isBlank(value));
    }

    private static final boolean RegionPicker$lambda$2(MutableValue state) {
        return (Boolean) state.getValue();
    }

    private static final void RegionPicker$lambda$3(MutableValue state, boolean value) {
        state.setValue(value);
    }

    /**
     * Cloud card tap: turns the self-hosted flag off first, then reports the region's server URL
     * as the new address. On the next pass current matches that region and its card shows
     * selected.
     */
    private static final UnitValue RegionPicker$lambda$4$0$0$0$0(Action1 onSelect, RegionRecord region,
            MutableValue state) {
        RegionPicker$lambda$3(state, false);
        onSelect.invoke(region.getServerUrl());
        return UnitValue.INSTANCE;
    }

    /**
     * Self-hosted tap: turns the flag on. If the address matched a cloud region it is replaced
     * with an empty string so the field starts blank; an address that matched nothing is kept.
     */
    private static final UnitValue RegionPicker$lambda$4$1$0(RegionRecord current, Action1 onSelect,
            MutableValue state) {
        RegionPicker$lambda$3(state, true);
        if (current != null) {
            onSelect.invoke("");
        }
        return UnitValue.INSTANCE;
    }

    /**
     * Restart re-entry for RegionPicker, with the force bit set as in the other composables.
     */
    private static final UnitValue RegionPicker$lambda$5(String value, Action1 onSelect, boolean selfHostedMode,
            Action0 onSelfHostedSelect, int changed, int defaults, Composer composer, int force) {
        RegionPicker(value, onSelect, selfHostedMode, onSelfHostedSelect, composer,
                RuntimeOps.updateChangedFlags(changed | 1), defaults);
        return UnitValue.INSTANCE;
    }

    /**
     * Full-width clickable row for the self-hosted option: a 30dp icon tile, a title and subtitle
     * that take the spare width, and a radio marker, spaced 12dp apart. Its card look and
     * accessibility come from choice with the fixed label 'Self-hosted'.
     */
    private static final void SelfHostedRow(boolean selected, Action0 onSelect, Composer composer, int changed) {
        Composer composerImplT = composer;
        composerImplT.startRestartGroup(-8237399);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composerImplT.changed(selected) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        int dirty2 = (changed & 0x30) == 0 ? dirty | (composerImplT.changedInstance(onSelect) ? 32 : 16) : dirty;
        // Two-slot skip rule: 0x13 covers the force bit and both 'same' bits, and 18 means both
        // arguments are unchanged.
        if (composerImplT.shouldExecute((dirty2 & 0x13) != 18, dirty2 & 1)) {
            PrinonexColors c = Prinonex.INSTANCE.getColors(composerImplT, 6);
            FillModifier fillWidth = Sizes.fillWidth;
            // Shifting by six moves selected (slot 0) to choice's slot 2 at 0x380 and onSelect
            // (slot 1) to slot 3 at 0x1c00. 0x36 marks the fill-width modifier and the literal
            // label as static, so choice never compares the label.
            int shifted = dirty2 << 6;
            UiModifier rowMod = ModifierOps.padding(choice(fillWidth, "Self-hosted", selected, onSelect, composerImplT,
                    shifted & 0x380 | 0x36 | shifted & 0x1c00), 12.0F, 10.0F);
            VerticalAlign centerVertically = LayoutKeys.centerVertically;
            RowPolicy rowLayout = RowLayouts.measurePolicy(
                    new SpacedArrangement(12.0F, true, new AlignmentLambda((byte) 2)), centerVertically, composerImplT,
                    54);
            int keyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composerImplT.getCurrentCompositionLocalMap();
            UiModifier materialized = ModifierOps.materialize(composerImplT, rowMod);
            UiNodes.companion.getClass();
            composerImplT.startReusableNode();
            boolean inserting = composerImplT.getInserting();
            NodeFactory factory = LayoutNodes.factory;
            if (inserting) {
                composerImplT.createNode(factory);
            } else {
                composerImplT.useNode();
            }
            NodeSetter setMeasurePolicy = LayoutKeys.setMeasurePolicy;
            NodeUpdater.set(composerImplT, setMeasurePolicy, rowLayout);
            NodeSetter setLocalMap = LayoutKeys.setLocalMap;
            NodeUpdater.set(composerImplT, setLocalMap, localMap);
            Integer num = keyHash;
            NodeSetter setKeyHash = LayoutKeys.setKeyHash;
            NodeUpdater.set(composerImplT, setKeyHash, num);
            NodeUpdater.reconcile(composerImplT);
            NodeSetter setModifier = LayoutKeys.setModifier;
            NodeUpdater.set(composerImplT, setModifier, materialized);
            ModifierRoot root = ModifierRoot.INSTANCE;
            // Tile colours follow the selection: accent behind an on-accent icon when selected,
            // inset behind a muted icon otherwise.
            UiModifier iconTile = Backgrounds.background(Sizes.size(root, 30.0F),
                    selected ? c.getAccent_0d7_KjU() : c.getInset_0d7_KjU(), CornerShapes.rounded(8.0F));
            BoxPolicy tilePolicy = BoxLayouts.measurePolicy(LayoutKeys.center, false);
            int tileKeyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap tileLocalMap = composerImplT.getCurrentCompositionLocalMap();
            UiModifier tileModifier = ModifierOps.materialize(composerImplT, iconTile);
            composerImplT.startReusableNode();
            if (composerImplT.getInserting()) {
                composerImplT.createNode(factory);
            } else {
                composerImplT.useNode();
            }
            NodeUpdater.set(composerImplT, setMeasurePolicy, tilePolicy);
            NodeUpdater.set(composerImplT, setLocalMap, tileLocalMap);
            NodeHelpers.setKeyHash(tileKeyHash, composerImplT, setKeyHash, composerImplT);
            NodeUpdater.set(composerImplT, setModifier, tileModifier);
            IconViews.icon(PrinonexIcons.INSTANCE.getServer(), null, Sizes.size(root, 16.0F),
                    selected ? c.getOnAccent_0d7_KjU() : c.getTextMuted_0d7_KjU(), composerImplT, 432, 0);
            // Closes the tile so the text column becomes the row's next child.
            composerImplT.endNode();
            WeightModifier weight = new WeightModifier(1.0F, true);
            ColumnPolicy textLayout = ColumnLayouts.measurePolicy(Shared.top, LayoutKeys.start, composerImplT, 0);
            int textKeyHash = Long.hashCode(composerImplT.getCompositeKeyHashCode());
            CompositionLocalMap textLocalMap = composerImplT.getCurrentCompositionLocalMap();
            UiModifier textModifier = ModifierOps.materialize(composerImplT, weight);
            composerImplT.startReusableNode();
            if (composerImplT.getInserting()) {
                composerImplT.createNode(factory);
            } else {
                composerImplT.useNode();
            }
            NodeUpdater.set(composerImplT, setMeasurePolicy, textLayout);
            NodeUpdater.set(composerImplT, setLocalMap, textLocalMap);
            NodeHelpers.setKeyHash(textKeyHash, composerImplT, setKeyHash, composerImplT);
            NodeUpdater.set(composerImplT, setModifier, textModifier);
            long titleSize = Spacers.sp(14);
            TextViews.text("Self-hosted server", null, c.getText_0d7_KjU(), titleSize, FontWeights.semiBold, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImplT, 1597446, 0, 262058);
            long subtitleSize = Spacers.sp(12);
            TextViews.text("Your own Kestrelio server", null, c.getTextMuted_0d7_KjU(), subtitleSize, null, null, 0L,
                    null, 0L, 0, false, 0, 0, null, composerImplT, 24582, 0, 262122);
            composerImplT.endNode();
            // selected is already in slot 0 here, so dirty2 & 0xe passes its bits through
            // unshifted.
            RadioMark(selected, composerImplT, dirty2 & 0xe);
            composerImplT.endNode();
        } else {
            composerImplT.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composerImplT.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new SelfHostedRowRestart(selected, onSelect, changed));
        }
    }

    private static final UnitValue SelfHostedRow$lambda$1(boolean selected, Action0 onSelect, int changed,
            Composer composer, int force) {
        SelfHostedRow(selected, onSelect, composer, RuntimeOps.updateChangedFlags(changed | 1));
        return UnitValue.INSTANCE;
    }

    /**
     * Public entry that only forwards to RegionFlag_rAjV9yQ$lambda$1, which re-runs RegionFlag
     * with the force bit set.
     */
    public static UnitValue regionFlagScope(String iso2, float sizeDp, int changed, int defaults, Composer composer,
            int force) {
        return RegionFlag_rAjV9yQ$lambda$1(iso2, sizeDp, changed, defaults, composer, force);
    }

    /**
     * Public entry that only forwards to RegionCard$lambda$1.
     */
    public static UnitValue regionCardScope(RegionRecord region, boolean selected, UiModifier modifier,
            Action0 onSelect, int changed, Composer composer, int force) {
        return RegionCard$lambda$1(region, selected, modifier, onSelect, changed, composer, force);
    }

    /**
     * Public entry that only forwards to choice$lambda$0$0 with the same arguments.
     */
    public static UnitValue applyChoiceSemantics(String label, boolean selected, SemanticProps props) {
        return choice$lambda$0$0(label, selected, props);
    }

    // card look shared by the region cards and the self-hosted row
    private static final UiModifier choice(UiModifier modifier, String label, boolean selected, Action0 onClick,
            Composer composer, int changed) {
        // Order matters: clip comes first so the background stays inside the 12dp corners, then
        // the background, then the border drawn over it. Selected cards get the accent surface and
        // a 2dp accent border; others get the card colour and a 1dp border.
        PrinonexColors c = Prinonex.INSTANCE.getColors(composer, 6);
        CornerShape shape = CornerShapes.rounded(12.0F);
        UiModifier clickable = Clickables.clickable(Borders.border(
                Backgrounds.background(ModifierOps.clip(modifier, shape),
                        selected ? c.getAccentSurface_0d7_KjU() : c.getCard_0d7_KjU(), shape),
                selected ? 2.0F : 1.0F, selected ? c.getAccent_0d7_KjU() : c.getBorder_0d7_KjU(), shape), false, null,
                new RoleValue(3), onClick, 11);
        // A slot reading 'different' counts as changed without comparing, and 'same' or static
        // counts as unchanged. Any other pattern asks the composer to compare the value.
        int semanticsChanged = ((changed & 0x70 ^ 0x30) > 32 && composer.changed(label)
                || (changed & 0x30) == 32 ? 1 : 0)
                | ((changed & 0x380 ^ 0x180) > 256 && composer.changed(selected)
                || (changed & 0x180) == 256 ? 1 : 0);
        Composer composerImplT = composer;
        Object semantics = composerImplT.rememberedValue();
        if (semanticsChanged != 0 || semantics == ComposerConstants.empty) {
            // The semantics block is cached, so the modifier chain keeps the same lambda while
            // label and selection stay the same.
            semantics = new ChoiceSemantics(label, selected, (byte) 2);
            composerImplT.updateRememberedValue(semantics);
        }
        return SemanticModifiers.semantics(clickable, (Action1) semantics);
    }

    /**
     * Gives accessibility services the label as content description, the same role value 3 as the
     * clickable, and the selected flag.
     */
    private static final UnitValue choice$lambda$0$0(String label, boolean selected, SemanticProps props) {
        props.getClass();
        SemanticSetters.setDescription(label, props);
        SemanticSetters.setRole(props, 3);
        SemanticKey key = SemanticKeys.selected;
        PropertyRef property = SemanticSetters.properties[23];
        Boolean value = selected;
        key.getClass();
        props.set(key, value);
        return UnitValue.INSTANCE;
    }

    private static final List cloudRegions_delegate$lambda$0() {
        return PrinonexCoreKt.regions();
    }

    /**
     * Public entry that only forwards to the cloud card tap handler.
     */
    public static UnitValue onCloudRegionSelected(Action1 onSelect, RegionRecord region, MutableValue state) {
        return RegionPicker$lambda$4$0$0$0$0(onSelect, region, state);
    }

    /**
     * Public entry that only forwards to the self-hosted tap handler, with the arguments
     * reordered.
     */
    public static UnitValue onSelfHostedSelected(Action1 onSelect, RegionRecord current, MutableValue state) {
        return RegionPicker$lambda$4$1$0(current, onSelect, state);
    }

    /**
     * Calls the list source directly and does not go through cloudRegions$delegate, so each call
     * asks PrinonexCoreKt.regions() again.
     */
    public static List loadCloudRegions() {
        return cloudRegions_delegate$lambda$0();
    }

    /**
     * Default address: the first cloud region's server URL, or an empty string when the list is
     * empty or that URL is null.
     */
    public static final String firstRegionServer() {
        RegionRecord first = (RegionRecord) CollectionOps.firstOrNull(getCloudRegions());
        if (first != null) {
            String serverUrl = first.getServerUrl();
            if (serverUrl != null) {
                return serverUrl;
            }
        }
        return "";
    }

    public static UnitValue regionFlagFallbackScope(String iso2, float sizeDp, int changed, int defaults,
            Composer composer, int force) {
        return RegionFlag_rAjV9yQ$lambda$3(iso2, sizeDp, changed, defaults, composer, force);
    }

    /**
     * The match loop, card loop, emptiness checks and firstRegionServer all read this one cached
     * list.
     */
    public static final List<RegionRecord> getCloudRegions() {
        return (List) cloudRegions$delegate.getValue();
    }

    /**
     * Public entry that only forwards to RegionPicker$lambda$1$0, the initial self-hosted flag.
     */
    public static MutableValue createRegionErrorState(RegionRecord current, String value) {
        return RegionPicker$lambda$1$0(current, value);
    }

    /**
     * Public entry that only forwards to the flag-painting lambda.
     */
    public static UnitValue drawRegionFlag(String iso2, DrawingScope scope) {
        return RegionFlag_rAjV9yQ$lambda$2$0(iso2, scope);
    }

    /**
     * Public entry that only forwards to RadioMark's restart re-entry.
     */
    public static UnitValue radioMarkScope(boolean selected, int changed, Composer composer, int force) {
        return RadioMark$lambda$1(selected, changed, composer, force);
    }

    public static UnitValue regionPickerScope(String value, Action1 onSelect, boolean selfHostedMode,
            Action0 onSelfHostedSelect, int changed, int defaults, Composer composer, int force) {
        return RegionPicker$lambda$5(value, onSelect, selfHostedMode, onSelfHostedSelect, changed, defaults, composer,
                force);
    }

    public static UnitValue selfHostedRowScope(boolean selected, Action0 onSelect, int changed, Composer composer,
            int force) {
        return SelfHostedRow$lambda$1(selected, onSelect, changed, composer, force);
    }

    /**
     * Caption for a region id: fixed phrases for 'us' and 'eu', otherwise the id upper-cased with
     * Locale.ROOT, so 'ap' gives 'AP'. A null id throws at the getClass check.
     */
    public static final String regionPlace(String regionId) {
        regionId.getClass();
        if (regionId.equals("us")) {
            return "Stored in the US";
        }
        if (regionId.equals("eu")) {
            return "Stored in the EU";
        }
        String upperCase = regionId.toUpperCase(Locale.ROOT);
        upperCase.getClass();
        return upperCase;
    }
}
