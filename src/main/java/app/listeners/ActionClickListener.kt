/*
 * Routes a click to one of six actions chosen by kind. Owner and argument are cast to the types
 * each branch expects, so a mismatched pair throws ClassCastException. Two branches open a
 * sponsored ad dialog using a view's context and config. One acts on a claim screen's fallback
 * button, one hands a string to LayerContent, one reports the clicked adapter item, and the last
 * toggles an item's liked state with an animation.
 */
package app.listeners

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.navigation.fragment.findNavController
import com.fentavio.peltedor.data.PeltedorGroupItem
import com.fentavio.peltedor.data.PeltedorGroupSponsoredData
import com.fentavio.peltedor.storylypresenter.sponsored.SponsoredAdDialog
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView
import com.fentavio.peltedor.storylypresenter.storylylayer.LayerContent
import com.fentavio.peltedor.storylypresenter.storylylayer.peltedorProductList.AdapterCallback
import com.fentavio.peltedor.zentabex.group.GroupItemView
import com.fentavio.peltedor.zentabex.group.GroupItemViewHolder
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFallback
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimFragment
import de.ralmetra.app.android.ui.dorrilia.claim.DorriLiaClaimPresenter

class ActionClickListener(
    val kind: Int,
    val owner: Any,
    val argument: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Any kind above 4 falls through to the like toggle, so kind, owner and argument have to
        // be chosen together.
        when (kind) {
            0 -> {
                val headerView = owner as PeltedorHeaderView
                val sponsoredData = argument as PeltedorGroupSponsoredData
                SponsoredAdDialog(
                    headerView.holder.context,
                    headerView.config,
                    sponsoredData
                ).show()
            }


            1 -> {
                val fallback = owner as DorriLiaClaimFallback
                val fragment = argument as DorriLiaClaimFragment
                // When the button shows the done label, the click pops the claim screen off the
                // back stack and stops there.
                if (fallback.getButtonTextResId() == R.string.bon_chance_claim_done_button) {
                    fragment.findNavController().navigateUp()
                    return
                }
                // When the button shows the retry label, the placeholder is hidden before the
                // claim data is reloaded. Any other label makes the click do nothing.
                if (fallback.getButtonTextResId() == R.string.error_retry) {
                    fragment.placeholderController?.hide()
                    (fragment.presenter as DorriLiaClaimPresenter?)?.loadClaimData()
                }
            }

            2 -> {
                val contents = owner as LayerContent
                LayerContent.handleClick(contents, argument as String)
            }

            3 -> {
                val callback = owner as AdapterCallback
                val holder = argument as AdapterCallback.ItemViewHolder
                // The holder's current binding adapter position indexes the list returned by
                // getItems(), so that position must lie inside the list.
                callback.onItemClick(callback.getItems().get(holder.getBindingAdapterPosition()))
            }

            4 -> {
                val groupItemView = owner as GroupItemView
                val sponsoredData = argument as PeltedorGroupSponsoredData
                SponsoredAdDialog(
                    groupItemView.holder.context,
                    groupItemView.config,
                    sponsoredData
                ).show()
            }

            else -> {
                val groupItemViewHolder = owner as GroupItemViewHolder
                val item = argument as PeltedorGroupItem
                val id = item.id
                val imageViewFavorite = groupItemViewHolder.binding.likeIcon
                // An item whose isLiked is true shrinks to 0 and fades out. A false or null state
                // grows to 1.2x, settles at 1x and fades in.
                val bounce = groupItemViewHolder.isLiked == true
                val animatorX = if (bounce) ObjectAnimator.ofFloat(
                    imageViewFavorite,
                    "scaleX",
                    1f,
                    0f
                ) else ObjectAnimator.ofFloat(imageViewFavorite, "scaleX", 0f, 1.2f, 1f)
                // All three animators run for 400 ms, so they finish together in the set. The
                // alpha animator keeps the default interpolator.
                animatorX.setDuration(400L)
                animatorX.setInterpolator(DecelerateInterpolator())

                val animatorY = if (groupItemViewHolder.isLiked == true)
                    ObjectAnimator.ofFloat(imageViewFavorite, "scaleY", 1f, 0f)
                else
                    ObjectAnimator.ofFloat(imageViewFavorite, "scaleY", 0f, 1.2f, 1f)

                animatorY.duration = 400L
                animatorY.interpolator = DecelerateInterpolator()

                val alphaAnimator = if (groupItemViewHolder.isLiked == true)
                    ObjectAnimator.ofFloat(imageViewFavorite, "alpha", 1f, 0f) else
                    ObjectAnimator.ofFloat(imageViewFavorite, "alpha", 0f, 1f)
                alphaAnimator.duration = 400L

                val animatorSet = AnimatorSet()
                animatorSet.playTogether(animatorX, animatorY, alphaAnimator)
                animatorSet.start()

                // The preference keyed by the item id is written to match the new liked state, and
                // apply() stores it asynchronously.
                if (groupItemViewHolder.isLiked == true) {
                    groupItemViewHolder.likedSharedPreferences
                        .edit()
                        .putBoolean(id, false)
                        .apply()
                    // After an unlike, isLiked is false rather than null, so liking the item again
                    // does not fire onLike.
                    groupItemViewHolder.isLiked = false
                } else {
                    groupItemViewHolder.likedSharedPreferences
                        .edit()
                        .putBoolean(id, true)
                        .apply()
                    // The like callback fires only when the item had no liked state yet
                    if (groupItemViewHolder.isLiked == null) {
                        groupItemViewHolder.onLike.invoke()
                    }
                    groupItemViewHolder.isLiked = true
                }
            }
        }
    }
}
