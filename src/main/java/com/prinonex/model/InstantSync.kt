package com.prinonex.model

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

/**
 * Listens on a web socket for pushes from the server. A message whose `type` is
 * "sync" calls for a sync. So does **"opened"**, which this class itself invents
 * when a socket comes up.
 *
 * A dropped connection is opened again after a wait that grows up to
 * [LONGEST_WAIT].
 */
class InstantSync(
    private val client: OkHttpClient = sharedClient,
) {
    private var listening: Job? = null

    /** How many times a connection has opened. */
    @Volatile var opened = 0
        private set

    /**
     * Calls [onSync] when a connection opens and for each message whose `type`
     * is "sync"; other messages are ignored. [address] may say no while there is
     * no server; it is asked again afterwards, so changing servers needs no
     * further word.
     */
    fun start(
        scope: CoroutineScope,
        address: suspend () -> String?,
        onSync: suspend () -> Unit,
    ) {
        // A second call ends the earlier loop first, so only one socket listens at a time.
        stop()
        listening = scope.launch {
            var delayMs = 1_000L
            while (isActive) {
                // A failing or null address skips straight to the wait, so an absent server is
                // asked again later.
                val url = runCatching { address() }.getOrNull()
                if (url != null) {
                    // Unlimited, so the listener's trySend never fails for lack of room and no
                    // push is dropped.
                    val messages = Channel<String>(Channel.UNLIMITED)
                    val socket = client.newWebSocket(
                        Request.Builder().url(url).build(),
                        Listener(messages),
                    )
                    try {
                        // The loop ends when the listener closes the channel on closing, close or
                        // failure; onSync runs here, one at a time, never on the socket thread.
                        for (message in messages) {
                            when (message) {
                                // Resetting here means the first wait after a dropped good
                                // connection is 1000 ms.
                                OPENED -> { opened++; delayMs = 1_000L; onSync() }
                                "sync" -> onSync()
                            }
                        }
                    } finally {
                        // Runs also when the job is cancelled mid-wait, so a stopped loop leaves
                        // no socket open.
                        socket.cancel()
                    }
                }
                // The wait grows after each attempt and starts over once a
                // connection has opened.
                delay(delayMs)
                // Doubling from 1000 gives 1000, 2000, 4000 … 32000, then 60000 for every later
                // wait.
                delayMs = minOf(delayMs * 2, LONGEST_WAIT)
            }
        }
    }

    fun stop() { listening?.cancel(); listening = null }

    class Listener(private val said: Channel<String>) : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            // A new connection counts as a change not yet seen.
            said.trySend(OPENED).isSuccess
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            // Messages without a lowercase type are ignored.
            val type = type(text) ?: return
            said.trySend(type).isSuccess
        }

        // A close from the server is only answered, never reopened here: the
        // re-opening is decided once per connection, in `start`.
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(1000, null)
            said.close()
        }

        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { said.close() }

        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            said.close()
        }
    }

    companion object {
        private const val LONGEST_WAIT = 60_000L

        // The leading NUL keeps it apart from any type a message can carry.
        private const val OPENED = "\u0000opened"

        /**
         * Takes the first "type" field with a lowercase value; {"type": "sync"} yields sync.
         */
        private val typeField = Regex(""""type"\s*:\s*"([a-z]+)"""")

        /** One client shared by every InstantSync built without its own. */
        private val sharedClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }

        fun type(socketMessage: String): String? =
            typeField.find(socketMessage)?.groupValues?.get(1)
    }
}
