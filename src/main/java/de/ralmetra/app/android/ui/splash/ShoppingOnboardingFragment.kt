/*
 * Dialog-style fragment that shows the shopping onboarding layout and is closed by the accept
 * action of its bottom view. Hilt injects the controller and tracking before the lifecycle
 * callbacks use them. Accepting records a wishlist-open tracking event and dismisses the dialog.
 * The dismissal then saves a "seen" flag in the controller's preferences, but only while the host
 * activity is still alive.
 */
package de.ralmetra.app.android.ui.splash

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentShoppingOnboardingBinding
import de.ralmetra.app.android.ui.shared.tracking.Tracking
import de.ralmetra.app.android.ui.shared.view.OnboardingDialogShowListener
import javax.inject.Inject

@AndroidEntryPoint
class ShoppingOnboardingFragment : Hilt_ShoppingOnboardingFragment() {

    /**
     * Nullable so it can be released in onDestroyView; it is only valid between onCreateView and
     * onDestroyView.
     */
    private var binding: FragmentShoppingOnboardingBinding? = null

    @Inject
    lateinit var controller: OnboardingController

    @Inject
    lateinit var tracking: Tracking

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Inflated with no parent and not attached, so no layout params from the container are
        // applied to the root.
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.fragment_shopping_onboarding, null, false)
        binding = FragmentShoppingOnboardingBinding.bind(root)
        // The non-null assertion cannot fail here because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A missing activity counts as finishing, so in that case the seen flag is not written.
        val isActivityFinishing = activity?.isFinishing ?: true
        if (!isActivityFinishing) {
            // apply() commits the flag asynchronously, so dismissal does not wait on disk.
            controller.preferences.edit().putBoolean("shopping onboarding seen", true).apply()
        }
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val dialog = dialog
        // The dialog is null when the fragment is not shown as a dialog, so no show listener is
        // set then.
        if (dialog != null) {
            dialog.setOnShowListener(OnboardingDialogShowListener(this, dialog))
        }

        binding?.onboardingBottomView?.listener = (object : OnboardingBottomView.Listener {
            override fun onAccept() {
                tracking.trackWishlistOpen()
                // The dismiss leads to onDismiss, which is where the seen flag gets stored.
                dismiss()
            }
        })
    }
}
