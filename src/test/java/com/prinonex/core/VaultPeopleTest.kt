/*
 * Drives the core's people features end to end. Several accounts meet on one server, each logged
 * in from its own local file under a temporary folder, and the server's folder under
 * PRINONEX_SERVER_DIR also holds the mail it sends. Each test builds its accounts with account,
 * then checks one feature from both sides: a vault shared and withdrawn, a vault left to an heir,
 * a family whose member's recovery the organiser approves, and trusted contacts who each hold part
 * of a recovery code. Mail is read from the server's outbox, where mailed checks that a kind was
 * sent and emailedCode takes the code out of the newest one.
 */
package com.prinonex.core

import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Accounts meeting on one server folder (PRINONEX_SERVER_DIR): sharing, legacy, family and trusted contacts. */
class VaultPeopleTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = serverAddress("people.example.org")
    /**
     * Read only for mail: each sent message is a file under outbox/<email> whose name ends in
     * -<kind>.txt.
     */
    private val serverDir = File(System.getenv("PRINONEX_SERVER_DIR"), "people.example.org")
    /**
     * The nanoTime suffix gives each test instance new addresses, so accounts from earlier tests
     * or runs on the same server folder are not met again; JUnit builds a fresh instance for every
     * test method.
     */
    private val ann = "ann.${System.nanoTime()}@example.org"
    private val bob = "bob.${System.nanoTime()}@example.org"

    /**
     * Registers the account on the server, then logs in with the secret key that createAccount
     * returns. The local vault file is named after the email under the temporary folder, so each
     * account in a test has its own.
     */
    private fun account(email: String) = runBlocking {
        val secretKey = createAccount(server, email, "pw")
        Vault.logIn(File(folder.root, email).path, server, email, "pw", secretKey, "phone", null)
    }

    private fun note(title: String) = blankItem("note").apply { this.title = title }

    private suspend fun Vault.titles(vaultId: String?) = items("", vaultId).map { it.title }

    /**
     * Passes only when work throws PrinonexException.Message. If work returns, fail raises an
     * AssertionError, which this catch does not take, so the test fails; any other exception also
     * goes through.
     */
    private suspend fun refused(work: suspend () -> Unit) {
        try {
            work()
            fail("expected a refusal")
        } catch (_: PrinonexException.Message) {
        }
    }

    /**
     * list() gives null while the outbox folder does not exist, and orEmpty turns that into no
     * mail rather than a crash.
     */
    private fun mailed(email: String, kind: String) = File(serverDir, "outbox/$email").list().orEmpty().any { it.endsWith("-$kind.txt") }

    /**
     * The newest mail of the kind is the one whose file name sorts last, and the code is the last
     * run of six digits in its text. Throws if the outbox or such a mail is missing.
     */
    private fun emailedCode(email: String, kind: String): String {
        val mail = File(serverDir, "outbox/$email").listFiles()!!.filter { it.name.endsWith("-$kind.txt") }.maxBy { it.name }
        return Regex("\\d{6}").findAll(mail.readText()).last().value
    }

    @Test
    fun aSharedVaultIsAcceptedAndReadAndARemovedMemberGetsNothingNew() = runBlocking<Unit> {
        val owner = account(ann)
        val member = account(bob)
        owner.createVault("Trip")
        val trip = owner.vaults().single { it.name == "Trip" }.id
        owner.createItem(trip, note("Tickets"), "note")

        val person = owner.findPerson(bob)!!
        // A person looked up by email starts out unverified, and sharing needs that person's
        // fingerprint: a fingerprint that is not Bob's is refused before the real one goes
        // through.
        assertEquals("unverified", person.trust)
        refused { owner.shareVault(trip, bob, "editor", "0000 0000") }
        owner.shareVault(trip, bob, "editor", person.fingerprint)
        assertTrue(mailed(bob, "share"))
        // Until accepted the vault shows as invited; accepting needs the owner's fingerprint,
        // which the member reads from the vault's member list.
        assertEquals("invited", member.vaults().single { it.id == trip }.access)
        val ownerRow = member.vaultSharing(trip).members.single { it.role == "owner" }
        refused { member.acceptVault(trip, "0000 0000") }
        member.acceptVault(trip, ownerRow.fingerprint)
        assertEquals(listOf("Tickets"), member.titles(trip))
        assertEquals("accepted", member.vaults().single { it.id == trip }.access)

        // Both sides sync, the member first, before the owner sees the member's note; from the
        // owner's side the vault then reads as shared.
        member.createItem(trip, note("Hotel"), "note")
        member.sync()
        owner.sync()
        assertEquals(listOf("Hotel", "Tickets"), owner.titles(trip))
        assertEquals("shared", owner.vaults().single { it.id == trip }.access)

        // The member is the one row not marked as you. After removal the owner adds a note and
        // both sync: the member loses the vault and finds nothing by the new title, while the
        // owner sees all three notes.
        val memberId = owner.vaultSharing(trip).members.single { !it.you }.accountId
        owner.removeMember(trip, memberId)
        owner.createItem(trip, note("Passport"), "note")
        owner.sync()
        member.sync()
        assertFalse(member.vaults().any { it.id == trip })
        assertTrue(member.items("Passport", null).isEmpty())
        assertEquals(listOf("Hotel", "Passport", "Tickets"), owner.titles(trip))
    }

    @Test
    fun aVaultLeftToSomeoneReachesThemAfterTheirRequestUnlessDenied() = runBlocking<Unit> {
        val owner = account(ann)
        val heir = account(bob)
        val vaultId = owner.vaults().single().id
        owner.createItem(vaultId, note("Will"), "note")
        // Bob is named heir with the fingerprint the owner looked up. His request shows on the
        // owner's side as asked but not released, and denying it clears the request on Bob's side
        // and keeps the vault hidden from him.
        owner.addLegacyContact(vaultId, bob, 3u, owner.findPerson(bob)!!.fingerprint)
        heir.requestLegacyVault(vaultId)
        val asked = owner.legacy().contacts.single()
        assertTrue(asked.requestedAt != null && asked.releasedAt == null)
        owner.denyLegacyRequest(vaultId, asked.accountId)
        assertEquals(null, heir.legacy().vaults.single().requestedAt)
        assertFalse(heir.vaults().any { it.id == vaultId })

        // An owner gone quiet longer than the inactivity check releases the vault at once.
        owner.setInactivityCheck(0u)
        // More than a second passes before the heir looks again; the vault then reaches the heir
        // with the legacy role, and once accepted its note is readable.
        Thread.sleep(1100)
        val offered = heir.vaults().single { it.id == vaultId }
        assertEquals("legacy", offered.role)
        heir.acceptVault(vaultId, "")
        assertEquals(listOf("Will"), heir.titles(vaultId))
    }

    @Test
    fun aFamilyIsStartedJoinedAndAMembersRecoveryApprovedByTheOrganiser() = runBlocking<Unit> {
        val organiser = account(ann)
        val member = account(bob)
        organiser.startFamily()
        // A second family from the same organiser is refused.
        refused { organiser.startFamily() }
        // Inviting needs the member's fingerprint. The invitation mail goes out, and the member
        // sees who sent it, along with the organiser's fingerprint that joining needs.
        organiser.inviteToFamily(bob, organiser.findPerson(bob)!!.fingerprint)
        assertTrue(mailed(bob, "family-invitation"))
        val invitation = member.family().invitations.single()
        assertEquals(ann, invitation.organizerEmail)
        member.joinFamily(invitation.familyId, invitation.organizerFingerprint!!)
        val family = organiser.family().family!!
        // Both members count as joined, and a note in the family vault reaches the member after
        // the organiser and then the member sync.
        assertEquals(listOf(true, true), family.members.map { it.joined })
        organiser.createItem(family.vaultId, note("Wi-Fi"), "note")
        organiser.sync()
        member.sync()
        assertEquals(listOf("Wi-Fi"), member.titles(family.vaultId))

        // The member, locked out, asks the organiser, who approves with the code read out to them.
        val attempt = startFamilyRecovery(server, bob)
        // The emailed code confirms the attempt. The request is already listed, but the organiser
        // cannot approve it until the member has turned family recovery on.
        attempt.confirm(emailedCode(bob, "family-recovery"))
        refused { organiser.approveFamilyRequest(organiser.family().family!!.requests.single().requestId, attempt.code()) }
        member.setFamilyRecovery(true)
        val request = organiser.family().family!!.requests.single()
        assertEquals(bob, request.email)
        // A wrong code is refused and the code the attempt shows approves it. finish then returns
        // a new secret key, a login on a new local file with the new password reads the family
        // vault, and the request is gone.
        refused { organiser.approveFamilyRequest(request.requestId, "000000") }
        organiser.approveFamilyRequest(request.requestId, attempt.code())
        val secretKey = attempt.finish("new pw")!!
        val recovered = Vault.logIn(File(folder.root, "bob-again").path, server, bob, "new pw", secretKey, "tablet", null)
        assertEquals(listOf("Wi-Fi"), recovered.titles(family.vaultId))
        assertTrue(organiser.family().family!!.requests.isEmpty())

        // Once removed and synced, the member has no family and no longer sees the family vault.
        organiser.removeFromFamily(family.members.single { !it.you }.accountId)
        member.sync()
        assertTrue(member.family().family == null)
        assertFalse(member.vaults().any { it.id == family.vaultId })
    }

    @Test
    fun trustedContactsTogetherRebuildTheRecoveryCodeThatRecoversTheAccount() = runBlocking<Unit> {
        val carol = "carol.${System.nanoTime()}@example.org"
        val owner = account(ann)
        val helpers = listOf(account(bob), account(carol))
        // A list of only Bob is refused. With an unknown address added, setup still goes through,
        // names that address in its problem and keeps only the two real contacts.
        refused { owner.setUpTrustedContacts("pw", listOf(bob)) }
        val setup = owner.setUpTrustedContacts("pw", listOf(bob, carol, "nobody@example.org"))
        assertTrue(setup.problem!!.contains("nobody@example.org"))
        assertEquals(listOf(bob, carol), owner.trustedContacts().contacts)
        // Each helper holds one share for Ann. Both together rebuild the code setup returned, and
        // one alone throws.
        val shares = helpers.map { it.heldRecoveryShares().single { share -> share.email == ann }.share }
        assertEquals(setup.recoveryCode, joinRecoveryShares(ann, shares))
        try {
            joinRecoveryShares(ann, shares.take(1))
            fail("one part alone rebuilt the code")
        } catch (_: PrinonexException.Message) {
        }
        // Removing the contacts clears what the helpers hold, yet the shares read earlier still
        // rebuild a code that works below.
        owner.removeTrustedContacts()
        assertTrue(helpers[0].heldRecoveryShares().isEmpty())

        // The rebuilt code is the account's recovery code.
        val recovery = startRecovery(server, ann)
        // The emailed code and the rebuilt recovery code set a new password; logging in with it
        // and the returned secret key shows the account was recovered.
        val recovered = recovery.finish(emailedCode(ann, "recovery"), joinRecoveryShares(ann, shares), "new pw")
        Vault.logIn(File(folder.root, "ann-again").path, server, ann, "new pw", recovered.secretKey, "tablet", null)
    }
}
