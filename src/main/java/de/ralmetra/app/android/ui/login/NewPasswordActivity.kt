package de.ralmetra.app.android.ui.login

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.NewPasswordViewBinding
import de.ralmetra.app.android.ui.view.setInsetsListener

/**
 * Sets a new password with the token of the reset link (opened by DeeplinkLaunchTask).
 */
@AndroidEntryPoint
class NewPasswordActivity : Hilt_NewPasswordActivity() {

    private val viewModel: NewPasswordViewModel by viewModels()

    /**
     * Enabled once the password was changed: back then leads to the splash screen.
     */
    var backPressCallback: OnBackPressedCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A link without token leaves it null; the server then refuses the change.
        viewModel.uiState.token = intent?.getStringExtra("token")
        backPressCallback = onBackPressedDispatcher.addCallback(this, false) {
            NewPasswordCallbackAdapter(this@NewPasswordActivity, 0).invoke(null)
        }

        val binding = NewPasswordViewBinding.inflate(layoutInflater)
        binding.root.setInsetsListener { insets -> LoginCallbackAdapter(binding, 4).invoke(insets) }
        setContentView(binding.root)

        binding.password.doAfterTextChanged { viewModel.uiState.password = it?.toString() }
        binding.backButton.setOnClickListener(NewPasswordNavigationClickListener(binding, 0))
        binding.button.setOnClickListener(
            NewPasswordClickListener(viewModel, this, binding, NewPasswordCallbackAdapter(this, 1))
        )
    }
}
