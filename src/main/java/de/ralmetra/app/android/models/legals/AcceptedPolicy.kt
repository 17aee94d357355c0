/*
 * Holds a policy type, container id and version as a value object. Equality and hashing cover all
 * three fields, so two instances with the same triple match as set members and map keys.
 */
package de.ralmetra.app.android.models.legals

class AcceptedPolicy(
    val type: Legals.Type,
    val containerId: String,
    val version: Int
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AcceptedPolicy) return false

        if (type != other.type) return false
        if (containerId != other.containerId) return false
        return version == other.version
    }

    /**
     * Combines the fields with the usual 31 multiplier, and Int overflow wraps silently. Because
     * the raw version is added last, versions 1 and 2 of otherwise equal policies hash exactly one
     * apart.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + containerId.hashCode()
        result = 31 * result + version
        return result
    }

    override fun toString(): String {
        return "AcceptedPolicy(type=$type, containerId=$containerId, version=$version)"
    }
}
