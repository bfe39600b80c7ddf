/*
 * Checks the application's own model against the core and the server folder, with
 * AndroidKeyStoreStandIn installed before each test and PersonAtSensor giving the biometric
 * prompt's answer. Each test drives the model through one path: biometric unlock, opening from a
 * folder, password change, device approval, recovery or removal from the device. It then checks
 * the model's phase, storage or error. Errors are caught with failure and judged by type and user
 * message. Helpers that play another device or read mail go straight to the core and the server's
 * outbox, outside the model. After each test the application's scope is cancelled.
 */
package com.prinonex.model

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor
import androidx.activity.ComponentActivity
import androidx.test.core.app.ApplicationProvider
import com.prinonex.PrinonexApplication
import com.prinonex.core.PrinonexException
import com.prinonex.core.Vault
import com.prinonex.core.createAccount
import com.prinonex.core.serverAddress
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import com.prinonex.testMain
import java.io.File
import java.util.UUID
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.runTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The model as the application builds it at start, against the core, keystore and sensor stand-ins: the rules and error paths the window tests do not reach. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class AppModelTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * Every test runs under runTest on this dispatcher.
     */
    private val dispatcher = testMain
    private lateinit var app: PrinonexApplication
    private lateinit var model: AppModel

    @Before
    fun start() {
        AndroidKeyStoreStandIn.install()
        app = ApplicationProvider.getApplicationContext()
        // The model is the one the application built, not a new one, so what the application sets
        // up at start is part of what is tested.
        model = app.model
    }

    @After
    fun stop() {
        // Stops coroutines the application started, so none run on into the next test.
        app.scope.cancel()
    }

    /**
     * A random address per call keeps accounts apart on the shared server folder, and the address
     * is returned so tests can recover with it.
     */
    private suspend fun newAccount() = "${UUID.randomUUID()}@example.org".also { model.createAccount(SERVER, it, PASSWORD) }

    /** Another device of the account, through the core alone. */
    private suspend fun otherDevice(email: String, secretKey: String) =
        Vault.logIn(folder.newFolder().path + "/vault.sqlite", serverAddress(SERVER), email, PASSWORD, secretKey, "Tablet", null)

    /** The code in the last e-mail of this kind, from the outbox of the core's server folder. */
    private fun emailedCode(email: String, kind: String): String {
        // The server folder is named after the host of SERVER.
        val outbox = File(System.getenv("PRINONEX_SERVER_DIR"), "vault.example.org/outbox/$email")
        val mail = outbox.listFiles()!!.filter { it.name.endsWith("-$kind.txt") }.maxBy { it.name }
        return Regex("\\d{6}").findAll(mail.readText()).last().value
    }

    /**
     * Returns what work threw; if work finishes normally the test fails with an AssertionError.
     */
    private suspend fun failure(work: suspend () -> Unit): Throwable =
        runCatching { work() }.exceptionOrNull() ?: throw AssertionError("it did not fail")

    @Test
    fun biometricUnlockTakesThePersonsYes() = runTest(dispatcher) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup()
        newAccount()
        // PersonAtSensor.confirms decides whether the person at the sensor says yes. With yes,
        // turning biometrics on and then unlocking after a lock both succeed.
        PersonAtSensor.confirms = true
        model.setBiometrics(true)
        assertTrue(model.biometricsEnabled)
        model.lock()
        model.unlockWithBiometrics()
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)

        model.lock()
        PersonAtSensor.confirms = false
        // A no leaves the model locked, with a message that points to the master password.
        val declined = failure { model.unlockWithBiometrics() }
        assertEquals("That didn't unlock. Try again, or use your master password.", declined.userMessage)
        assertEquals(AppModel.Phase.LOCKED, model.phase)
        // A declined prompt keeps the stored unlock for the next try.
        assertTrue(model.biometricsEnabled)
    }

    /** A document provider that only counts what is asked of it. */
    class CountingDocuments : ContentProvider() {
        /**
         * Each override adds one, so any query, type lookup, write, open or call on the provider
         * shows in the count.
         */
        var asked = 0

        override fun onCreate() = true

        override fun query(uri: Uri, columns: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor? = null.also { asked++ }

        override fun getType(uri: Uri): String? = null.also { asked++ }

        override fun insert(uri: Uri, values: ContentValues?): Uri? = null.also { asked++ }

        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0.also { asked++ }

        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0.also { asked++ }

        override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? = null.also { asked++ }

        override fun call(method: String, arg: String?, extras: Bundle?): Bundle? = null.also { asked++ }
    }

    @Test
    fun folderVaultNeedsAVerifiedLicenceBeforeTheFolderIsRead() = runTest(dispatcher) {
        // Registered under the same authority as the folder URI below, so any read or write of
        // that folder would land here.
        val documents = Robolectric.setupContentProvider(CountingDocuments::class.java, "com.example.documents")
        val refused = failure {
            model.openFromFolder("content://com.example.documents/tree/vault", PASSWORD, SECRET_KEY, MADE_UP_LICENCE)
        }
        assertTrue(refused is PrinonexException.Message)
        assertTrue(refused.userMessage, refused.userMessage.contains("licence"))
        // Zero asks means the licence was refused before the folder was touched. Nothing of the
        // attempt stays in storage: no account, no sync folder and no directory.
        assertEquals("the picked folder was read or written", 0, documents.asked)
        assertTrue(model.storage.accounts.isEmpty())
        assertNull(model.storage.syncFolder)
        assertFalse(model.storage.directory.exists())
    }

    @Test
    fun changedPasswordUnlocksAndTheOldOneNoLonger() = runTest(dispatcher) {
        newAccount()
        // The password is changed through the core vault the model holds. After locking, the old
        // password fails as WrongCredentials and only the new one unlocks.
        model.vault!!.vault.changePassword(PASSWORD, NEW_PASSWORD)
        model.lock()
        assertTrue(failure { model.unlock(PASSWORD) } is PrinonexException.WrongCredentials)
        model.unlock(NEW_PASSWORD)
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
    }

    @Test
    fun aNewDeviceLogsInOnceADeviceOfTheAccountApprovesItsCode() = runTest(dispatcher) {
        val email = "${UUID.randomUUID()}@example.org"
        // The account and its first device are made through the core, so the model is a second
        // device.
        val secretKey = createAccount(serverAddress(SERVER), email, PASSWORD)
        val first = otherDevice(email, secretKey)

        val code = model.startDeviceLogIn(SERVER, email)
        model.confirmDeviceLogIn(emailedCode(email, "device-log-in"))
        // finishDeviceLogIn waits for the approval, so it runs in its own coroutine while the
        // first device answers. join then waits for it to end.
        val finishing = launch { model.finishDeviceLogIn() }
        val asking = first.waitingDevices().single()
        // A code one off the right one, wrapping at a million: 004217 becomes 004218 and 999999
        // becomes 000000, so it never equals code.
        val otherCode = ((code.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        assertTrue(failure { first.approveDevice(asking.id, otherCode) } is PrinonexException.Message)
        first.approveDevice(asking.id, code)
        finishing.join()

        // The model ends up unlocked with the account's secret key, and the account has two
        // devices and none waiting.
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
        assertEquals(secretKey, model.vault!!.vault.secretKey())
        assertEquals(2, first.devices().size)
        assertTrue(first.waitingDevices().isEmpty())
    }

    @Test
    fun aRecoveryCodeSetsANewPasswordThatUnlocks() = runTest(dispatcher) {
        val email = newAccount()
        // The code setUpRecoveryCode returns is the one the user keeps.
        val recoveryCode = model.vault!!.vault.setUpRecoveryCode(PASSWORD)
        assertTrue(model.vault!!.vault.hasRecoveryCode())
        model.lock()

        val recovery = model.startRecovery(SERVER, email)
        val emailCode = emailedCode(email, "recovery")
        // A recovery code that is not the account's fails as WrongCredentials. The right one given
        // in lower case is accepted, and the recovered kit then carries a new recovery code.
        val wrong = failure { model.finishRecovery(recovery, emailCode, "NPR-AAAAA-BBBBB", NEW_PASSWORD) }
        assertTrue(wrong is PrinonexException.WrongCredentials)
        model.finishRecovery(recovery, emailCode, recoveryCode.lowercase(), NEW_PASSWORD)
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
        assertNotEquals(recoveryCode, model.recoveredKit!!.recoveryCode)

        // Only the new password unlocks afterwards.
        model.lock()
        assertTrue(failure { model.unlock(PASSWORD) } is PrinonexException.WrongCredentials)
        model.unlock(NEW_PASSWORD)
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
    }

    @Test
    fun anAccountTakenOffTheDeviceLeavesItsSyncFolderToNoOtherAccount() = runTest(dispatcher) {
        newAccount()
        // The sync folder and drive device are set on the account that is then removed; the next
        // account created on this device starts with neither.
        model.storage.syncFolder = "content://com.example.documents/tree/vault"
        model.storage.driveDevice = "Phone"
        model.removeFromDevice()
        newAccount()
        assertNull(model.storage.syncFolder)
        assertNull(model.storage.driveDevice)
    }

    private companion object {
        /**
         * Its host is the server folder emailedCode reads mail from.
         */
        const val SERVER = "https://vault.example.org"
        const val PASSWORD = "correct horse battery staple"
        const val NEW_PASSWORD = "purple monkey dishwasher"
        const val SECRET_KEY = "NP1-ABCDE-FGHJK-LMNPQ-RSTUV-WXYZ2"
        const val MADE_UP_LICENCE = "-----BEGIN PRINONEX LICENSE-----\nid: 1\nholder: Nobody\nseats: 5\n-----END PRINONEX LICENSE-----"
    }
}
