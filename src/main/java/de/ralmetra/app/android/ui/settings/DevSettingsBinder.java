/*
 * Interface with one no-argument method, bind, that returns nothing.
 */
package de.ralmetra.app.android.ui.settings;

public interface DevSettingsBinder {

	void bind();

}
