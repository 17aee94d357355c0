/*
 * Empty Dagger module class whose instance the generated factories in this package require.
 */
package de.ralmetra.app.android.babyworld;

@dagger.Module
public class BabyworldModule {

}
