package de.ralmetra.app.android.ui.coupon

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import de.ralmetra.app.android.databinding.HeartButtonBinding
import de.ralmetra.app.android.ui.view.CouponBadgeView
import de.ralmetra.app.android.ui.view.DiscountViewNew
import me.grantland.widget.AutofitTextView

/**
 * The views of one CouponListItemView, from its full layout or from the compact one. The compact
 * layout has no wallet toggle, button container, note or biocide hint, so those slots are null.
 */
class CouponListItemViewBindings(
    val itemView: View,
    val babyworldInWalletBadge: TextView,
    val badge: CouponBadgeView,
    val buttonLayout: ViewGroup,
    val couponImage: ImageView,
    val couponDescription: ConstraintLayout,
    val infoBar: TextView,
    val infoIcon: ImageView,
    val discountView: DiscountViewNew,
    val couponTitle: TextView,
    val validity: AutofitTextView,
    val babyworldButtonBinding: HeartButtonBinding?,
    val babyworldCouponToggle: Button?,
    val babyworldCouponToggleIcon: ImageView?,
    val buttonContainer: ViewGroup?,
    val couponNote: TextView?,
    val biocideIcon: TextView?,
)
