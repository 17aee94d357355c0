package de.syritia.blaetterkatalog.xcore.android;

import android.os.Parcelable;

import de.syritia.blaetterkatalog.xcore.binding.Page;

import javax.annotation.Nonnull;

/**
 * Callback interface for errors and pauses of the catalog viewer.
 */
public interface BlaetterkatalogCallback extends Parcelable {
    /**
     * Error codes passed to onError. All are negative, from -1 to -5, one per failure kind. The
     * callback extends Parcelable so it can travel inside an Intent or Bundle.
     */
    int ERROR_HTTP = -1;
    int ERROR_NOINTERNET = -2;
    int ERROR_TIMEOUT = -3;
    int ERROR_DATAERROR = -4;
    int ERROR_AUTHENTICATION = -5;

    /**
     * Callback method when XCore reports critical error
     *
     * @param code the error code
     */
    void onError(int code);

    /**
     * Callback called before the xcore engine will stop processing any frame. It can be used to store page information
     *
     * @param url  the url
     * @param page the current page
     */
    void onPause(@Nonnull String url, Page page);

}
