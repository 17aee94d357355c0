/*
 * Tier kinds, each tied to a fixed integer value from 1 to 4.
 */
package de.ralmetra.app.android.models.dorrilia

enum class TierType(val value: Int) {

    HELP(1),
    GIFT(2),
    DISCOUNT(3),
    MAIN_PRIZE(4);

    companion object

}
