/*
 * The route test the item editor's save hands VaultNavigator.replace (through ByteSwitchFunction's
 * case 0): the first route of the stack that made the new item, NewItem or CreateItem, and
 * everything after it give way to the new item's route.
 */
package com.prinonex.ui.screens;

final class ItemEditorKt$ItemEditorScreen$save$1 {
    private ItemEditorKt$ItemEditorScreen$save$1() {
    }

    static boolean matchesRoute(VaultRoute route) {
        return route instanceof VaultRoute.NewItem || route instanceof VaultRoute.CreateItem;
    }
}
