package de.ralmetra.app.core.remoteconfig.impl

import kotlinx.serialization.Serializable

/**
 * Wrapper so the list decodes from a JSON object with a methods field.
 */
@Serializable
internal data class FirebaseCartPaymentMethods(
  val methods: List<FirebaseCartPaymentMethod>
)

/**
 * One payment method of the "cartPaymentMethods" remote config value: its logo and the logo's
 * alternative text (RemoteConfig.PaymentMethod).
 */
@Serializable
internal data class FirebaseCartPaymentMethod(
  val imageUrl: String,
  val imageAltText: String
)
