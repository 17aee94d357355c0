/*
 * Defines no navigation actions leading away from the category screen.
 */
package de.ralmetra.app.android.ui.babywelt;

public class BabyweltCategoryFragmentDirections {

}
