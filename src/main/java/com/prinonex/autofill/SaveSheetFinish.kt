/*
 * A function object that finishes the given AutofillActivity when invoked.
 */
package com.prinonex.autofill

private class SaveSheetFinish(private val receiver: AutofillActivity) : () -> Unit {
    override fun invoke() { receiver.finish() }
}
