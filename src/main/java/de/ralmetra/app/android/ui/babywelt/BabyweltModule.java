/*
 * Empty Dagger module; the display-controller factory still takes an instance of it.
 */
package de.ralmetra.app.android.ui.babywelt;

@dagger.Module
public class BabyweltModule {}
