/*
 * Declares the vault, item, family, organisation, device, passkey, sharing, import and sync
 * operations that an implementation exposes to Kotlin and Java callers. Every method but lock
 * follows the Kotlin suspend calling convention: a Continuation is the last argument and the
 * return type is Object, which is either the finished result or a suspension marker, with the real
 * result later delivered to the continuation. Arguments are mostly plain Strings, with byte arrays
 * for binary data, Kotlin UInt for unsigned values and a few model types such as ItemFields,
 * SsoPrompt and SyncFolder. No state or call order is fixed here; any such rule lives behind the
 * implementation.
 */
package com.prinonex.core;

import java.util.List;

import kotlin.UInt;
import kotlin.coroutines.Continuation;

/**
 * Vault operations of the native core. Asynchronous operations take a continuation as their
 * last argument.
 */
public interface VaultInterface {
   /**
    * Points at the single Companion instance; Companion declares no members, so this field adds no
    * behaviour beyond giving callers a stable reference.
    */
   Companion COMPANION = Companion.$$INSTANCE;

   /**
    * As with every suspending method here, a caller must not cast the returned Object straight to
    * a result type, because it may be the suspension marker rather than a value.
    */
   public abstract Object acceptVault(String key, String domain, Continuation continuation);

   /**
    * days is a signed Java int here, while other counts in this interface, such as the days of
    * createShareLink, are Kotlin UInt values.
    */
   public abstract Object addLegacyContact_k571xdo(String token, String vault, int days, String contact,
         Continuation continuation);

   /**
    * Takes only the continuation; the whole result comes back through it or as the returned
    * Object.
    */
   public abstract Object allPasskeys(Continuation continuation);

   public abstract Object approveDevice(String code, String nickname, Continuation continuation);

   public abstract Object approveFamilyRequest(String identity, String requests,
         Continuation continuation);

   public abstract Object archiveItem(String items, Continuation continuation);

   public abstract Object archivedItems(String item, Continuation continuation);

   /**
    * contents is the only binary argument of attachFile; the three Strings travel separately from
    * it, so a caller must pass all four for one attachment.
    */
   public abstract Object attachFile(String item, String path, String data, byte[] contents,
         Continuation continuation);

   public abstract Object breachedPasswords(String file, Continuation continuation);

   /**
    * cancelImport and confirmImport take no argument naming an import, so whatever previewImport
    * prepared is not passed back in by the caller.
    */
   public abstract Object cancelImport(Continuation continuation);

   public abstract Object changePassword(String current, String next,
         Continuation continuation);

   public abstract Object confirmImport(Continuation continuation);

   /**
    * createItem and editItem both take an ItemFields value; createItem also names a vault and a
    * replaces String, while editItem names only the item.
    */
   public abstract Object createItem(String vault, ItemFields fields, String replaces,
         Continuation continuation);

   public abstract Object createOrg(String plan, Continuation continuation);

   public abstract Object createOrgVault(String org, String name,
         Continuation continuation);

   /**
    * personalInfo is passed as a raw byte array, unlike request, which is a String.
    */
   public abstract Object createPasskey(String vault, String request, byte[] personalInfo,
         Continuation continuation);

   /**
    * Takes a long window and a UInt value; the suffix on the name must stay as it is for callers.
    */
   public abstract Object createShareLink_U7OQEOU(String item, long window, UInt days,
         Continuation continuation);

   public abstract Object createVault(String password, Continuation continuation);

   public abstract Object declineFamily(String identity, Continuation continuation);

   public abstract Object deleteAccount(String password, Continuation continuation);

   public abstract Object deleteItem(String item, Continuation continuation);

   public abstract Object deleteOrg(String org, Continuation continuation);

   public abstract Object denyDevice(String code, Continuation continuation);

   public abstract Object denyFamilyRequest(String identity, Continuation continuation);

   public abstract Object denyLegacyRequest(String token, String vault, Continuation continuation);

   public abstract Object devices(Continuation continuation);

   public abstract Object editItem(String item, ItemFields fields, Continuation continuation);

   public abstract Object endFamily(Continuation continuation);

   public abstract Object eventsUrl(Continuation continuation);

   /**
    * format is an ExportFormat value, so only the cases that type defines can be requested.
    */
   public abstract Object exportItems(String vault, ExportFormat format,
         Continuation continuation);

   public abstract Object family(Continuation continuation);

   public abstract Object findPerson(String query, Continuation continuation);

   public abstract Object hasRecoveryCode(Continuation continuation);

   public abstract Object heldRecoveryShares(Continuation continuation);

   public abstract Object inviteToFamily(String email, String inviteLink,
         Continuation continuation);

   public abstract Object inviteToOrg(String invites, String org, String email, String role,
         Continuation continuation);

   public abstract Object isLocal(Continuation continuation);

   public abstract Object isLoggedIn(Continuation continuation);

   public abstract Object item(String item, Continuation continuation);

   public abstract Object itemForEdit(String item, Continuation continuation);

   public abstract Object itemHistory(String item, Continuation continuation);

   public abstract Object items(String owner, String query, Continuation continuation);

   public abstract Object joinFamily(String groupKey, String joinKey,
         Continuation continuation);

   public abstract Object joinOrg(String invitation, String joinKey, Continuation continuation);

   public abstract Object keepLogin(String afterVerify, String masteredExisting, String email,
         String password, Continuation continuation);

   public abstract Object leaveFamily(Continuation continuation);

   public abstract Object leaveOrg(String org, Continuation continuation);

   public abstract Object leaveVault(String vault, Continuation continuation);

   public abstract Object legacy(Continuation continuation);

   /**
    * The only member that returns void and takes no continuation, so callers get neither a result
    * nor a suspension from it and need no coroutine to call it.
    */
   public abstract void lock();

   /**
    * next is an SsoPrompt, the same type whose show and stopped methods
    * uniffiCallbackInterfaceSsoPrompt calls when the native side looks it up by handle.
    */
   public abstract Object logInAgain(String emailOwner, String emailMail, SsoPrompt next,
         Continuation continuation);

   public abstract Object loginCredentials(String uri, Continuation continuation);

   public abstract Object loginIdentities(Continuation continuation);

   public abstract Object logins(String site, Continuation continuation);

   public abstract Object loginsFor(String includeArchived, Continuation continuation);

   public abstract Object lookalike(String suspect, Continuation continuation);

   public abstract Object moveItem(String destination, String item, Continuation continuation);

   /**
    * The second argument is a long, the same type used for version in restoreItemVersion.
    */
   public abstract Object oneTimeCode_z13BHRw(String time, long item, Continuation continuation);

   public abstract Object openFile(String file, String item, Continuation continuation);

   public abstract Object orgPolicies(Continuation continuation);

   public abstract Object orgs(Continuation continuation);

   /**
    * Both hash and request data are byte arrays here; passkeyLargeBlob, passkeyPrf and
    * writePasskeyLargeBlob likewise take their binary values as byte[].
    */
   public abstract Object passkeyAssertion(String item, byte[] payloadHash, byte[] request,
         Continuation continuation);

   public abstract Object passkeyLargeBlob(String lowered, byte[] clientDataHash,
         Continuation continuation);

   /**
    * Takes two salts as separate byte arrays alongside the assertion bytes.
    */
   public abstract Object passkeyPrf(String registered, byte[] assertion, byte[] firstSalt,
         byte[] secondSalt, Continuation continuation);

   /**
    * The second argument is a List of byte arrays, one array per element, rather than a single
    * buffer.
    */
   public abstract Object passkeysFor(String item, List<byte[]> vault,
         Continuation continuation);

   public abstract Object passwordHealth(Continuation continuation);

   public abstract Object passwordPolicyProblem(String password, String id,
         Continuation continuation);

   public abstract Object plan(Continuation continuation);

   /**
    * Two byte arrays travel with one String; cancelImport or confirmImport are the calls that take
    * no import data afterwards.
    */
   public abstract Object previewImport(byte[] bytes, String vault, byte[] key,
         Continuation continuation);

   public abstract Object removeDevice(String id, Continuation continuation);

   public abstract Object removeFile(String item, String id, Continuation continuation);

   public abstract Object removeFromFamily(String member, Continuation continuation);

   public abstract Object removeFromOrg(String user, String org, Continuation continuation);

   public abstract Object removeMember(String user, String id, Continuation continuation);

   public abstract Object removeTrustedContacts(Continuation continuation);

   public abstract Object renameVault(String next, String vault, Continuation continuation);

   public abstract Object requestLegacyVault(String domain,
         Continuation continuation);

   public abstract Object restoreItem(String item, Continuation continuation);

   public abstract Object restoreItemVersion_z13BHRw(String item, long version,
         Continuation continuation);

   public abstract Object revokeShareLink(String domain, Continuation continuation);

   public abstract Object saveOffer(String plan, String planId, String couponCode,
         Continuation continuation);

   public abstract Object secretKey(Continuation continuation);

   /**
    * setFamilyRecovery, setFavorite, setSafeForTravel and setTravelMode each carry their switch as
    * a primitive boolean.
    */
   public abstract Object setFamilyRecovery(boolean on, Continuation continuation);

   public abstract Object setFavorite(String item, boolean favorite, Continuation continuation);

   /**
    * Takes a single UInt value; the suffix on the name must not change.
    */
   public abstract Object setInactivityCheck_aPkLuA0(UInt tier, Continuation continuation);

   public abstract Object setMemberRole(String output, String org, String user,
         Continuation continuation);

   /**
    * policies is a whole OrgPolicies value; orgPolicies, which takes no arguments, is the matching
    * read call.
    */
   public abstract Object setOrgPolicies(String org, OrgPolicies policies,
         Continuation continuation);

   /**
    * grants is a List of OrgGrant values for one org and vault pair.
    */
   public abstract Object setOrgVaultGrants(String org, String vault, List<OrgGrant> grants,
         Continuation continuation);

   public abstract Object setSafeForTravel(String item, boolean safe, Continuation continuation);

   /**
    * Takes a Theme value; theme, with only a continuation, is the matching read call.
    */
   public abstract Object setTheme(Theme output, Continuation continuation);

   public abstract Object setTravelMode(boolean on, Continuation continuation);

   public abstract Object setUpDeviceUnlock(Continuation continuation);

   public abstract Object setUpRecoveryCode(String password, Continuation continuation);

   /**
    * data is a List of Strings passed with one extra String.
    */
   public abstract Object setUpTrustedContacts(String seven, List<String> data,
         Continuation continuation);

   public abstract Object shareLinks(Continuation continuation);

   public abstract Object shareVault(String vault, String invite, String people, String key,
         Continuation continuation);

   public abstract Object signOut(Continuation continuation);

   public abstract Object startFamily(Continuation continuation);

   public abstract Object sync(Continuation continuation);

   public abstract Object syncWithFolder(String path, String transfer,
         Continuation continuation);

   /**
    * folder is a SyncFolder, the same type uniffiCallbackInterfaceSyncFolder fetches by handle to
    * serve list, read and write calls from the native side.
    */
   public abstract Object syncWithSyncFolder(SyncFolder folder, String folderId,
         Continuation continuation);

   public abstract Object theme(Continuation continuation);

   public abstract Object trashItem(String item, Continuation continuation);

   public abstract Object trashedItems(Continuation continuation);

   public abstract Object travel(Continuation continuation);

   public abstract Object trustPerson(String identity, String name,
         Continuation continuation);

   public abstract Object trustedContacts(Continuation continuation);

   public abstract Object unarchiveItem(String item, Continuation continuation);

   public abstract Object vaultSharing(String domain, Continuation continuation);

   public abstract Object vaults(Continuation continuation);

   public abstract Object verifyPassword(String password, Continuation continuation);

   public abstract Object waitingDevices(Continuation continuation);

   public abstract Object writePasskeyLargeBlob(String key, byte[] credentialId, byte[] data,
         Continuation continuation);

   /**
    * The private constructor leaves $$INSTANCE as the only Companion, which COMPANION exposes.
    */
   public static final class Companion {
      static final Companion $$INSTANCE = new Companion();

      private Companion() {
      }
   }
}
