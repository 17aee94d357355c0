package de.ralmetra.app.core.remoteconfig.impl

import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import kotlinx.serialization.json.JsonObject

/**
 * Helper class to retrieve config values and check for a [FirebaseRemoteConfigValue]. Makes the
 * field access null-safe.
 */
class ConfigProvider(
  private val firebaseValues: Map<String, FirebaseRemoteConfigValue>?,
  private val defaults: JsonObject?,
  private val overrides: JsonObject?
) {
  /**
   * Sources are checked in order: overrides, then defaults, then Firebase values. The first one
   * holding the key wins. Returns null only if none has it.
   */
  fun findValue(key: String): ConfigValueWrapper? {
    val value: Any = overrides?.get(key)
      ?: defaults?.get(key)
      ?: firebaseValues?.get(key)
      ?: return null
    return ConfigValueWrapper(value)
  }
}
