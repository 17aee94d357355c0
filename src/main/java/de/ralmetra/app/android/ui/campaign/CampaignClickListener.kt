/*
 * Routes a click on a campaign view to one of three actions chosen by the integer kind. Kind 0
 * treats the target as a detail adapter, kind 1 as a header view holder, and any other value as
 * the subscribe dialog fragment. The target's runtime type must match the kind, or the cast throws
 * ClassCastException.
 */
package de.ralmetra.app.android.ui.campaign

import android.view.View
import de.greenrobot.event.EventBus
import de.ralmetra.app.android.R
import de.ralmetra.app.android.ui.event.PostMessageEvent
import de.ralmetra.app.android.ui.shared.view.showDialog

/**
 * A single click listener shared by several campaign views; [kind] selects the action
 * performed on [target].
 */
class CampaignClickListener(
    private val target: Any,
    private val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(target as CampaignDetailAdapter) { control.onAddressClicked() }
            }

            1 -> {
                onClickBonStatus(target as CampaignDetailAdapter.HeaderViewHolder)
            }

            else -> {
                onClickLegalsAcceptance(target as CampaignSubscribeDialogFragment)
            }
        }
    }

    private fun onClickBonStatus(holder: CampaignDetailAdapter.HeaderViewHolder) {
        val itemView: View = holder.itemView
        val adapter: CampaignDetailAdapter = holder.adapter
        // Being offline takes priority: only a message event is posted, and neither the control
        // nor a dialog is reached.
        if (!adapter.world.connection.isInternetAvailable) {
            val message: String = itemView.context.getString(R.string.event_online_only)
            EventBus.getDefault().post(PostMessageEvent(message))
        } else if (adapter.loaded) {
            adapter.control.onBonStatusClicked()
        } else {
            // Online but not yet loaded, so a dialog with an empty block is shown instead of the
            // bon status action.
            showDialog(itemView) {}
        }
    }

    private fun onClickLegalsAcceptance(fragment: CampaignSubscribeDialogFragment) {
        fragment.apply {
            // The accepted flag is set before dismissal, and the event is posted only after
            // dismiss has been called.
            accepted = true
            dismiss()
            EventBus.getDefault().post(CampaignSubscribeDialogFragment.LegalsAcceptedEvent())
        }
    }
}
