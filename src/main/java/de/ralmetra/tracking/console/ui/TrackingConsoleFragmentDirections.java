/*
 * Empty holder of navigation directions for the console fragment; it declares no actions.
 */
package de.ralmetra.tracking.console.ui;

public class TrackingConsoleFragmentDirections {
}
