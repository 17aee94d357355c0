/*
 * Handles taps on the registered profile header: in mode 0 it lets the user pick a birthday and
 * uploads it, otherwise it opens the rating view. The holder's adapter supplies the world, profile
 * manager and time provider that the uploader and the picker share.
 */
package de.ralmetra.app.android.ui.profile

import android.view.View
import de.ralmetra.app.android.R
import java.util.Date
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.findNavController
import de.ralmetra.app.android.ui.shared.BirthdayDatePickerConfig
import de.ralmetra.app.android.ui.shared.BirthdayUploader
import de.ralmetra.app.android.ui.shared.DatePicker
import de.ralmetra.app.android.ui.shared.navigateSafely
import de.ralmetra.app.android.ui.shared.showDatePicker

// mode 0 opens the birthday picker, any other mode navigates away
class ProfileHeaderClickListener(
    private val holder: RegisteredProfileViewAdapter.ProfileHeaderViewHolder,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                // The uploader is set up before the dialog exists, so the picker callback only has
                // to pass it the date. holder.item must be set here, or the !! throws.
                val uploader = BirthdayUploader().apply {
                    world = holder.adapter.world
                    profileManager = holder.adapter.profileManager
                    view = holder.itemView
                    userProfile = holder.item!!.userProfile
                }
                // The picked instant reaches the uploader as a java.util.Date built from its epoch
                // milliseconds.
                val dialog = DatePicker.createDialog(
                    holder.itemView.context,
                    { date -> uploader.accept(Date(date.toEpochMilliseconds())) },
                    timeProvider = holder.adapter.timeProvider,
                    config = BirthdayDatePickerConfig(holder.adapter.timeProvider)
                )
                dialog.vibrate(true)
                dialog.showDatePicker(holder.itemView.context)
            }
            else -> holder.itemView.findNavController()
                .navigateSafely(ActionOnlyNavDirections(R.id.rating_view))
        }
    }
}
