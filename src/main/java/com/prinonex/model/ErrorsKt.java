/*
 * Turns failures into text a person can read. getUserMessage sends PrinonexException through
 * getReasonText, which pulls the reason from one of five subtypes. SecretStoreException gets fixed
 * guidance picked by its kind. Any other throwable shows its own non-blank message, or a generic
 * line. message wraps a plain reason in the Message subtype, so getUserMessage later returns that
 * reason unchanged.
 */
package com.prinonex.model;

import com.prinonex.core.PrinonexException;

import unnamed.Texts;
import unnamed.Unreachable;

public final class ErrorsKt {
    // Reason text carried by the exception.
    public static final String getReasonText(PrinonexException exception) {
        if (exception instanceof PrinonexException.Message) {
            return ((PrinonexException.Message) exception).getReason();
        }
        if (exception instanceof PrinonexException.WrongCredentials) {
            return ((PrinonexException.WrongCredentials) exception).getReason();
        }
        if (exception instanceof PrinonexException.Offline) {
            return ((PrinonexException.Offline) exception).getReason();
        }
        if (exception instanceof PrinonexException.SignedOut) {
            return ((PrinonexException.SignedOut) exception).getReason();
        }
        // Each subtype is tested on its own, so a new PrinonexException subtype needs its own
        // branch here.
        if (exception instanceof PrinonexException.Locked) {
            return ((PrinonexException.Locked) exception).getReason();
        }
        // Only a subtype outside the five above gets here, and it is treated as impossible.
        Unreachable.fail();
        return null;
    }

    // The exception's own message, else a generic line. Biometric errors get phrasing that tells the user
    // what to do.
    public static final String getUserMessage(Throwable cause) {
        // Reasons from PrinonexException win over every other rule, so their text is shown as
        // given.
        if (cause instanceof PrinonexException) {
            return getReasonText((PrinonexException) cause);
        }
        boolean isStoreError = cause instanceof SecretStoreException;
        String nonBlank = null;
        if (isStoreError) {
            SecretStoreException.Kind kind = ((SecretStoreException) cause).getKind();
            // The kind, not the message text, chooses the wording, so each of the five kinds gets
            // one fixed sentence.
            switch (kind) {
                case CANCELLED:
                    return "That didn't unlock. Try again, or use your master password.";
                case LOCKED_OUT:
                    return "Biometrics are locked after too many tries. Unlock this device with its screen lock, "
                            + "then try again.";
                case INVALIDATED:
                    return "This device's fingerprints or face changed, so they no longer unlock Prinonex. "
                            + "Unlock with your master password, then turn biometrics on again.";
                case UNAVAILABLE:
                    return "This device has no strong biometrics set up. Add a fingerprint or face in Settings, "
                            + "with a screen lock.";
                case FAILED:
                    return "This device's keystore refused. Unlock with your master password.";
                default:
                    Unreachable.fail();
                    return null;
            }
        }
        // A null or blank message, for example "   ", skips to the generic line instead of showing
        // empty text.
        String message = cause.getMessage();
        if (message != null) {
            if (!Texts.isBlank(message)) {
                nonBlank = message;
            }
            if (nonBlank != null) {
                return nonBlank;
            }
        }
        return "Something went wrong. Try again.";
    }

    /**
     * getUserMessage(message("Vault not found")) returns "Vault not found" through the Message
     * branch of getReasonText.
     */
    public static final PrinonexException message(String reason) {
        return new PrinonexException.Message(reason);
    }
}
