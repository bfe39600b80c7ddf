/*
 * Writes buffered segments to a socket's output stream. Each blocking stream call sits between
 * timeout.enter and timeout.exit, so a timed-out call fails with the timeout's exception. The
 * socket and an AtomicInteger of flags come from the shared PairHolder, and close uses those flags
 * to choose between shutting down output and closing the whole socket. Checked IOExceptions escape
 * through sneakyThrow because these overrides declare none.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.atomic.AtomicInteger;

public final class SocketSink implements StreamSink {
    public final PairHolder socketHolder;
    public final OutputStream outputStream;
    public final SocketTimeout timeout;

    public SocketSink(PairHolder socketHolder) throws IOException {
        this.socketHolder = socketHolder;
        Socket socket = (Socket) socketHolder.first;
        this.outputStream = socket.getOutputStream();
        this.timeout = new SocketTimeout(socket);
    }

    @Override
    public final TimeoutPolicy timeout() {
        return timeout;
    }

    @Override
    public final void close() {
        try {
            OutputStream outputStream = this.outputStream;
            PairHolder socketHolder = this.socketHolder;
            SocketTimeout timeout = this.timeout;
            timeout.enter();
            // Paths that leave the socket alone exit the timeout without reporting it.
            untouched: {
                try {
                    try {
                        AtomicInteger state = (AtomicInteger) socketHolder.second;
                        Socket socket = (Socket) socketHolder.first;
                        // getClass serves as a null check: a missing state object throws here
                        // before any flag changes.
                        state.getClass();
                        while (true) {
                            int current = state.get();
                            int next;
                            // Trace: state 0 sets bit 1 and shuts down output; state 2 becomes 3
                            // and closes the socket; state 1 or 3 already has bit 1 set, so next
                            // is 0 and nothing is done.
                            if ((current & 1) != 0) {
                                next = 0;
                            } else {
                                next = current | 1;
                                // A failed compare-and-set means the flags changed meanwhile, so
                                // the loop rereads them.
                                if (!state.compareAndSet(current, next)) {
                                    continue;
                                }
                            }
                            if (next == 0) {
                                break untouched;
                            }
                            if (next == 3) {
                                socket.close();
                                break;
                            }
                            // A socket already closed or with output already shut down needs no
                            // work and leaves through the untouched path.
                            if (socket.isClosed() || socket.isOutputShutdown()) {
                                break untouched;
                            }
                            // Pending bytes are flushed before output is shut down; if the socket
                            // cannot shut down output, closing the stream is the fallback.
                            outputStream.flush();
                            try {
                                socket.shutdownOutput();
                            } catch (UnsupportedOperationException e) {
                                outputStream.close();
                            }
                            break;
                        }
                    } catch (IOException e) {
                        // If the timeout fired, the IOException is replaced by
                        // newTimeoutException(e); otherwise it is rethrown as is.
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                // A call that returned normally still fails if the timeout fired during it.
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                return;
            }
            timeout.exit();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void flush() {
        try {
            SocketTimeout timeout = this.timeout;
            timeout.enter();
            try {
                try {
                    this.outputStream.flush();
                } catch (IOException e) {
                    throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                }
            } catch (Throwable e) {
                timeout.exit();
                throw e;
            }
            if (timeout.exit()) {
                throw timeout.newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void write(long byteCount, SegmentBuffer source) {
        try {
            // The requested count is checked against the source size before any writing starts.
            UtilKt.checkRange(source.size, 0L, byteCount);
            long remaining = byteCount;
            while (remaining > 0L) {
                SocketTimeout timeout = this.timeout;
                // The deadline is checked before each chunk, so a long write can stop between
                // segments.
                timeout.throwIfReached();
                BufferSegment head = source.head;
                head.getClass();
                // Each pass writes at most the readable bytes of the head segment; with byteCount
                // 10 and 6 readable bytes in the head, 6 go out now and 4 on the next pass.
                int chunkSize = (int) Math.min(remaining, head.limit - head.pos);

                timeout.enter();
                try {
                    try {
                        this.outputStream.write(head.data, head.pos, chunkSize);
                    } catch (IOException e) {
                        throw timeout.exit() ? timeout.newTimeoutException(e) : e;
                    }
                } catch (Throwable e) {
                    timeout.exit();
                    throw e;
                }
                if (timeout.exit()) {
                    throw timeout.newTimeoutException(null);
                }
                int newPos = head.pos += chunkSize;
                long written = chunkSize;
                remaining -= written;
                source.size -= written;
                // A fully consumed head is unlinked and returned to BufferPool; a partly consumed
                // one keeps its advanced pos for the next write.
                if (newPos == head.limit) {
                    source.head = head.pop();
                    BufferPool.recycle(head);
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "sink(" + ((Socket) socketHolder.first) + ")";
    }

    // Rethrows checked exceptions from methods that do not declare them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
