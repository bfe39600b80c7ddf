package com.prinonex.core;

import java.util.List;

import unnamed.sh2;
import unnamed.xv;

/**
 * Vault operations of the native core. Asynchronous operations take a continuation as their
 * last argument.
 */
public interface VaultInterface {
   /**
    * Gives the interface a single companion holder.
    */
   Companion COMPANION = Companion.$$INSTANCE;

   /**
    * Every method that ends in a continuation returns Object so it can either finish at once or
    * suspend and resume later through that continuation.
    */
   public abstract Object acceptVault(String key, String domain, xv continuation);

   /**
    * The suffix on names like this one belongs to the exported name; any caller binds to it
    * exactly.
    */
   public abstract Object addLegacyContact_k571xdo(String token, String vault, int days, String contact,
         xv continuation);

   public abstract Object allPasskeys(xv continuation);

   public abstract Object approveDevice(String code, String nickname, xv continuation);

   public abstract Object approveFamilyRequest(String identity, String requests,
         xv continuation);

   public abstract Object archiveItem(String items, xv continuation);

   public abstract Object archivedItems(String item, xv continuation);

   /**
    * contents is passed as raw bytes, while the other arguments are strings.
    */
   public abstract Object attachFile(String item, String path, String data, byte[] contents,
         xv continuation);

   public abstract Object breachedPasswords(String file, xv continuation);

   public abstract Object cancelImport(xv continuation);

   public abstract Object changePassword(String current, String next,
         xv continuation);

   public abstract Object confirmImport(xv continuation);

   /**
    * ItemFields carries the field values; replaces is passed as given with no check here.
    */
   public abstract Object createItem(String vault, ItemFields fields, String replaces,
         xv continuation);

   public abstract Object createOrg(String plan, xv continuation);

   public abstract Object createOrgVault(String org, String name,
         xv continuation);

   /**
    * personalInfo is a raw byte array, unlike the string arguments.
    */
   public abstract Object createPasskey(String vault, String request, byte[] personalInfo,
         xv continuation);

   /**
    * Takes a long window and an sh2 value; the suffix on the name must stay as it is for callers.
    */
   public abstract Object createShareLink_U7OQEOU(String item, long window, sh2 days,
         xv continuation);

   public abstract Object createVault(String password, xv continuation);

   public abstract Object declineFamily(String identity, xv continuation);

   public abstract Object deleteAccount(String password, xv continuation);

   public abstract Object deleteItem(String item, xv continuation);

   public abstract Object deleteOrg(String org, xv continuation);

   public abstract Object denyDevice(String code, xv continuation);

   public abstract Object denyFamilyRequest(String identity, xv continuation);

   public abstract Object denyLegacyRequest(String token, String vault, xv continuation);

   public abstract Object devices(xv continuation);

   public abstract Object editItem(String item, ItemFields fields, xv continuation);

   public abstract Object endFamily(xv continuation);

   public abstract Object eventsUrl(xv continuation);

   /**
    * format picks one ExportFormat; the vault argument names what gets exported.
    */
   public abstract Object exportItems(String vault, ExportFormat format,
         xv continuation);

   public abstract Object family(xv continuation);

   public abstract Object findPerson(String query, xv continuation);

   public abstract Object hasRecoveryCode(xv continuation);

   public abstract Object heldRecoveryShares(xv continuation);

   public abstract Object inviteToFamily(String email, String inviteLink,
         xv continuation);

   public abstract Object inviteToOrg(String invites, String org, String email, String role,
         xv continuation);

   public abstract Object isLocal(xv continuation);

   public abstract Object isLoggedIn(xv continuation);

   public abstract Object item(String item, xv continuation);

   public abstract Object itemForEdit(String item, xv continuation);

   public abstract Object itemHistory(String item, xv continuation);

   public abstract Object items(String owner, String query, xv continuation);

   public abstract Object joinFamily(String groupKey, String joinKey,
         xv continuation);

   public abstract Object joinOrg(String invitation, String joinKey, xv continuation);

   /**
    * Takes four strings in a fixed order, so callers must match that order exactly.
    */
   public abstract Object keepLogin(String afterVerify, String masteredExisting, String email,
         String password, xv continuation);

   public abstract Object leaveFamily(xv continuation);

   public abstract Object leaveOrg(String org, xv continuation);

   public abstract Object leaveVault(String vault, xv continuation);

   public abstract Object legacy(xv continuation);

   /**
    * lock is the only member that is not asynchronous; it returns nothing and takes no
    * continuation.
    */
   public abstract void lock();

   /**
    * next is a callback object; the native side calls it through the SsoPrompt vtable.
    */
   public abstract Object logInAgain(String emailOwner, String emailMail, SsoPrompt next,
         xv continuation);

   public abstract Object loginCredentials(String uri, xv continuation);

   public abstract Object loginIdentities(xv continuation);

   public abstract Object logins(String site, xv continuation);

   public abstract Object loginsFor(String includeArchived, xv continuation);

   public abstract Object lookalike(String suspect, xv continuation);

   public abstract Object moveItem(String destination, String item, xv continuation);

   /**
    * Takes a long as its second argument; the suffix on the name must not change.
    */
   public abstract Object oneTimeCode_z13BHRw(String time, long item, xv continuation);

   public abstract Object openFile(String file, String item, xv continuation);

   public abstract Object orgPolicies(xv continuation);

   public abstract Object orgs(xv continuation);

   /**
    * The byte arrays are passed as raw bytes.
    */
   public abstract Object passkeyAssertion(String item, byte[] payloadHash, byte[] request,
         xv continuation);

   public abstract Object passkeyLargeBlob(String lowered, byte[] clientDataHash,
         xv continuation);

   /**
    * Both salts are raw byte arrays.
    */
   public abstract Object passkeyPrf(String registered, byte[] assertion, byte[] firstSalt,
         byte[] secondSalt, xv continuation);

   /**
    * vault is a list of byte arrays, not a string.
    */
   public abstract Object passkeysFor(String item, List<byte[]> vault,
         xv continuation);

   public abstract Object passwordHealth(xv continuation);

   public abstract Object passwordPolicyProblem(String password, String id,
         xv continuation);

   public abstract Object plan(xv continuation);

   /**
    * The file bytes and key go in as raw arrays.
    */
   public abstract Object previewImport(byte[] bytes, String vault, byte[] key,
         xv continuation);

   public abstract Object removeDevice(String id, xv continuation);

   public abstract Object removeFile(String item, String id, xv continuation);

   public abstract Object removeFromFamily(String member, xv continuation);

   public abstract Object removeFromOrg(String user, String org, xv continuation);

   public abstract Object removeMember(String user, String id, xv continuation);

   public abstract Object removeTrustedContacts(xv continuation);

   public abstract Object renameVault(String next, String vault, xv continuation);

   public abstract Object requestLegacyVault(String domain,
         xv continuation);

   public abstract Object restoreItem(String item, xv continuation);

   /**
    * version is a long; the suffix on the name must not change.
    */
   public abstract Object restoreItemVersion_z13BHRw(String item, long version,
         xv continuation);

   public abstract Object revokeShareLink(String domain, xv continuation);

   public abstract Object saveOffer(String plan, String planId, String couponCode,
         xv continuation);

   public abstract Object secretKey(xv continuation);

   public abstract Object setFamilyRecovery(boolean on, xv continuation);

   public abstract Object setFavorite(String item, boolean favorite, xv continuation);

   /**
    * Takes a single sh2 value; the suffix on the name must not change.
    */
   public abstract Object setInactivityCheck_aPkLuA0(sh2 tier, xv continuation);

   public abstract Object setMemberRole(String output, String org, String user,
         xv continuation);

   public abstract Object setOrgPolicies(String org, OrgPolicies policies,
         xv continuation);

   /**
    * grants is a list of OrgGrant values for the given org and vault.
    */
   public abstract Object setOrgVaultGrants(String org, String vault, List<OrgGrant> grants,
         xv continuation);

   public abstract Object setSafeForTravel(String item, boolean safe, xv continuation);

   public abstract Object setTheme(Theme output, xv continuation);

   public abstract Object setTravelMode(boolean on, xv continuation);

   public abstract Object setUpDeviceUnlock(xv continuation);

   public abstract Object setUpRecoveryCode(String password, xv continuation);

   public abstract Object setUpTrustedContacts(String seven, List<String> data,
         xv continuation);

   public abstract Object shareLinks(xv continuation);

   public abstract Object shareVault(String vault, String invite, String people, String key,
         xv continuation);

   public abstract Object signOut(xv continuation);

   public abstract Object startFamily(xv continuation);

   public abstract Object sync(xv continuation);

   public abstract Object syncWithFolder(String path, String transfer,
         xv continuation);

   /**
    * folder is a callback object; the native side calls it through the SyncFolder vtable.
    */
   public abstract Object syncWithSyncFolder(SyncFolder folder, String folderId,
         xv continuation);

   public abstract Object theme(xv continuation);

   public abstract Object trashItem(String item, xv continuation);

   public abstract Object trashedItems(xv continuation);

   public abstract Object travel(xv continuation);

   public abstract Object trustPerson(String identity, String name,
         xv continuation);

   public abstract Object trustedContacts(xv continuation);

   public abstract Object unarchiveItem(String item, xv continuation);

   public abstract Object vaultSharing(String domain, xv continuation);

   public abstract Object vaults(xv continuation);

   public abstract Object verifyPassword(String password, xv continuation);

   public abstract Object waitingDevices(xv continuation);

   public abstract Object writePasskeyLargeBlob(String key, byte[] credentialId, byte[] data,
         xv continuation);

   public static final class Companion {
      /**
       * The single companion instance that COMPANION refers to.
       */
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
