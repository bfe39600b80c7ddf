/*
 * Holds one vault for a minute after it was last handed over, then locks and drops it. The
 * deadline is set by keep and checked by take, and a main-thread callback calls take once the time
 * is up, so an idle vault still gets locked.
 */
package com.prinonex.passkeys;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.prinonex.core.Vault;

/// Keeps a vault at hand for a minute, locking it once that time has run out.
public final class RequestVault {
    private static final long KEPT_FOR = 60_000;

    private static Vault vault;
    private static long until;

    public static final RequestVault INSTANCE = new RequestVault();

    private static final Handler clock = new Handler(Looper.getMainLooper());
    private static final Runnable expire = () -> {
        INSTANCE.take();
    };

    private RequestVault() {}

    public final synchronized void close() {
        clock.removeCallbacks(expire);
        if (vault != null) vault.lock();
        vault = null;
    }

    public final synchronized void keep(Vault vault) {
        if (RequestVault.vault != null) {
            if (RequestVault.vault != vault) RequestVault.vault.lock();
        }
        RequestVault.vault = vault;
        until = SystemClock.elapsedRealtime() + KEPT_FOR;
        clock.removeCallbacks(expire);
        // The extra 100 ms puts the clock past until when the callback runs, so take really
        // closes.
        clock.postDelayed(expire, KEPT_FOR + 100);
    }

    public final synchronized Vault take() {
        if (SystemClock.elapsedRealtime() > until) close();
        return vault;
    }
}
