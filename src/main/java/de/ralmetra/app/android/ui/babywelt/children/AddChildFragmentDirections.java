/*
 * Empty directions holder for the add-child screen; it defines no navigation actions.
 */
package de.ralmetra.app.android.ui.babywelt.children;

public class AddChildFragmentDirections {
}
