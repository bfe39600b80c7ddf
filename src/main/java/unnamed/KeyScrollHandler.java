/*
 * Turns key presses into new values within a range and passes them to the next callback. When
 * enabled and next is set, a press (event type 2) of one of eight recognised keys computes a value
 * from the offset, the step size and the direction, and invokes next with it. The release (type 1)
 * of the same keys is consumed without a call. It returns whether the event was handled, so other
 * keys are left for other handlers.
 */
package unnamed;

import android.view.KeyEvent;

public final class KeyScrollHandler implements dh0 {
    public final boolean enabled;
    public final dh0 next;
    public final up bounds;
    public final byte step;
    public final boolean reverse;
    public final float offset;
    private final int stepCount;

    public KeyScrollHandler(boolean enabled, dh0 next, up bounds, int step, boolean reverse, float offset) {
        this.enabled = enabled;
        this.next = next;
        this.bounds = bounds;
        // The public field is narrowed to a byte; the full count is kept in stepCount for the
        // key steps.
        this.step = (byte) step;
        this.stepCount = step;
        this.reverse = reverse;
        this.offset = offset;
    }

    @Override // unnamed.dh0
    public final Object invoke(Object event) {
        KeyEvent nativeKeyEvent = ((nu0) event).a;
        up bounds = this.bounds;
        float end = bounds.b;
        // A disabled handler or a missing next returns false for every key, so nothing is
        // consumed.
        if (!this.enabled) {
            return Boolean.FALSE;
        }
        dh0 next = this.next;
        if (next == null) {
            return Boolean.FALSE;
        }
        int eventType = zw.x(nativeKeyEvent);
        boolean handled = false;
        if (eventType == 2) {
            float start = bounds.a;
            // The absolute difference gives a positive step size whichever order the bounds are
            // in.
            float range = Math.abs(end - start);
            int step = this.stepCount;
            // A positive step count splits the range into step + 1 parts, otherwise into 100
            int steps;
            if (step > 0) {
                steps = step + 1;
            } else {
                steps = 100;
            }
            // For bounds 0 to 10 with step 4, steps is 5 and stepSize is 2.0; with step 0, steps
            // is 100 and stepSize is 0.1.
            float stepSize = range / steps;
            int direction;
            // reverse swaps which keys add a step and which subtract one.
            if (this.reverse) {
                direction = -1;
            } else {
                direction = 1;
            }
            long key = vv.g(nativeKeyEvent.getKeyCode());
            boolean isFirstKey = lu0.a(key, lu0.d);
            float offset = this.offset;
            // The d and g keys add one step and the e and f keys subtract one; with offset 4,
            // stepSize 2 and no reverse they give 6 and 2 before zv.t is applied with the bounds.
            if (isFirstKey) {
                next.invoke(zv.t(direction * stepSize + offset, bounds));
                handled = true;
            } else if (lu0.a(key, lu0.e)) {
                next.invoke(zv.t(offset - direction * stepSize, bounds));
                handled = true;
            } else if (lu0.a(key, lu0.g)) {
                next.invoke(zv.t(direction * stepSize + offset, bounds));
                handled = true;
            } else if (lu0.a(key, lu0.f)) {
                next.invoke(zv.t(offset - direction * stepSize, bounds));
                handled = true;
            } else if (lu0.a(key, lu0.v)) {
                next.invoke(start);
                handled = true;
            } else if (lu0.a(key, lu0.w)) {
                next.invoke(end);
                handled = true;
            } else if (lu0.a(key, lu0.C)) {
                // The C and D keys move by zv.r(steps / 10, 1, 10) steps; with steps 100 the first
                // argument is 10, with steps 5 it is 0.
                next.invoke(zv.t(offset - zv.r(steps / 10, 1, 10) * stepSize, bounds));
                handled = true;
            } else if (lu0.a(key, lu0.D)) {
                next.invoke(zv.t(zv.r(steps / 10, 1, 10) * stepSize + offset, bounds));
                handled = true;
            }
        } else if (eventType == 1) {
            // The matching release of a handled key is consumed as well
            long key = vv.g(nativeKeyEvent.getKeyCode());
            if (lu0.a(key, lu0.d) || lu0.a(key, lu0.e) || lu0.a(key, lu0.g) || lu0.a(key, lu0.f) || lu0.a(key, lu0.v)
                    || lu0.a(key, lu0.w) || lu0.a(key, lu0.C) || lu0.a(key, lu0.D)) {
                handled = true;
            }
        }
        // The boolean is boxed into a Boolean for the callback's Object result.
        return handled;
    }
}
