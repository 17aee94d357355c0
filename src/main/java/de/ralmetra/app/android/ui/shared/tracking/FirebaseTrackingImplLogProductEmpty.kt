/*
 * A builder function that writes nothing and leaves the parameters as they are.
 */
package de.ralmetra.app.android.ui.shared.tracking

private object FirebaseTrackingImplLogProductEmpty : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) {
        // no-op
    }
}
