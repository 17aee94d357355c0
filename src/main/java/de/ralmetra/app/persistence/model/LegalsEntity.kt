/*
 * Room table row for a legal text, keyed by id, carrying a Legals context and type plus headline
 * and description.
 */
package de.ralmetra.app.persistence.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import de.ralmetra.app.android.models.legals.Legals

@Entity
data class LegalsEntity(
    @PrimaryKey val id: Long,
    val context: Legals.Context,
    val type: Legals.Type,
    val headline: String,
    val description: String
) {
    // Hash and string form list type before context, unlike the constructor.
    override fun hashCode(): Int {
        // Each field is folded in by multiplying the running result by 31 and adding its hash, so
        // rows that the generated equals finds equal still get equal hashes.
        var result = id.hashCode()
        result = result * 31 + type.hashCode()
        result = result * 31 + context.hashCode()
        result = result * 31 + headline.hashCode()
        return result * 31 + description.hashCode()
    }

    override fun toString(): String =
        "LegalsEntity(id=$id, type=$type, context=$context, headline=$headline, description=$description)"
}
