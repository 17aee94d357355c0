/*
 * Shows the cart's savings as a negative price. When given a click handler, it also shows a
 * chevron, applies a button background and sets a click action. The layout is inflated directly
 * into this view during construction.
 */
package com.lorrilix.core.cart.footer

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutDiscountSummaryViewBinding
import com.lorrilix.core.support.FuzzyComparator
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

internal class DiscountSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var _binding: ScLayoutDiscountSummaryViewBinding? = null
    private val binding: ScLayoutDiscountSummaryViewBinding get() = _binding!!

    init {
        initView()
    }

    private fun initView() {
        _binding =
            ScLayoutDiscountSummaryViewBinding.inflate(LayoutInflater.from(context), this)

        binding.savingsArrowImageView.setLorrilixImage(LorrilixImage.CHEVRON_GRAY)
    }

    fun setSavings(savings: Double, discountViewOnClickHandler: (() -> Unit)?) {
        // Zero savings only clears the text, while the arrow, background and click listener keep
        // whatever an earlier call set.
        if (FuzzyComparator.isZero(savings)) {
            binding.discountTextView.text = ""
        } else {
            // Negated, so 2.5 of savings is passed to the formatter as -2.5.
            binding.discountTextView.text = PriceFormatter.format(-savings)

            // With no handler, the chevron, background and listener are removed, so the row reads
            // as plain text.
            if (discountViewOnClickHandler == null) {
                binding.savingsArrowImageView.visibility = View.GONE
                background = null
                setOnClickListener(null)
            } else {
                binding.savingsArrowImageView.visibility = View.VISIBLE
                setBackgroundResource(R.drawable.sc_checkout_button_secondary)

                setOnClickListener { discountViewOnClickHandler() }
            }
        }
    }
}
