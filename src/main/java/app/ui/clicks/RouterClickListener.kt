@file:Suppress("UNCHECKED_CAST")

package app.ui.clicks

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.MainNavDirections
import de.ralmetra.app.android.R
import de.ralmetra.app.android.databinding.BabyworldRegistrationChildFragmentToolbarBinding
import de.ralmetra.app.android.databinding.FragmentBabyweltChildrenBinding
import de.ralmetra.app.android.ui.babywelt.children.ChildrenAdapter
import de.ralmetra.app.android.ui.babywelt.children.EditChildFragment
import de.ralmetra.app.android.ui.babywelt.children.EditChildPresenter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaAdapter
import de.ralmetra.app.android.ui.dorrilia.DorriLiaGlueckstaschenInfoModel
import de.ralmetra.app.android.ui.dorrilia.popup.DorriLiaPopupFragment
import de.ralmetra.app.android.ui.customer.CustomerServiceActivity
import de.ralmetra.app.android.ui.legals.LegalNoteActivity
import de.ralmetra.app.android.ui.lottery.status.AbstractLotteryWonCouponViewHolder
import de.ralmetra.app.android.ui.main.MainNavigationController
import de.ralmetra.app.android.ui.newsletter.NewsletterActivity
import de.ralmetra.app.android.ui.profile.ProfileBabyworldStatusBaseView
import de.ralmetra.app.android.ui.profile.ProfileEditFragment
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.view.navController
import kotlinx.coroutines.channels.ProducerScope

/**
 * Shared click listener that runs the click action selected by [kind] for [target].
 */
class RouterClickListener(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {
    /**
     * Each kind expects one target type, and the cast fails with ClassCastException only when the
     * view is clicked. Any kind outside 0–28 falls to the last branch and needs a
     * ProfileEditFragment.
     */
    override fun onClick(v: View) {
        when (kind) {
            // Kinds 0 and 1 were the stories cart sheet's checkout and dismiss clicks, under compiled class
            // names (cart.sheet.i/j) that the stories SDK, now written out, no longer has; its CartBottomSheet
            // sets its own listeners.
            // Kinds 2 to 6 and 8 to 13 were click handlers of the dorsalin, Airship and Usercentrics SDKs,
            // which those SDKs build and hold.
            // The cast is unchecked and the warning is suppressed for this file, so a scope of
            // another element type is not caught here.
            7 -> {
                (target as ProducerScope<Unit>).trySend(Unit)
            }
            // Same report-then-finish steps as kind 8, for HtmlActivity.
            // Same report-then-finish steps as kind 8, for the in-app modal activity.
            // Kinds 14 and 15 were the catalog viewer's cart window and cart row clicks; those views set
            // their own listeners in source (Add2CartDetailWindow, CartListViewHolder).
            16 -> {
                (target as BabyworldRegistrationChildFragmentToolbarBinding).navController.popBackStack()
            }
            17 -> {
                (target as FragmentBabyweltChildrenBinding).navController
                    .navigateSafely(ActionOnlyNavDirections(R.id.toAddChild))
            }
            // A holder without a bound click action ignores the click.
            18 -> {
                (target as ChildrenAdapter.ChildViewHolder).pendingClickBinding?.invoke()
            }
            19 -> {
                // The presenter is read as nullable; without one the click does nothing. Its check
                // (is this the last child?) leads to the unsubscribe confirmation.
                ((target as EditChildFragment).presenter as EditChildPresenter?)?.checkIfLastChild()
            }
            20 -> {
                val holder = target as DorriLiaAdapter.AddressViewHolder
                holder.itemView.findNavController().navigateSafely(ActionOnlyNavDirections(R.id.to_home))
            }
            21 -> {
                val model = target as DorriLiaGlueckstaschenInfoModel
                v.findNavController()
                val claim = MainNavDirections.ToDorriliaClaim()
                claim.setLotteryId(model.id)
                claim.setTiersInfo(model.tiersInfo)
                // Navigation is posted on the default EventBus, so it takes effect only through a
                // subscriber registered for GlobalActionEvent.
                val directions = MainNavigationController.GlobalActionEvent.ByDirections(claim)
                EventBus.getDefault().post(directions)
            }
            22 -> {
                (target as DorriLiaPopupFragment).findNavController().popBackStack()
            }
            23 -> {
                (target as CustomerServiceActivity).onBackPressedDispatcher.onBackPressed()
            }
            24 -> {
                (target as LegalNoteActivity).finish()
            }
            25 -> {
                // Kinds 25 and 26 cast to different subclasses but call onCouponClicked (which invokes
                // the holder's coupon callback with the coupon and position) through the shared base type.
                val holder: AbstractLotteryWonCouponViewHolder =
                    target as AbstractLotteryWonCouponViewHolder.LotteryWonCouponInvalidViewHolder
                holder.onCouponClicked()
            }
            26 -> {
                val holder: AbstractLotteryWonCouponViewHolder =
                    target as AbstractLotteryWonCouponViewHolder.LotteryWonCouponViewHolder
                holder.onCouponClicked()
            }
            27 -> {
                (target as NewsletterActivity).finish()
            }
            28 -> {
                (target as ProfileBabyworldStatusBaseView).onButtonClick()
            }
            else -> {
                (target as ProfileEditFragment).onSaveClicked()
            }
        }
    }
}
