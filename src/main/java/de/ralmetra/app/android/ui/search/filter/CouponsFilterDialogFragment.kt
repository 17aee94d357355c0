/*
 * Shows a dialog for filtering and sorting a coupon search. Two single-type adapters, one for
 * redemption channels and one for categories, are chained in one RecyclerView and refilled
 * whenever the view model's filter model changes. The binding initializer wires up the list, the
 * sorting popup and the two buttons. onViewCreated first touches the binding, then observes the
 * model, then starts the search with the settings from the navigation arguments.
 * SearchSettingsChange defines how those settings are written to and read from a result bundle.
 */
package de.ralmetra.app.android.ui.search.filter

import android.os.Bundle
import android.view.Menu
import android.view.View
import android.widget.PopupMenu
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import dagger.hilt.android.AndroidEntryPoint
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.FragmentCouponsFilterDialogBinding
import de.ralmetra.app.android.models.coupon.CouponCategory
import de.ralmetra.app.android.models.coupon.CouponRedemptionChannel
import de.ralmetra.app.android.models.coupon.CouponSearchSettings
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.toolbox.android.fragment.FragmentResultMediator
import de.ralmetra.toolbox.android.fragment.viewBinding
import de.ralmetra.toolbox.android.view.SingleTypeAdapter

@AndroidEntryPoint
class CouponsFilterDialogFragment : Hilt_CouponsFilterDialogFragment() {

    /**
     * Carries CouponSearchSettings in result bundles under the key "searchSettings".
     */
    object SearchSettingsChange : FragmentResultMediator<SearchSettingsChange.Details>(
        "SearchSettingsChange"
    ) {
        data class Details(
            val searchSettings: CouponSearchSettings
        )

        /**
         * If the bundle has no parcel under the key, or it is null, the result holds
         * CouponSearchSettings.DEFAULT instead of failing.
         */
        override fun fromBundle(bundle: Bundle) =
            Details(
                bundle.getParcelable<CouponSearchSettings>("searchSettings")
                    ?: CouponSearchSettings.DEFAULT
            )

        /**
         * This key must stay equal to the one read in fromBundle, or every result falls back to the
         * default.
         */
        override fun toBundle(value: Details) = bundleOf(
            "searchSettings" to value.searchSettings
        )
    }

    internal val navArgs: CouponsFilterDialogFragmentArgs by navArgs()

    internal val viewModel: CouponsFilterDialogViewModel by viewModels()

    private val redemptionChannelAdapter =
        SingleTypeAdapter(
            ::CouponFilterView,
            { item: CouponRedemptionChannelInFilterModel -> item.redemptionChannel },
            emptyList(),
            CouponFilterItemBinder(this, 0)
        )

    /**
     * Both adapters start with empty lists and get their content only from the observer in
     * onViewCreated.
     */
    private val categoryAdapter =
        SingleTypeAdapter(
            ::CouponFilterView,
            { item: CouponCategoryInFilterModel -> item.category },
            emptyList(),
            CouponFilterItemBinder(this, 1)
        )

    /**
     * Because ConcatAdapter keeps the order it is given, redemption channels are always listed
     * above categories.
     */
    private val mBinding by viewBinding(
        FragmentCouponsFilterDialogBinding::bind
    ) { binding ->
        binding.recyclerView.adapter = ConcatAdapter(redemptionChannelAdapter, categoryAdapter)
        // The chosen sorting goes straight to viewModel.changeSorting, without going through the
        // buttons.
        binding.sorting.setOnClickListener { card ->
            card.showSortingMenu(viewModel::changeSorting)
        }
        binding.buttonPair.setOnPrimaryClickListener(CouponsFilterClickListener(this, 1))
        binding.buttonPair.setOnSecondaryClickListener(CouponsFilterClickListener(this, 0))
    }

    override fun createViewBinding(): FragmentCouponsFilterDialogBinding = mBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Accessing the binding runs its initializer before the model is observed
        mBinding.apply {
            viewModel.filterModel.observe(viewLifecycleOwner) {
                redemptionChannelAdapter.submitList(it.redemptionChannels)
                categoryAdapter.submitList(it.categories)
            }
        }

        // The results reach the adapters through the observer registered above.
        viewModel.searchCoupons(navArgs.searchSettings)
    }
}

private fun View.showSortingMenu(onSortingSelected: (CouponSorting) -> Unit) {
    // values() keeps declaration order, so index i holds the constant whose ordinal is i. The
    // listener relies on this to map item.itemId back to a sorting: EXPIRING_SOON has ordinal 1,
    // which gives itemId 1 and then sortings[1].
    val sortings = CouponSorting.values()
    PopupMenu(context, this).apply {
        sortings.forEach { sorting ->
            menu.add(Menu.NONE, sorting.ordinal, sorting.ordinal, sorting.titleRes())
        }
        setOnMenuItemClickListener { item ->
            onSortingSelected(sortings[item.itemId])
            // Returning true marks the click as handled.
            true
        }
    }.show()
}

@StringRes
private fun CouponSorting.titleRes(): Int =
    when (this) {
        CouponSorting.NEW -> R.string.coupon_sorting_new
        CouponSorting.EXPIRING_SOON -> R.string.coupon_sorting_expiring_soon
        CouponSorting.ACTIVATED -> R.string.coupon_sorting_activated
    }
