/*
 * Shows a bottom sheet that asks the user to accept campaign legal terms before subscribing. Two
 * Legals objects, read lazily from the fragment arguments, become tappable links in one text view,
 * and each link navigates to a legal note screen. A checkbox sets the accepted flag. The subscribe
 * button dismisses the sheet and posts a LegalsAcceptedEvent only while that flag is true.
 */
package de.ralmetra.app.android.ui.campaign

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.annotation.StringRes

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.CampaignSubscribeDialogFragmentBinding
import de.ralmetra.app.android.models.legals.Legals
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.shared.TextLinkAction
import de.ralmetra.app.android.ui.shared.applyLinkActions
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.app.android.ui.shared.post

class CampaignSubscribeDialogFragment : BottomSheetDialogFragment(R.layout.campaign_subscribe_dialog_fragment) {
    /**
     * Only the checkbox listener writes this flag, and it starts false, so the subscribe button
     * does nothing until the box is ticked.
     */
    var accepted = false
    internal val mBinding by viewBinding(CampaignSubscribeDialogFragmentBinding::bind, null)

    @Suppress("DEPRECATION")
    private val participationConditions by lazy {
        // API 33 and above use the typed getParcelable overload, and older levels use the
        // deprecated untyped one, which the suppression covers. A missing bundle or key gives null
        // either way.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("participationConditions", Legals::class.java)
        } else {
            arguments?.getParcelable<Legals>("participationConditions")
        }
    }

    @Suppress("DEPRECATION")
    private val privacyPolicy by lazy {
        // Same version split as participationConditions, reading the privacyPolicy key instead.
        if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable("privacyPolicy", Legals::class.java)
        } else {
            arguments?.getParcelable<Legals>("privacyPolicy")
        }
    }

    /**
     * Carries no data, so posting an instance only signals that the terms were accepted.
     */
    class LegalsAcceptedEvent

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        if (dialog != null) {
            // Setting the state once the dialog shows makes the sheet open fully expanded instead
            // of at its peek height.
            dialog.setOnShowListener {
                (dialog as? BottomSheetDialog)?.behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        mBinding.acceptCheckbox.setOnCheckedChangeListener { _, isChecked -> accepted = isChecked }
        val legalsText = mBinding.legalsText
        // Both links are applied to the same legalsText view. A null argument skips its link, so
        // that text stays without navigation.
        bindLegalLink(legalsText, participationConditions, R.string.campaign_participation_conditions)
        bindLegalLink(legalsText, privacyPolicy, R.string.campaign_privacy_policy)
        mBinding.subscribeButton.setOnClickListener {
            // Clicks are ignored until the checkbox is ticked, so the sheet closes only after the
            // legal terms are accepted. The acceptance event (what the campaign screens' onEvent
            // subscribe on; the compiled CampaignClickListener posted it) follows the dismiss.
            if (accepted) {
                dismiss()
                LegalsAcceptedEvent().post()
            }
        }
    }

    // Turns the given text into a link that navigates to the legal note
    private fun bindLegalLink(textView: TextView, legals: Legals?, @StringRes textRes: Int) {
        // With null legals nothing is applied to the view.
        if (legals != null) {
            textView.applyLinkActions(
                TextLinkAction.createNavigationAction(
                    { it.getString(textRes) },
                    MainNavDirections.ToLegalNote().apply {
                        // The Policy takes the description, headline, id and type from the Legals,
                        // and its first two arguments are left null.
                        setPolicy(
                            Policy(null, null, legals.description, legals.headline, legals.legalId, legals.type, -1)
                        )
                    }
                )
            )
        }
    }

    companion object
}
