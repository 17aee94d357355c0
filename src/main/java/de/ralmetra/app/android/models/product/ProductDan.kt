package de.ralmetra.app.android.models.product

import android.os.Parcelable

import kotlin.jvm.JvmInline

import kotlinx.parcelize.Parcelize

/**
 * Product identifier by DAN; the value must not be empty.
 */
@JvmInline
@Parcelize
value class ProductDan
constructor(val value: String): ProductIdentifier<ProductDan>, Parcelable {

    init {
        require(value.isNotEmpty()) {
            "A ProductDan must not be empty."
        }
    }

    companion object {
        /** Throws IllegalArgumentException for a value no ProductDan may hold. */
        fun validate(value: String): ProductDan = ProductDan(value)

        /**
         * Returns the value as a ProductDan if it is valid. Returns null if the constructor's check
         * rejects it, as an empty string does.
         */
        fun validOrNull(value: String): ProductDan? = try {
            ProductDan(value)
        } catch (ex: Exception) {
            null
        }
    }
}
