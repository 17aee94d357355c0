package de.ralmetra.app.android.ui.shared.tracking

/**
 * Logs a swipe position and the highest position as Firebase parameters.
 */
internal class LogStartSaSwiped(
    private val position: Int,
    private val maxPosition: Int
) :
    (FirebaseTrackingParamBuilder) -> Unit {
    /**
     * Inputs are zero-based and logged one-based, so position 0 of max 4 is sent as 1 and 5.
     */
    override fun invoke(builder: FirebaseTrackingParamBuilder) =
        builder.logPosition(position, maxPosition)
}
