/*
 * Shows a form where the user enters an email and requests a password reset. Any email carried by
 * the starting intent is copied into the view model's state before the views are bound. Text edits
 * keep that state current and toggle the submit button. Submitting locks the form, asks the
 * account manager for a reset and closes the screen once the returned live data reports true.
 */
package de.ralmetra.app.android.ui.login

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.updatePadding
import androidx.core.widget.doAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.ForgotPasswordViewBinding
import de.ralmetra.app.android.ui.shared.createIntent
import de.ralmetra.app.android.ui.view.setInsetsListener
import de.ralmetra.toolbox.android.view.bindEditorAction
import de.ralmetra.toolbox.android.view.setThrottledClickListener

@AndroidEntryPoint
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity() {

    companion object {

        private const val EXTRA_EMAIL = "email"

        fun createIntent(context: Context, email: String?): Intent {
            return context.createIntent(ForgotPasswordActivity::class.java, null)
                .putExtra(EXTRA_EMAIL, email)
        }
    }

    private val viewModel: ForgotPasswordViewModel by viewModels()

    private val email by lazy { intent?.extras?.get(EXTRA_EMAIL) as? String }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including recreation, so the intent's email replaces any
        // value the retained view model held.
        viewModel.uiState.email = email
        val binding = setUpContent()
        viewModel.bind(binding)
    }

    private fun setUpContent(): ForgotPasswordViewBinding {
        val binding = ForgotPasswordViewBinding.inflate(layoutInflater)
        binding.root.setInsetsListener(false) { insets ->
            binding.root.updatePadding(bottom = insets.bottom)
        }
        setContentView(binding.root)
        return binding
    }

    private fun ForgotPasswordViewModel.bind(binding: ForgotPasswordViewBinding) {
        val vm = this
        val activity = this@ForgotPasswordActivity
        val onResetRequested = { activity.finish() }

        binding.edtEmail.setText(vm.uiState.email)
        binding.edtEmail.bindEditorAction(binding.btnSubmit)
        binding.edtEmail.doAfterTextChanged {
            // Cleared text is stored as an empty string rather than null; the check below disables
            // the button in both cases.
            vm.uiState::email.set(it?.toString())
            binding.btnSubmit.isEnabled = vm.uiState.email.isNullOrEmpty().not()
        }

        binding.ivClose.setOnClickListener {
            (binding.root.context as? Activity)?.finish()
        }

        binding.btnSubmit.setThrottledClickListener {
            // Locks every control while the request runs, so repeated taps cannot start a second
            // request.
            binding.applyState(isReadyState = false, enableButton = false)
            vm.accountManager.requestPasswordReset(vm.uiState.email.orEmpty())
                .observe(activity) { success ->
                    binding.applyState(isReadyState = true, enableButton = true)
                    // On false or null the form becomes usable again and the screen stays open.
                    if (success == true) onResetRequested()
                }
        }

        // Sets the initial state: the listener is added after setText, so it never sees the
        // prefilled value.
        binding.btnSubmit.isEnabled = vm.uiState.email.isNullOrEmpty().not()
    }
}
