/*
 * Maps a three-position toggle to gender values and back: left is female, center is male and right
 * is divers.
 */
package de.ralmetra.app.android.profile

import de.ralmetra.app.android.core.RalmetraToggle
import de.ralmetra.app.android.webservices.model.Gender

class GenderToggleValueConverter : RalmetraToggle.ValueConverter<Gender> {

    /**
     * Any other state, such as NONE, reads as UNKNOWN, and toState maps UNKNOWN or null back to
     * NONE, so an unset toggle keeps its value across a round trip.
     */
    override fun toValue(state: RalmetraToggle.State): Gender = when (state) {
        RalmetraToggle.State.LEFT -> Gender.FEMALE
        RalmetraToggle.State.CENTER -> Gender.MALE
        RalmetraToggle.State.RIGHT -> Gender.DIVERS
        else -> Gender.UNKNOWN
    }

    override fun toState(value: Gender?): RalmetraToggle.State = when (value) {
        Gender.MALE -> RalmetraToggle.State.CENTER
        Gender.FEMALE -> RalmetraToggle.State.LEFT
        Gender.DIVERS -> RalmetraToggle.State.RIGHT
        else -> RalmetraToggle.State.NONE
    }

    /**
     * A null raw value is turned into the text "null" before the lookup.
     */
    override fun fromRaw(rawValue: Any?): Gender = Gender.byString(rawValue.toString())
}
