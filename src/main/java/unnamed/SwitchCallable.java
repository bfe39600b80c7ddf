/*
 * Runs one of many zero-argument actions chosen by the byte kind, casting the three stored objects
 * to whatever types that branch expects. Most branches forward to screen-level functions. The
 * others decrement a counter guarded by an epoch, close an open panel, compute bring-into-view
 * bounds, resume visible scroll requests, build lazy-item providers, manage input handler scopes,
 * update layer outlines, merge segment lists and remove listeners. Kind 26 and above, and any
 * negative kind, run the welcome submit in the default branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.prinonex.autofill.AutofillActivity;
import com.prinonex.core.FileDetails;
import com.prinonex.core.ItemDetails;
import com.prinonex.core.ItemVersion;
import com.prinonex.core.LegacySummary;
import com.prinonex.core.VaultSummary;
import com.prinonex.core.WaitingDevice;
import com.prinonex.model.AppModel;
import com.prinonex.model.AutoLock;
import com.prinonex.model.PendingSave;
import com.prinonex.model.VaultModel;
import com.prinonex.ui.components.Toasts;
import com.prinonex.ui.screens.AccountKt;
import com.prinonex.ui.screens.GeneratorKt;
import com.prinonex.ui.screens.ItemDetailKt;
import com.prinonex.ui.screens.ItemEditorKt;
import com.prinonex.ui.screens.ItemFilesKt;
import com.prinonex.ui.screens.ItemHistoryKt;
import com.prinonex.ui.screens.ItemsKt;
import com.prinonex.ui.screens.OpenFile;
import com.prinonex.ui.screens.OtherWaysKt;
import com.prinonex.ui.screens.VaultNavigator;
import com.prinonex.ui.screens.WelcomeKt;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public final class SwitchCallable implements Invokable {

    public final byte kind;

    /**
     * The meaning of first, second and third depends entirely on kind; if the stored objects do
     * not match the kind, invoke fails with ClassCastException when it casts them.
     */
    public final Object first;

    public final Object second;

    public final Object third;

    /**
     * The second positional argument is stored in third and the third in second. Branches such as
     * 7, 11 and 14 pass third before second to their targets, so the two swaps cancel and the
     * targets receive the values in constructor order.
     */
    public SwitchCallable(Object first, MutableState third, MutableState second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    public SwitchCallable(Object first, Object second, Object third, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke() {
        byte kind = this.kind;
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            case 0:
                return AccountKt.selectAutoLock((AppModel) first, (AutoLock) second, (MutableState) third);
            case 1:
                return AutofillActivity.savePendingAndOpen((AppModel) first, (PendingSave) second, (AutofillActivity) third);
            case 2:
                // first is released before the counter is touched. The compare-and-set loop
                // retries on contention, and when the epoch no longer matches it writes back the
                // value it read, leaving the count unchanged. For example, with an expected epoch
                // of 2, a value holding 2 in those bits drops by one, while a value holding 3
                // stays as it is.
                Releasable releasable = (Releasable) first;
                CounterOwner owner = (CounterOwner) second;
                IntHolder epoch = (IntHolder) third;
                releasable.release();
                AtomicInteger counter = (PackedCounter) owner.counter;
                int expected = epoch.value;
                int current;
                // bits 27-30 hold the epoch; the count only drops while it still matches
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, (current >>> 27 & 15) == expected ? current - 1 : current));
                return unit;
            case 3:
                // Only an open panel is closed. A close task is launched in the scope, and the
                // shown flag is set to false at once, without waiting for that task.
                PanelState panel = (PanelState) first;
                TaskScope taskScope = (TaskScope) second;
                MutableState shown = (MutableState) third;
                if (panel.isOpen()) {
                    KotlinHelpers.launch(taskScope, null, new ClosePanelTask(panel, null, (byte) 0), 3);
                    shown.setValue(Boolean.FALSE);
                }
                return unit;
            case 4:
                // Null bounds from the resolver return null. A container size equal to the packed
                // -1L value means the parents have not been placed yet, and it raises the
                // illegal-state error. Otherwise the result is the requested bounds shifted by the
                // negated scroll offset.
                ViewRequestNode requestNode = (ViewRequestNode) first;
                Bounds requested = ViewRequestNode.resolveBounds(requestNode, (Coordinator) second, (BoundsSource) third);
                if (requested != null) {
                    ScrollContainerNode container = requestNode.container;
                    if (PackedSizes.equal(container.size, -1L)) {
                        Checks.illegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // flipping both sign bits negates the packed offset
                    result = requested.translate(container.scrollOffsetFor(requested, container.viewportSize(), 0L) ^ 0x8000000080000000L);
                }
                return result;
            case 5:
                // Resolves the lookup entry's key against the item list the source currently
                // reports.
                ResolveRequest request = (ResolveRequest) first;
                ItemSource itemSource = (ItemSource) second;
                LookupContext context = (LookupContext) third;
                Resolver resolver = request.resolver;
                List items = itemSource.items();
                return resolver.resolve(context.entry.key, items);
            case 6:
                // Requests are taken from the end of the queue, and the loop stops at the first
                // one whose bounds are not visible. A request whose bounds lambda returns null
                // counts as visible, so it is removed and resumed with Unit.
                ScrollContainerNode scrollNode = (ScrollContainerNode) first;
                ResultHolder target = (ResultHolder) second;
                TargetSpec spec = (TargetSpec) third;
                RequestQueue queue = scrollNode.queue;
                // resume every queued request whose bounds are already visible
                while (true) {
                    ItemVector pending = queue.requests;
                    int size = pending.size;
                    if (size == 0) {
                        break;
                    }
                    if (size == 0) {
                        VectorErrors.noSuchElement("MutableVector is empty.");
                        return result;
                    }
                    size--;
                    Bounds requestBounds = (Bounds) ((ViewRequest) pending.content[size]).bounds.invoke();
                    boolean visible;
                    if (requestBounds == null) {
                        visible = true;
                    } else {
                        visible = ScrollContainerNode.isVisible(scrollNode, requestBounds, 0L, 0L, 3);
                    }
                    if (!visible) {
                        break;
                    }
                    ItemVector requests = queue.requests;
                    ((ViewRequest) requests.removeAt(requests.size - 1)).continuation.resumeWith(unit);
                }
                // Focus tracking is turned off once the focused bounds are visible. The target
                // value is recomputed whether or not tracking changed.
                if (scrollNode.trackingFocus) {
                    Bounds focused = (Bounds) scrollNode.focusedBounds.invoke();
                    if (focused != null && ScrollContainerNode.isVisible(scrollNode, focused, 0L, 0L, 3)) {
                        scrollNode.trackingFocus = false;
                    }
                }
                target.value = scrollNode.computeTarget(spec, 0L);
                result = unit;
                return result;
            case 7:
                return GeneratorKt.selectSeparator((String) first, (MutableState) third, (MutableState) second);
            case 8:
                return ItemDetailKt.openItem((VaultNavigator) first, (String) second, (ItemDetails) third);
            case 9:
                return ItemEditorKt.runAction((Invokable) first, (Function1) second, (MutableState) third);
            case 10:
                return ItemEditorKt.applyValue((Function1) first, (String) second, (MutableState) third);
            case 11:
                return ItemEditorKt.selectVault((VaultSummary) first, (MutableState) third, (MutableState) second);
            case 12:
                return ItemEditorKt.applyOption((EditorOption) first, (Function1) second, (MutableState) third);
            case 13:
                return ItemFilesKt.openFile((Context) first, (OpenFile) second, (Toasts) third);
            case 14:
                return ItemFilesKt.selectFile((FileDetails) first, (MutableState) third, (MutableState) second);
            case 15:
                return ItemFilesKt.openAttachment((AppModel) first, (AttachmentRef) second, (OpenFile) third);
            case 16:
                return ItemHistoryKt.selectVersion((ItemVersion) first, (MutableState) third, (MutableState) second);
            case 17:
                return ItemsKt.selectVault((VaultModel) first, (VaultSummary) second, (MutableState) third);
            case 18:
                return ItemsKt.openLegacyItem((VaultModel) first, (LegacySummary) second, (VaultNavigator) third);
            case 19:
                // Reads the current content and index range, and builds a new key-index map for
                // every call.
                StateHolder contentState = (StateHolder) first;
                ListState listState = (ListState) second;
                ItemScope itemScope = (ItemScope) third;
                IntervalContent content = (IntervalContent) contentState.getValue();
                IndexRange range = (IndexRange) listState.position.range.getValue();
                return new ItemProvider(listState, content, itemScope, new KeyIndexMap(range, content));
            case 20:
                Function2 block = (Function2) first;
                ValueHolder nodeRef = (ValueHolder) second;
                InputKey key = (InputKey) third;
                // Creates the handler map on first use and a scope for each unseen key. A reused
                // scope has its stale flag cleared before block runs, so a repeated key runs block
                // on the same scope object.
                InputNode inputNode = (InputNode) nodeRef.value;
                NodeMap handlers = inputNode.handlers;
                if (handlers == null) {
                    long[] emptyGroup = HashDefaults.EMPTY_GROUP;
                    handlers = new NodeMap();
                    inputNode.handlers = handlers;
                }
                Object handler = handlers.get(key);
                if (handler == null) {
                    handler = new InputHandlerScope(inputNode);
                    handlers.set(key, handler);
                }
                InputHandlerScope handlerScope = (InputHandlerScope) handler;
                handlerScope.stale = false;
                block.invoke(handlerScope, key);
                return unit;
            case 21:
                Function1 configure = (Function1) first;
                Coordinator coordinator = (Coordinator) second;
                FlagHolder outlineChanged = (FlagHolder) third;
                // Runs configure on the graphics scope shared through Coordinator, builds the
                // outline from the resulting shape, and compares shape, clip and outline bounds
                // with the values cached on the coordinator. outlineChanged reflects only the
                // bounds comparison.
                LayerScope layerScope = Coordinator.graphicsScope;
                configure.invoke(layerScope);
                boolean sameShape = KotlinHelpers.areEqual(coordinator.layerShape, layerScope.shape);
                boolean clipChanged = coordinator.layerClip != layerScope.clip;
                Outline outline = layerScope.shape.createOutline(layerScope.size, layerScope.direction, layerScope.density);
                layerScope.outline = outline;
                boolean sameBounds = KotlinHelpers.areEqual(coordinator.outlineBounds, outline != null ? outline.bounds() : null);
                outlineChanged.value = !sameBounds;
                // On any change, the cache is updated. A missing outline or missing bounds falls
                // back to Bounds.ZERO for both outlineBounds and roundedBounds; otherwise
                // roundedBounds holds the outline bounds rounded outward to whole numbers.
                if (!sameShape || clipChanged || !sameBounds) {
                    coordinator.layerShape = layerScope.shape;
                    coordinator.layerClip = layerScope.clip;
                    Outline storedOutline = layerScope.outline;
                    Bounds rounded = Bounds.ZERO;
                    Bounds outlineBounds;
                    if (storedOutline == null || (outlineBounds = storedOutline.bounds()) == null) {
                        outlineBounds = rounded;
                    }
                    coordinator.outlineBounds = outlineBounds;
                    Outline latest = layerScope.outline;
                    if (latest != null) {
                        Bounds latestBounds = latest.bounds();
                        if (latestBounds != null) {
                            IntBounds whole = UiHelpers.roundOut(latestBounds);
                            rounded = new Bounds(whole.left, whole.top, whole.right, whole.bottom);
                        }
                    }
                    coordinator.roundedBounds = rounded;
                    // Layers are invalidated only once layerReady has been set by an earlier run,
                    // which happens at the end of this branch. Invalidation then needs either a
                    // clip change, or clipping still on together with a new shape.
                    if (coordinator.layerReady && (clipChanged || coordinator.layerClip && !sameShape)) {
                        coordinator.layoutNode.invalidateLayers();
                    }
                }
                coordinator.layerReady = true;
                return unit;
            case 22:
                Marker marker = (Marker) first;
                Reader reader = (Reader) second;
                SegmentSource source = (SegmentSource) third;
                // A non-null marker first advances the reader to the marker's position, and
                // segments are then collected from wherever the reader stands.
                if (marker != null) {
                    reader.advance(reader.positionOf(marker) - reader.position);
                }
                List segments = Segments.collect(reader, null, reader.position, null);
                Segment last = (Segment) CollectionHelpers.lastOrNull(segments);
                Integer index = last != null ? last.index : null;
                List next = source.segmentsFrom(index);
                // The index is non-null only when the collected list is non-empty and its last
                // segment carries an index. In that case the first fetched segment is replaced by
                // one with the same start, a null middle value and that index. For example, last
                // index 4 and fetched [A, B] give [Segment(A.start, null, 4), B].
                if (index != null && !next.isEmpty()) {
                    next = CollectionHelpers.plus(KotlinHelpers.listOf(new Segment(((Segment) CollectionHelpers.first(next)).start, null, index)), CollectionHelpers.drop(1, next));
                }
                ArrayList combined = CollectionHelpers.plus(segments, next);
                return new SegmentResult(source.isComplete(), combined);
            case 23:
                return OtherWaysKt.chooseOption((AppModel) first, (MutableState) third, (MutableState) second);
            case 24:
                return OtherWaysKt.handleWaitingDevice((TaskScope) first, (VaultModel) second, (WaitingDevice) third);
            case 25:
                // Detaches both listeners: the attach-state listener from the view itself, and the
                // view listener from the view's listener registry.
                View view = (HostView) first;
                AttachListener attachListener = (AttachListener) second;
                ViewListener viewListener = (ViewListener) third;
                view.removeOnAttachStateChangeListener(attachListener);
                UiHelpers.listenerRegistry(view).listeners.remove(viewListener);
                return unit;
            default:
                return WelcomeKt.submit((Function2) first, (MutableState) third, (MutableState) second);
        }
    }
}
