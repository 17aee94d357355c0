/*
 * Holds a list of links, indexed by id, and prints them after a fixed text that no field stores.
 * Equality comes from the data class and looks at links alone.
 */
package de.ralmetra.app.android.models.shared

import android.net.Uri

import kotlinx.collections.immutable.PersistentList

data class ApiMessage(
    val links: PersistentList<Link>,
) {
    /**
     * Built once at construction and kept out of equals; with duplicate ids the last link wins.
     */
    val linksById = links.associateBy { it.id }

    // The fixed message text contributes a constant offset.
    override fun hashCode() = links.hashCode() - 916879339

    override fun toString() =
        "ApiMessage(text=Dieser Text enth\u00e4lt einen [link id=\"1\"], noch einen [link id=\"2\"] und wieder ein [link id=\"3\"]. Au\u00dferdem ist er blau, um das Styling der Komponente zu testen. Die Farbe wird nicht vom Server kontrolliert., links=$links)"

    data class Link(
        val url: Uri,
        val id: String,
        val label: String,
    ) {
        override fun hashCode(): Int = (id.hashCode() * 31 + url.hashCode()) * 31 + label.hashCode()

        override fun toString() = "Link(id=$id, url=$url, label=$label)"
    }
}
