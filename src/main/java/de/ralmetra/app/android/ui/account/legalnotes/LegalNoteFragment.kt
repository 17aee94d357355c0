/*
 * Shows a legal note inside a bottom sheet. newInstance packs the note and load options into
 * arguments and installs a back handler. onViewCreated connects the view model's UI state to a
 * handler and starts loading. configureBehavior lets the web view's scrolling work together with
 * the sheet behavior.
 */
package de.ralmetra.app.android.ui.account.legalnotes

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.databinding.FragmentLegalNotesBinding
import de.ralmetra.app.android.domain.coupons.CouponResultMapper
import de.ralmetra.app.android.models.legals.Policy
import de.ralmetra.app.android.ui.shared.view.RalmetraBottomSheetBehavior
import de.ralmetra.toolbox.android.fragment.viewBinding

@AndroidEntryPoint
class LegalNoteFragment : Hilt_LegalNoteFragment() {
    val viewModel: LegalNoteViewModel by viewModels()
    private val mBinding by viewBinding(FragmentLegalNotesBinding::bind, CouponResultMapper(1))

    override fun createViewBinding(): FragmentLegalNotesBinding = mBinding

    override fun configureBehavior(bottomSheetBehavior: RalmetraBottomSheetBehavior<View>) {
        createViewBinding().webView.setOnScrollChangeListener(
            BottomSheetScrollListener(bottomSheetBehavior, this, 0),
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val onState = com.urbanairship.iam.adapter.banner.a_2(this, 10)
        // The observer is bound to viewLifecycleOwner, so it stops with the view, and load is
        // called only after the observer is registered.
        viewModel.uiState.observe(viewLifecycleOwner) { state -> onState(state) }
        viewModel.load()
    }

    companion object {
        val TAG: String = LegalNoteFragment::class.java.simpleName

        fun newInstance(
            policy: Policy? = null,
            campaignImagePath: String? = null,
            policyType: String? = null,
            loadStrategy: LoadStrategy = LoadStrategy.RAW,
        ): LegalNoteFragment {
            val args =
                Bundle().apply {
                    // campaignImagePath is stored under the key "campaignId", and null values are
                    // stored as null entries.
                    putParcelable("policy", policy)
                    putString("campaignId", campaignImagePath)
                    putSerializable("policyType", policyType)
                    putSerializable("loadStrategy", loadStrategy)
                }
            return LegalNoteFragment().apply {
                arguments = args
                // Back presses cancel the dialog when one exists, and the callback starts enabled.
                onBackPressedCallback = (
                    object : OnBackPressedCallback(true) {
                        override fun handleOnBackPressed() {
                            dialog?.cancel()
                        }
                    }
                )
            }
        }
    }
}
