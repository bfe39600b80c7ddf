package unnamed;

import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

public final class KeyHoldController extends q {
    /**
     * Pointer change that opened the gesture M is following. While it is null, the next Main pass
     * goes to the down check instead.
     */
    public rl1 currentPress;
    /**
     * Set once M has run onLongPress for the current press. From then on M waits on zv.o rather
     * than zv.n, and commitMultiTarget skips f1.
     */
    public boolean longPressFired;
    /**
     * vn0 counterpart of currentPress, used by I. It is non-null while a change-stream gesture is
     * open.
     */
    public vn0 pendingTarget;
    public s52 targetJob;
    /**
     * Set when a new target arrives while holdJob is still active and at least 40 after
     * lastTargetTime. While set, commitSingleTarget skips f1.
     */
    public boolean targetCommitted;
    public boolean holdInProgress;
    /**
     * Set when that new target comes less than 40 after lastTargetTime. commitSingleTarget then
     * skips Y0, f1 and the time update.
     */
    public boolean targetCancelled;
    public long lastTargetTime;
    public sg0 onLongPress;
    public boolean vibrateOnPress;
    public s52 longPressJob;
    public long pressTime;
    public boolean releasePending;
    public boolean releaseDeferred;
    public s52 pendingReleaseJob;
    public String eventKey;
    public s52 holdJob;
    public final g81 activeHolds;
    public final g81 keyHandlers;

    /**
     * onPress, scope and enabled go to q. vibrateOnPress starts true, so M calls a(0) on the eu.l
     * value each time it runs onLongPress.
     */
    public KeyHoldController(sg0 onPress, sg0 onLongPressAction, d81 scope, String eventKey, boolean enabled) {
        super(scope, null, enabled, true, null, null, onPress);
        this.eventKey = eventKey;
        this.onLongPress = onLongPressAction;
        this.vibrateOnPress = true;
        g81 emptyMap = a31.a;

        this.activeHolds = new g81();
        this.keyHandlers = new g81();
        // -1 means no press or target has been committed yet, and resetState restores this value
        // for its side.
        this.pressTime = -1L;
        this.lastTargetTime = -1L;
    }

    @Override
    public final void K0() {
        this.cancelAllHolds();
    }

    @Override
    public final void c1() {
        this.cancelAllHolds();
    }

    /**
     * Adds an entry only when onLongPress is set. The entry goes into builder under sz1.c as an x0
     * pairing eventKey with a w9 built from this controller and 9.
     */
    @Override
    public final void T0(i02 builder) {
        if (this.onLongPress != null) {
            String key = this.eventKey;
            w9 action = new w9(this, (byte) 9);
            hu0[] properties = f02.a;
            builder.a(sz1.c, new x0(key, action));
        }
    }

    /**
     * Calls c(null) on every job stored in activeHolds and then calls a() on that map. keyHandlers
     * is walked the same way after it.
     */
    public final void cancelAllHolds() {
        // Scan the hash map's control bytes group by group; a byte below 0x80 marks a filled slot.
        g81 holds = this.activeHolds;
        Object[] values = holds.c_2;
        long[] metadata = holds.a;
        // lastGroup is metadata.length - 2, so a metadata array of length 1 or less makes it
        // negative and skips the scan.
        int lastGroup = metadata.length - 2;
        if (lastGroup >= 0) {
            int group = 0;
            while (true) {
                long word = metadata[group];
                // Only groups whose masked word differs from this constant are visited slot by
                // slot; the rest are passed over whole.
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    // slotCount is 8 for every group before lastGroup and 7 for lastGroup. With
                    // lastGroup 2, group 0 gives 8 - (~(-2) >>> 31) = 8 - 0 = 8, while group 2
                    // gives 8 - (~0 >>> 31) = 8 - 1 = 7.
                    int slotCount = 8 - (~(group - lastGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        // A selected slot's job is read at values[group * 8 + slot]; for example,
                        // group 1, slot 3 is index 11.
                        if ((word & 0xffL) < 128L) {
                            ((lt0) values[(group << 3) + slot]).c(null);
                        }
                        word >>= 8;
                    }
                    // Only lastGroup yields a count other than 8, so the scan ends right after it.
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastGroup) {
                    break;
                }
                group++;
            }
        }
        holds.a();

        g81 handlers = this.keyHandlers;
        Object[] handlerValues = handlers.c_2;
        long[] handlerMetadata = handlers.a;
        int lastHandlerGroup = handlerMetadata.length - 2;
        if (lastHandlerGroup >= 0) {
            int group = 0;
            while (true) {
                long word = handlerMetadata[group];
                if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                    int slotCount = 8 - (~(group - lastHandlerGroup) >>> 31);
                    for (int slot = 0; slot < slotCount; slot++) {
                        if ((word & 0xffL) < 128L) {
                            ((zq) handlerValues[(group << 3) + slot]).getClass();
                            throw null;
                        }
                        word >>= 8;
                    }
                    if (slotCount != 8) {
                        break;
                    }
                }
                if (group == lastHandlerGroup) {
                    break;
                }
                group++;
            }
        }
        handlers.a();
    }

    /**
     * Clears only the vn0 side; the pointer side is left untouched.
     */
    @Override
    public final void E() {
        this.resetState(true);
    }

    /**
     * q handles every pass first. After that, only the Main and Final passes do anything here.
     */
    @Override
    public final void M(kl1 event, ll1 pass, long bounds) {
        super.M(event, pass, bounds);
        ll1 mainPass = ll1.Main;
        int index = 0;
        if (pass == mainPass) {
            if (this.currentPress != null) {
                // event.c equal to 2 is the only trigger that runs onLongPress from M. It fires at
                // most once per press, and only while z is true and an action exists; the pending
                // longPressJob is cancelled and dropped before the action runs.
                boolean countIsTwo = event.c == 2;
                List pointerList = event.a;
                if (countIsTwo && !this.longPressFired && this.z && this.onLongPress != null) {
                    st0 job = this.longPressJob;
                    if (job != null) {
                        job.c(null);
                    }
                    this.longPressJob = null;
                    sg0 action = this.onLongPress;
                    if (action != null) {
                        action.invoke();
                    }
                    if (this.vibrateOnPress) {
                        ((qk1) (dk0) fk.k(this, eu.l)).a(0);
                    }
                    this.longPressFired = true;
                }

                // After onLongPress has run, the press ends only when every pointer passes zv.o.
                // Until then each pointer gets a() and the press stays open.
                if (this.longPressFired) {
                    int size = pointerList.size();
                    for (int position = 0; position < size; position++) {
                        if (!zv.o((rl1) pointerList.get(position))) {
                            int count = pointerList.size();
                            for (; index < count; index++) {
                                ((rl1) pointerList.get(index)).a();
                            }
                            return;
                        }
                    }
                    // The first pointer's time b becomes pressTime through commitMultiTarget.
                    // Because longPressFired is set, f1 is not called.
                    rl1 first = (rl1) pointerList.get(0);
                    first.a();
                    long time = first.b;
                    rl1 press = this.currentPress;
                    press.getClass();
                    this.commitMultiTarget(time, press);
                    return;
                }

                // Without a long press, the press commits once every pointer passes zv.n. If one
                // fails, the press is dropped only when some change reports c() or zv.L flags it
                // against bounds with the W0 padding; otherwise it waits for the next event.
                int size = pointerList.size();
                for (int position = 0; position < size; position++) {
                    if (!zv.n((rl1) pointerList.get(position))) {
                        long touchPadding = this.W0(bounds);
                        int count = pointerList.size();
                        for (int other = 0; other < count; other++) {
                            rl1 change = (rl1) pointerList.get(other);
                            if (change.c() || zv.L(change, bounds, touchPadding)) {
                                this.resetState(false);
                                return;
                            }
                        }
                        return;
                    }
                }
                rl1 first = (rl1) pointerList.get(0);
                first.a();
                long time = first.b;
                rl1 press = this.currentPress;
                press.getClass();
                this.commitMultiTarget(time, press);
                return;
            }

            // With no press open, only an event passing e92.f(event, true, false) starts one, and
            // its first pointer becomes the press.
            if (e92.f(event, true, false)) {
                rl1 down = (rl1) event.a.get(0);
                down.a();
                this.currentPress = down;
                if (this.z) {
                    st0 releaseJob = this.pendingReleaseJob;
                    // A down that arrives while pendingReleaseJob is active is measured against
                    // pressTime. With pressTime 1000, a down at 1030 gives 30, under 40, so
                    // releaseDeferred is set and neither a1 nor longPressJob runs. A down at 1050
                    // gives 50, so releasePending is set and the old job is cancelled.
                    if (releaseJob != null && releaseJob.a()) {
                        ((nl2) fk.k(this, eu.t)).getClass();
                        // a press this soon after the previous release is held back
                        if (down.b - this.pressTime < 40L) {
                            this.releaseDeferred = true;
                            return;
                        }
                        this.releasePending = true;
                        st0 pending = this.pendingReleaseJob;
                        if (pending != null) {
                            pending.c(null);
                        }
                        this.pendingReleaseJob = null;
                    }
                    // A fresh press clears longPressFired and reports the down through a1. It
                    // starts longPressJob only when there is a long-press action.
                    this.longPressFired = false;
                    this.a1(down);
                    if (this.onLongPress != null) {
                        this.longPressJob = zp.G(this.E0(), null, new ar(this, null, (byte) 0), 3);
                        return;
                    }
                }
            }
        } else if (pass == ll1.Final && this.currentPress != null && !this.longPressFired) {
            // On the Final pass, before any long press, a change from another pointer reporting
            // c() drops the whole press.
            List pointerList = event.a;
            int size = pointerList.size();
            for (int position = 0; position < size; position++) {
                rl1 change = (rl1) pointerList.get(position);
                if (change.c() && change != this.currentPress) {
                    this.resetState(false);
                    return;
                }
            }
        }
    }

    /**
     * Mirrors M for the vn0 list held in state.c_2. Aborts go through resetState(true) and
     * completions through commitSingleTarget.
     */
    @Override
    public final void I(v8 state, ll1 pass) {
        ArrayList changes = (ArrayList) state.c_2;
        b1();
        if (this.z && this.D == null) {
            qi0 indicationNode = new qi0(this);
            this.Q0(indicationNode);
            this.D = indicationNode;
        }
        ll1 mainPass = ll1.Main;
        int index = 0;
        if (pass == mainPass) {
            if (this.pendingTarget == null) {
                int size = changes.size();
                for (int position = 0; position < size; position++) {
                    // Any change passing ex.n opens the gesture. However, the change at index 0,
                    // not necessarily the one that passed, is the one marked and stored.
                    if (ex.n((vn0) changes.get(position))) {
                        vn0 first = (vn0) changes.get(0);
                        first.i = true;
                        this.pendingTarget = first;
                        if (this.z) {
                            st0 hold = this.holdJob;
                            // Same 40 window as in M, measured from lastTargetTime. Targets at 500
                            // and then 530 set targetCancelled; targets at 500 and then 560 set
                            // targetCommitted and cancel holdJob.
                            if (hold != null && hold.a()) {
                                ((nl2) fk.k(this, eu.t)).getClass();
                                // a target this soon after the previous one is held back
                                if (first.b - this.lastTargetTime < 40L) {
                                    this.targetCancelled = true;
                                    return;
                                }
                                this.targetCommitted = true;
                                st0 pending = this.holdJob;
                                if (pending != null) {
                                    pending.c(null);
                                }
                                this.holdJob = null;
                            }
                            // holdInProgress starts false for every new target. targetJob is
                            // started only when onLongPress exists, and with z false nothing
                            // beyond storing the target happens.
                            this.holdInProgress = false;
                            this.Z0(first);
                            if (this.onLongPress != null) {
                                this.targetJob = zp.G(this.E0(), null, new ar(this, null, (byte) 1), 3);
                                return;
                            }
                        }
                        return;
                    }
                }
                return;
            }

            // Once holdInProgress is set, the gesture ends only when every change has h set and d
            // clear. Until then every change is marked i and the gesture stays open.
            if (this.holdInProgress) {
                int size = changes.size();
                for (int position = 0; position < size; position++) {
                    vn0 change = (vn0) changes.get(position);
                    if (!change.h || change.d) {
                        int count = changes.size();
                        for (; index < count; index++) {
                            ((vn0) changes.get(index)).i = true;
                        }
                        return;
                    }
                }
                vn0 first = (vn0) changes.get(0);
                first.i = true;
                long time = first.b;
                vn0 target = this.pendingTarget;
                target.getClass();
                this.commitSingleTarget(time, target);
                return;
            }

            // Without a hold, the gesture commits when no change has i set, h clear or d set.
            // Otherwise it is reset only if some change is already marked i or lies farther than
            // the nl2 slop from the target's position c, and left open if not.
            int size = changes.size();
            for (int position = 0; position < size; position++) {
                vn0 change = (vn0) changes.get(position);
                if (change.i || !change.h || change.d) {
                    float slop = ((nl2) fk.k(this, eu.t)).d();
                    int count = changes.size();
                    for (int other = 0; other < count; other++) {
                        vn0 candidate = (vn0) changes.get(other);
                        long candidatePosition = candidate.c;
                        vn0 target = this.pendingTarget;
                        target.getClass();
                        boolean movedTooFar = Math.abs(uc1.c(uc1.d(candidatePosition, target.c))) > slop;
                        if (candidate.i || movedTooFar) {
                            this.resetState(true);
                            return;
                        }
                    }
                    return;
                }
            }
            vn0 first = (vn0) changes.get(0);
            first.i = true;
            long time = first.b;
            vn0 target = this.pendingTarget;
            target.getClass();
            this.commitSingleTarget(time, target);
            return;
        }

        // On the Final pass, a different change already marked i ends an open gesture that has no
        // hold, through resetState(true).
        if (pass == ll1.Final && this.pendingTarget != null && !this.holdInProgress) {
            int size = changes.size();
            for (; index < size; index++) {
                vn0 change = (vn0) changes.get(index);
                if (change.i && change != this.pendingTarget) {
                    this.resetState(true);
                    return;
                }
            }
        }
    }

    /**
     * Starts at most one job per key code from zw.v and returns true only then. A repeat down for
     * a code that already has a job, or any down without onLongPress, returns false.
     */
    @Override
    public final boolean d1(KeyEvent event) {
        long key = zw.v(event);
        g81 holds;
        boolean handled;
        if (this.onLongPress != null && (holds = this.activeHolds).e(key) == null) {
            holds.i(key, zp.G(this.E0(), null, new ar(this, null, (byte) 2), 3));
            handled = true;
        } else {
            handled = false;
        }
        zq handler = (zq) this.keyHandlers.e(key);
        return handled;
    }

    /**
     * A job that is still active (a() true) is cancelled and f1 runs. A job that has already
     * finished suppresses f1. A key with no stored job also runs f1, and a stored entry is removed
     * in either case.
     */
    @Override
    public final void e1(KeyEvent event) {
        long key = zw.v(event);
        g81 holds = this.activeHolds;
        Object existing = holds.e(key);
        boolean longPressDone = false;
        if (existing != null) {
            lt0 job = (lt0) holds.e(key);
            if (job != null) {
                if (job.a()) {
                    job.c(null);
                } else {
                    longPressDone = true;
                }
            }
            holds.g(key);
        }
        if (!longPressDone) {
            this.f1();
        }
    }

    /**
     * With z true and targetCancelled clear, calls Y0 with the target position and true and
     * records time. It calls f1 only if neither holdInProgress nor targetCommitted is set. The
     * target fields are cleared and targetJob cancelled in every case, so the next change list
     * opens a new gesture.
     */
    public final void commitSingleTarget(long time, vn0 target) {
        if (this.z && !this.targetCancelled) {
            this.Y0(target.c, true);
            this.lastTargetTime = time;
            if (!this.holdInProgress && !this.targetCommitted) {
                this.f1();
            }
        }

        this.pendingTarget = null;
        this.targetCancelled = false;
        this.targetCommitted = false;
        st0 job = this.targetJob;
        if (job != null) {
            job.c(null);
        }

        this.targetJob = null;
        this.holdInProgress = false;
    }

    /**
     * Pointer twin of commitSingleTarget: Y0 gets false and the time goes to pressTime.
     * releaseDeferred, longPressFired and releasePending play the parts of targetCancelled,
     * holdInProgress and targetCommitted.
     */
    public final void commitMultiTarget(long time, rl1 press) {
        if (this.z && !this.releaseDeferred) {
            this.Y0(press.c, false);
            this.pressTime = time;
            if (!this.longPressFired && !this.releasePending) {
                this.f1();
            }
        }

        this.currentPress = null;
        this.releaseDeferred = false;
        this.releasePending = false;
        st0 job = this.longPressJob;
        if (job != null) {
            job.c(null);
        }

        this.longPressJob = null;
        this.longPressFired = false;
    }

    /**
     * true clears the vn0 side, including targetJob, holdJob and lastTargetTime. false clears the
     * pointer side with its two jobs and pressTime. In both cases X0 then gets the same flag.
     */
    public final void resetState(boolean target) {
        if (target) {
            this.pendingTarget = null;

            st0 job = this.targetJob;
            if (job != null) {
                job.c(null);
            }

            this.targetJob = null;

            st0 hold = this.holdJob;
            if (hold != null) {
                hold.c(null);
            }

            this.holdJob = null;
            this.targetCommitted = false;
            this.holdInProgress = false;
            this.lastTargetTime = -1L;
            this.targetCancelled = false;
        } else {
            this.currentPress = null;

            st0 job = this.longPressJob;
            if (job != null) {
                job.c(null);
            }

            this.longPressJob = null;

            st0 releaseJob = this.pendingReleaseJob;
            if (releaseJob != null) {
                releaseJob.c(null);
            }

            this.pendingReleaseJob = null;
            this.releasePending = false;
            this.longPressFired = false;
            this.pressTime = -1L;
            this.releaseDeferred = false;
        }

        this.X0(target);
    }

    /**
     * When both u and H exist, sends u a dl0 wrapping H before dropping H, then clears the pointer
     * side only.
     */
    @Override
    public final void n0() {
        d81 source = this.u;
        if (source != null) {
            cl0 hover = this.H;
            if (hover != null) {
                source.c(new dl0(hover));
            }
        }

        this.H = null;
        this.resetState(false);
    }
}
