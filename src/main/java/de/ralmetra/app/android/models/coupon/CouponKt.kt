package de.ralmetra.app.android.models.coupon

val Coupon.isActivated: Boolean
    get() = activated

/**
 * Any preview state other than NotPreview counts as a preview.
 */
val Coupon.isPreview: Boolean
    get() = previewState != Coupon.PreviewState.NotPreview
