package de.ralmetra.app.android.models.product

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class ProductEan
/**
 * Constructor is private; init rejects an empty value with IllegalArgumentException.
 */
private constructor(val value: String): ProductIdentifier<ProductEan>, Parcelable {

    init {
        require(value.isNotEmpty()) {
            "A ProductEan must not be empty."
        }
    }
}
