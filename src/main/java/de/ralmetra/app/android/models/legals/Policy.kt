/*
 * Carries a policy whose text and id fields are all nullable, while type and version are required.
 * It is Parcelable through @Parcelize, and equality and hashing cover all seven properties.
 */
package de.ralmetra.app.android.models.legals

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
class Policy(
    val campaignId: String?,
    val containerId: String?,
    val description: String?,
    val headline: String?,
    val id: Long?,
    val type: Legals.Type,
    val version: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Policy) return false

        if (campaignId != other.campaignId) return false
        if (containerId != other.containerId) return false
        if (description != other.description) return false
        if (headline != other.headline) return false
        if (id != other.id) return false
        if (type != other.type) return false
        return version == other.version
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable receiver returns 0 for null, so a null campaignId,
        // containerId, description, headline or id adds 0 at its step without throwing.
        var result = campaignId.hashCode()
        result = 31 * result + containerId.hashCode()
        result = 31 * result + description.hashCode()
        result = 31 * result + headline.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        // Cuts the description to at most 20 characters and always appends "...". So "Hello"
        // prints as "Hello...", a 30-character text shows its first 20 characters plus the dots,
        // and a null description prints as null.
        val shortDescription = description?.take(20)?.plus("...")
        return "Policy(id=$id, type=$type, version=$version, campaignId=$campaignId, containerId=$containerId, headline=$headline, description=$shortDescription)"
    }

    companion object
}
