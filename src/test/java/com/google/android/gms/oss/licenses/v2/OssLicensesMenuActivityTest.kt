package com.google.android.gms.oss.licenses.v2

import android.os.Looper
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OssLicensesMenuActivityTest {

    /** The screen's view model, as the activity makes it: it lists the licences that the app ships and reads one. */
    @Test
    fun theLicencesAreListedAndOneIsRead() {
        val viewModel = LicensesViewModel(RuntimeEnvironment.getApplication())
        viewModel.loadLicenses()
        val end = System.currentTimeMillis() + 10_000
        while (viewModel.state.value !is LoadedState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val okhttp = (viewModel.state.value as LoadedState).licenses.first { it.name == "OkHttp" }
        assertTrue(runBlocking { viewModel.loadLicenseText(okhttp) }.contains("Apache License"))
    }
}
