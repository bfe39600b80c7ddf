/*
 * Draws a brand glyph and a glyph-plus-wordmark lockup as Compose UI. The lockup emits one layout
 * node whose children are the glyph and a text element, and both are sized from the same size
 * parameter, so one value scales everything. The glyph remembers a draw callback that paints a
 * gradient tile, a thin border and a shield path on a 64-unit grid taken from the canvas width.
 * Both composables record in dirty bits which parameters changed and skip their body when neither
 * did. Each also registers a restart callback that calls it again with bit 0 set, which forces the
 * body to run.
 */
package com.prinonex.ui.theme;

import android.graphics.Path;

import java.util.List;

import unnamed.AlignLambda;
import unnamed.CanvasComposable;
import unnamed.ChangedFlags;
import unnamed.ColorUtil;
import unnamed.ColorValue;
import androidx.compose.runtime.Composer;
import unnamed.ComposerConstants;
import androidx.compose.runtime.Composer;
import unnamed.DpMath;
import unnamed.DrawArea;
import unnamed.ColorStop;
import unnamed.EmptyModifier;
import androidx.compose.ui.text.font.FontFamily;
import unnamed.Func1;
import unnamed.LinearGradientBrush;
import androidx.compose.runtime.CompositionLocalMap;
import unnamed.ModifierMaterializer;
import unnamed.NodeConstructors;
import unnamed.NodeUpdater;
import unnamed.Paths;
import unnamed.PlatformPath;
import unnamed.RestartLambda;
import androidx.compose.runtime.ScopeUpdateScope;
import unnamed.RowPolicies;
import androidx.compose.ui.layout.MeasurePolicy;
import unnamed.Semantics;
import unnamed.SemanticsLambda;
import unnamed.SemanticsProperties;
import unnamed.SemanticsReceiver;
import unnamed.ShapePath;
import unnamed.SizeModifiers;
import unnamed.SpacedArrangement;
import unnamed.StrokeStyle;
import unnamed.TextComposable;
import unnamed.TextUnits;
import androidx.compose.ui.text.font.FontWeight;
import unnamed.TextWeight;
import unnamed.UiConstants;
import androidx.compose.ui.Modifier;
import unnamed.UnitResult;

/*
 * The brand mark: the shield glyph (PrinonexMark) with the "Prinonex" wordmark beside it.
 * The glyph is drawn into a 0..100 unit space scaled to the mark's size.
 */
public final class PrinonexMarkKt {

    /**
     * The brand lockup: the shield glyph plus the "Prinonex" wordmark beside it, laid
     * out in a row and exposed to accessibility as a single "Prinonex" node.
     */
    public static final void Brand_rAjV9yQ(Modifier modifier, float size, Composer parentComposer, int changed,
            int defaults) {
        Composer composer = (Composer) parentComposer;
        // Every path through this function must reach endRestartGroup below, so the skip branch
        // calls skipToGroupEnd rather than returning early.
        composer.startRestartGroup(-1484562995);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        // Bit 0 of defaults means the caller omitted modifier; its changed state is then forced to
        // 6 so it is never compared, and the real default is only substituted inside the executing
        // branch.
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        // Bits 16 and 32 track size the way bits 2 and 4 track modifier: 32 when composer.changed
        // reports a new value, 16 when it reports the same one.
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        // Masking with 19 keeps bit 1 and the low bit of each parameter pair; the result equals 18
        // only when bits 2 and 16 are set and bit 1 is clear, as when both parameters were
        // unchanged or defaulted and no restart forced the run.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            if (sizeDefault != 0) {
                // With the default 28, the gap between glyph and text is 0.32 × 28 = 8.96 and the
                // font size is 0.64 × 28 = 17.92, and the glyph uses its small-shield variant
                // because 28 is below 32.
                size = 28.0f;
            }
            // The semantics callback captures nothing, so it is created once on first composition
            // and read back from the same slot on every later pass.
            Object semantics = composer.rememberedValue();
            if (semantics == ComposerConstants.EMPTY) {
                semantics = new SemanticsLambda((byte) 18);
                composer.updateRememberedValue(semantics);
            }
            // Semantics go on the outer modifier, so the description sits on the row node itself
            // rather than on either child.
            Modifier semanticsModifier = Semantics.apply(modifier2, (Func1) semantics);
            // Spacing between children scales with size, so the lockup keeps its proportions at
            // any size.
            MeasurePolicy measurePolicy = RowPolicies.rowMeasurePolicy(
                    new SpacedArrangement(0.32f * size, true, new AlignLambda((byte) 2)),
                    UiConstants.centerVertically, composer, 48);
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ModifierMaterializer.materialize(composer, semanticsModifier);
            // On first composition a new layout node is created; on recomposition the node already
            // in this slot is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(NodeConstructors.layoutNode);
            } else {
                composer.useNode();
            }
            // Policy, local map and key hash are set and committed before the modifier, and the
            // glyph and text below become this node's children only because they are composed
            // before endNode.
            NodeUpdater.set(composer, UiConstants.setMeasurePolicy, measurePolicy);
            NodeUpdater.set(composer, UiConstants.setLocalMap, localMap);
            NodeUpdater.set(composer, UiConstants.setKeyHash, Integer.valueOf(keyHash));
            NodeUpdater.commit(composer);
            NodeUpdater.set(composer, UiConstants.setModifier, materialized);
            // Defaults 1 makes the glyph use the empty modifier, while dirty & 112 forwards only
            // the size bits so the glyph need not re-check whether size changed.
            PrinonexMark_rAjV9yQ(null, size, composer, dirty & 112, 1);
            FontFamily sora = TypeKt.getSora();
            FontWeight weight = TextWeight.STRONG;
            // Font size scales with the mark size; letter spacing is a fixed value whatever the
            // size.
            long fontSize = TextUnits.pack(4294967296L, 0.64f * size);
            long letterSpacing = TextUnits.pack(8589934592L, -0.01f);
            TextComposable.text("Prinonex", null, Prinonex.INSTANCE.getColors(composer, 6).getText_0d7_KjU(), null, fontSize, null,
                    weight, sora, letterSpacing, null, null, 0L, 0, false, 0, 0, null, null, composer, 1572870, 0, 261674);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // A null scope means nothing read in this pass can trigger a restart, so no callback is
        // registered.
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            // The callback keeps the original changed and defaults, so a restart applies the same
            // defaults again.
            restartScope.updateScope(new RestartLambda(modifier2, size, changed, defaults, (byte) 1));
        }
    }

    private static final UnitResult Brand_rAjV9yQ$lambda$0$0(SemanticsReceiver receiver) {
        // The whole row is announced as one "Prinonex" node, so the glyph and the text are not read
        // separately.
        SemanticsProperties.setContentDescription("Prinonex", receiver);
        SemanticsProperties.applyTrait(receiver);
        return UnitResult.VALUE;
    }

    /**
     * Re-enters Brand with bit 0 of changed set, so the execute check passes even when both
     * parameters are unchanged.
     */
    private static final UnitResult Brand_rAjV9yQ$lambda$2(Modifier modifier, float size, int changed, int defaults,
            Composer composer, int force) {
        Brand_rAjV9yQ(modifier, size, composer, ChangedFlags.update(changed | 1), defaults);
        return UnitResult.VALUE;
    }

    /*
     * Just the glyph (no wordmark): the shield on its gradient tile.
     */
    public static final void PrinonexMark_rAjV9yQ(Modifier modifier, float size, Composer parentComposer,
            int changed, int defaults) {
        // Uses the same group, dirty-bit and restart steps as Brand; only the default size (32)
        // and the body differ.
        Composer composer = (Composer) parentComposer;
        composer.startRestartGroup(1011283586);
        int modifierDefault = defaults & 1;
        int dirty;
        Modifier modifier2;
        if (modifierDefault != 0) {
            dirty = changed | 6;
            modifier2 = modifier;
        } else if ((changed & 6) == 0) {
            modifier2 = modifier;
            dirty = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            modifier2 = modifier;
            dirty = changed;
        }
        int sizeDefault = defaults & 2;
        if (sizeDefault != 0) {
            dirty |= 48;
        } else if ((changed & 48) == 0) {
            dirty |= composer.changed(size) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            if (modifierDefault != 0) {
                modifier2 = EmptyModifier.INSTANCE;
            }
            if (sizeDefault != 0) {
                size = 32.0f;
            }
            // The draw code takes its unit from the canvas width alone, so the tile is always
            // drawn as a 64 × 64-unit square.
            Modifier sizedModifier = SizeModifiers.size(modifier2, size);
            // Remembered slots are matched by call order, so this semantics slot must stay ahead
            // of the draw-callback slot read below.
            Object semantics = composer.rememberedValue();
            Object empty = ComposerConstants.EMPTY;
            if (semantics == empty) {
                semantics = new SemanticsLambda((byte) 17);
                composer.updateRememberedValue(semantics);
            }
            Modifier semanticsModifier = Semantics.apply(sizedModifier, (Func1) semantics);
            // 112 isolates the size bits; 32 means composer.changed(size) returned true in this
            // pass.
            boolean sizeChanged = (dirty & 112) == 32;
            Object onDraw = composer.rememberedValue();
            // The draw callback captures size, so it is rebuilt on first composition or when size
            // changed; otherwise the remembered one keeps drawing with its captured value.
            if (sizeChanged || onDraw == empty) {
                float markSize = size;
                onDraw = (Func1) given -> markDraw(markSize, (DrawArea) given);
                composer.updateRememberedValue(onDraw);
            }
            CanvasComposable.canvas(semanticsModifier, (Func1) onDraw, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope restartScope = composer.endRestartGroup();
        if (restartScope != null) {
            restartScope.updateScope(new RestartLambda(modifier2, size, changed, defaults, (byte) 0));
        }
    }

    /**
     * Sets no semantics properties, so the glyph's Semantics modifier adds no description of its
     * own.
     */
    private static final UnitResult PrinonexMark_rAjV9yQ$lambda$0$0(SemanticsReceiver receiver) {
        return UnitResult.VALUE;
    }

    private static final UnitResult PrinonexMark_rAjV9yQ$lambda$1$0(float size, DrawArea scope) {
        // the tile is laid out on a 64-unit grid across the canvas width
        float unit = Float.intBitsToFloat((int) (scope.size() >> 32)) / 64.0f;
        List<ColorStop> tile = PaletteKt.getTile();
        // Offsets pack x into the high 32 bits and y into the low 32; the start is (0, 0) and the
        // end has x 0 and y positive infinity, so the tile gradient runs straight down.
        long zero = Float.floatToRawIntBits(0.0f);
        long gradientStart = Float.floatToRawIntBits(0.0f) & 4294967295L | zero << 32;
        long gradientEnd = (long) Float.floatToRawIntBits(0.0f) << 32
                | Float.floatToRawIntBits(Float.POSITIVE_INFINITY) & 4294967295L;
        LinearGradientBrush tileBrush = new LinearGradientBrush(tile, gradientStart, gradientEnd);
        // At unit 1 (a 64-pixel-wide canvas) the corners round by 15 pixels.
        float cornerRadius = 15.0f * unit;
        DrawArea.fillRoundRect(scope, tileBrush, 0L, 0L,
                (long) Float.floatToRawIntBits(cornerRadius) << 32 | Float.floatToRawIntBits(cornerRadius) & 4294967295L,
                null, 246);
        long borderColor = ColorValue.withAlpha(ColorUtil.fromArgb(4278914064L), 0.1f);
        // The stroke is one unit wide and centred on its outline, so insetting by half a unit and
        // shrinking to 63 units keeps it inside the 64-unit tile; the radius drops from 15 to 14.5
        // for the same half unit.
        float inset = unit / 2.0f;
        long borderOffset = (long) Float.floatToRawIntBits(inset) << 32 | Float.floatToRawIntBits(inset) & 4294967295L;
        float borderExtent = 63.0f * unit;
        long borderSize = (long) Float.floatToRawIntBits(borderExtent) << 32
                | Float.floatToRawIntBits(borderExtent) & 4294967295L;
        float borderRadius = 14.5f * unit;
        DrawArea.strokeRoundRect(scope, borderColor, borderOffset, borderSize,
                (long) Float.floatToRawIntBits(borderRadius) << 32 | Float.floatToRawIntBits(borderRadius) & 4294967295L,
                new StrokeStyle(unit, 0.0f, 0, 0, 30), 224);
        boolean small = DpMath.compare(size, 32.0f) < 0;
        // marks under 32dp draw the shield larger within the tile
        float scale = small ? 0.474f : 0.374f;
        // Both variants centre the glyph horizontally: 50 × 0.374 + 13.3 = 32 and 50 × 0.474 + 8.3
        // = 32, the middle of the tile. Vertically the large shield spans 15.35 to 48.64 units and
        // the small one 10.90 to 53.09.
        float offsetX = small ? 8.3f : 13.3f;
        float offsetY = small ? 8.06f : 13.11f;
        PlatformPath shield = Paths.create();
        Path shieldPath = shield.path;
        // fill type 1 (even-odd): the inner triangle is cut out of the shield body
        shield.setFillType(1);
        // The outer contour starts at the top point (50, 6), curves out to shoulders at x 12 and
        // 88, runs straight down to y 44, then curves in to the bottom point (50, 95), mirrored
        // about x 50.
        moveTo_Uv8p0NA(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 6.0f));
        cubicTo_CDGqFxY(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 62.0f, 12.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 76.0f, 14.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 88.0f, 14.0f));
        lineTo_Uv8p0NA(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 88.0f, 44.0f));
        cubicTo_CDGqFxY(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 88.0f, 70.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 72.0f, 86.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 95.0f));
        cubicTo_CDGqFxY(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 28.0f, 86.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 12.0f, 70.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 12.0f, 44.0f));
        lineTo_Uv8p0NA(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 12.0f, 14.0f));
        cubicTo_CDGqFxY(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 24.0f, 14.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 38.0f, 12.0f),
                PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 6.0f));
        shieldPath.close();
        // A downward triangle inside the body; under even-odd filling it becomes a hole through
        // which the tile shows.
        moveTo_Uv8p0NA(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 23.25f, 25.0f));
        lineTo_Uv8p0NA(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 84.13f));
        lineTo_Uv8p0NA(shield, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 76.75f, 25.0f));
        shieldPath.close();
        List<ColorStop> shieldColors = PaletteKt.getShield();
        long shieldTop = PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 6.0f);
        long shieldBottom = PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 95.0f);
        // The gradient runs from the contour's top point to its bottom point, both mapped through
        // the same transform as the path.
        DrawArea.drawPath(scope, shield, new LinearGradientBrush(shieldColors, shieldTop, shieldBottom), 0.0f, null, 60);
        // This smaller triangle is a separate path drawn on top, inside the hole with a gap: at y
        // 30 the hole's left edge is near x 25.5 while this triangle starts at x 31, so a band of
        // tile shows around it.
        PlatformPath inner = Paths.create();
        moveTo_Uv8p0NA(inner, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 31.0f, 30.0f));
        lineTo_Uv8p0NA(inner, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 69.0f, 30.0f));
        lineTo_Uv8p0NA(inner, PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 50.0f, 72.0f));
        inner.path.close();
        List<ColorStop> shieldV = PaletteKt.getShieldV();
        long innerStart = PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 31.0f, 30.0f);
        // The gradient runs diagonally from the top-left vertex (31, 30) to (69, 72), right of the
        // bottom vertex.
        long innerEnd = PrinonexMark_rAjV9yQ$lambda$1$0$at(offsetX, scale, unit, offsetY, 69.0f, 72.0f);
        DrawArea.drawPath(scope, inner, new LinearGradientBrush(shieldV, innerStart, innerEnd), 0.0f, null, 60);
        return UnitResult.VALUE;
    }

    /*
     * Maps a point of the 0..100 glyph space into canvas pixels, packed as an offset.
     */
    private static final long PrinonexMark_rAjV9yQ$lambda$1$0$at(float offsetX, float scale, float unit, float offsetY,
            float x, float y) {
        // Each coordinate is scaled into the glyph box, shifted by its offset, then multiplied by
        // unit to reach pixels; x goes high and y low, the order the path helpers unpack.
        return (long) Float.floatToRawIntBits((x * scale + offsetX) * unit) << 32
                | Float.floatToRawIntBits((y * scale + offsetY) * unit) & 4294967295L;
    }

    private static final UnitResult PrinonexMark_rAjV9yQ$lambda$2(Modifier modifier, float size, int changed,
            int defaults, Composer composer, int force) {
        PrinonexMark_rAjV9yQ(modifier, size, composer, ChangedFlags.update(changed | 1), defaults);
        return UnitResult.VALUE;
    }

    /**
     * Public forwarders let code outside this class reach the private semantics, draw and restart
     * bodies.
     */
    public static UnitResult brandSemantics(SemanticsReceiver receiver) {
        return Brand_rAjV9yQ$lambda$0$0(receiver);
    }

    public static UnitResult brandRestart(Modifier modifier, float size, int changed, int defaults,
            Composer composer, int force) {
        return Brand_rAjV9yQ$lambda$2(modifier, size, changed, defaults, composer, force);
    }

    public static UnitResult markSemantics(SemanticsReceiver receiver) {
        return PrinonexMark_rAjV9yQ$lambda$0$0(receiver);
    }

    /**
     * Each point is split back into x from the high half and y from the low half before the
     * platform path call.
     */
    private static final void cubicTo_CDGqFxY(ShapePath shapePath, long point1, long point2, long point3) {
        float x1 = Float.intBitsToFloat((int) (point1 >> 32));
        float y1 = Float.intBitsToFloat((int) (point1 & 4294967295L));
        float x2 = Float.intBitsToFloat((int) (point2 >> 32));
        float y2 = Float.intBitsToFloat((int) (point2 & 4294967295L));
        float x3 = Float.intBitsToFloat((int) (point3 >> 32));
        float y3 = Float.intBitsToFloat((int) (point3 & 4294967295L));
        ((PlatformPath) shapePath).path.cubicTo(x1, y1, x2, y2, x3, y3);
    }

    /**
     * Called from the remembered draw callback with the size it captured when created.
     */
    public static UnitResult markDraw(float size, DrawArea scope) {
        return PrinonexMark_rAjV9yQ$lambda$1$0(size, scope);
    }

    public static UnitResult markRestart(Modifier modifier, float size, int changed, int defaults,
            Composer composer, int force) {
        return PrinonexMark_rAjV9yQ$lambda$2(modifier, size, changed, defaults, composer, force);
    }

    private static final void lineTo_Uv8p0NA(ShapePath shapePath, long point) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        ((PlatformPath) shapePath).lineTo(x, y);
    }

    private static final void moveTo_Uv8p0NA(ShapePath shapePath, long point) {
        float x = Float.intBitsToFloat((int) (point >> 32));
        float y = Float.intBitsToFloat((int) (point & 4294967295L));
        ((PlatformPath) shapePath).path.moveTo(x, y);
    }
}
