/*
 * Drives the screens for family, organizations, vault sharing, legacy contacts and trusted
 * contacts for one unlocked person through Hub. The other people act through the objects hub.other
 * returns and through core functions, all on the same server folder. E-mailed codes are read from
 * that folder's outbox, and organization invitations are written into it as files. After another
 * person acts, reopen leaves the screen and opens it again so it reads the change. Each test then
 * checks the result on the other person's side, syncing or waiting where needed.
 */
package com.prinonex.ui.screens

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import com.prinonex.core.joinRecoveryShares
import com.prinonex.core.serverAddress
import com.prinonex.core.startFamilyRecovery
import com.prinonex.stubs.PersonAtSensor
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Jobs 49-53: family, organizations, vault sharing, legacy contacts and trusted contacts, with the
 * other people acting through the core on the same server folder.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class PeopleScreensTest {
    @get:Rule val rule = createEmptyComposeRule()
    @get:Rule val folder = TemporaryFolder()

    private val ann = person("ann")
    private val bob = person("bob")
    /**
     * Server files for this server sit under the folder named by PRINONEX_SERVER_DIR.
     */
    private val serverDir = File(System.getenv("PRINONEX_SERVER_DIR"), "people.example.org")

    private fun emailedCode(email: String, kind: String): String {
        // Of the mails of kind for email, the one with the greatest file name is read; listFiles!!
        // fails when that outbox folder doesn't exist.
        val mail = File(serverDir, "outbox/$email").listFiles()!!.filter { it.name.endsWith("-$kind.txt") }.maxBy { it.name }
        // The last six-digit run in the mail is the code: in a mail holding 123456 and then
        // 654321, 654321 is taken.
        return Regex("\\d{6}").findAll(mail.readText()).last().value
    }

    /** Leaves the screen and opens it again from the one before, so it reads what others changed. */
    private fun Hub.reopen(row: String) {
        tapIcon("Back")
        tap(row)
    }

    /**
     * Fails unless exactly one vault is named Personal.
     */
    private fun Hub.personal() = runBlocking { vault.vault.vaults() }.single { it.name == "Personal" }.id

    @Test
    fun theOrganiserStartsAFamilyInvitesApprovesARecoveryRemovesAndEnds() {
        val hub = Hub(rule, folder).unlocked(ann)
        val member = hub.other(bob)
        hub.tap("Family")
        hub.tap("Start a family")
        hub.type("E-mail", bob)
        hub.tap("Find")
        hub.tap("Invite to the family")
        hub.waitFor("Invited")
        val invitation = runBlocking { member.family() }.invitations.single()
        runBlocking {
            // Bob joins with the organizer's fingerprint from the invitation, then turns recovery
            // through the organiser on.
            member.joinFamily(invitation.familyId, invitation.organizerFingerprint!!)
            member.setFamilyRecovery(true)
        }
        // Bob starts a recovery against the server and confirms it with the code e-mailed to him.
        val attempt = runBlocking { startFamilyRecovery(serverAddress(PEOPLE_SERVER), bob) }
        runBlocking { attempt.confirm(emailedCode(bob, "family-recovery")) }

        hub.reopen("Family")
        hub.tap("Approve")
        // The code from Bob's attempt is typed into the organiser's approval dialog.
        hub.type("Code", runBlocking { attempt.code() })
        // index -1 takes the last match, the dialog's Approve rather than the one in the row.
        hub.tap("Approve", index = -1)
        hub.waitGone("Wants back into their account")
        // finish gives a result once the organiser has approved.
        assertNotNull(runBlocking { attempt.finish("new pw") })

        hub.tap("Remove")
        hub.tap("Remove", index = -1)
        hub.waitGone(bob)
        // Bob syncs before his family state is read, so the removal is seen.
        runBlocking { member.sync() }
        assertNull(runBlocking { member.family() }.family)

        hub.tap("End the family")
        hub.tap("End")
        hub.waitFor("Start a family")
        assertNull(runBlocking { hub.vault.family() }.family)
    }

    @Test
    fun aMemberDeclinesJoinsOptsInToRecoveryAndLeaves() {
        val hub = Hub(rule, folder).unlocked(bob)
        val organiser = hub.other(ann)
        runBlocking {
            organiser.startFamily()
            organiser.inviteToFamily(bob, organiser.findPerson(bob)!!.fingerprint)
        }
        hub.tap("Family")
        hub.tap("Decline")
        hub.waitGone(ann)
        // Declining removes Bob from the organiser's member list.
        assertTrue(runBlocking { organiser.family() }.family!!.members.none { it.email == bob })

        runBlocking { organiser.inviteToFamily(bob, organiser.findPerson(bob)!!.fingerprint) }
        hub.reopen("Family")
        hub.tap("Join")
        hub.waitFor("Organised by $ann")
        hub.tap("Recovery through the organiser")
        // Waits until the organiser sees recovery on for Bob.
        rule.waitUntil(10_000) { runBlocking { organiser.family() }.family!!.members.single { it.email == bob }.recovery }

        hub.tap("Leave the family")
        hub.tap("Leave")
        hub.waitFor("Start a family")
        assertTrue(runBlocking { organiser.family() }.family!!.members.none { it.email == bob })
    }

    @Test
    fun anOrganizationsInvitationIsReviewedJoinedAndLeft() {
        val hub = Hub(rule, folder).unlocked(ann)
        // The account's own id, taken from the member marked as you in Personal's sharing.
        val me = runBlocking { hub.vault.vault.vaultSharing(hub.personal()) }.members.single { it.you }.accountId
        // A hex form of nanoTime gives the organization file a name no other run uses.
        val id = java.lang.Long.toHexString(System.nanoTime())
        // An organisation's admin invites the account (the stand-in keeps organisations as these files).
        File(serverDir, "orgs").mkdirs()
        // The noExport policy is what the screen shows as "Exporting is off" after joining.
        File(serverDir, "orgs/$id.json").writeText(
            """{"id":"$id","name":"Acme","owner":"someone","fingerprint":"ACME 1234",
               "members":{"$me":{"email":"$ann","role":"member","joined":false}},"vaults":[],
               "policies":{"noExport":true}}""",
        )
        hub.tap("Organizations")
        hub.waitFor("Fingerprint ACME 1234")
        hub.tap("Join")
        hub.waitFor("Exporting is off")
        assertEquals(listOf("Acme"), hub.vault.orgs.map { it.name })

        hub.tap("Leave Acme")
        hub.tap("Leave")
        hub.waitFor("No organizations")
        // Leaving removes the account's id from the organization file.
        assertFalse(File(serverDir, "orgs/$id.json").readText().contains(me))
    }

    @Test
    fun theOwnerSharesAVaultAfterTheFingerprintCheckChangesTheRoleAndRemovesTheMember() {
        val hub = Hub(rule, folder).unlocked(ann)
        val member = hub.other(bob)
        val personal = hub.personal()
        hub.tap("Vaults")
        hub.tap("Personal")
        hub.type("E-mail", bob)
        hub.tap("Find")
        // The share only goes ahead after the fingerprints are confirmed, which marks Bob as
        // verified.
        hub.tap("The fingerprints match")
        hub.waitFor("Verified $bob")
        hub.tap("Can view")
        hub.tap("Share Personal")
        hub.waitFor("$bob", substring = true)
        val shared = runBlocking { member.vaults() }.single { it.id == personal }
        // Bob sees the vault as an invitation with the viewer role.
        assertEquals("invited" to "viewer", shared.access to shared.role)

        hub.tapIcon("More for $bob")
        hub.tap("Can edit")
        // Changing the role to Can edit reaches Bob as editor.
        rule.waitUntil(10_000) { runBlocking { member.vaults() }.single { it.id == personal }.role == "editor" }

        hub.tapIcon("More for $bob")
        hub.tap("Remove")
        hub.tap("Remove", index = -1)
        rule.waitUntil(10_000) { runBlocking { hub.vault.vault.vaultSharing(personal) }.members.none { it.email == bob } }
        runBlocking { member.sync() }
        // After syncing, Bob no longer has the vault.
        assertFalse(runBlocking { member.vaults() }.any { it.id == personal })
    }

    @Test
    fun aVaultSharedWithYouIsAcceptedAndLeft() {
        val hub = Hub(rule, folder).unlocked(bob)
        val owner = hub.other(ann)
        val trip = runBlocking {
            owner.createVault("Trip")
            val trip = owner.vaults().single { it.name == "Trip" }.id
            owner.shareVault(trip, bob, "editor", owner.findPerson(bob)!!.fingerprint)
            trip
        }
        // Syncing fetches the vault Ann shared, so the items tab offers it for review.
        hub.tap("Sync now")
        hub.toTab("items")
        hub.tap("Review Trip")
        hub.tap("Accept")
        rule.waitUntil(10_000) { hub.vault.usableVaults.any { it.id == trip } }
        assertEquals("accepted", runBlocking { hub.vault.vault.vaults() }.single { it.id == trip }.access)

        hub.tap("Leave this vault")
        hub.tap("Leave")
        rule.waitUntil(10_000) { hub.vault.vaults.none { it.id == trip } }
        // The owner still lists Bob, now marked as having left.
        assertTrue(runBlocking { owner.vaultSharing(trip) }.members.single { it.email == bob }.left)
    }

    @Test
    fun aLegacyContactIsAddedTheirRequestDeniedTheInactivityCheckSetAndTheVaultRenamed() {
        val hub = Hub(rule, folder).unlocked(ann)
        val heir = hub.other(bob)
        val personal = hub.personal()
        hub.tap("Vaults")
        hub.tap("Personal")
        hub.waitFor("LEGACY CONTACTS")
        // index -1 takes the last E-mail field and Find button, those of the legacy contacts
        // section.
        hub.type("E-mail", bob, index = -1)
        hub.tap("Find", index = -1)
        hub.tap("Leave Personal to them")
        // The screen states how long it waits after a request.
        hub.waitFor("Waits 7 days after asking")
        runBlocking { heir.requestLegacyVault(personal) }

        hub.reopen("Personal")
        hub.tap("Say no")
        hub.waitFor("Waits 7 days after asking")
        // Saying no clears the time Bob asked.
        assertNull(runBlocking { heir.legacy() }.vaults.single().requestedAt)

        hub.tap("6 months")
        rule.waitUntil(10_000) { runBlocking { hub.vault.legacy() }.inactivityMonths == 6u }

        hub.tap("Rename vault")
        hub.type("Name", "Estate")
        hub.tap("Save")
        hub.waitFor("Estate")
        assertEquals("Estate", runBlocking { hub.vault.vault.vaults() }.single { it.id == personal }.name)
    }

    @Test
    fun aVaultLeftToYouIsAskedForFromTheAccountTab() {
        val hub = Hub(rule, folder).unlocked(bob)
        val owner = hub.other(ann)
        val personal = runBlocking {
            val id = owner.vaults().single().id
            // Ann leaves her only vault to Bob directly through the core.
            owner.addLegacyContact(id, bob, 3u, owner.findPerson(bob)!!.fingerprint)
            id
        }
        hub.toTab("items")
        // Going to the items tab and back opens the default tab again, which shows the vault left
        // to Bob.
        hub.toTab()
        hub.tap("Ask for it", substring = true)
        hub.waitFor("Asked for", substring = true)
        // Asking records a request time on Ann's legacy contact for that vault.
        assertNotNull(runBlocking { owner.legacy() }.contacts.single { it.vaultId == personal }.requestedAt)
    }

    @Test
    fun trustedContactsAreSetUpAfterTheMasterPasswordAndTurnedOff() {
        val carol = person("carol")
        val hub = Hub(rule, folder).unlocked(ann)
        val helpers = listOf(hub.other(bob), hub.other(carol))
        hub.tap("Trusted contacts")
        hub.type("Contact 1", bob)
        hub.type("Contact 2", carol)
        // With a wrong master password, nothing is set up and no contacts are stored.
        hub.type("Master password", "wrong")
        hub.tap("Set up")
        hub.waitGone("Setting up\u2026")
        assertTrue(runBlocking { hub.vault.trustedContacts() }.contacts.isEmpty())

        hub.type("Master password", PEOPLE_PW)
        hub.tap("Set up")
        hub.waitFor("YOUR NEW RECOVERY CODE")
        // Contacts are stored in the order typed.
        assertEquals(listOf(bob, carol), runBlocking { hub.vault.trustedContacts() }.contacts)
        val shares = runBlocking { helpers.map { it.heldRecoveryShares().single().share } }
        // Each helper holds one share; joined for Ann, they give the recovery code the screen
        // shows.
        hub.waitFor(runBlocking { joinRecoveryShares(ann, shares) })

        hub.tap("Turn off trusted contacts")
        hub.waitFor("CHOOSE YOUR CONTACTS")
        // Turning off takes the share back from the first helper.
        assertTrue(runBlocking { helpers[0].heldRecoveryShares() }.isEmpty())
    }

    @Test
    fun aHelperSeesThePartTheyHold() {
        val hub = Hub(rule, folder).unlocked(bob)
        val carol = person("carol")
        val owner = hub.other(ann)
        hub.other(carol)
        runBlocking { owner.setUpTrustedContacts(PEOPLE_PW, listOf(bob, carol)) }
        hub.tap("Trusted contacts")
        hub.waitFor("PEOPLE WHO TRUST YOU")
        // Bob's screen shows the share he holds for Ann.
        hub.waitFor(runBlocking { hub.vault.heldShares() }.single().share)
    }
}
