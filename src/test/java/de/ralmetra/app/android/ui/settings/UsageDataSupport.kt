package de.ralmetra.app.android.ui.settings

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import de.ralmetra.app.android.ui.startup.ConsentInitializer
import de.ralmetra.app.android.ui.startup.SyncManagerInitializer
import de.ralmetra.app.android.ui.system.idleUntil
import de.ralmetra.app.core.consent.Consent
import de.ralmetra.app.core.consent.impl.dataStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

/**
 * Settings (opened by [settings]) → Usage data: the consent banner's dialog, answered with accept all or deny all;
 * returns once the app has stored the decision for every service. The start's initializers that the screen needs
 * (sync, consent SDK) run first, as androidx.startup runs them on a device.
 */
fun decideUsageData(settings: Intent, accept: Boolean) {
    val app = RuntimeEnvironment.getApplication()
    SyncManagerInitializer().create(app)
    ConsentInitializer().create(app)
    val screen = Robolectric.buildActivity(SettingsActivity::class.java, settings).setup().get()
    screen.miscBinding.firstItem.performClick()
    (ShadowDialog.getLatestDialog() as AlertDialog).getButton(if (accept) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE).performClick()
    val decided = if (accept) Consent.State.GRANTED else Consent.State.NOT_GRANTED
    idleUntil { runBlocking { app.dataStore.data.first() }.consents.values.takeIf { it.isNotEmpty() && it.all { state -> state == decided } } }
    screen.finish()
}
