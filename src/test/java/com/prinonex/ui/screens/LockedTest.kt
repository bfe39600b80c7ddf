/*
 * Drives the lock screen, the accounts kept on the device and biometric unlock, with accounts made
 * directly through AppModel and screens operated by shared helpers from GettingIn. Most tests make
 * an account, lock the model and only then start the window, so it opens on the lock screen. The
 * biometric tests start the window first, turn the sensor on, and control PersonAtSensor.confirms
 * to decide whether the person at the sensor confirms. Results are checked on the model's phase,
 * current account, other accounts and storage.
 */
package com.prinonex.ui.screens

import android.hardware.biometrics.BiometricManager
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import com.prinonex.Window
import com.prinonex.model.AppModel
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import com.prinonex.ui.screens.GettingIn.PASSWORD
import com.prinonex.ui.screens.GettingIn.newEmail
import com.prinonex.ui.screens.GettingIn.server
import com.prinonex.ui.screens.GettingIn.tap
import com.prinonex.ui.screens.GettingIn.type
import com.prinonex.ui.screens.GettingIn.until
import com.prinonex.ui.screens.GettingIn.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/** Jobs 16-20: the lock screen, the accounts on this device, and biometric unlock. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class LockedTest {
    @get:Rule val rule = createEmptyComposeRule()

    private lateinit var window: Window
    /**
     * Read through window.app, so it only works after start() has built the Window.
     */
    private val model: AppModel get() = window.app.model

    @Before
    fun start() {
        RuntimeEnvironment.setQualifiers("+h2000dp")
        AndroidKeyStoreStandIn.install()
        // The Window is built here but started by each test, after that test's accounts are in
        // place.
        window = Window(rule)
    }

    /** An account made and opened on this device, its Secret Key already saved. */
    private fun newAccount(): String = newEmail().also {
        // Opens the account on the model; secretKeySaved then marks its Secret Key as saved.
        runBlocking { model.createAccount(server(), it, PASSWORD) }
        model.secretKeySaved()
    }

    /** The device has a strong sensor with a finger on file, as the app sees on coming to the foreground. */
    private fun sensor() {
        Shadow.extract<ShadowBiometricManager>(window.app.getSystemService(BiometricManager::class.java)).apply {
            // The BiometricManager shadow reports that a strong biometric can authenticate.
            setCanAuthenticate(true)
            setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        }
        model.cameToForeground()
    }

    @Test
    fun addingAnAccountCanBeBackedOutOfAndTheLockScreenSwitchesAccounts() {
        val first = newAccount()
        // Locked before the window starts, so it opens on the lock screen.
        model.lock()
        window.start()
        rule.tap("Add an account")
        // Backing out of Add an account returns to the lock screen of the first account, still
        // locked.
        rule.tap("Back to $first")
        rule.waitFor("Master password")
        assertEquals(AppModel.Phase.LOCKED, model.phase)
        assertEquals(first, model.account!!.email)

        rule.tap("Add an account")
        rule.waitFor("I have an account")
        // The second account is made through the model and becomes the current one.
        val second = newAccount()
        model.lock()
        // Tapping the first account's e-mail on the lock screen switches back to it.
        rule.tap(first)
        rule.until("switched") { model.account?.email == first }
        rule.waitFor(second)
        assertEquals(AppModel.Phase.LOCKED, model.phase)
        // The second account is then listed among the other accounts, still locked.
        assertEquals(listOf(second), model.otherAccounts.map { it.email })
    }

    @Test
    fun theMasterPasswordUnlocksAndAWrongOneIsRefused() {
        newAccount()
        // The text passed to lock is shown on the lock screen.
        model.lock("Locked after 1 minute away.")
        window.start()
        rule.waitFor("Locked after 1 minute away.")
        rule.type("Master password", "not the password")
        rule.tap("Unlock")
        rule.waitFor("The password or Secret Key is wrong.")
        assertEquals(AppModel.Phase.LOCKED, model.phase)

        // Replaces the wrong text, so the field holds only the real password.
        rule.onNodeWithContentDescription("Master password").performTextReplacement(PASSWORD)
        rule.tap("Unlock")
        rule.waitFor("Items")
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
    }

    @Test
    fun theSensorUnlocksWhenThePersonConfirmsAndACancelledOfferSaysNothing() {
        sensor()
        window.start()
        newAccount()
        PersonAtSensor.confirms = true
        // Biometrics are turned on through the model while the person confirms.
        model.background { model.setBiometrics(true) }
        rule.until("biometrics on") { model.biometricsEnabled }

        // With confirms false, the prompt offered on locking is cancelled, and no failure message
        // may show.
        PersonAtSensor.confirms = false
        model.lock()
        rule.waitFor("Unlock with Biometric unlock")
        assertEquals(AppModel.Phase.LOCKED, model.phase)
        assertEquals(0, rule.onAllNodesWithText("That didn't unlock", substring = true).fetchSemanticsNodes().size)

        // With confirms true, tapping the unlock button opens the vault.
        PersonAtSensor.confirms = true
        rule.tap("Unlock with Biometric unlock")
        rule.waitFor("Items")
        assertEquals(AppModel.Phase.UNLOCKED, model.phase)
    }

    @Test
    fun biometricUnlockIsTurnedOnAndOffUnderAccount() {
        sensor()
        window.start()
        newAccount()
        rule.waitFor("Items")
        rule.onNodeWithTag("tab-account").performClick()
        PersonAtSensor.confirms = true
        // The same row turns biometric unlock on here and off again below.
        rule.tap("Unlock with Biometric unlock")
        rule.until("biometrics on") { model.biometricsEnabled }
        // Turning it on stores a device unlock; turning it off removes it.
        assertTrue(model.storage.hasDeviceUnlock)

        rule.tap("Unlock with Biometric unlock")
        rule.until("biometrics off") { !model.biometricsEnabled }
        assertFalse(model.storage.hasDeviceUnlock)
    }

    @Test
    fun theLockScreenRemovesTheAccountFromThisDevice() {
        newAccount()
        model.lock()
        window.start()
        rule.tap("Remove this account from this device")
        rule.waitFor("Remove this account from this device?")
        rule.tap("Remove")
        rule.waitFor("Create account")
        assertEquals(AppModel.Phase.WELCOME, model.phase)
        assertTrue(model.storage.accounts.isEmpty())
        // Removing the last account returns to the welcome phase with no stored accounts and no
        // Secret Key.
        assertNull(runBlocking { model.storage.secretKey() })
    }
}
