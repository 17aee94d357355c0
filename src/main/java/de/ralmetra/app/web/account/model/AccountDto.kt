/*
 * Holds account identifiers as a serializable model. Every property defaults to null, so missing
 * JSON keys decode to null, and accountId goes through StringAsLongSerializer while remaining a
 * Kotlin String.
 */
package de.ralmetra.app.web.account.model

import de.ralmetra.toolbox.serialization.serializer.StringAsLongSerializer
import kotlinx.serialization.Serializable

@Serializable
data class AccountDto(
    @Serializable(with = StringAsLongSerializer::class)
    override val accountId: String? = null,
    override val accountHash: String? = null,
    override val cashpointHash: String? = null,
    override val customerAdIdHash: String? = null,
) : ContainsAccountInfos, ContainsAccountHashes
