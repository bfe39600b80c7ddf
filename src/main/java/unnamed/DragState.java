/*
 * Holds the state of a drag interaction: an AnchorHolder seeded with an empty source, a set of
 * observable flags and positions, and three DragCallback objects bound back to this instance. Most
 * fields are ObservableValue wrappers. Readers use the typed accessors, which cast getValue, and
 * writers replace the whole value. config, onDragEnd, activeGesture, dragSource and handleState
 * stay mutable after construction.
 */
package unnamed;

public final class DragState {
    public final AnchorHolder anchors;
    public DragConfig config;
    public final ObservableValue isDragging;
    public final ObservableValue offset;
    public final ObservableValue info;
    public final ObservableValue mode;
    public final ObservableValue isAnchored;
    public final ObservableValue isSnapping;
    public final ObservableValue isLocked;
    public final ObservableValue isHidden;
    public boolean initialized;
    public final ObservableValue isEnabled;
    public final PointerOwner pointerOwner;
    public final DragHost host;
    public final ObservableValue wasDragged;
    public final DragClock clock;
    public final ObservableValue isSettling;
    public Function1Lambda onDragEnd;
    public final DragCallback onStart;
    public final DragCallback onMove;
    public final DragCallback onEnd;
    public final DrawScopeHolder drawScope;
    public long startOffset;
    public final ObservableValue targetPosition;
    public final ObservableValue lastPosition;
    public GestureHandle activeGesture;
    public DragSource dragSource;
    public HandleInfo handleState;

    public DragState(DragConfig settings, DragHost owner, DragClock clock) {
        this.config = settings;
        this.host = owner;
        this.clock = clock;

        // The initial handle and the editing buffer are built from the same empty source and the
        // handle's range, so the holder starts with handle and buffer in agreement.
        AnchorHolder anchorsHolder = new AnchorHolder((byte) 8);
        DragSource defaultSource = DragSources.EMPTY;
        long defaultLength = PackedPosition.ZERO;
        InitialHandle initialHandleState = new InitialHandle(defaultSource, defaultLength, null);
        anchorsHolder.handle = initialHandleState;
        anchorsHolder.buffer = new EditingBuffer(defaultSource, initialHandleState.range);
        this.anchors = anchorsHolder;

        // Every boolean observable starts false except isEnabled, which starts true.
        Boolean falseBool = Boolean.FALSE;
        this.isDragging = ObservableKt.observable(falseBool);
        this.offset = ObservableKt.observable(new FloatOffset(0f));
        this.info = ObservableKt.observable(null);
        this.mode = ObservableKt.observable(SelectionMode.None);
        this.isAnchored = ObservableKt.observable(falseBool);
        this.isSnapping = ObservableKt.observable(falseBool);
        this.isLocked = ObservableKt.observable(falseBool);
        this.isHidden = ObservableKt.observable(falseBool);
        this.initialized = true;
        this.isEnabled = ObservableKt.observable(Boolean.TRUE);
        this.pointerOwner = new PointerOwner(clock);
        this.wasDragged = ObservableKt.observable(falseBool);
        this.isSettling = ObservableKt.observable(falseBool);
        this.onDragEnd = new ActionLambda((byte) 27);
        // The three callbacks share this instance and differ only in their mode byte: 1, 2 or 3.
        this.onStart = new DragCallback(this, (byte) 1);
        this.onMove = new DragCallback(this, (byte) 2);
        this.onEnd = new DragCallback(this, (byte) 3);
        this.drawScope = Holders.create();
        // startOffset begins as ColorDefaults.UNSPECIFIED, and both observable positions begin at
        // PackedPosition.ZERO.
        this.startOffset = ColorDefaults.UNSPECIFIED;
        this.targetPosition = ObservableKt.observable(new PackedPosition(defaultLength));
        this.lastPosition = ObservableKt.observable(new PackedPosition(defaultLength));
    }

    public final SelectionMode currentMode() {
        return (SelectionMode) this.mode.getValue();
    }

    public final boolean isDragging() {
        return ((Boolean) this.isDragging.getValue()).booleanValue();
    }

    /**
     * A gesture that is stored but no longer attached is reported as null, so callers never
     * receive a detached handle.
     */
    public final GestureHandle currentGesture() {
        GestureHandle gesture = this.activeGesture;
        return (gesture != null && gesture.isAttached()) ? gesture : null;
    }

    public final LayoutInfo currentInfo() {
        return (LayoutInfo) this.info.getValue();
    }

    /**
     * Wraps the packed coordinates in a new PackedPosition before setting, so the observable gets
     * a fresh value object on each call.
     */
    public final void setLastPosition(long packedXY) {
        PackedPosition position = new PackedPosition(packedXY);
        this.lastPosition.setValue(position);
    }

    public final void setTargetPosition(long packedXY) {
        PackedPosition position = new PackedPosition(packedXY);
        this.targetPosition.setValue(position);
    }
}
