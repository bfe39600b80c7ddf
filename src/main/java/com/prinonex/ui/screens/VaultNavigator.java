/*
 * Holds vault navigation state: the selected Tab, one route stack per Tab, and the file open for
 * preview. push, pop and replace act only on the selected tab's stack, which getCurrent returns.
 * show stores the file before pushing FilePreview, so that route finds it already set.
 */
package com.prinonex.ui.screens;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import unnamed.v41;
import unnamed.zp;
import unnamed.zw;

public final class VaultNavigator {
   public static final int $stable = 0;
   private final MutableState tabState = zw.G(Tab.ITEMS);
   private final Map<Tab, SnapshotStateList<VaultRoute>> stacks;
   private final MutableState openFileState;

   public VaultNavigator() {
      Iterable entries = Tab.getEntries();
      int capacity = v41.L(zp.o(entries));
      // The map capacity never drops below 16, however few tabs there are.
      if (capacity < 16) {
         capacity = 16;
      }

      Map result = new LinkedHashMap(capacity);
      Iterator iterator = entries.iterator();

      while (iterator.hasNext()) {
         Object element = iterator.next();
         // Every Tab gets a stack that holds only its root route, so getCurrent always finds an
         // entry.
         result.put(element, zw.F(new VaultRoute[]{((Tab) element).getRoot()}));
      }

      this.stacks = result;
      this.openFileState = zw.G(null);
   }

   public final Tab getTab() {
      return (Tab) this.tabState.getValue();
   }

   public final void setTab(Tab tab) {
      tab.getClass();
      this.tabState.setValue(tab);
   }

   public final OpenFile getOpenFile() {
      return (OpenFile) this.openFileState.getValue();
   }

   public final void setOpenFile(OpenFile file) {
      this.openFileState.setValue(file);
   }

   public final SnapshotStateList<VaultRoute> getCurrent() {
      Map<Tab, SnapshotStateList<VaultRoute>> stacks = this.stacks;
      return v41.F(this.getTab(), stacks);
   }

   public final void push(VaultRoute r) {
      r.getClass();
      this.getCurrent().add(r);
   }

   public final void pop() {
      MainKt.back(this.getCurrent());
   }

   public final void replace(Function1 fromTab, VaultRoute to) {
      fromTab.getClass();
      to.getClass();
      Iterator iterator = this.getCurrent().iterator();
      int idx = 0;

      while (true) {
         if (!iterator.hasNext()) {
            idx = -1;
            break;
         }

         if ((Boolean) fromTab.invoke(iterator.next())) {
            break;
         }

         idx++;
      }

      // replace finds the first route the predicate accepts; from idx 1 up it trims the stack to
      // idx entries, e.g. a match at index 1 of three leaves one. A match at 0 or no match removes
      // nothing, and to is appended in every case.
      if (idx > 0) {
         while (this.getCurrent().size() > idx) {
            this.getCurrent().remove(zp.A(this.getCurrent()));
         }
      }

      this.getCurrent().add(to);
   }

   public final void select(Tab tab) {
      tab.getClass();
      if (this.getTab() == tab) {
         SnapshotStateList<VaultRoute> stack = v41.F(tab, this.stacks);

         // Reselecting the current tab removes from the end until only index 0, the root, remains;
         // switching to another tab keeps that tab's stack.
         while (stack.size() > 1) {
            stack.remove(stack.size() - 1);
         }
      }

      this.setTab(tab);
   }

   public final void show(OpenFile file) {
      file.getClass();
      this.setOpenFile(file);
      this.push(VaultRoute.FilePreview.INSTANCE);
   }
}
