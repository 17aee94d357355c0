/*
 * Holds the catalog's drawing size and two-page flag, and tells one registered listener whenever
 * either value actually changes. Setting the same values again triggers nothing. A later
 * setOnConfigurationChangeListener call replaces the earlier listener.
 */
package de.syritia.blaetterkatalog.xcore.android;

import android.content.Context;

import javax.inject.Inject;

public class CatalogDisplayConfiguration {

    private int width;
    private int height;
    private boolean showTwoPages;
    private OnConfigurationChangeListener listener;

    @Inject
    public CatalogDisplayConfiguration() {
    }

    /**
     * Does nothing while no listener is set; the context is passed on as given and may be null.
     */
    private void dispatchConfigurationChange(Context context) {
        if (listener != null) {
            listener.onConfigurationChanged(this, context);
        }
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public boolean isShowTwoPages() {
        return showTwoPages;
    }

    public void setOnConfigurationChangeListener(OnConfigurationChangeListener listener) {
        this.listener = listener;
    }

    public void setSize(int width, int height) {
        if (this.width != width || this.height != height) {
            this.width = width;
            this.height = height;
            // Size changes carry no context, so the listener receives null; for example, calling
            // setSize(800, 600) twice notifies only once.
            this.dispatchConfigurationChange(null);
        }
    }

    public void showTwoPages(boolean twin, Context context) {
        if (this.showTwoPages != twin) {
            this.showTwoPages = twin;
            this.dispatchConfigurationChange(context);
        }
    }

    public interface OnConfigurationChangeListener {
        void onConfigurationChanged(CatalogDisplayConfiguration config, Context context);
    }

}
