/*
 * Wraps an AppModel as a zero-argument callable: invoke calls secretKeySaved() on it and returns
 * Unit.INSTANCE. The secret key screen passes it to the Continue button as its click action.
 */
package com.prinonex.ui.screens;

import com.prinonex.model.AppModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SecretKeySavedReference extends FunctionReferenceImpl implements Function0 {
    public SecretKeySavedReference(Object receiver) {
        super(0, receiver, AppModel.class, "secretKeySaved", "secretKeySaved()V", 0);
    }

    public final void invokeSecretKeySaved() {
        ((AppModel) this.receiver).secretKeySaved();
    }

    @Override
    public Object invoke() {
        invokeSecretKeySaved();
        return Unit.INSTANCE;
    }
}
