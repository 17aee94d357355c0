/*
 * Records a navigation step as two strings, with the source under from and the target under to.
 */
package de.ralmetra.app.android.ui.shared.tracking

internal class LogNavigation(
    private val from: String,
    private val to: String
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        putString("from", from)
        putString("to", to)
    }
}
