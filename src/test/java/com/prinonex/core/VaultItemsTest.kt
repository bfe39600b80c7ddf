/*
 * Runs the core's item operations through Vault for one account logged in on one or two devices,
 * each with its own local store under a TemporaryFolder. The tests cover edits with history,
 * search, archive and trash, sync between devices, and travel mode. They also cover one-time
 * codes, attached files, matching logins to an app or site, save decisions, and a passkey whose
 * assertion is checked with the JDK's EC verifier. The account is created when the test object is
 * built, and device logs it in again under a new store.
 */
package com.prinonex.core

import java.io.File
import java.math.BigInteger
import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.Signature
import java.security.spec.ECGenParameterSpec
import java.security.spec.ECParameterSpec
import java.security.spec.ECPoint
import java.security.spec.ECPublicKeySpec
import kotlin.random.Random
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Items in the native core, through Vault as VaultModel calls it; the server folder is PRINONEX_SERVER_DIR. */
class VaultItemsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = serverAddress("items.example.org")
    private val email = "ann.${System.nanoTime()}@example.org"
    /**
     * Creating the account while the test object is built gives every device in one test the same
     * address, password and secret key.
     */
    private val secretKey = runBlocking { createAccount(server, email, "pw") }

    private fun device(name: String) = runBlocking { Vault.logIn(File(folder.root, name).path, server, email, "pw", secretKey, name, null) }

    private fun login(title: String, vararg values: Pair<String, String>, website: String = "https://mail.example.org/in"): ItemFields {
        val fields = blankItem("login")
        fields.title = title
        fields.websites = listOf(website)
        // A template field whose id appears in values takes that value, and the rest keep theirs;
        // login("Mail", "password" to "pw") changes only the password field.
        fields.fields = fields.fields.map { f -> values.toMap()[f.id]?.let { f.copy(value = it) } ?: f }
        return fields
    }

    private suspend fun Vault.listed() = items("", null).map { it.title }

    @Test
    fun anItemIsEditedFoundArchivedTrashedRestoredAndSynced() = runBlocking<Unit> {
        val vault = device("phone")
        val vaultId = vault.vaults().single().id
        val id = vault.createItem(vaultId, login("Mail", "username" to "ann", "password" to "first"), "login")
        vault.createItem(vaultId, login("Bank", website = "https://bank.example.com"), "login")

        val edited = vault.itemForEdit(id)!!.apply { fields = fields.map { if (it.id == "password") it.copy(value = "second") else it } }
        assertTrue(vault.editItem(id, edited))
        // editItem reports whether anything changed, so the repeat returns false and adds no
        // second version, which single() below relies on.
        assertFalse("the same fields again change nothing", vault.editItem(id, edited))
        assertEquals(LoginCredentials("ann", "second"), vault.loginCredentials(id))
        // The one version holds the item as it was before the edit and names only Password as
        // changed.
        val version = vault.itemHistory(id).single()
        assertEquals(listOf("Password"), version.changed)
        assertEquals("first", version.item.fields.single { it.id == "password" }.value)
        assertEquals(1u, vault.item(id)!!.passwordChanges)

        // The query differs in case and matches the website host, not the title, so the search
        // ignores case and looks beyond the title.
        assertEquals(listOf("Mail"), vault.items("MAIL.example", null).map { it.title })
        assertTrue(vault.archiveItem(id))
        assertEquals(listOf("Bank"), vault.listed())
        assertEquals(listOf("Mail"), vault.archivedItems().map { it.title })
        assertTrue(vault.unarchiveItem(id))
        assertTrue(vault.trashItem(id))
        assertEquals(listOf("Bank"), vault.listed())
        assertEquals(listOf("Mail"), vault.trashedItems().map { it.title })
        assertTrue(vault.restoreItem(id))
        assertEquals(listOf("Bank", "Mail"), vault.listed())
        // Restoring the earlier revision makes the first password current again.
        assertTrue(vault.restoreItemVersion(id, version.revision))
        assertEquals("first", vault.loginCredentials(id)!!.password)

        // The first sync uploads both items, and the laptop that logs in afterwards sees them.
        assertEquals(2u, vault.sync().uploaded)
        val laptop = device("laptop")
        assertEquals(listOf("Bank", "Mail"), laptop.listed())
        vault.deleteItem(id)
        // After the delete, the phone's sync uploads exactly that one change, and the laptop
        // downloads it.
        assertEquals(SyncSummary(1u, 0u, 0u, 0u, null), vault.sync())
        assertEquals(1u, laptop.sync().downloaded)
        assertEquals(listOf("Bank"), laptop.listed())
    }

    @Test
    fun travelModeHidesTheVaultsNotSafeForTravel() = runBlocking<Unit> {
        val vault = device("laptop")
        val personal = vault.vaults().single().id
        vault.createVault("Trip")
        val trip = vault.vaults().single { it.name == "Trip" }.id
        // Only Trip is safe for travel, so travel mode hides Personal and its Mail login until the
        // mode is turned off.
        vault.setSafeForTravel(trip, true)
        vault.createItem(personal, login("Mail"), "login")
        vault.createItem(trip, login("Hotel", website = "https://hotel.example.com"), "login")

        vault.setTravelMode(true)
        assertEquals(listOf("Trip"), vault.vaults().map { it.name })
        assertEquals(listOf("Hotel"), vault.listed())
        vault.setTravelMode(false)
        // Sorting keeps the check independent of the order the list comes back in.
        assertEquals(listOf("Hotel", "Mail"), vault.listed().sorted())
    }

    @Test
    fun aOneTimeCodeAndAFileComeFromTheItem() = runBlocking<Unit> {
        val vault = device("phone")
        // RFC 6238, appendix B: the SHA-1 secret "12345678901234567890" at 59 s gives 94287082.
        val otp = "otpauth://totp/Mail:ann?secret=GEZDGNBVGY3TQOJQGEZDGNBVGY3TQOJQ&digits=8"
        val id = vault.createItem("", login("Mail", "otp" to otp), "login")
        // The time is passed in seconds as 59, so the code is fixed and can be compared exactly.
        assertEquals(OneTimeCode("94287082", 1u), vault.oneTimeCode(id, 59u))

        // openFile must return the 70,000 random bytes unchanged, and removeFile must leave the
        // item with no files.
        val bytes = Random.nextBytes(70_000)
        vault.attachFile(id, "scan.pdf", "application/pdf", bytes)
        val file = vault.item(id)!!.files.single()
        assertEquals("scan.pdf" to 70_000uL, file.name to file.size)
        assertArrayEquals(bytes, vault.openFile(file.id, id))
        vault.removeFile(file.id, id)
        assertEquals(emptyList<FileDetails>(), vault.item(id)!!.files)
    }

    @Test
    fun loginsAreFoundByAppIdAndByRegistrableDomainOverHttpsOnly() = runBlocking<Unit> {
        val vault = device("phone")
        val app = vault.createItem("", login("Mail app", "password" to "pw", website = "androidapp://com.example.mail"), "login")
        // The site login sits on a subdomain of a two-part suffix. An https lookup from www shares
        // its registrable domain and matches, while http, or another domain under the same suffix,
        // finds nothing.
        val web = vault.createItem("", login("Shop", "password" to "pw", website = "https://accounts.shop.co.uk/in"), "login")
        assertEquals(listOf(app), vault.loginsFor("androidapp://com.example.mail").map { it.id })
        assertEquals(listOf(web), vault.loginsFor("https://www.shop.co.uk").map { it.id })
        assertEquals(emptyList<LoginSummary>(), vault.loginsFor("http://www.shop.co.uk"))
        assertEquals(emptyList<LoginSummary>(), vault.loginsFor("https://other.co.uk"))

        val place = "androidapp://com.example.chat"
        // Save means a new login. Saved returns the kept id when the credentials match. Update
        // carries the item's title and username when only the password differs.
        assertEquals(SaveOffer.Save, vault.saveOffer(place, "ann", "one"))
        vault.keepLogin(place, "ann", "one", "Chat")
        val kept = vault.loginsFor(place).single()
        assertEquals(SaveOffer.Saved(kept.id), vault.saveOffer(place, "ann", "one"))
        assertEquals(SaveOffer.Update(kept.id, "Chat", "ann", true), vault.saveOffer(place, "ann", "two"))
        // A null title with the same username updates the kept login instead of adding a second
        // one, as the read on the same id shows.
        vault.keepLogin(place, "ann", "two", null)
        assertEquals(LoginCredentials("ann", "two"), vault.loginCredentials(kept.id))
    }

    @Test
    fun aPasskeyAssertionVerifiesWithTheKeyItRegistered() = runBlocking<Unit> {
        val vault = device("phone")
        val created = vault.createPasskey("example.org", "ann", byteArrayOf(7, 7))
        // "none" attestation: the attestation object ends with authenticatorData, which ends with
        // the COSE key {1: 2, 3: -7, -1: 1, -2: x, -3: y} of 77 bytes.
        val cose = created.attestationObject.copyOfRange(created.attestationObject.size - 77, created.attestationObject.size)
        val curve = AlgorithmParameters.getInstance("EC").apply { init(ECGenParameterSpec("secp256r1")) }
        // In the 77-byte COSE key, x is the 32 bytes at offset 10 and y the 32 bytes at offset 45.
        // Each is read as an unsigned big-endian number to rebuild the secp256r1 public point.
        val point = ECPoint(BigInteger(1, cose.copyOfRange(10, 42)), BigInteger(1, cose.copyOfRange(45, 77)))
        val key = KeyFactory.getInstance("EC").generatePublic(ECPublicKeySpec(point, curve.getParameterSpec(ECParameterSpec::class.java)))

        val summary = vault.passkeysFor("example.org", listOf(created.credentialId)).single()
        assertEquals(created.itemId to "ann", summary.itemId to summary.userName)
        val hash = MessageDigest.getInstance("SHA-256").digest("client data".toByteArray())
        val assertion = vault.passkeyAssertion("example.org", created.credentialId, hash)
        assertArrayEquals(byteArrayOf(7, 7), assertion.userHandle)
        // The first 32 bytes of authenticatorData must be the SHA-256 of the relying party id.
        assertArrayEquals(MessageDigest.getInstance("SHA-256").digest("example.org".toByteArray()), assertion.authenticatorData.copyOf(32))
        // The signature covers authenticatorData followed by the client data hash and must verify
        // with the key taken from registration.
        val verifier = Signature.getInstance("SHA256withECDSA").apply { initVerify(key); update(assertion.authenticatorData + hash) }
        assertTrue(verifier.verify(assertion.signature))
        // Another relying party with no allowed credential ids finds no passkey.
        assertEquals(emptyList<PasskeySummary>(), vault.passkeysFor("example.com", emptyList()))
    }
}
