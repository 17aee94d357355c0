/*
 * Converts between Gender and the toggle's LEFT, CENTER, RIGHT and NONE states in both directions,
 * and parses raw values through Gender.fromString.
 */
package de.ralmetra.app.android.ui.profile

import de.ralmetra.app.android.models.account.Gender
import de.ralmetra.app.android.ui.view.RalmetraToggle

class GenderToggleValueConverter : RalmetraToggle.ValueConverter<Gender> {
    override fun toState(value: Gender): RalmetraToggle.State {
        return when (value) {
            Gender.MALE -> RalmetraToggle.State.CENTER
            Gender.FEMALE -> RalmetraToggle.State.LEFT
            Gender.DIVERS -> RalmetraToggle.State.RIGHT
            Gender.UNKNOWN -> RalmetraToggle.State.NONE
        }
    }

    /**
     * NONE and any unlisted state fall to UNKNOWN, so every gender survives a toState then toValue
     * round trip.
     */
    override fun toValue(state: RalmetraToggle.State): Gender {
        return when (state) {
            RalmetraToggle.State.LEFT -> Gender.FEMALE
            RalmetraToggle.State.CENTER -> Gender.MALE
            RalmetraToggle.State.RIGHT -> Gender.DIVERS
            else -> Gender.UNKNOWN
        }
    }

    override fun fromRaw(raw: Any?): Gender {
        // A null raw becomes the string "null" through Kotlin's toString before parsing.
        return Gender.fromString(raw.toString())
    }
}
