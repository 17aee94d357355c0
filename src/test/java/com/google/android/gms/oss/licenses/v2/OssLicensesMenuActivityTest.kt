package com.google.android.gms.oss.licenses.v2

import android.os.Looper
import androidx.emoji2.text.EmojiCompat
import androidx.lifecycle.ViewModelProvider
import de.ralmetra.app.android.ui.system.resumeComposeDispatcher
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OssLicensesMenuActivityTest {

    @Test
    fun theScreenListsTheLicencesAndOpensOne() {
        // The screen starts its load from a LaunchedEffect: Compose's dispatcher must not be left stuck by earlier tests.
        resumeComposeDispatcher()
        // EmojiCompat is process-wide: the stories SDK's views configure it from a font provider the host lacks.
        EmojiCompat.reset(null as EmojiCompat?)
        val activity = Robolectric.buildActivity(OssLicensesMenuActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(activity)[LicensesViewModel::class.java]
        val end = System.currentTimeMillis() + 30_000
        while (viewModel.state.value !is LoadedState && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val okhttp = (viewModel.state.value as LoadedState).licenses.first { it.name == "OkHttp" }
        assertTrue(runBlocking { viewModel.loadLicenseText(okhttp) }.contains("Apache License"))
    }
}
