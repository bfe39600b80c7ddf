/*
 * Holds one composable lambda per vault route and the content functions those lambdas run. The
 * static initializer wraps a RouteContent or MoreRouteContent object in a ComposableLambdaImpl for
 * each route field, and the getters on INSTANCE hand those lambdas out. The public compose*
 * methods give other classes a path into the private *Content functions. Each content function
 * reads the changed bitmask, asks the composer whether to run, and then either calls one screen
 * composable or skips to the end of its group. The six routes that carry data (CreateItem,
 * EditItem, Item, ItemHistory, ShareLink, VaultSharing) also ask the composer whether the route
 * object itself changed, so a new argument makes the screen run again.
 */
package com.prinonex.ui.screens;

import unnamed.ComposableLambdaImpl;
import unnamed.ComposerImpl;
import unnamed.Composer;
import unnamed.Function3;
import unnamed.MoreRouteContent;
import unnamed.RouteContent;
import unnamed.Unit;

public final class ComposableSingletons$MainKt {

   /**
    * Each lambda field is null until the static initializer at the end of the class assigns it,
    * exactly once; nothing else in the class writes these fields, and they are read only by the
    * matching getLambda getter.
    */
   private static Function3 archiveLambda;
   private static Function3 changePasswordLambda;
   private static Function3 createItemLambda;
   private static Function3 editItemLambda;
   private static Function3 familyLambda;
   private static Function3 filePreviewLambda;
   private static Function3 generatorLambda;
   private static Function3 importLambda;
   private static Function3 itemHistoryLambda;
   private static Function3 itemLambda;
   private static Function3 itemsLambda;
   private static Function3 logInAgainLambda;
   private static Function3 newItemLambda;
   private static Function3 securityLambda;
   private static Function3 shareLinkLambda;
   private static Function3 trashLambda;
   private static Function3 accountLambda;
   private static Function3 autofillLambda;
   private static Function3 deleteAccountLambda;
   private static Function3 devicesLambda;
   private static Function3 exportLambda;
   private static Function3 organizationsLambda;
   private static Function3 secretKeyLambda;
   private static Function3 vaultSharingLambda;
   private static Function3 vaultsLambda;
   /**
    * The getters are instance methods, so callers reach the lambdas through this shared instance;
    * it is created before the static block runs, but the default constructor reads no lambda
    * field, so the still-null fields are not touched at that point.
    */
   public static final ComposableSingletons$MainKt INSTANCE = new ComposableSingletons$MainKt();


   // Entry points used by the route content lambda classes.
   public static Unit composeNewItem(VaultRoute.NewItem newItem, Composer composer, int changed) {
      // Every compose* wrapper forwards its three arguments unchanged; the *Content functions are
      // private, so these public methods are the only way another class reaches them.
      return newItemContent(newItem, composer, changed);
   }
   public static Unit composeAutofill(VaultRoute.Autofill autofill, Composer composer, int changed) {
      return autofillContent(autofill, composer, changed);
   }
   public static Unit composeShareLink(VaultRoute.ShareLink shareLink, Composer composer, int changed) {
      return shareLinkContent(shareLink, composer, changed);
   }
   public static Unit composeItem(VaultRoute.Item item, Composer composer, int changed) {
      return itemContent(item, composer, changed);
   }
   public static Unit composeChangePassword(VaultRoute.ChangePassword changePassword, Composer composer, int changed) {
      return changePasswordContent(changePassword, composer, changed);
   }
   public static Unit composeOrganizations(VaultRoute.Organizations organizations, Composer composer, int changed) {
      return organizationsContent(organizations, composer, changed);
   }
   public static Unit composeTrash(VaultRoute.Trash trash, Composer composer, int changed) {
      return trashContent(trash, composer, changed);
   }
   public static Unit composeFilePreview(VaultRoute.FilePreview filePreview, Composer composer, int changed) {
      return filePreviewContent(filePreview, composer, changed);
   }
   public static Unit composeImport(VaultRoute.Import importRoute, Composer composer, int changed) {
      return importContent(importRoute, composer, changed);
   }
   public static Unit composeGenerator(VaultRoute.Generator generator, Composer composer, int changed) {
      return generatorContent(generator, composer, changed);
   }
   public static Unit composeAccount(VaultRoute.Account account, Composer composer, int changed) {
      return accountContent(account, composer, changed);
   }
   public static Unit composeVaults(VaultRoute.Vaults vaults, Composer composer, int changed) {
      return vaultsContent(vaults, composer, changed);
   }
   public static Unit composeCreateItem(VaultRoute.CreateItem createItem, Composer composer, int changed) {
      return createItemContent(createItem, composer, changed);
   }
   public static Unit composeArchive(VaultRoute.Archive archive, Composer composer, int changed) {
      return archiveContent(archive, composer, changed);
   }
   public static Unit composeFamily(VaultRoute.Family family, Composer composer, int changed) {
      return familyContent(family, composer, changed);
   }
   public static Unit composeExport(VaultRoute.Export export, Composer composer, int changed) {
      return exportContent(export, composer, changed);
   }
   /**
    * CreateItem and EditItem both end in ItemEditorScreen but fill different arguments; see
    * createItemContent and editItemContent.
    */
   public static Unit composeEditItem(VaultRoute.EditItem editItem, Composer composer, int changed) {
      return editItemContent(editItem, composer, changed);
   }
   public static Unit composeItems(VaultRoute.Items items, Composer composer, int changed) {
      return itemsContent(items, composer, changed);
   }
   public static Unit composeDeleteAccount(VaultRoute.DeleteAccount deleteAccount, Composer composer, int changed) {
      return deleteAccountContent(deleteAccount, composer, changed);
   }
   public static Unit composeLogInAgain(VaultRoute.LogInAgain logInAgain, Composer composer, int changed) {
      return logInAgainContent(logInAgain, composer, changed);
   }
   public static Unit composeVaultSharing(VaultRoute.VaultSharing vaultSharing, Composer composer, int changed) {
      return vaultSharingContent(vaultSharing, composer, changed);
   }
   public static Unit composeDevices(VaultRoute.Devices devices, Composer composer, int changed) {
      return devicesContent(devices, composer, changed);
   }
   public static Unit composeSecretKey(VaultRoute.SecretKey secretKey, Composer composer, int changed) {
      return secretKeyContent(secretKey, composer, changed);
   }
   public static Unit composeItemHistory(VaultRoute.ItemHistory itemHistory, Composer composer, int changed) {
      return itemHistoryContent(itemHistory, composer, changed);
   }
   public static Unit composeSecurity(VaultRoute.Security security, Composer composer, int changed) {
      return securityContent(security, composer, changed);
   }

   private static final Unit accountContent(VaultRoute.Account account, Composer composer, int changed) {
      // Bit 0 of changed is the force bit and 17 masks bit 0 together with bit 4, so shouldRun is
      // false only when bit 4 is set and bit 0 is clear: changed 16 gives 16 and may skip, while
      // 17 gives 17 and 0 gives 0, and both run.
      boolean shouldRun = (changed & 17) != 16;
      // The cast requires the runtime composer to be a ComposerImpl; any other Composer
      // implementation throws ClassCastException here.
      ComposerImpl composerImpl = (ComposerImpl) composer;
      // shouldExecute gets the force bit and shouldRun and decides whether to emit the screen;
      // when it declines, skipToGroupEnd must be called so the composer moves past this group's
      // recorded content rather than leaving the group unmatched.
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // The Account route is never read, so the skip decision rests only on the bits the caller
         // passed in, not on the route value.
         AccountKt.AccountScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      // Each content function returns Unit.INSTANCE whether it ran or skipped, so callers get the
      // same value either way.
      return Unit.INSTANCE;
   }

   private static final Unit archiveContent(VaultRoute.Archive archive, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Archive, Items, LogInAgain and Trash all draw screens from ItemsKt and pass no route
         // data.
         ItemsKt.ArchiveScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit autofillContent(VaultRoute.Autofill autofill, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Autofill reads nothing from its route, so a changed Autofill value alone never forces a
         // rerun.
         AutofillSettingsKt.AutofillSettingsScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit changePasswordContent(VaultRoute.ChangePassword changePassword, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // AccountKt serves six routes: Account, ChangePassword, DeleteAccount, Devices, SecretKey
         // and Vaults, none of which passes route data.
         AccountKt.ChangePasswordScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit createItemContent(VaultRoute.CreateItem createItem, Composer composer, int changed) {
      // Mark whether the route argument changed before deciding to skip.
      if ((changed & 6) == 0) {
         // Bits 1 and 2 (mask 6) hold the route argument's change state; only when both are zero
         // does the composer compare the route, OR-ing in 4 if it differs or 2 if it matches, so
         // bits already set by the caller are taken as is.
         changed |= ((ComposerImpl) composer).changed(createItem) ? 4 : 2;
      }
      // 19 masks bits 0, 1 and 4: with changed 16 and an equal route the value becomes 18, 18 & 19
      // is 18 and the call may skip, while a different route gives 20, 20 & 19 is 16 and the
      // editor runs.
      boolean shouldRun = (changed & 19) != 18;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // CreateItem passes its kind and kind label with a null id, whereas editItemContent
         // passes a null kind with the label and the item id.
         ItemEditorKt.ItemEditorScreen(createItem.getKind(), createItem.getKindLabel(), null, composerImpl, 384);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit deleteAccountContent(VaultRoute.DeleteAccount deleteAccount, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // No route field is passed, so DeleteAccountScreen gets only the composer and a zero
         // flag.
         AccountKt.DeleteAccountScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit devicesContent(VaultRoute.Devices devices, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Devices follows the plain pattern: skip check on bits 0 and 4 only, then one screen
         // call.
         AccountKt.DevicesScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit editItemContent(VaultRoute.EditItem editItem, Composer composer, int changed) {
      // Mark whether the route argument changed before deciding to skip.
      if ((changed & 6) == 0) {
         changed |= ((ComposerImpl) composer).changed(editItem) ? 4 : 2;
      }
      boolean shouldRun = (changed & 19) != 18;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // EditItem supplies no kind, only the kind label and the id, and a differing route object
         // forces this call even if the caller's bits said nothing.
         ItemEditorKt.ItemEditorScreen(null, editItem.getKindLabel(), editItem.getId(), composerImpl, 6);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit exportContent(VaultRoute.Export export, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Export and Import both come from TransferKt and take no route data.
         TransferKt.ExportScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit familyContent(VaultRoute.Family family, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Family reads nothing from its route, so only the force bit or a clear bit 4 makes
         // FamilyScreen run.
         FamilyKt.FamilyScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit filePreviewContent(VaultRoute.FilePreview filePreview, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // FilePreview passes no file data from its route; FilePreviewScreen is called with the
         // composer and zero only.
         ItemFilesKt.FilePreviewScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit generatorContent(VaultRoute.Generator generator, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // GeneratorScreen gets no route input; the route parameter exists only to fit the shared
         // three-argument shape.
         GeneratorKt.GeneratorScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit importContent(VaultRoute.Import importRoute, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         TransferKt.ImportScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit itemContent(VaultRoute.Item item, Composer composer, int changed) {
      // Mark whether the route argument changed before deciding to skip.
      if ((changed & 6) == 0) {
         // The whole Item route is what changed() compares, though only getId is passed on, so any
         // difference that comparison detects forces ItemScreen to run.
         changed |= ((ComposerImpl) composer).changed(item) ? 4 : 2;
      }
      boolean shouldRun = (changed & 19) != 18;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // ItemScreen receives only the item id taken from the route.
         ItemDetailKt.ItemScreen(item.getId(), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit itemHistoryContent(VaultRoute.ItemHistory itemHistory, Composer composer, int changed) {
      // Mark whether the route argument changed before deciding to skip.
      if ((changed & 6) == 0) {
         changed |= ((ComposerImpl) composer).changed(itemHistory) ? 4 : 2;
      }
      boolean shouldRun = (changed & 19) != 18;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // ItemHistory forwards three values in this order: item id, title and the read-only flag.
         ItemHistoryKt.ItemHistoryScreen(itemHistory.getItemId(), itemHistory.getTitle(), itemHistory.getReadOnly(), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit itemsContent(VaultRoute.Items items, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // ItemsScreen takes no route data, so its skip depends only on the caller's bits.
         ItemsKt.ItemsScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit logInAgainContent(VaultRoute.LogInAgain logInAgain, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // LogInAgain is drawn from ItemsKt, the same source as the item list screens.
         ItemsKt.LogInAgainScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit newItemContent(VaultRoute.NewItem newItem, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // NewItem passes nothing from its route and calls NewItemScreen, whereas CreateItem and
         // EditItem call ItemEditorScreen.
         ItemEditorKt.NewItemScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit organizationsContent(VaultRoute.Organizations organizations, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Organizations takes no route data; its screen gets the composer and a zero flag.
         OrganizationsKt.OrganizationsScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit secretKeyContent(VaultRoute.SecretKey secretKey, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // The SecretKey route leads to SecretKeyRevealScreen with no arguments from the route.
         AccountKt.SecretKeyRevealScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit securityContent(VaultRoute.Security security, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // SecurityScreen comes from SecurityKt and takes no route fields.
         SecurityKt.SecurityScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit shareLinkContent(VaultRoute.ShareLink shareLink, Composer composer, int changed) {
      // Mark whether the route argument changed before deciding to skip.
      if ((changed & 6) == 0) {
         // The ShareLink route is compared as a whole, so a new item id or title makes the screen
         // run even when bit 4 is set.
         changed |= ((ComposerImpl) composer).changed(shareLink) ? 4 : 2;
      }
      boolean shouldRun = (changed & 19) != 18;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // ShareLinkScreen gets the item id first, then the title.
         ShareLinkKt.ShareLinkScreen(shareLink.getItemId(), shareLink.getTitle(), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit trashContent(VaultRoute.Trash trash, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // Trash is the last of the four ItemsKt routes and passes no route data.
         ItemsKt.TrashScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit vaultSharingContent(VaultRoute.VaultSharing vaultSharing, Composer composer, int changed) {
      // Mark whether the route argument changed before deciding to skip.
      if ((changed & 6) == 0) {
         // VaultSharing uses the same 4-or-2 change marking as the other data-carrying routes
         // before the 19 mask is applied.
         changed |= ((ComposerImpl) composer).changed(vaultSharing) ? 4 : 2;
      }
      boolean shouldRun = (changed & 19) != 18;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // The vault's id and name are passed in that order.
         VaultSharingKt.VaultSharingScreen(vaultSharing.getId(), vaultSharing.getName(), composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   private static final Unit vaultsContent(VaultRoute.Vaults vaults, Composer composer, int changed) {
      boolean shouldRun = (changed & 17) != 16;
      ComposerImpl composerImpl = (ComposerImpl) composer;
      if (composerImpl.shouldExecute(changed & 1, shouldRun)) {
         // VaultsScreen is the sixth AccountKt screen reached from this class.
         AccountKt.VaultsScreen(composerImpl, 0);
      } else {
         composerImpl.skipToGroupEnd();
      }

      return Unit.INSTANCE;
   }

   /**
    * Each getter's name carries the key given to its ComposableLambdaImpl, with an underscore in
    * place of a minus sign: this one returns the lambda built with -91239004.
    */
   public final Function3 getLambda$_91239004$app() {
      return accountLambda;
   }


   public final Function3 getLambda$_1910835633$app() {
      return archiveLambda;
   }


   public final Function3 getLambda$_1227064823$app() {
      return autofillLambda;
   }


   public final Function3 getLambda$800504599$app() {
      return changePasswordLambda;
   }


   /**
    * Returns the CreateItem lambda, built with key -44933616.
    */
   public final Function3 getLambda$_44933616$app() {
      return createItemLambda;
   }


   public final Function3 getLambda$_503922096$app() {
      return deleteAccountLambda;
   }


   public final Function3 getLambda$_2108367559$app() {
      return devicesLambda;
   }


   public final Function3 getLambda$740554143$app() {
      return editItemLambda;
   }


   public final Function3 getLambda$_1093409850$app() {
      return exportLambda;
   }


   public final Function3 getLambda$753576698$app() {
      return familyLambda;
   }


   public final Function3 getLambda$_1211787971$app() {
      return filePreviewLambda;
   }


   public final Function3 getLambda$_1904312580$app() {
      return generatorLambda;
   }


   public final Function3 getLambda$1587792500$app() {
      return importLambda;
   }


   /**
    * 12282513 is positive, so this name has no underscore; it returns the ItemHistory lambda.
    */
   public final Function3 getLambda$12282513$app() {
      return itemHistoryLambda;
   }


   public final Function3 getLambda$_268471886$app() {
      return itemLambda;
   }


   public final Function3 getLambda$1570917010$app() {
      return itemsLambda;
   }


   public final Function3 getLambda$_438536954$app() {
      return logInAgainLambda;
   }


   /**
    * Returns the NewItem lambda, key 1337440477.
    */
   public final Function3 getLambda$1337440477$app() {
      return newItemLambda;
   }


   public final Function3 getLambda$_98257771$app() {
      return organizationsLambda;
   }


   public final Function3 getLambda$_1985117496$app() {
      return secretKeyLambda;
   }


   public final Function3 getLambda$532328794$app() {
      return securityLambda;
   }


   public final Function3 getLambda$_1077720824$app() {
      return shareLinkLambda;
   }


   public final Function3 getLambda$250934982$app() {
      return trashLambda;
   }


   public final Function3 getLambda$587564115$app() {
      return vaultSharingLambda;
   }


   public final Function3 getLambda$_893192261$app() {
      // Returns the Vaults lambda, built with key -893192261; like every getter, it returns
      // whatever the static block stored, with no copy or check.
      return vaultsLambda;
   }

   static {
      // Items and ChangePassword are wrapped in MoreRouteContent and all other routes in
      // RouteContent, each with its own byte argument; every ComposableLambdaImpl gets false as
      // its second argument and the key its getter names.
      MoreRouteContent itemsContent = new MoreRouteContent((byte)28);
      itemsLambda = new ComposableLambdaImpl(1570917010, false, itemsContent);
      RouteContent itemContent = new RouteContent((byte)0);
      itemLambda = new ComposableLambdaImpl(-268471886, false, itemContent);
      RouteContent newItemContent = new RouteContent((byte)6);
      newItemLambda = new ComposableLambdaImpl(1337440477, false, newItemContent);
      RouteContent createItemContent = new RouteContent((byte)7);
      createItemLambda = new ComposableLambdaImpl(-44933616, false, createItemContent);
      RouteContent editItemContent = new RouteContent((byte)8);
      editItemLambda = new ComposableLambdaImpl(740554143, false, editItemContent);
      RouteContent archiveContent = new RouteContent((byte)10);
      archiveLambda = new ComposableLambdaImpl(-1910835633, false, archiveContent);
      RouteContent trashContent = new RouteContent((byte)11);
      trashLambda = new ComposableLambdaImpl(250934982, false, trashContent);
      RouteContent shareLinkContent = new RouteContent((byte)12);
      shareLinkLambda = new ComposableLambdaImpl(-1077720824, false, shareLinkContent);
      RouteContent itemHistoryContent = new RouteContent((byte)13);
      itemHistoryLambda = new ComposableLambdaImpl(12282513, false, itemHistoryContent);
      RouteContent filePreviewContent = new RouteContent((byte)14);
      filePreviewLambda = new ComposableLambdaImpl(-1211787971, false, filePreviewContent);
      // The assignments here do not follow the field or getter order, but each field is set
      // exactly once, so that order does not matter to readers.
      RouteContent generatorContent = new RouteContent((byte)9);
      generatorLambda = new ComposableLambdaImpl(-1904312580, false, generatorContent);
      RouteContent securityContent = new RouteContent((byte)15);
      securityLambda = new ComposableLambdaImpl(532328794, false, securityContent);
      RouteContent accountContent = new RouteContent((byte)16);
      accountLambda = new ComposableLambdaImpl(-91239004, false, accountContent);
      RouteContent vaultsContent = new RouteContent((byte)17);
      vaultsLambda = new ComposableLambdaImpl(-893192261, false, vaultsContent);
      RouteContent vaultSharingContent = new RouteContent((byte)18);
      vaultSharingLambda = new ComposableLambdaImpl(587564115, false, vaultSharingContent);
      RouteContent familyContent = new RouteContent((byte)19);
      familyLambda = new ComposableLambdaImpl(753576698, false, familyContent);
      RouteContent organizationsContent = new RouteContent((byte)20);
      organizationsLambda = new ComposableLambdaImpl(-98257771, false, organizationsContent);
      RouteContent devicesContent = new RouteContent((byte)21);
      devicesLambda = new ComposableLambdaImpl(-2108367559, false, devicesContent);
      RouteContent secretKeyContent = new RouteContent((byte)22);
      secretKeyLambda = new ComposableLambdaImpl(-1985117496, false, secretKeyContent);
      // ChangePassword is the second and last route that uses MoreRouteContent rather than
      // RouteContent.
      MoreRouteContent changePasswordContent = new MoreRouteContent((byte)29);
      changePasswordLambda = new ComposableLambdaImpl(800504599, false, changePasswordContent);
      RouteContent importContent = new RouteContent((byte)1);
      importLambda = new ComposableLambdaImpl(1587792500, false, importContent);
      RouteContent exportContent = new RouteContent((byte)2);
      exportLambda = new ComposableLambdaImpl(-1093409850, false, exportContent);
      RouteContent autofillContent = new RouteContent((byte)3);
      autofillLambda = new ComposableLambdaImpl(-1227064823, false, autofillContent);
      RouteContent deleteAccountContent = new RouteContent((byte)4);
      deleteAccountLambda = new ComposableLambdaImpl(-503922096, false, deleteAccountContent);
      RouteContent logInAgainContent = new RouteContent((byte)5);
      // After this last assignment no lambda field is null, so any getter called after class
      // initialization returns a built lambda.
      logInAgainLambda = new ComposableLambdaImpl(-438536954, false, logInAgainContent);
   }
}
