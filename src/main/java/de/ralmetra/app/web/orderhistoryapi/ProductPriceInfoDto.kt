/*
 * Serializable price record for an ordered product: unit count, unit and total prices, and an
 * optional discount whose type falls back to UNKNOWN_DEFAULT_OPEN_API when no type is given.
 */
package de.ralmetra.app.web.orderhistoryapi

import kotlinx.serialization.Serializable
import java.util.NoSuchElementException

@Serializable
data class ProductPriceInfoDto(
	val unitCount: Int,
	val unitPrice: MoneyDto,
	val totalPrice: MoneyDto,
	val discount: Discount? = null,
) {

	@Serializable
	data class Discount(
		val type: Type = Type.default(),
		val finalPrice: MoneyDto,
		val savings: MoneyDto,
	) {

		@Serializable
		enum class Type(
			val value: String,
			val isDefault: Boolean = false,
		) {

			BY_COUPON(value = "BY_COUPON"),
			BY_CAMPAIGN(value = "BY_CAMPAIGN"),
			BY_COUPON_AND_CAMPAIGN(value = "BY_COUPON_AND_CAMPAIGN"),
			/**
			 * Only case with isDefault set to true, and the one default() returns.
			 */
			UNKNOWN_DEFAULT_OPEN_API(value = "UNKNOWN_DEFAULT_OPEN_API", isDefault = true);

			companion object {

				@JvmStatic
				fun default(): Type = UNKNOWN_DEFAULT_OPEN_API

				// Looks up the case by its serialized value rather than by its name.
				@JvmStatic
				@Throws(NoSuchElementException::class)
				fun find(value: String): Type {
					// Matching is exact and case-sensitive, so find("by_coupon") throws.
					return entries.find { it.value == value }
							?: throw NoSuchElementException("Unable to find enum case for value: $value")
				}

				@JvmStatic
				fun findOrNull(value: String): Type? {
					// Same match as find, but gives null instead of throwing.
					return entries.find { it.value == value }
				}
			}
		}
	}
}
