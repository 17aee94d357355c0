/*
 * Adapts a value of mixed origin, a Firebase remote config value, a plain Kotlin value or a JSON
 * primitive, to FirebaseRemoteConfigValue, delegating Firebase values and converting the others
 * with defaults instead of exceptions.
 */
package de.ralmetra.app.core.remoteconfig.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.longOrNull

class ConfigValueWrapper(private val value: Any) : FirebaseRemoteConfigValue {
  override fun asString(): String = when (value) {
    is FirebaseRemoteConfigValue -> value.asString()
    is String -> value
    is JsonPrimitive -> value.contentOrNull
    else -> null
  } ?: ""

  /**
   * The string "12.5" yields 0, because toLongOrNull rejects decimals; other unsupported values
   * also fall back to 0.
   */
  override fun asLong(): Long = when (value) {
    is FirebaseRemoteConfigValue -> value.asLong()
    is Number -> value.toLong()
    is String -> value.toLongOrNull()
    is JsonPrimitive -> value.longOrNull
    else -> null
  } ?: 0

  override fun getSource(): Int = when (value) {
    is FirebaseRemoteConfigValue -> value.source
    else -> 0
  }

  override fun asDouble(): Double = when (value) {
    is FirebaseRemoteConfigValue -> value.asDouble()
    is Number -> value.toDouble()
    is String -> value.toDoubleOrNull()
    is JsonPrimitive -> value.content.toDoubleOrNull()
    else -> null
  } ?: 0.0

  /**
   * Only the exact string "true" counts as true; anything unparsable falls back to false.
   */
  override fun asBoolean(): Boolean = when (value) {
    is FirebaseRemoteConfigValue -> value.asBoolean()
    is Boolean -> value
    is String -> value == "true"
    is JsonPrimitive -> value.booleanOrNull
    else -> null
  } ?: false
}
