package com.prinonex.autofill

import androidx.test.core.app.ApplicationProvider
import com.prinonex.PrinonexApplication
import com.prinonex.stubs.PersonAtSensor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Which place a form is filled for, with the browser list the application ships. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [PersonAtSensor::class])
class CallersTest {
    private val app: PrinonexApplication = ApplicationProvider.getApplicationContext()

    @Test
    fun aWebDomainFromAnUnlistedAppIsNotTrusted() {
        // An app that reports a web page is not a browser on the list, so its logins are the app's own.
        assertEquals(
            "androidapp://com.example.notes",
            Callers.INSTANCE.place(app, "com.example.notes", "bank.example", "https"),
        )
    }
}
