/*
 * Builds a login screen from a view binding, driven by two Hilt-provided view models and
 * configured entirely from intent extras. Callers build the intent with the companion's
 * createIntent, and onCreate reads those extras back to decide whether the back button and the
 * account-related views show, and which reminder to mark once login succeeds. The login button
 * either hands off to another login activity or submits the input view itself, depending on the
 * same account flag. A compose view draws a toolbar elevation that follows the scroll position
 * through a shared mutable state.
 */
package de.ralmetra.app.android.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.business.PushManager
import de.ralmetra.app.android.databinding.LoginViewBinding
import de.ralmetra.app.android.ui.shared.IntentFlag
import de.ralmetra.app.android.ui.shared.OpenScreenReminder
import de.ralmetra.app.android.ui.shared.ReminderController
import de.ralmetra.app.android.ui.shared.applyFlag
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.shared.markReminderShown
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.datetime.TimeProvider
import javax.inject.Inject

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    @Inject
    lateinit var reminderController: ReminderController

    @Inject
    lateinit var pushManager: PushManager

    @Inject
    lateinit var timeProvider: TimeProvider

    private val loginViewModel: LoginViewModel by viewModels()
    private val usesLegalHintViewModel: UsesLegalHintViewModel by viewModels()
    /**
     * A missing extra, or one of another type, falls back to false, so an intent built without
     * createIntent shows no back button.
     */
    private val backNavigationEnabled: Boolean by lazy { intent?.extras?.get(IntentExtraName) as? Boolean ?: false }
    /**
     * Uses the same false fallback; false hides the footer, info and legal hint views and makes
     * the login button submit the input directly.
     */
    private val aAccountAllowed: Boolean by lazy { intent?.extras?.get(IntentExtraIsAAccountAllowed) as? Boolean ?: false }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        pushManager.syncPending = true
        val binding = LoginViewBinding.inflate(layoutInflater)

        // Null when no reminder was passed; the callback below and openA2aLoginActivity then
        // receive null.
        val openScreenReminder = intent.getSerializableExtra(IntentExtraOpenScreenReminder) as? OpenScreenReminder
        // These values are copied into locals so the listeners below capture plain values instead
        // of reaching back through the activity's properties.
        val loginViewModel = loginViewModel
        val usesLegalHintViewModel = usesLegalHintViewModel
        val withBackButton = backNavigationEnabled
        val accountAllowed = aAccountAllowed
        // Marks the reminder from the intent as shown and is handed to the input view as its last
        // callback.
        val onLoginSuccess = { reminderController.markReminderShown(openScreenReminder) }

        // Only the bottom inset is applied, as bottom padding on the root.
        binding.scroll.setInsetsListener(false) { insets ->
            binding.root.updatePadding(bottom = insets.bottom)
        }
        binding.backView.isVisible = withBackButton
        binding.footerView.isVisible = accountAllowed
        binding.infoView.isVisible = accountAllowed
        binding.legalHintView.isVisible = accountAllowed
        binding.input.setUpWithViewModels(
            loginViewModel,
            timeProvider,
            usesLegalHintViewModel,
            this,
            { binding.input.clearFocus() },
            onLoginSuccess
        )
        binding.input.enableScrollToErrorListener(binding.scroll)
        binding.backView.setOnClickListener { finish() }
        // The compiled listener of this binding that opens the screen about going on without an
        // account (SkipRegistrationActivity).
        binding.infoView.setOnClickListener(BindingClickListener(binding, 1))
        // With aAccountAllowed true, a tap forwards the reminder to openA2aLoginActivity and this
        // screen's input is never submitted.
        binding.loginButtonView.setOnClickListener {
            if (accountAllowed) {
                ReminderController.openA2aLoginActivity(binding.root.context, openScreenReminder)
            } else {
                binding.input.login()
            }
        }
        LegalHintHelper.setUpLegalHint(binding.legalHintView, usesLegalHintViewModel, this)

        // Current scroll position, drives the toolbar elevation shown in the compose view
        val scrollY = mutableStateOf(0)
        binding.scroll.setOnScrollChangeListener { _, _, y, _, _ ->
            scrollY.value = y
        }
        // Ties disposal of the composition to this activity's lifecycle being destroyed.
        binding.toolbarElevationView.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnLifecycleDestroyed(this)
        )
        binding.toolbarElevationView.setContent {
            // Reading scrollY.value here makes each scroll change recompose ToolbarElevation with
            // the new offset.
            ToolbarElevation(scrollY.value)
        }
        setContentView(binding.root)
    }

    companion object {
        private const val IntentExtraName = "withBackNavigation"
        private const val IntentExtraIsAAccountAllowed = "isAAccountAllowed"
        private const val IntentExtraOpenScreenReminder = "openScreenReminder"

        /**
         * With all defaults, the intent has no back navigation, no account flag, no reminder, and
         * the NEW_TASK flag.
         */
        fun createIntent(
            context: Context,
            withBackNavigation: Boolean = false,
            aAccountAllowed: Boolean = false,
            openScreenReminder: OpenScreenReminder? = null,
            isNewAccount: Boolean = false,
        ): Intent = context.createIntent(LoginActivity::class.java, null).apply {
            putExtra("isNewAccount", isNewAccount)
            putExtra(IntentExtraName, withBackNavigation)
            putExtra(IntentExtraIsAAccountAllowed, aAccountAllowed)
            putExtra(IntentExtraOpenScreenReminder, openScreenReminder)
            // For example, createIntent(ctx) gets NEW_TASK, but createIntent(ctx,
            // withBackNavigation = true) does not.
            if (!withBackNavigation) applyFlag(IntentFlag.NEW_TASK)
        }
    }
}
