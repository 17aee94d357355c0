package de.ralmetra.designsystem.core.atom

/**
 * @param checked The boolean value of the switch. Checked = true
 * @param enabled Controls the enabled state of the switch. When false, the component will not be clickable
 * @param loading Controls the loading state of the switch. When true, the component shows a loading animation and is not clickable
 *
 * */
public data class SwitchState(
    val checked: Boolean,
    val enabled: Boolean,
    val loading: Boolean
)
