/*
 * Exercises the core's password tools on a logged-in vault. The tests cover health checks for
 * weak, reused and plain-HTTP logins, breach counts read from a list file in the server folder,
 * and CSV preview and import. They also export in three formats and re-import into another
 * account, and open a KeePass database. The vault is made on first use in each test, and the login
 * helper fills the core's blank login template.
 */
package com.prinonex.core

import java.io.File
import java.security.MessageDigest
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

/** Password health, breaches, import and export in the native core; the server folder is PRINONEX_SERVER_DIR. */
class ToolsTest {
    @get:Rule
    val folder = TemporaryFolder()

    private val server = serverAddress("tools.example.org")
    /**
     * lazy delays account creation until a test first uses vault, after the folder rule has
     * created its directory.
     */
    private val vault by lazy { account("ann") }

    private fun account(name: String) = runBlocking {
        val address = "$name.${System.nanoTime()}@example.org"
        val secretKey = createAccount(server, address, "pw")
        Vault.logIn(File(folder.root, name).path, server, address, "pw", secretKey, "phone", null)
    }

    private suspend fun login(title: String, password: String, website: String = "https://$title.example.org/in"): String {
        val fields = blankItem("login")
        fields.title = title
        fields.websites = listOf(website)
        // Only the field with id password gets the value; the template's other fields keep their
        // defaults.
        fields.fields = fields.fields.map { if (it.id == "password") it.copy(value = password) else it }
        return vault.createItem("", fields, "login")
    }

    @Test
    fun healthFlagsReusedWeakAndHttpPasswordsAndBreachesComeFromTheList() = runBlocking<Unit> {
        val strong = login("bank", "xK9#vq2LmZ!t7Rw")
        val weak = login("shop", "Password1", website = "http://shop.example.org")
        // Both logins share one password, so the reused group must hold exactly these two ids.
        val reused = listOf(login("mail", "tY7!pW3q#Lz9Vb"), login("chat", "tY7!pW3q#Lz9Vb"))

        val health = vault.passwordHealth()
        assertEquals(4u, health.checked)
        assertEquals(listOf(weak), health.weak.map { it.id })
        // The shop login is the only weak one and the only one on http, so it alone appears in
        // weak and in insecure.
        assertEquals(listOf(weak), health.insecure.map { it.id })
        assertEquals(reused.toSet(), health.reused.single().map { it.id }.toSet())
        // changePages is keyed by item id and gives the change-password page under the site's
        // well-known path.
        assertEquals("https://bank.example.org/.well-known/change-password", health.changePages[strong])

        val list = File(System.getenv("PRINONEX_SERVER_DIR"), "tools.example.org/breaches.txt")
        // Deleting the file first makes the Offline check independent of anything an earlier run
        // left in the server folder.
        list.delete()
        val failed = runCatching { vault.breachedPasswords(null) }.exceptionOrNull()
        assertTrue("no list is no answer, not \"no breaches\"", failed is PrinonexException.Offline)
        // Each list line is an uppercase hex SHA-1 and a count, so hashing Password1 the same way
        // lists only the weak login, with 52 hits.
        val sha1 = MessageDigest.getInstance("SHA-1").digest("Password1".toByteArray()).joinToString("") { "%02X".format(it) }
        list.writeText("0000000000000000000000000000000000000000:3\n$sha1:52\n")
        val breached = vault.breachedPasswords(null).single()
        assertEquals(weak, breached.item.id)
        assertEquals(52uL, breached.count)
    }

    private suspend fun Vault.logins() = items("", null).map { listOf(it.title, it.subtitle, loginCredentials(it.id)?.password) }

    @Test
    fun aCsvImportIsPreviewedConfirmedAndAnExportReadsBackTheSame() = runBlocking<Unit> {
        // The CSV has a header, the same Mail row twice and an empty row, so the preview counts
        // one login, one duplicate and one skipped row.
        val csv = "name,url,username,password,note\nMail,https://mail.example.org,ann,m41l-Pw,\nMail,https://mail.example.org,ann,m41l-Pw,\n,,,,\n"
        val preview = vault.previewImport(csv.toByteArray())
        assertEquals(1u, preview.total)
        assertEquals(listOf(KindCount("Login", 1u)), preview.counts)
        assertEquals(1, preview.duplicates.size)
        assertEquals(1, preview.skipped.size)
        // confirmImport takes no input; it saves what the preceding previewImport prepared.
        assertEquals(1u, vault.confirmImport().saved)
        assertEquals(listOf(listOf("Mail", "ann", "m41l-Pw")), vault.logins())

        login("bank", "xK9#vq2LmZ!t7Rw")
        // Each format is exported with the account password and imported into a new account for
        // that format, whose title, subtitle and password triples must equal the source's.
        for (format in listOf(ExportFormat.CSV, ExportFormat.JSON, ExportFormat.CREDENTIAL_EXCHANGE)) {
            val exported = vault.exportItems("pw", format)
            assertEquals(2u, exported.items)
            val other = account("bob-$format")
            assertEquals(2u, other.previewImport(exported.contents).total)
            other.confirmImport()
            assertEquals(vault.logins(), other.logins())
        }
        // A wrong account password must stop the export with WrongCredentials.
        assertTrue(runCatching { vault.exportItems("wrong", ExportFormat.JSON) }.exceptionOrNull() is PrinonexException.WrongCredentials)
    }

    @Test
    fun aKeepass4DatabaseOpensWithItsPasswordAndRefusesAWrongOne() = runBlocking<Unit> {
        val file = javaClass.getResource("/keepass4.kdbx")!!.readBytes()
        assertTrue(isKeepassDatabase(file))
        // The KeePass file opens only with its own password, given as the second argument; the
        // wrong one fails as WrongCredentials.
        val refused = runCatching { vault.previewImport(file, "wrong", null) }.exceptionOrNull()
        assertTrue(refused is PrinonexException.WrongCredentials)
        val preview = vault.previewImport(file, "kee-pw", null)
        assertEquals("KeePass", preview.source)
        assertEquals(2u, preview.total)
        vault.confirmImport()
        assertEquals(listOf(listOf("Intranet", "ann", "w0rk-Pa55"), listOf("Mail", "ann@example.org", "S3cret-Mail!")), vault.logins())
    }
}
