/*
 * Implements a one-argument function whose behaviour caseId picks from 29 numbered bodies plus a
 * default. Each body reads its captured state from target and its input from the invoke argument.
 * The bodies are unrelated. Some build debug strings for collections, maps and text edit commands.
 * Some fill semantics or ruler values. One walks alignment lines up a coordinator chain. The
 * largest builds a border draw call for a shape and keeps a path and bitmap cached on the border
 * node between calls. Most bodies cast target and x to the types they expect, so a mismatched pair
 * fails with ClassCastException.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.CancellationSignal;
import android.view.View;

import com.prinonex.core.FamilyInvitation;
import com.prinonex.core.FamilyMember;
import com.prinonex.core.FamilySummary;
import com.prinonex.core.Generated;
import com.prinonex.core.Theme;
import com.prinonex.model.AppModel;
import com.prinonex.ui.screens.FamilyKt;
import com.prinonex.ui.screens.GeneratorKt;

import java.util.Map;
import java.util.Set;

public final class MultiCaseFunction implements Function1 {
    // One class stands in for several lambdas; caseId selects which body runs.
    public final byte caseId;
    /**
     * Captured state for the selected body, whose actual type depends on caseId; for example it is
     * a BaseMap for case 1 and a BorderNode for case 13.
     */
    public final Object target;

    /**
     * Selects case 21 and uses the given command as the current one, the one that case marks when
     * describing a command list.
     */
    public MultiCaseFunction(TextEdit currentCommand, LogMarker marker) {
        caseId = 21;
        this.target = currentCommand;
    }

    @Override
    public final Object invoke(Object x) {
        switch (caseId) {
            case 0:
                // Compares by identity, so a collection that contains itself prints a placeholder
                // in place of its own contents.
                return x == (BaseCollection) this.target ? "(this Collection)" : String.valueOf(x);
            case 1:
                {
                    BaseMap map = (BaseMap) this.target;
                    Map.Entry entry = (Map.Entry) x;
                    Object key = entry.getKey();
                    // Key and value are each checked against the map itself by identity, so for a
                    // map holding itself under key k the entry reads k=(this Map).
                    String keyText = key == map ? "(this Map)" : String.valueOf(key);
                    StringBuilder entryText = new StringBuilder(keyText).append('=');
                    Object value = entry.getValue();
                    return entryText.append(value != map ? String.valueOf(value) : "(this Map)").toString();
                }
            case 2:
                {
                    PointerHandlerNode node = (PointerHandlerNode) this.target;
                    InputEvent event = (InputEvent) x;
                    // Passes the event on together with the node's current value for configKey,
                    // read at the moment the event arrives.
                    node.onEvent.invoke(event, UiFunctions.currentValueOf(node, LocalKeys.configKey));
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    AlignmentTracker areas = (AlignmentTracker) this.target;
                    AlignmentOwner subtreeRoot = (AlignmentOwner) x;
                    // A place order of Integer.MAX_VALUE marks a subtree that has not been placed,
                    // and such a subtree contributes no lines.
                    if (subtreeRoot.placeOrder() != Integer.MAX_VALUE) {
                        if (subtreeRoot.alignmentLines().dirty) {
                            // Refreshes stale line values before they are copied, so the tracker
                            // receives up-to-date positions.
                            subtreeRoot.recalculate();
                        }
                        // Each line the subtree root reports is added with the root's own
                        // coordinator as its source.
                        for (Map.Entry consumed : (Set<Map.Entry>) subtreeRoot.alignmentLines().values.entrySet()) {
                            areas.addLine((AlignmentLine) consumed.getKey(), ((Number) consumed.getValue()).intValue(), subtreeRoot.coordinator());
                        }
                        // Walks from the root's parent coordinator up to, but excluding, the
                        // owner's coordinator, adding the lines recorded at each step. The owner's
                        // coordinator must lie on this parent chain for the walk to stop.
                        Coordinator node = subtreeRoot.coordinator().parent;
                        while (!node.equals(areas.owner.coordinator())) {
                            for (AlignmentLine alignment : (Set<AlignmentLine>) areas.linesOf(node).keySet()) {
                                areas.addLine(alignment, areas.positionOf(node, alignment), node);
                            }
                            node = node.parent;
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    ConfigHolder factory = (ConfigHolder) this.target;
                    return ((ConfigurableNode) x).applyConfig(factory.config);
                }
            case 5:
                {
                    InsetsRulerNode draw = (InsetsRulerNode) this.target;
                    RulerScope drawScope = (RulerScope) x;
                    HostView view = draw.hostView;
                    // Ruler values are provided only while at least one ruler consumer is
                    // registered; otherwise this case does nothing.
                    if (view.getInsetsListener().rulerConsumers.size() > 0) {
                        RulerDefaults defaults = InsetsRulers.rulerDefaults;
                        long layoutSize = drawScope.coordinates().getSize();
                        InsetsMap insetsByType = view.getInsetsListener().insetsByType;
                        // The packed size keeps width in the high 32 bits and height in the low
                        // 32, so a 1080x2400 size unpacks to width 1080 and height 2400.
                        int width = (int) (layoutSize >> 32);
                        int height = (int) (layoutSize & 0xffffffffL);
                        for (InsetType side : InsetsRulers.insetTypes) {
                            InsetValues window = (InsetValues) insetsByType.get(side);
                            // Every inset type gets its current and maximum rulers. The source and
                            // target rulers are filled only while that type's insets are
                            // animating.
                            InsetsRulers.provideRulerValues(drawScope, ((InsetRulerType) side).currentRulers, window.current, width, height);
                            if ((Boolean) window.animating.getValue()) {
                                InsetsRulers.provideRulerValues(drawScope, window.sourceRulers, window.source, width, height);
                                InsetsRulers.provideRulerValues(drawScope, window.targetRulers, window.target, width, height);
                            }
                            InsetsRulers.provideRulerValues(drawScope, ((InsetRulerType) side).maxRulers, window.maximum, width, height);
                        }
                        StateList displayCutout = view.getInsetsListener().cutouts;
                        if (displayCutout.isNotEmpty()) {
                            RulerList map = view.getInsetsListener().cutoutRulers;
                            Object[] boundingRects = displayCutout.content;
                            int count = displayCutout.size;
                            // Cutout rulers are matched to cutout rectangles by index, so
                            // cutoutRulers must hold at least as many entries as there are
                            // cutouts.
                            for (int index = 0; index < count; index++) {
                                StateValue boundingRect = (MutableState) boundingRects[index];
                                RectRulers region = (RectRulers) map.get(index);
                                Rect bounds = (Rect) boundingRect.getValue();
                                drawScope.provide(region.left(), bounds.left);
                                drawScope.provide(region.top(), bounds.top);
                                drawScope.provide(region.right(), bounds.right);
                                drawScope.provide(region.bottom(), bounds.bottom);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                return ((StyleResolver) this.target).resolve(((StyleSpec) x).key);
            case 7:
                {
                    Resources resources = (Resources) this.target;
                    return ResourceBase.loadFrom((StyleSpec) x, resources);
                }
            case 8:
                {
                    CursorHandle draw = (CursorHandle) this.target;
                    SemanticsBuilder semantics = (SemanticsBuilder) x;
                    SemanticsKey textSelectionRange = SelectionKeys.handle;
                    long size = draw.position();
                    HandleAnchor anchor = HandleAnchor.Middle;
                    HandleType adjustment = HandleType.Cursor;
                    // Reports the cursor handle at its current position, anchored in the middle,
                    // of cursor type, with the boolean argument set to true.
                    semantics.set(textSelectionRange, new HandleState(adjustment, size, anchor, true));
                    return Unit.INSTANCE;
                }
            case 9:
                return AppModel.applyTheme((AppModel) this.target, (Theme) x);
            case 10:
                {
                    RankedItem comparable = (RankedItem) x;
                    // Compares the argument's rank against the captured item's rank, with the
                    // argument first.
                    return Comparisons.compare(comparable.rank, ((RankedItem) this.target).rank);
                }
            case 11:
                {
                    SpacerScope spacer = (SpacerScope) x;
                    return new CapturedCall((SlotContent) this.target, (byte) 4);
                }
            case 12:
                {
                    SpacerScope spacer = (SpacerScope) x;
                    return new CapturedCall((ContentHolder) this.target, (byte) 5);
                }
            case 13:
                {
                    BorderNode modifier = (BorderNode) this.target;
                    DrawCacheScope layout = (DrawCacheScope) x;
                    float rawCornerSize = modifier.width;
                    DrawHandle result;
                    // The border is drawn only when the width in pixels is not negative and the
                    // draw area's smaller side is positive; otherwise only the content draw call
                    // is returned.
                    if (layout.getDensity() * rawCornerSize >= 0.0F
                            && SizeMath.minDimension(layout.drawTarget.getSize()) > 0.0F) {
                        float raw;
                        // A width equal to zero dp still draws a one-pixel hairline. Any other
                        // width is converted to pixels and rounded up, so 1.5dp at density 2 gives
                        // 3px.
                        if (DpMath.dpEquals(modifier.width, 0.0F)) {
                            raw = 1.0F;
                        } else {
                            float width = modifier.width;
                            raw = (float) Math.ceil(layout.getDensity() * width);
                        }
                        // The stroke is capped at half the smaller side, rounded up; for a 100x40
                        // area the cap is 20, so a 3px stroke stays 3.
                        float raw2 = Math.min(raw, (float) Math.ceil(SizeMath.minDimension(layout.drawTarget.getSize()) / 2.0F));
                        float halfStroke = raw2 / 2.0F;
                        // Packs two floats into one long as raw bits, x high and y low. Both are
                        // half the stroke, which gives the top-left of a stroke centred inside the
                        // edge, for example (1.5, 1.5).
                        long ringStart = (long) Float.floatToRawIntBits(halfStroke) << 32
                                | Float.floatToRawIntBits(halfStroke) & 0xffffffffL;
                        // The ring size is the area shrunk by one full stroke: 100x40 with a 3px
                        // stroke gives 97x37. A stroke centred on that rectangle then has its
                        // outer edge on the area's border.
                        float dx = Float.intBitsToFloat((int) (layout.drawTarget.getSize() >> 32)) - raw2;
                        float dy = Float.intBitsToFloat((int) (layout.drawTarget.getSize() & 0xffffffffL)) - raw2;
                        long ringSize = (long) Float.floatToRawIntBits(dx) << 32 | Float.floatToRawIntBits(dy) & 0xffffffffL;
                        float diameter = raw2 * 2.0F;
                        // When twice the stroke exceeds the smaller side, the border would cover
                        // the whole shape, so the shape is filled instead of stroked. With the cap
                        // this needs an odd or fractional side: a side of 9 with a stroke of 5 or
                        // more caps it at 5, and 10 > 9.
                        boolean isDrawn = diameter > SizeMath.minDimension(layout.drawTarget.getSize());
                        ShapeOutline painter = modifier.shape.createOutline(
                                layout.drawTarget.getSize(), layout.drawTarget.getLayoutDirection(), layout);
                        // A generic path is either filled outright or rendered once into a cached
                        // bitmap that is then drawn; rounded and plain rectangles take the
                        // branches below.
                        if (painter instanceof PathOutline) {
                            SolidBrush tint = modifier.brush;
                            PathOutline vectorPainter = (PathOutline) painter;
                            PathShape intrinsicPath = vectorPainter.path;
                            if (isDrawn) {
                                result = layout.onDraw(new OutlineDrawCall(vectorPainter, tint, (byte) 9));
                            } else {
                                TintFilter filter;
                                int colorFilterToUse;
                                // A brush produces a tint filter whose colour is forced to full
                                // alpha and selects image config 1 for the bitmap. Without a
                                // brush, config 0 is used and the filter stays null.
                                if (tint != null) {
                                    long color = ColorUtil.withAlpha(tint.color, 1.0F);
                                    filter = new TintFilter(5, color);
                                    colorFilterToUse = 1;
                                } else {
                                    filter = null;
                                    colorFilterToUse = 0;
                                }
                                RectBounds bounds = ((NativePath) intrinsicPath).getBounds();
                                float top = bounds.top;
                                float left = bounds.left;
                                BorderCache cached = modifier.cache;
                                // The cache object and its path are created on first use and kept
                                // on the node, so later draws reuse them.
                                if (cached == null) {
                                    cached = new BorderCache();
                                    modifier.cache = cached;
                                }
                                NativePath tmpPath = cached.path;
                                if (tmpPath == null) {
                                    tmpPath = PathFactory.create();
                                    cached.path = tmpPath;
                                }
                                // The reused path is cleared first, then filled with the shape's
                                // bounding rectangle and combined with the shape path using
                                // operation 0.
                                tmpPath.reset();
                                PathShape.addRect(tmpPath, bounds);
                                tmpPath.combine(tmpPath, intrinsicPath, 0);
                                ValueRef intrinsicBitmap = new ValueRef();
                                // The bitmap size is the bounds rounded up to whole pixels on each
                                // axis and packed as ints; bounds from 10.2 to 60.7 give a width
                                // of 51.
                                long intrinsicSize = (long) (int) (float) Math.ceil(bounds.right - left) << 32
                                        | (int) (float) Math.ceil(bounds.bottom - top) & 0xffffffffL;
                                BorderCache intrinsicCache = modifier.cache;
                                BitmapImage image = intrinsicCache.image;
                                NativeCanvasAdapter canvas = intrinsicCache.canvas;
                                ImageConfig imageConfig;
                                if (image != null) {
                                    imageConfig = new ImageConfig(image.configCode());
                                } else {
                                    imageConfig = null;
                                }
                                // The cached image counts as a match when its config is 0 or
                                // equals the wanted config. With no cached image it never matches,
                                // so a new one is made.
                                int configMatches = 0;
                                if (imageConfig == null || imageConfig.value != 0) {
                                    ImageConfig currentConfig;
                                    if (image != null) {
                                        currentConfig = new ImageConfig(image.configCode());
                                    } else {
                                        currentConfig = null;
                                    }
                                    if (currentConfig != null && colorFilterToUse == currentConfig.value) {
                                        configMatches = 1;
                                    }
                                } else {
                                    configMatches = 1;
                                }
                                // Reuse the cached bitmap unless it is too small or has another config.
                                reuse:
                                {
                                    // The fit test compares the draw target's width and height
                                    // with the existing bitmap, while a replacement bitmap is
                                    // sized from the path bounds in intrinsicSize.
                                    if (image != null && canvas != null) {
                                        float width = Float.intBitsToFloat((int) (layout.drawTarget.getSize() >> 32));
                                        Bitmap bitmap = image.bitmap;
                                        if (!(width > bitmap.getWidth())
                                                && (!(Float.intBitsToFloat((int) (layout.drawTarget.getSize() & 0xffffffffL))
                                                > bitmap.getHeight()) && configMatches != 0)) {
                                            break reuse;
                                        }
                                    }
                                    image = ImageFactory.createImage((int) (intrinsicSize >> 32), (int) (intrinsicSize & 0xffffffffL), colorFilterToUse);
                                    intrinsicCache.image = image;
                                    Canvas emptyCanvas = CanvasDefaults.emptyCanvas;
                                    canvas = new NativeCanvasAdapter();
                                    Bitmap bitmap = BitmapConverters.toAndroidBitmap(image);
                                    // The new canvas wraps an Android Canvas that draws straight
                                    // into the new image's bitmap, and both are stored back into
                                    // the cache.
                                    canvas.nativeCanvas = new Canvas(bitmap);
                                    intrinsicCache.canvas = canvas;
                                }
                                // The layer draw scope is cached too. Its params are borrowed for
                                // this offscreen draw and put back afterwards.
                                LayerDrawScope drawScope = intrinsicCache.drawScope;
                                if (drawScope == null) {
                                    drawScope = new LayerDrawScope();
                                    intrinsicCache.drawScope = drawScope;
                                }
                                DrawingContext graphicsLayer = drawScope.context;
                                DrawParams drawParams = drawScope.params;
                                long size = SizeConversions.toSize(intrinsicSize);
                                LayoutDir layoutDirection = layout.drawTarget.getLayoutDirection();
                                DensityProvider density = drawParams.density;
                                // Saves density, direction, canvas and size so they can be
                                // restored once the offscreen drawing ends.
                                LayoutDir previousDirection = drawParams.layoutDirection;
                                DrawingScope scope = drawScope;
                                DrawingCanvas previousCanvas = drawParams.canvas;
                                long previousSize = drawParams.size;
                                drawParams.density = layout;
                                drawParams.layoutDirection = layoutDirection;
                                drawParams.canvas = canvas;
                                drawParams.size = size;
                                canvas.save();
                                // The whole bitmap is first painted black over its full size,
                                // before any path is drawn.
                                DrawingScope.drawRect(scope, ColorUtil.black, 0L, size, 58);
                                // Translating by the negated top-left of the bounds makes the
                                // bounds start at the bitmap origin. The finally block undoes this
                                // even if drawing throws.
                                float offsetX = -left;
                                float offsetY = -top;
                                ((DrawHandle) graphicsLayer.transform).translate(offsetX, offsetY);
                                try {
                                    // The path is stroked at twice the border width; because the
                                    // stroke is centred on the path, the half inside the shape
                                    // equals one border width.
                                    DrawingScope.drawPath(scope, vectorPainter.path, tint, 0.0F, new StrokeStyle(diameter, 0.0F, 0, 0, 30), 52);
                                    // The scale factors grow each axis by one pixel, so a width of
                                    // 51 gives 52/51. The scale is applied about the centre before
                                    // the combined path is drawn.
                                    float xScale = (Float.intBitsToFloat((int) (scope.getSize() >> 32)) + 1.0F)
                                            / Float.intBitsToFloat((int) (scope.getSize() >> 32));
                                    float yScale = (Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) + 1.0F)
                                            / Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL));
                                    long scaleOrigin = scope.getCenter();
                                    long pivotOffset = graphicsLayer.getSize();
                                    graphicsLayer.getCanvas().save();
                                    try {
                                        ((DrawHandle) graphicsLayer.transform).scale(xScale, yScale, scaleOrigin);
                                        DrawingScope.drawPath(scope, tmpPath, tint, 0.0F, null, 28);
                                    } finally {
                                        // Restoring the canvas and the layer size in finally keeps
                                        // the scale from carrying into later drawing.
                                        graphicsLayer.getCanvas().restore();
                                        graphicsLayer.setSize(pivotOffset);
                                    }
                                } finally {
                                    ((DrawHandle) graphicsLayer.transform).translate(-offsetX, -offsetY);
                                }
                                // The params go back to their saved values only after the canvas
                                // is restored.
                                canvas.restore();
                                drawParams.density = density;
                                drawParams.layoutDirection = previousDirection;
                                drawParams.canvas = previousCanvas;
                                drawParams.size = previousSize;
                                // The finished bitmap is prepared for drawing and passed to the
                                // draw call through a ValueRef, along with the bounds, its size
                                // and the tint filter.
                                image.bitmap.prepareToDraw();
                                intrinsicBitmap.value = image;
                                result = layout.onDraw(new CachedBorderDraw(bounds, intrinsicBitmap, intrinsicSize, filter, (byte) 0));
                            }
                        } else if (painter instanceof RoundedOutline) {
                            SolidBrush tint = modifier.brush;
                            RoundRectShape intrinsicBitmap = ((RoundedOutline) painter).roundRect;
                            // Rounded rectangles with simple corners are drawn directly from the
                            // top-left radius and the precomputed stroke offsets; others are
                            // turned into a path.
                            if (RoundRects.isSimple(intrinsicBitmap)) {
                                long intrinsicSize = intrinsicBitmap.topLeftRadius;
                                StrokeStyle stroke = new StrokeStyle(raw2, 0.0F, 0, 0, 30);
                                result = layout.onDraw(new RoundRectBorderDraw(isDrawn, tint, intrinsicSize, halfStroke, raw2, ringStart, ringSize, stroke));
                            } else {
                                BorderCache intrinsicCache = modifier.cache;
                                if (intrinsicCache == null) {
                                    intrinsicCache = new BorderCache();
                                    modifier.cache = intrinsicCache;
                                }
                                NativePath tmpPath = intrinsicCache.path;
                                if (tmpPath == null) {
                                    tmpPath = PathFactory.create();
                                    intrinsicCache.path = tmpPath;
                                }
                                tmpPath.reset();
                                PathShape.addRoundRect(tmpPath, intrinsicBitmap);
                                // When the shape is not filled, an inner rounded rectangle inset
                                // by one stroke on every side, each corner shrunk by the stroke,
                                // is combined with the outer one using operation 0. A 100x40 shape
                                // with a 3px stroke gives an inner rectangle from (3,3) to
                                // (97,37).
                                if (!isDrawn) {
                                    NativePath intrinsicPath = PathFactory.create();
                                    float x1 = intrinsicBitmap.right - intrinsicBitmap.left - raw2;
                                    float y1 = intrinsicBitmap.bottom - intrinsicBitmap.top - raw2;
                                    long v1 = UiFunctions.shrinkCorner(intrinsicBitmap.topLeftRadius, raw2);
                                    long v2 = UiFunctions.shrinkCorner(intrinsicBitmap.topRightRadius, raw2);
                                    long v3 = UiFunctions.shrinkCorner(intrinsicBitmap.bottomLeftRadius, raw2);
                                    long v4 = UiFunctions.shrinkCorner(intrinsicBitmap.bottomRightRadius, raw2);
                                    PathShape.addRoundRect(intrinsicPath, new RoundRectShape(raw2, raw2, x1, y1, v1, v2, v4, v3));
                                    tmpPath.combine(tmpPath, intrinsicPath, 0);
                                }
                                result = layout.onDraw(new OutlineDrawCall(tmpPath, tint, (byte) 8));
                            }
                        } else if (painter instanceof RectOutline) {
                            SolidBrush tint = modifier.brush;
                            // A plain rectangle is filled over the whole area when the border
                            // covers it; otherwise it is stroked on the inset ring rectangle
                            // computed above.
                            long topLeftOffset = isDrawn ? 0L : ringStart;
                            long colorSize = isDrawn ? layout.drawTarget.getSize() : ringSize;
                            DrawStyle style = isDrawn ? FillStyle.instance : new StrokeStyle(raw2, 0.0F, 0, 0, 30);
                            result = layout.onDraw(new RectBorderDraw(tint, topLeftOffset, colorSize, style));
                        } else {
                            Unreachable.fail();
                            result = null;
                        }
                    } else {
                        // With no visible border, only the content is drawn.
                        result = layout.onDraw(new ContentDrawCall((byte) 23));
                    }
                    return result;
                }
            case 14:
                {
                    ResultCallback builder = (ResultCallback) this.target;
                    DrawResult drawResult = (DrawResult) x;
                    // The callback sees the result before the result is completed.
                    builder.invoke(drawResult);
                    drawResult.complete();
                    return Unit.INSTANCE;
                }
            case 15:
                {
                    CancellationSignal cancellationSignal = (CancellationSignal) this.target;
                    // Any non-null error cancels the signal; a null argument leaves it untouched.
                    if ((Throwable) x != null) {
                        cancellationSignal.cancel();
                    }
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    ViewOwner owner = (ViewOwner) this.target;
                    FocusMove focusDirection = (FocusMove) x;
                    ViewRepresentation representation = owner.representation;
                    // The view representation is built once, on first use, and stored on the
                    // owner, so repeated calls return the same object whatever the focus
                    // direction.
                    if (representation == null) {
                        View view = owner.view;
                        representation = new ViewRepresentation(view);
                        owner.representation = representation;
                    }
                    return representation;
                }
            case 17:
                {
                    LabelHolder holder = (LabelHolder) this.target;
                    SemanticsBuilder semantics = (SemanticsBuilder) x;
                    SemanticsHelpers.setLabel((String) holder.label, semantics);
                    return Unit.INSTANCE;
                }
            case 18:
                {
                    DrawHandle graphicsLayer = (DrawHandle) this.target;
                    TraversalNode scope = (TraversalNode) x;
                    TraversalAction action;
                    // Detached nodes are skipped together with their subtrees.
                    if (!scope.node.attached) {
                        action = TraversalAction.SkipSubtreeAndContinueTraversal;
                    } else {
                        TraversalNode alreadyVisitedAncestor = scope.pendingAncestor;
                        action = TraversalAction.ContinueTraversal;
                        if (alreadyVisitedAncestor != null) {
                            // A pending ancestor is first tested with a fresh case-18 function on
                            // the same layer. Its descendants are visited only if that test says
                            // to continue, so the same rules apply recursively.
                            MultiCaseFunction child = new MultiCaseFunction(graphicsLayer, (byte) 18);
                            if (child.invoke(alreadyVisitedAncestor) == action) {
                                Traversal.visitDescendants(alreadyVisitedAncestor, child);
                            }
                        }
                        // Clearing the pending ancestor and key afterwards keeps them from being
                        // processed again on a later visit.
                        scope.pendingAncestor = null;
                        scope.pendingKey = null;
                    }
                    return action;
                }
            case 19:
                {
                    Teardown teardown = (Teardown) x;
                    ((Callback) this.target).invoke();
                    return Unit.INSTANCE;
                }
            case 20:
                {
                    NodePredicate predicate = (NodePredicate) this.target;
                    ModifierElement acc = (ModifierElement) x;
                    // Elements that are not focus targets always pass; only focus targets are
                    // checked by the predicate.
                    return acc instanceof FocusTarget ? ((Boolean) predicate.invoke(acc)).booleanValue() : true;
                }
            case 21:
                {
                    TextEdit buffer = (TextEdit) this.target;
                    TextEdit command = (TextEdit) x;
                    // Identity comparison marks the current command with " > " and pads the others
                    // with three spaces, so a line reads " > DeleteAllCommand()" for the current
                    // one.
                    String marker = buffer == command ? " > " : "   ";
                    String description;
                    if (command instanceof CommitTextEdit) {
                        CommitTextEdit commit = (CommitTextEdit) command;
                        // Commit and composing commands report only the text length and cursor
                        // position, for example CommitTextCommand(text.length=5,
                        // newCursorPosition=1).
                        description = StringFormat.join("CommitTextCommand(text.length=", commit.content.text.length(),
                                ", newCursorPosition=", commit.newCursorPosition, ")");
                    } else if (command instanceof ComposingTextEdit) {
                        ComposingTextEdit composing = (ComposingTextEdit) command;
                        description = StringFormat.join("SetComposingTextCommand(text.length=", composing.content.text.length(),
                                ", newCursorPosition=", composing.newCursorPosition, ")");
                    } else if (command instanceof SelectionEditCommand) {
                        description = ((SelectionEditCommand) command).toString();
                    } else if (command instanceof DeleteSurroundingEditCommand) {
                        description = ((DeleteSurroundingEditCommand) command).toString();
                    } else if (command instanceof DeleteCodePointsEditCommand) {
                        description = ((DeleteCodePointsEditCommand) command).toString();
                    } else if (command instanceof ComposingRegionEditCommand) {
                        description = ((ComposingRegionEditCommand) command).toString();
                    } else if (command instanceof FinishComposingEdit) {
                        description = "FinishComposingTextCommand()";
                    } else if (command instanceof DeleteAllEdit) {
                        description = "DeleteAllCommand()";
                    } else {
                        // Unknown command types are named by their simple class name, with a fixed
                        // placeholder when the class has none.
                        String name = Reflection.classOf(command.getClass()).simpleName();
                        description = "Unknown EditCommand: ".concat(name == null ? "{anonymous EditCommand}" : name);
                    }
                    return marker.concat(description);
                }
            case 22:
                return FamilyKt.memberSemantics((FamilyMember) this.target, (SemanticsBuilder) x);
            case 23:
                return FamilyKt.summarySemantics((FamilySummary) this.target, (SemanticsBuilder) x);
            case 24:
                return FamilyKt.invitationSemantics((FamilyInvitation) this.target, (SemanticsBuilder) x);
            case 25:
                {
                    ObjectBuffer buffers = (ObjectBuffer) this.target;
                    ReleaseScope releaseScope = (ReleaseScope) x;
                    Object[] callsites = buffers.items;
                    int size = buffers.size;
                    // Only the first size slots are released; items beyond size in the backing
                    // array are left alone.
                    for (int i = 0; i < size; i++) {
                        ((Releasable) callsites[i]).release();
                    }
                    return Unit.INSTANCE;
                }
            case 26:
                {
                    Resolver scopedDependency = (Resolver) this.target;
                    ResolveRequest resolved = (ResolveRequest) x;
                    TypeKey type = resolved.type;
                    int serviceIndex = resolved.serviceIndex;
                    int bindingIndex = resolved.bindingIndex;
                    Object source = resolved.source;
                    // Resolves again with a copy of the request whose first field is null and
                    // whose other fields are kept, and returns the resolved value.
                    return scopedDependency.resolve(new ResolveRequest(null, type, serviceIndex, bindingIndex, source)).getValue();
                }
            case 27:
                return GeneratorKt.describePassword((Generated) this.target, (SemanticsBuilder) x);
            case 28:
                {
                    ResumableTask scope = (PendingContinuation) this.target;
                    // Only the call that switches the shared started flag from false to true
                    // resumes the task; calls made while the flag is already true do nothing.
                    if (StartFlags.started.compareAndSet(false, true)) {
                        scope.resume(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    LayerDrawOwner config = (LayerDrawOwner) this.target;
                    DrawingScope scope0 = (DrawingScope) x;
                    DrawingCanvas canvas = scope0.getDrawingContext().getCanvas();
                    CanvasBlock block = config.drawBlock;
                    // Runs the owner's draw block, if one is set, with the current canvas and
                    // layer.
                    if (block != null) {
                        block.invoke(canvas, (DrawLayer) scope0.getDrawingContext().layer);
                    }
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor. caseId picks the body, and target must have the type that body casts it
     * to.
     */
    public MultiCaseFunction(Object target, byte caseId) {
        this.caseId = caseId;
        this.target = target;
    }
}
