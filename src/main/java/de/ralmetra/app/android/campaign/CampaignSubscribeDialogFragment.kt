/*
 * Shows a bottom sheet that asks the user to agree before subscribing to a campaign. Ticking the
 * checkbox turns the subscribe button on. Optional links in the links text open the privacy policy
 * or the participation conditions in PrivacyPolicyActivity. Pressing subscribe closes the sheet
 * and then runs the caller's onSubscribe.
 */
package de.ralmetra.app.android.campaign

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import de.ralmetra.app.android.R
import de.ralmetra.app.android.account.PrivacyPolicyActivity
import de.ralmetra.app.android.databinding.CampaignSubscribeDialogFragmentBinding
import de.ralmetra.app.android.model.Legals
import de.ralmetra.app.android.util.LinkUtils
import de.ralmetra.app.android.util.ViewUtils

/**
 * Either legal text may be null, and its link is then not added. onSubscribe runs only from the
 * subscribe button. It is null only in a sheet that the fragment manager recreated (rotation,
 * process restore): the caller that listened is gone, so onCreate closes such a sheet.
 */
class CampaignSubscribeDialogFragment(
    private val privacyPolicy: Legals? = null,
    private val participationConditions: Legals? = null,
    private val onSubscribe: Runnable? = null
) : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. The binding!! accesses are valid only
     * between those two calls.
     */
    private var binding: CampaignSubscribeDialogFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (onSubscribe == null) {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CampaignSubscribeDialogFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Unticking the checkbox turns the button off again, so the button is enabled only while
        // the box is ticked.
        binding!!.checkbox.setOnCheckedChangeListener { _, isChecked ->
            binding!!.subscribeButton.isEnabled = isChecked
        }
        // Each link is added only when its legal text was given. Taps go through a blocking
        // listener with the default delay.
        binding!!.linksText.apply {
            if (privacyPolicy != null) {
                LinkUtils.addDefaultClickableSpan(
                    this,
                    R.string.privacy_policy,
                    ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS, { startActivity(PrivacyPolicyActivity.createIntent(requireContext(), privacyPolicy)) })
                )
            }
            if (participationConditions != null) {
                LinkUtils.addDefaultClickableSpan(
                    this,
                    R.string.participation_conditions,
                    ViewUtils.BlockingClickListener(ViewUtils.BlockingClickAction.DEFAULT_DELAY_MILLIS, { startActivity(PrivacyPolicyActivity.createIntent(requireContext(), participationConditions)) })
                )
            }
        }
        binding!!.subscribeButton.setOnClickListener {
            // The sheet is dismissed before the callback runs, so any UI the callback opens does
            // not appear beneath the sheet.
            dismiss()
            onSubscribe?.run()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
