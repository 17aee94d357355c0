package de.ralmetra.toolbox.android.viewmodels

/**
 * Marker interfaces only; callers tag their own state types by implementing them.
 */
object UiStates {

	/**
	 *
	 * Class that should be implemented to define error UiStates for
	 * more custom UI logic
	 */
	interface Error

	/**
	 *
	 * Class that should be implemented to define loading UiStates for
	 * more custom UI logic
	 */
	interface Loading
}
