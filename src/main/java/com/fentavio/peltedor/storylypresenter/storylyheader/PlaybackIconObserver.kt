/*
 * Keeps the section's playback icon in step with the playback state. After each state change it
 * picks the drawable and spoken label for the action the user can take next. Every update is
 * skipped unless accessibility is enabled on the header container's context, so otherwise this
 * observer leaves the icon as it is.
 */
package com.fentavio.peltedor.storylypresenter.storylyheader

import com.fentavio.peltedor.R
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.HeaderControls
import com.fentavio.peltedor.storylypresenter.storylyheader.PeltedorHeaderView.PlaybackState
import com.fentavio.peltedor.util.isAccessibilityEnabled
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

internal class PlaybackIconObserver(
    initial: PlaybackState,
    private val header: PeltedorHeaderView,
    private val section: HeaderControls
) : ObservableProperty<PlaybackState>(initial) {
    override fun afterChange(property: KProperty<*>, oldValue: PlaybackState, newValue: PlaybackState) {
        val resources: LocalizedResources = header.resources

        // Checked on every change rather than cached, so turning accessibility on takes effect at
        // the next state change.
        val isAccessibilityEnabled = header.container.context.isAccessibilityEnabled()

        if (isAccessibilityEnabled) {
            val icon = section.viewHolder.playbackIcon
            when (newValue) {
                // The icon offers the opposite action: a paused state shows the play drawable and
                // play label, and a playing state shows pause.
                PlaybackState.Pause -> {
                    icon.contentDescription = resources.getStringFor(R.string.st_action_play)
                    icon.setImageResource(R.drawable.st_playback_play)
                }
                PlaybackState.Play -> {
                    icon.contentDescription = resources.getStringFor(R.string.st_action_pause)
                    icon.setImageResource(R.drawable.st_playback_pause)
                }
                // A finished playback offers replay.
                PlaybackState.Replay -> {
                    icon.contentDescription = resources.getStringFor(R.string.st_action_replay)
                    icon.setImageResource(R.drawable.st_replay)
                }
                else -> {}
            }
        }
    }
}
