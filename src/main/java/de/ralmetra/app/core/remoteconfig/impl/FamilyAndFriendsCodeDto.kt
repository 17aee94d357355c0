/*
 * Serializable family-and-friends code entry; title and description may be null, while code,
 * unlockMessage and overrides are required.
 */
package de.ralmetra.app.core.remoteconfig.impl

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

@Serializable
internal data class FamilyAndFriendsCodeDto(
  val code: String,
  val title: String?,
  val description: String?,
  val unlockMessage: String,
  val overrides: JsonObject
)
