package com.prinonex.model;

import com.prinonex.core.RecoveryAttempt;

// A recovery-phrase attempt in progress: the started attempt and the account it will unlock.
public final class PendingRecovery {
    /**
     * Keeps the started attempt tied to the account it was started for, so completion unlocks that
     * account.
     */
    private final RecoveryAttempt attempt;
    private final AccountRecord account;

    public PendingRecovery(RecoveryAttempt attempt, AccountRecord account) {
        this.attempt = attempt;
        this.account = account;
    }

    public final AccountRecord getAccount() {
        return account;
    }

    public final RecoveryAttempt getAttempt() {
        return attempt;
    }
}
