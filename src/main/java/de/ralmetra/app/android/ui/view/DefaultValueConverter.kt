package de.ralmetra.app.android.ui.view

/**
 * Generic value converter for toggle buttons that use [RalmetraToggle.State] directly as their
 * value type.
 */
private class DefaultValueConverter :
    RalmetraToggle.ValueConverter<RalmetraToggle.State> {

    /**
     * Identity mapping in both directions. It does not override fromRaw, so setValueFromRaw still
     * throws with it.
     */
    override fun toValue(state: RalmetraToggle.State): RalmetraToggle.State = state

    override fun toState(value: RalmetraToggle.State): RalmetraToggle.State = value
}

/**
 * The converter for toggles whose value is their [RalmetraToggle.State] itself.
 */
fun RalmetraToggle.ValueConverter.Companion.defaultConverter(): RalmetraToggle.ValueConverter<RalmetraToggle.State> =
    DefaultValueConverter()
