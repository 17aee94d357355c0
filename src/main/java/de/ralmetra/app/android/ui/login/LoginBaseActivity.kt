/*
 * Gives login screens a shared back-press callback: onCreate registers an empty, disabled handler
 * and keeps it in backPressedCallback, which is usable only after super.onCreate has run.
 */
package de.ralmetra.app.android.ui.login

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import de.ralmetra.app.android.MaintenanceAwareActivity

abstract class LoginBaseActivity : MaintenanceAwareActivity() {
    lateinit var backPressedCallback: OnBackPressedCallback

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered in the disabled state.
        backPressedCallback = onBackPressedDispatcher.addCallback(this, false) { }
    }
}
