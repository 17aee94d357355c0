/*
 * Fills @{key} placeholders in a raw story JSON string with values from the config's user data,
 * then decodes the result into StoryData. Each story group that lists at least one user data key
 * is then marked with whether the user data lacks any of those keys, and is given only the entries
 * it names. Any exception, from substitution or decoding, is printed and the result becomes null.
 */
package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.BaseInit
import com.fentavio.peltedor.data.StoryData
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json

internal class UserDataTemplateParser {

    /**
     * Lenient decoder: unknown keys are skipped, and values that can't fit a field that has a
     * default take that default.
     */
    @OptIn(ExperimentalSerializationApi::class)
    private val json by lazy {
        Json {
            coerceInputValues = true
            ignoreUnknownKeys = true
        }
    }

    /**
     * Non-greedy, so "@{a}@{b}" gives two matches; group 1 is the key, and empty braces never
     * match.
     */
    private val placeholderRegex = Regex("""@\{(.+?)\}""")

    fun parseStory(peltedorInit: BaseInit, rawJson: String): StoryData? {
        return try {
            val userData = peltedorInit.config.userData
            val userProcessedJSON = if (userData.keys.isNotEmpty()) {
                // Copies the text between matches and swaps each match for its value, so "Hi
                // @{name}" with name=Ann becomes "Hi Ann"; a key missing from user data keeps its
                // whole @{...} text.
                var previousIndex = 0
                val parsedJson = StringBuilder()
                placeholderRegex.findAll(rawJson).forEach { matchResult: MatchResult ->
                    val dataKey = matchResult.groupValues.lastOrNull() ?: return@forEach

                    parsedJson.append(rawJson.substring(previousIndex, matchResult.range.first))

                    previousIndex = matchResult.range.last + 1
                    val value: String = userData[dataKey] ?: let {
                        matchResult.groupValues.firstOrNull()?.let { value ->
                            parsedJson.append(value)
                        }
                        return@forEach
                    }

                    parsedJson.append(value)
                }
                // Appends the tail after the last match, or the whole string when nothing matched.
                parsedJson.append(rawJson.substring(previousIndex, rawJson.length))
                parsedJson.toString()
            } else {
                rawJson
            }

            val parsedStoryData = json.decodeFromString(StoryData, userProcessedJSON)

            parsedStoryData.storyGroupList.forEach { group ->
                val userDataTemplateKeys = group.userDataKeys ?: return@forEach

                if (userDataTemplateKeys.isNotEmpty()) {
                    group.hasMissingUserData =
                        peltedorInit.config.userData.keys.let { initUserDataKeys ->
                            initUserDataKeys.isEmpty() || !initUserDataKeys.containsAll(
                                userDataTemplateKeys
                            )
                        }
                    // For example, user data {name, city} with group keys [name] gives {name}.
                    group.userData = peltedorInit.config.userData.filter { userDataKeyValuePair ->
                        userDataTemplateKeys.contains(userDataKeyValuePair.key)
                    }
                }
            }

            parsedStoryData
        } catch (ex: Exception) {
            ex.printStackTrace()
            null
        }
    }
}
