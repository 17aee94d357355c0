package de.ralmetra.app.android.models.product

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize

@JvmInline
@Parcelize
value class ProductEan
/**
 * init rejects an empty value with IllegalArgumentException.
 */
constructor(val value: String): ProductIdentifier<ProductEan>, Parcelable {

    init {
        require(value.isNotEmpty()) {
            "A ProductEan must not be empty."
        }
    }

    companion object {
        /** Throws IllegalArgumentException for a value no ProductEan may hold. */
        fun validate(value: String): ProductEan = ProductEan(value)
    }
}
