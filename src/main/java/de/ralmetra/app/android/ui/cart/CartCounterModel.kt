package de.ralmetra.app.android.ui.cart

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * This class represents the model of a shopping cart counter.
 * It provides two implementations: `Success` and `Failure`.
 *
 * `Success` represents a successful state of the shopping cart,
 * containing the number of items in the cart.
 *
 * `Failure` represents a failure state of the shopping cart.
 *
 * @see Parcelable for the serialization of the implementations
 * */
sealed interface CartCounterModel {

    /**
     * Represents a successful state of the shopping cart.
     *
     * @property value The number of items in the shopping cart.
     * */
    @Parcelize
    data class Success(
        override val value: Int,
    ) : CartCounterModel, Parcelable

    /**
     * Represents a failure state of the shopping cart.
     * */
    @Parcelize
    class Failure : CartCounterModel, Parcelable {
        /**
         * A failure reports zero items.
         */
        override val value: Int
            get() = 0

        /**
         * Failure holds no state, so every Failure instance equals every other one. hashCode is
         * the constant 0 to stay consistent with this.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            return true
        }

        override fun hashCode(): Int = 0
    }

    val value: Int

    companion object
}
