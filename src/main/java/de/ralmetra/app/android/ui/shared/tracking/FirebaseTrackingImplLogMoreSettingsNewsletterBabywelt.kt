package de.ralmetra.app.android.ui.shared.tracking

/**
 * Records the toggle state through logToggleStatus and adds no other parameters.
 */
private class FirebaseTrackingImplLogMoreSettingsNewsletterBabywelt(
    private val enabled: Boolean
) : (FirebaseTrackingParamBuilder) -> Unit {
    override fun invoke(builder: FirebaseTrackingParamBuilder) = builder.run {
        logToggleStatus(enabled)
    }
}
