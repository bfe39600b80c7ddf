package com.prinonex

import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import com.prinonex.stubs.AndroidKeyStoreStandIn
import com.prinonex.stubs.PersonAtSensor
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowLoadedApk

/**
 * The program's start here (not a test of a job): `mvn -B -q test -Dtest=Launcher -Dprinonex.home=FOLDER`.
 * Robolectric builds PrinonexApplication from the manifest with the app's own files under FOLDER, so a
 * second start finds the account the first made (the keystore stand-in keeps its keys there too); MainActivity starts through the launcher intent and
 * draws; the window's texts and controls are printed from the semantics tree. The stand-in core's
 * server folder is its setting, PRINONEX_SERVER_DIR (the pom sets it for Maven's runs).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class, AppFolder::class])
class Launcher {
    @get:Rule val rule = createEmptyComposeRule()

    @Test
    fun start() {
        AndroidKeyStoreStandIn.install(File(AppFolder.home(), "keystore-stand-in"))
        val window = Window(rule).start()
        val app = window.app
        println("Prinonex started: files in ${app.dataDir}, server folder ${System.getenv("PRINONEX_SERVER_DIR") ?: File(app.noBackupFilesDir, "prinonex-server")}")
        println("Phase ${app.model.phase}; the window shows:")
        window.shown().forEach { println("  $it") }
    }
}

/** Puts the app's data folder (files, no-backup files, preferences) where -Dprinonex.home names. */
@Implements(className = "android.app.LoadedApk", isInAndroidSdk = false)
class AppFolder : ShadowLoadedApk() {
    @Implementation
    protected fun getDataDirFile(): File = home()

    companion object {
        fun home(): File {
            val home = System.getProperty("prinonex.home") ?: error("name the app's folder: -Dprinonex.home=FOLDER")
            return File(home).absoluteFile.also { it.mkdirs() }
        }
    }
}
