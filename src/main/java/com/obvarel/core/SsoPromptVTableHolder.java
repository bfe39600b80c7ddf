/*
 * Builds one static SsoPrompt callback vtable from four callback singletons in the order free,
 * clone, show, stopped; UniffiLib hands it to the native library.
 */
package com.obvarel.core;

public abstract class SsoPromptVTableHolder {
public static final UniffiVTableCallbackInterfaceSsoPrompt.UniffiByValue ssoPromptVTable = new UniffiVTableCallbackInterfaceSsoPrompt.UniffiByValue(
		uniffiCallbackInterfaceSsoPrompt$uniffiFree.INSTANCE,
		uniffiCallbackInterfaceSsoPrompt$uniffiClone.INSTANCE,
		uniffiCallbackInterfaceSsoPrompt$show.INSTANCE,
		uniffiCallbackInterfaceSsoPrompt$stopped.INSTANCE
);
}
