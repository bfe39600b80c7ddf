/*
 * Tracks a single flow subscription against the global snapshot system. The constructor registers
 * an apply observer with SnapshotRegistry, and onDispose removes it through the holder. onSnapshot
 * rotates the head and tail TrackedSets under the base lock and records current as previous, while
 * the release, close and dispose hooks clear the tracked state.
 */
package unnamed;

public final class SingleSubscriptionFlowManager extends FlowManagerBase {
    public final SubscriptionCallback subscriptionFlow;
    public final ObserverHandle holder;
    public FlowSubscription subscription;
    public Object current;
    public TrackedSet head;
    public TrackedSet tail;
    public Object previous;

    public SingleSubscriptionFlowManager() {
        super((byte) 4);
        this.subscriptionFlow = new SubscriptionCallback(this, (byte) 5);
        ApplyObserver observer = new ApplyObserver(this, (byte) 2);
        // Registration rebuilds the shared observer list while holding SnapshotRegistry.LOCK.
        SnapshotRegistry.advance(SnapshotRegistry.GLOBAL);
        synchronized (SnapshotRegistry.LOCK) {
            SnapshotRegistry.applyObservers = CollectionsSupport.plus(SnapshotRegistry.applyObservers, observer);
        }
        this.holder = new ObserverHandle(observer);
    }

    @Override
    public final void onRelease(FlowSubscription subscription) {
        this.current = null;
        this.tail = null;
    }

    @Override
    public final void onSnapshot() {
        synchronized (this.lock) {
            this.previous = this.current;
            // With no tail there is nothing to rotate, so head is dropped. Otherwise a missing
            // head is first replaced by a fresh empty set, so tail never becomes null after the
            // swap.
            if (this.tail == null) {
                this.head = null;
            } else {
                TrackedSet recycled = this.head;
                if (recycled == null) {
                    TrackedSet emptySnapshot = EmptySets.EMPTY;
                    recycled = new TrackedSet();
                    this.head = recycled;
                }
                // Swap the sets so the old head is reused as the next tail.
                this.head = this.tail;
                this.tail = recycled;
            }
        }
    }

    @Override
    public final void onDispose() {
        this.holder.dispose();
        this.current = null;
        this.tail = null;
        synchronized (this.lock) {
            this.subscription = null;
            this.previous = null;
            this.head = null;
        }
    }

    @Override
    public final Function1Lambda subscribe(FlowSubscription subscription) {
        // Subscribing again with an equal subscription is allowed and returns the same callback; a
        // different subscription fails.
        if (this.subscription != null &&
                !this.subscription.equals(subscription)) {
            Failures.illegalState(
                    "Requested a SingleSubscriptionSnapshotFlowManager to manage multiple subscriptions");
        }
        this.subscription = subscription;
        return this.subscriptionFlow;
    }

    @Override
    public final void onClose(CloseToken token) {
        this.subscription = null;
        this.current = null;
        this.tail = null;

        // Because current and tail were just cleared, this onSnapshot call sets previous to null
        // and drops head as well.
        this.onSnapshot();
    }
}
