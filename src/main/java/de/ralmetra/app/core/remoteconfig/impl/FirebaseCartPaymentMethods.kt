package de.ralmetra.app.core.remoteconfig.impl

import kotlinx.serialization.Serializable

/**
 * Wrapper so the list decodes from a JSON object with a methods field.
 */
@Serializable
internal data class FirebaseCartPaymentMethods(
  val methods: List<FirebaseCartPaymentMethod>
)
