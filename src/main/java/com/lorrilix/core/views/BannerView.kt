/*
 * Shows a swipe-dismissable banner with a message, an optional icon and one or two action buttons.
 * Construction inflates the banner layout, pushes it below the status bar and installs a
 * horizontal swipe listener that reports dismissal to dismissCallback. setupBanner then fills the
 * views from a Banner description, and each button action receives this BannerView.
 */
package com.lorrilix.core.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutBannerBinding
import com.lorrilix.util.util.ViewUtils
import com.lorrilix.util.view.FadeOutConfig
import com.lorrilix.util.view.OnSwipeToDismissListener

/**
 * dismissCallback can only be passed as the fourth constructor argument, so a view inflated from
 * XML gets none and swipe dismissals are not reported.
 */
class BannerView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        val dismissCallback: DismissCallback? = null
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ScLayoutBannerBinding

    init {
        // Inflated with attachToRoot false and then added explicitly as the single child of this
        // ConstraintLayout.
        val view = LayoutInflater.from(context).inflate(R.layout.sc_layout_banner, this, false)
        addView(view)
        // Each required child is checked first, so a layout lacking one fails with that view's
        // resource name.
        val bannerBtnImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.sc_banner_btn_image)
            ?: throw missingViewException(view, R.id.sc_banner_btn_image)
        val bannerBtnPositive = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.sc_banner_btn_positive)
            ?: throw missingViewException(view, R.id.sc_banner_btn_positive)
        val bannerBtnNegative = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.sc_banner_btn_negative)
            ?: throw missingViewException(view, R.id.sc_banner_btn_negative)
        val bannerLayout = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sc_banner_layout)
            ?: throw missingViewException(view, R.id.sc_banner_layout)
        val bannerTxtMessage = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.sc_banner_txt_message)
            ?: throw missingViewException(view, R.id.sc_banner_txt_message)
        binding = ScLayoutBannerBinding.bind(view)
        run {
            // The margin is status bar height plus the default top margin in pixels, truncated to
            // Int; for example, 72 and 48.0 give 120.
            val layoutParams = bannerLayout.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin =
                ViewUtils.statusBarHeight(context) + resources.getDimension(R.dimen.sc_default_margin_top_dp)
                    .toInt()
            bannerLayout.layoutParams = layoutParams
        }
        setOnTouchListener(object : OnSwipeToDismissListener(this,
            OnSwipeToDismissListener.SwipeDirection.HORIZONTAL,
            FadeOutConfig(fadeOutEnabled = false)
        ) {
            override fun onDismiss() {
                dismissCallback?.onDismiss()
            }

            override fun onClick() {
                // clicks on the banner are ignored
            }
        })
    }

    private fun missingViewException(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

    /**
     * The message and button titles are string resources; a null icon hides the image and a null
     * secondaryAction hides the negative button.
     */
    class Banner(
            @StringRes val message: Int,
            @DrawableRes val icon: Int?,
            val primaryAction: BannerAction,
            val secondaryAction: BannerAction? = null)

    class BannerAction(@StringRes val title: Int, val action: (BannerView) -> Unit)

    /**
     * Visibility is set on both branches, so calling this again with a different Banner leaves no
     * leftover icon or negative button showing.
     */
    fun setupBanner(banner: Banner) {
        binding.scBannerTxtMessage.setText(banner.message)
        binding.scBannerBtnPositive.setText(banner.primaryAction.title)
        binding.scBannerBtnPositive.setOnClickListener {
            banner.primaryAction.action(this)
        }
        if (banner.secondaryAction != null) {
            binding.scBannerBtnNegative.setText(banner.secondaryAction.title)
            binding.scBannerBtnNegative.setOnClickListener {
                banner.secondaryAction.action(this)
            }
            binding.scBannerBtnNegative.visibility = View.VISIBLE
        } else {
            binding.scBannerBtnNegative.visibility = View.GONE
        }
        if (banner.icon != null) {
            binding.scBannerBtnImage.setImageResource(banner.icon)
            binding.scBannerBtnImage.visibility = View.VISIBLE
        } else {
            binding.scBannerBtnImage.visibility = View.GONE
        }
    }

    interface DismissCallback {
        fun onDismiss()
    }
}
