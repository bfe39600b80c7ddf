package com.prinonex.model;

import com.prinonex.core.FamilyRecoveryAttempt;

// A family recovery in progress: the attempt, the account it is for and its recovery code.
public final class PendingFamilyRecovery {
    /**
     * Holds the attempt together with its account and code so they stay paired until the recovery
     * ends.
     */
    private final FamilyRecoveryAttempt attempt;
    private final AccountRecord account;
    // The recovery code shown to the person.
    private final String code;

    public PendingFamilyRecovery(FamilyRecoveryAttempt attempt, AccountRecord account, String code) {
        this.attempt = attempt;
        this.account = account;
        this.code = code;
    }

    public final AccountRecord getAccount() {
        return account;
    }

    public final FamilyRecoveryAttempt getAttempt() {
        return attempt;
    }

    public final String getCode() {
        return code;
    }
}
