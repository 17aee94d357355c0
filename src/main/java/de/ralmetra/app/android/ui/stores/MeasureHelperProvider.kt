package de.ralmetra.app.android.ui.stores

import android.view.LayoutInflater
import de.ralmetra.app.android.databinding.StoreCardBinding
import de.ralmetra.app.android.ui.shared.view.ViewMeasuringHelper

class MeasureHelperProvider(
    val fragment: MapWithStoresSliderFragment,
    val type: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (type) {
            0 -> {
                // Measures store cards against the list's inner width
                return fragment.mBinding.storesList.run {
                    // Cards are measured against the width minus horizontal padding. For example,
                    // a 1080 wide list with 24 left and 24 right padding measures at 1032.
                    // Each card is inflated into the list and bound as the slider binds it.
                    ViewMeasuringHelper<StoreCardData>(
                        { data ->
                            StoreCardBinding.inflate(LayoutInflater.from(context), this, false)
                                .also { StoreSliderCallback(fragment, 1).invoke(it, data) }
                                .root
                        },
                        width - (paddingLeft + paddingRight)
                    )
                }
            }

            else -> {
                // Any other type only dismisses and returns Unit.
                fragment.onDismiss()
                return Unit
            }
        }
    }
}
