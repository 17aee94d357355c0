/*
 * Records one more display of a banner when it runs. It raises the banner's show counter and
 * computes the earliest time the banner may appear again from its frequency and unit. Both values
 * are stored under keys derived from the banner id, the close is reported to tracking, and then
 * onComplete runs. Without a controller, only onComplete runs.
 */
package de.ralmetra.app.android.ui.banner

import de.ralmetra.app.android.models.content.Content
import de.ralmetra.app.business.repository.BannerRepository
import java.util.Calendar
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

@OptIn(ExperimentalTime::class)
class BannerImpressionRunnable(
    private val view: BannerView,
    private val model: BannerDisplayModel,
    private val onComplete: Runnable,
) : Runnable {

    override fun run() {
        val controller = view.controller
        if (controller != null) {
            val constraint = model

            // The stored count is read before being raised by one.
            val counter = controller.getShowCount(constraint)
            val prefs = controller.keyValueStore
            val newCounter = counter + 1
            val now = Clock.System.now().toEpochMilliseconds()

            val frequency = constraint.frequency
            val unit: Content.TimeUnit = constraint.frequencyUnit

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = now

            // Moves the next-show time forward from now. For example, DAY with frequency 2 turns 1
            // March 10:00 into 3 March 10:00, and WEEK with 2 adds 14 days. Units not listed leave
            // the time at now.
            when (unit) {
                Content.TimeUnit.SECOND -> {
                    calendar.add(Calendar.SECOND, frequency)
                }

                Content.TimeUnit.HOUR -> {
                    calendar.add(Calendar.HOUR, frequency)
                }

                Content.TimeUnit.DAY -> {
                    calendar.add(Calendar.DAY_OF_MONTH, frequency)
                }

                Content.TimeUnit.WEEK -> {
                    calendar.add(Calendar.DAY_OF_MONTH, frequency * 7)
                }

                Content.TimeUnit.MONTH -> {
                    // Calendar clamps the day when adding months, so 31 January plus one month
                    // lands on the last day of February.
                    calendar.add(Calendar.MONTH, frequency)
                }

                else -> Unit
            }

            BannerViewControllerCompat.set(
                kvs = prefs,
                showCounterKey = BannerRepository.shownCounterKey(constraint.bannerId),
                counter = newCounter,
                timestampKey = BannerRepository.nextShowTimestampKey(constraint.bannerId),
                timestamp = calendar.timeInMillis,
            )

            controller.currentBehavior?.trackBannerClosed(constraint)
        }

        // Runs whether or not a controller was present.
        onComplete.run()
    }
}
