/*
 * Binds a LocalizedLayerContent countdown: a title and a time view in a tappable column, with a
 * CountdownTimer refreshing the time. bindLayer computes the time left from the end time and the
 * clock, shows it, replaces any running timer and reports the layer loaded. showTimeLeft turns
 * milliseconds into text, and clear() stops the timer.
 */
package com.fentavio.peltedor.storylypresenter.storylylayer

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.fentavio.peltedor.R
import com.fentavio.peltedor.StoryComponent
import com.fentavio.peltedor.analytics.AnalyticsEvent
import com.fentavio.peltedor.config.STRConfig
import com.fentavio.peltedor.data.LayerItem
import com.fentavio.peltedor.data.LocalizedLayerContent
import com.fentavio.peltedor.localization.LocalizedResources
import com.fentavio.peltedor.storylypresenter.storylylayer.BaseLayerView.Companion.addTo
import com.fentavio.peltedor.util.CountdownTimer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Shows a countdown layer ([LocalizedLayerContent]): its title over the time left until the end
 * time, counted down each second in the story's language, and the ended text once it is over. A
 * tap asks to be reminded of the end time ([onUserReaction]). It is ready as soon as it is bound.
 */
@SuppressLint("ViewConstructor")
internal class LocalizedLayerView(
    context: Context,
    private val config: STRConfig,
    private val localizationManager: LocalizedResources
) : BaseLayerView(context) {

    internal var onUserReaction: ((AnalyticsEvent, LayerItem?, StoryComponent?, JsonObject?, ((Boolean) -> Unit)?) -> Unit)? = null

    internal val titleView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }
    internal val timeView = AppCompatTextView(context).apply {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    /**
     * At most one timer per view; bind and clear cancel the old one.
     */
    private var timer: CountdownTimer? = null

    override fun bindLayer(layer: LayerItem) {
        super.bindLayer(layer)
        val content = layer.content as? LocalizedLayerContent ?: return
        titleView.text = content.title
        titleView.typeface = config.story.interactiveTypeface
        timeView.typeface = config.story.interactiveTypeface
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            addView(titleView)
            addView(timeView)
        }
        // The tap sends the raw end time as the payload {"end_time": ...}.
        column.setOnClickListener {
            onUserReaction?.invoke(
                AnalyticsEvent.ActionClicked, layer, null,
                JsonObject(mapOf("end_time" to JsonPrimitive(content.endTime))), null
            )
        }
        column.addTo(this)
        // Milliseconds from now to the end time; negative once it has passed, which shows the
        // ended text.
        val left = content.endTime - System.currentTimeMillis()
        showTimeLeft(left)
        // Cancelled first so a rebind does not leave two timers writing timeView.
        timer?.cancel()
        timer = CountdownTimer(context, left, SECOND_MS).apply {
            // The tick value is taken off the time left at bind time, with a tick each second.
            onTick = { elapsed -> showTimeLeft(left - elapsed) }
            onFinish = { showTimeLeft(0) }
            start()
        }
        onLayerLoad()
    }

    /** Shows [millisLeft] as days, hours, minutes and seconds, or the ended text when none is left. */
    internal fun showTimeLeft(millisLeft: Long) {
        if (millisLeft <= 0) {
            timeView.text = localizationManager.getString(R.string.st_countdown_ended)
            return
        }
        // For example, 90,061,000 ms is 90,061 s, which gives 1 day and 3,661 s of the day, so
        // 01:01:01 shown with the day count; 500 ms left gives 00:00:00, not the ended text.
        val seconds = millisLeft / SECOND_MS
        val days = seconds / DAY_S
        // Locale.ROOT keeps the digits and padding the same in any device language.
        val time = String.format(
            java.util.Locale.ROOT, "%02d:%02d:%02d",
            (seconds % DAY_S) / 3600, (seconds % 3600) / 60, seconds % 60
        )
        timeView.text = if (days > 0) localizationManager.getString(R.string.st_countdown_days, days, time) else time
    }

    override fun clear() {
        // Stopped before the base clear so no tick updates a cleared view.
        timer?.cancel()
        timer = null
        super.clear()
    }

    private companion object {
        const val SECOND_MS = 1000L
        const val DAY_S = 86400L
    }
}
