/*
 * Advances a Deadline by one step each time check is called, using a Timer to track uptime, and
 * reports whether the deadline has finished. Once finished is set, later calls return true without
 * preparing or stepping again.
 */
package unnamed;

public final class ConditionalCheck implements BooleanCheck {
    public final Object target;
    public final Object timer;

    public ConditionalCheck(Object target, Object timer) {
        this.target = target;
        this.timer = timer;
    }

    @Override
    public boolean check() {
        Deadline deadline = (Deadline) target;
        Timer timer = (Timer) this.timer;
        boolean finished = deadline.finished;
        if (!finished) {
            deadline.prepare();
            long uptime = timer.uptime = Timer.getUptime(deadline.startTime, timer.uptime);
            // step returning false marks the deadline finished. The time given to step is the
            // refreshed uptime plus timer.offset.
            return deadline.finished = !deadline.step(deadline.state, uptime + timer.offset);
        }
        return finished;
    }
}
