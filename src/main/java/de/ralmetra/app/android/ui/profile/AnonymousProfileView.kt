/*
 * Shows login and register buttons for a profile with no signed-in user; the host wires the
 * actions through bindClickListeners, which must run after inflation has set the binding.
 */
package de.ralmetra.app.android.ui.profile

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.AnonymousProfileViewBinding
import de.ralmetra.toolbox.android.view.setThrottledClickListener

@AndroidEntryPoint
class AnonymousProfileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : CoordinatorLayout(
    context, attrs, 0
) {

    private lateinit var binding: AnonymousProfileViewBinding

    fun bindClickListeners(
        onLoginClick: () -> Unit,
        onRegisterClick: (() -> Unit)?
    ) {
        binding.loginButton.visibility = View.VISIBLE
        binding.loginButton.setThrottledClickListener { onLoginClick() }
        // A null register action hides that button, yet a listener is still set, and the ?. call
        // turns a click on it into a no-op.
        binding.registerButton.visibility =
            if (onRegisterClick == null) View.GONE else View.VISIBLE
        binding.registerButton.setThrottledClickListener { onRegisterClick?.invoke() }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = AnonymousProfileViewBinding.bind(this)
    }
}
