/*
 * Runs one of many unrelated single-argument actions, chosen by the byte kind fixed at
 * construction. invoke casts its argument to the type that branch expects and, in most branches,
 * returns Unit. The branches cover updating and releasing input-node handlers, formatting
 * intervals, labels and named entries, building fade transitions, running click actions, and
 * invalidating tree nodes and layers when they are attached. One branch builds an overflow effect
 * from scoped locals. Kind 29 and above, and any negative kind, run the overlay refresh in the
 * default branch.
 */
package unnamed;

import android.content.Context;

import com.prinonex.ui.screens.LockedKt;

public final class ActionHandler implements Function1 {

    /**
     * Selects the branch; it is final, so a given instance runs the same branch on every call.
     */
    public final byte kind;

    /**
     * Fixes kind at 28, so this instance formats a NamedEntry as a quoted name followed by its
     * value.
     */
    public ActionHandler(Describer describer) {
        this.kind = (byte) 28;
    }

    public ActionHandler(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        byte kind = this.kind;
        // Only the release branch assigns entry and found. The overflow branch returns found when
        // no config is present, and found is still null at that point.
        InputEntry entry = null;
        Object found = null;
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0:
                // Unlike most branches, this one returns whatever the receiver configuration
                // produces rather than Unit.
                return LockedKt.configureReceiver((PropertyReceiver) obj);
            case 1:
                InputEventNode eventNode = (InputEventNode) obj;
                // A detached node, or a target that is already disposed, returns Unit without
                // changing any state.
                if (!eventNode.isAttached()) {
                    return unit;
                }
                InputNode target = eventNode.target;
                if (target.disposed) {
                    return unit;
                }
                // The handler is read before the interceptor check but is only used by the two
                // branches that run when no interceptor is set.
                Function1 handler = eventNode.config.handler();
                // An interceptor takes priority: the target is only reset, and its pending values
                // and stored handler stay as they were, even when a new handler exists.
                if (eventNode.config.interceptor() != null) {
                    target.reset();
                } else if (handler == null) {
                    target.pendingStart = null;
                    target.pendingEnd = null;
                    target.handler = null;
                    target.reset();
                } else {
                    // The pending values are cleared first, and the new handler is stored only
                    // after dispatch returns.
                    target.pendingStart = null;
                    target.pendingEnd = null;
                    // both packed 32-bit halves set to their maximum
                    target.dispatch(eventNode, 9223372034707292159L, 0L);
                    target.handler = handler;
                }
                return unit;
            case 2:
                // Nothing happens without a key, an active-entry map, or an entry for that key.
                // Otherwise the tracker, if present, forgets the key, then the owner releases the
                // entry and the entry is disposed, in that order.
                InputEventNode releasedNode = (InputEventNode) obj;
                if (releasedNode.isAttached()) {
                    InputKey key = releasedNode.key;
                    if (key == null) {
                        return unit;
                    }
                    InputNode owner = releasedNode.target;
                    NodeMap active = owner.activeEntries;
                    if (active != null) {
                        entry = (InputEntry) active.get(key);
                        found = entry;
                    }
                    if (found == null) {
                        return unit;
                    }
                    InputTracker tracker = owner.tracker;
                    if (tracker != null) {
                        tracker.forget(key);
                    }
                    owner.release(entry);
                    entry.dispose();
                }
                return unit;
            // Throws if the argument is null or not a Long; otherwise this branch has no effect.
            case 3:
                ((Long) obj).getClass();
                return unit;
            case 4:
                // Builds half-open interval text from five pieces in order: "[", start, ", ", end,
                // ")".
                Interval interval = (Interval) obj;
                return Strings.concat("[", interval.start, ", ", interval.end, ")");
            case 5:
                return ((Labeled) obj).label;
            case 6:
                TextSource textSource = (TextSource) obj;
                return new TextSourceAdapter(textSource);
            case 7:
                // Cases 7 and 8 build identical transitions, a fade-in and a fade-out with the
                // same tween arguments; the scope argument is only cast.
                TransitionScope transitionScope = (TransitionScope) obj;
                return new ContentTransition(Fades.fadeIn(AnimSpecs.tween(700, 6, null), 2), Fades.fadeOut(AnimSpecs.tween(700, 6, null), 2));
            case 8:
                TransitionScope enterScope = (TransitionScope) obj;
                return new ContentTransition(Fades.fadeIn(AnimSpecs.tween(700, 6, null), 2), Fades.fadeOut(AnimSpecs.tween(700, 6, null), 2));
            // Case 9 returns Unit at once. Cases 10, 16, 17 and 27 only cast their argument, which
            // fails for a non-null value of the wrong type and passes for null.
            case 9:
                return unit;
            case 10:
                PropertyReceiver receiver = (PropertyReceiver) obj;
                return unit;
            case 11:
                // A null pending action makes the click a no-op.
                PendingAction action = ((ClickTarget) obj).action;
                if (action != null) {
                    action.invoke();
                }
                return unit;
            case 12:
                // layoutNode is read before the try so that any throwable from the layer refresh
                // can be reported to it before the branch exits by throwing.
                Coordinator coordinator = (Coordinator) obj;
                TreeNode layoutNode = coordinator.layoutNode;
                try {
                    if (coordinator.isAttached()) {
                        coordinator.refreshLayer(true);
                    }
                    return unit;
                } catch (Throwable error) {
                    layoutNode.reportError(error);
                    throw null;
                }
            case 13:
                Coordinator layerCoordinator = (Coordinator) obj;
                // A missing layer is skipped, and a present layer is assumed to be a LayerImpl by
                // the cast.
                LayerHandle layer = layerCoordinator.layer;
                if (layer != null) {
                    ((LayerImpl) layer).invalidate();
                }
                return unit;
            case 14:
                ((Long) obj).getClass();
                return unit;
            case 15:
                // The redraw is requested from the owner only while the draw node is attached.
                DrawNode drawNode = (DrawNode) obj;
                if (drawNode.isAttached()) {
                    drawNode.owner.invalidateDraw();
                }
                return unit;
            case 16:
                PropertyReceiver checkedReceiver = (PropertyReceiver) obj;
                return unit;
            case 17:
                PropertyReceiver castReceiver = (PropertyReceiver) obj;
                return unit;
            case 18:
                // Reads the context, scale and overflow config from the scope's locals. An effect
                // is built only when a config is present; otherwise the result is null.
                LocalScope localScope = (LocalScope) obj;
                int level = VersionInfo.LEVEL;
                LocalKey contextKey = AndroidLocals.LOCAL_CONTEXT;
                Context context = (Context) Locals.read(localScope, contextKey);
                ScaleInfo scale = (ScaleInfo) Locals.read(localScope, UiLocals.LOCAL_SCALE);
                OverflowConfig overflow = (OverflowConfig) Locals.read(localScope, OverflowLocals.LOCAL_CONFIG);
                return overflow != null ? new OverflowEffect(context, scale, overflow.color, overflow.padding) : found;
            case 19:
                // Cases 19 to 25 act on a tree node only while it is attached. Case 19 schedules a
                // measure, 20 schedules a layout and 21 invalidates layers. Cases 22 and 23 both
                // mark the measure dirty, and 24 and 25 both mark the layout dirty.
                TreeNode scheduledMeasure = (TreeNode) obj;
                if (scheduledMeasure.isAttached()) {
                    TreeNode.scheduleMeasure(scheduledMeasure, false, 7);
                }
                return unit;
            case 20:
                TreeNode scheduledLayout = (TreeNode) obj;
                if (scheduledLayout.isAttached()) {
                    TreeNode.scheduleLayout(scheduledLayout, false, 7);
                }
                return unit;
            case 21:
                TreeNode layerOwner = (TreeNode) obj;
                if (layerOwner.isAttached()) {
                    layerOwner.invalidateLayers();
                }
                return unit;
            case 22:
                TreeNode measureOwner = (TreeNode) obj;
                if (measureOwner.isAttached()) {
                    measureOwner.markMeasureDirty(false);
                }
                return unit;
            case 23:
                TreeNode otherMeasureOwner = (TreeNode) obj;
                if (otherMeasureOwner.isAttached()) {
                    otherMeasureOwner.markMeasureDirty(false);
                }
                return unit;
            case 24:
                TreeNode layoutOwner = (TreeNode) obj;
                if (layoutOwner.isAttached()) {
                    layoutOwner.markLayoutDirty(false);
                }
                return unit;
            case 25:
                TreeNode otherLayoutOwner = (TreeNode) obj;
                if (otherLayoutOwner.isAttached()) {
                    otherLayoutOwner.markLayoutDirty(false);
                }
                return unit;
            case 26:
                // Returns true for a detached node and false while it is attached.
                return Boolean.valueOf(!((AttachableNode) obj).isAttached());
            case 27:
                LayerScope layerScope = (LayerScope) obj;
                return unit;
            case 28:
                // For example, name x and value 3 give 'x' 3, with the name in single quotes
                // followed by a space.
                NamedEntry namedEntry = (NamedEntry) obj;
                return "'" + namedEntry.name() + "' " + namedEntry.value();
            default:
                // Refreshes the overlay only while it is attached to a window.
                OverlayView overlay = (OverlayView) obj;
                if (overlay.isAttachedToWindow()) {
                    overlay.refresh();
                }
                return unit;
        }
    }
}
