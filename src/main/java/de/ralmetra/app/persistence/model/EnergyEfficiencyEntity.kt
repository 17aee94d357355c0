/*
 * Holds an energy efficiency icon URL that ProductEntity embeds as nullable columns.
 */
package de.ralmetra.app.persistence.model

data class EnergyEfficiencyEntity(
    val iconUrl: String
)
