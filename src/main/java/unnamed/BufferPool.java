/*
 * Keeps small per-thread-group free lists of kx1 segments so they can be reused instead of
 * allocated. A thread picks one AtomicReference stripe by its id. obtain pops that stripe's head
 * or makes a new kx1, and recycle pushes a segment back. Either call claims a stripe by swapping
 * in EMPTY and puts a list head back when done. A call that gets EMPTY back treats the stripe as
 * busy and does not wait.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class BufferPool {

    // Sentinel marking a bucket as currently in use
    public static final kx1 EMPTY = new kx1(new byte[0], 0, 0, false, false);
    public static final int STRIPE_MASK;
    public static final AtomicReference[] POOLS;

    static {
        // highestOneBit(2 * processors - 1) is a power of two: 4 processors give highestOneBit(7)
        // = 4 stripes, and 1 processor gives 1. STRIPE_MASK stores this count, and the index mask
        // is STRIPE_MASK - 1.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        STRIPE_MASK = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        POOLS = atomicReferenceArr;
    }

    public static final void recycle(kx1 segment) {
        // Only an unlinked segment, with f and g both null, is accepted; any other goes to c.u
        // with the requirement message.
        if (segment.f == null && segment.g == null) {
            if (!segment.d) {
                // The thread id ANDed with count - 1 picks the stripe; for example, id 13 with 4
                // stripes gives stripe 1.
                AtomicReference atomicReference = POOLS[(int) (Thread.currentThread().getId() & ((long) (STRIPE_MASK - 1)))];
                kx1 sentinel = EMPTY;
                kx1 head = (kx1) atomicReference.getAndSet(sentinel);
                // EMPTY means another call holds this stripe, so the segment is simply not pooled.
                if (head != sentinel) {
                    int i = head != null ? head.c_2 : 0;
                    // The head's c_2 is the list total, raised by 8192 per push. The first push
                    // onto an empty list stores 8192 and the eighth stores 65536, so a ninth is
                    // refused and the old head is restored.
                    if (i >= 65536) {
                        atomicReference.set(head);
                        return;
                    }
                    segment.f = head;
                    segment.b = 0;
                    segment.c_2 = i + 8192;
                    atomicReference.set(segment);
                }
            }
            return;
        }
        c.u("Failed requirement.");
    }

    public static final kx1 obtain() {
        AtomicReference atomicReference = POOLS[(int) (Thread.currentThread().getId() & ((long) (STRIPE_MASK - 1)))];
        kx1 sentinel = EMPTY;
        kx1 head = (kx1) atomicReference.getAndSet(sentinel);
        if (head == sentinel) {
            return new kx1();
        }
        if (head == null) {
            atomicReference.set(null);
            return new kx1();
        }
        // Setting head.f both pops the segment and releases the stripe; clearing f and c_2 hands
        // it out unlinked with a zero count.
        atomicReference.set(head.f);
        head.f = null;
        head.c_2 = 0;
        return head;
    }
}
