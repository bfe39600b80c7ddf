/*
 * When the timeout fires, the task closes the connection with CANCEL, then under the connection
 * state's lock raises pingCount and sets a deadline one second ahead. It then schedules a
 * PingRunnable on the state's task runner under the name "<name> ping" with no delay.
 * throwIfTimedOut turns a true result from exit() into a SocketTimeoutException.
 */
package unnamed;

import java.net.SocketTimeoutException;

/** Timeout that cancels the connection and schedules a ping when it fires. */
public final class PingTask extends Timeout {
    public final Connection connection;

    public PingTask(Connection connection) {
        this.connection = connection;
    }

    @Override
    public final void timedOut() {
        connection.close(ErrorCode.CANCEL);
        ConnectionState connectionState = connection.state;
        synchronized (connectionState) {
            // If fewer pings were sent than counted, nothing is scheduled; for example, sentPings
            // 2 with pingCount 3 returns here, while 3 and 3 goes on and raises pingCount to 4.
            if (connectionState.sentPings < connectionState.pingCount) {
                return;
            }
            connectionState.pingCount++;
            // 1000000000 nanoseconds is one second after the current nanoTime.
            connectionState.pingDeadline = System.nanoTime() + 1000000000L;
        }
        TaskRunner.schedule(connectionState.taskRunner,
                StringBuilderUtil.appendWithSuffix(new StringBuilder(), connectionState.name, " ping"), 0L, new PingRunnable(connectionState, (byte) 17), 6);
    }

    public final void throwIfTimedOut() throws SocketTimeoutException {
        if (exit()) throw new SocketTimeoutException("timeout");
    }
}
