/*
 * Wraps an Android Bundle that holds the catalog's XCoreData, an optional callback and optional
 * handlers under fixed string keys. Setters put Parcelable values into the wrapped bundle, and
 * getters read them back. The optional getters return null for a missing key, while getXCoreData
 * throws InvalidArgumentException when the data is absent.
 */
package de.syritia.blaetterkatalog.xcore.android.ui;

import android.os.Bundle;

import de.syritia.blaetterkatalog.android.codebase.app.exception.InvalidArgumentException;
import de.syritia.blaetterkatalog.xcore.android.BlaetterkatalogCallback;
import de.syritia.blaetterkatalog.xcore.android.XCoreData;
import de.syritia.blaetterkatalog.xcore.android.api.handler.Add2CartHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.GotolinkHandler;
import de.syritia.blaetterkatalog.xcore.android.api.handler.XCoreConfigExtensionHandler;

import javax.annotation.Nonnull;

public class XCoreDataBundle
{
    //separate data for the catalog
    public static final String BUNDLEKEY_XCOREDATA = "BUNDLE_XCORE_XCOREDATA";

    //optional handler to mod catalogconfig
    public static final String BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER = "BUNDLE_XCORE_XCORECATALOGCONFIGEXTENSIONHANDLER";

    //optional handler of gotolinks
    public static final String BUNDLEKEY_XCOREGOTOLINKHANDLER = "BUNDLE_XCORE_XCOREGOTOLINKHANDLER";

    //optional catalog callback
    public static final String BUNDLEKEY_CATALOGCALLBACK = "BUNDLE_XCORE_CATALOGCALLBACK";

    //optional add2cart handler
    public static final String BUNDLEKEY_XCOREADD2CARTHANDLER = "BUNDLE_XCORE_XCOREADD2CARTHANDLER";

    /**
     * Never null after construction, because both constructors call setupWithDefaults first.
     */
    private Bundle dataBundle;

    /**
     * Copies the given bundle's entries into a new Bundle, so later setters change this wrapper's
     * bundle and not the caller's.
     */
    public XCoreDataBundle(Bundle bundle)
    {
        setupWithDefaults();
        dataBundle.putAll(bundle);
    }

    public XCoreDataBundle()
    {
        setupWithDefaults();
    }

    private void setupWithDefaults()
    {
        // The null check keeps an existing bundle if this method is called again.
        if(dataBundle == null) {
            dataBundle = new Bundle();
        }
    }

    public BlaetterkatalogCallback getCatalogCallback()
    {
        BlaetterkatalogCallback returnCallback = null;
        // A missing key gives null instead of a lookup result.
        if(dataBundle != null && dataBundle.containsKey(BUNDLEKEY_CATALOGCALLBACK)) {
            returnCallback = dataBundle.getParcelable(BUNDLEKEY_CATALOGCALLBACK);
        }

        return returnCallback;
    }

    /**
     * Returns the inner bundle itself, not a copy, so changes made through it show up in every
     * getter.
     */
    public Bundle getDataBundle() {
        return dataBundle;
    }

    public Add2CartHandler getXCoreAdd2CartHandler()
    {
        Add2CartHandler add2CartHandler = null;
        if(dataBundle != null && dataBundle.containsKey(BUNDLEKEY_XCOREADD2CARTHANDLER)) {
            add2CartHandler = dataBundle.getParcelable(BUNDLEKEY_XCOREADD2CARTHANDLER);
        }

        return add2CartHandler;
    }

    public XCoreConfigExtensionHandler getXCoreConfigExtensionHandler()
    {
        XCoreConfigExtensionHandler extensionHandler = null;
        if(dataBundle != null && dataBundle.containsKey(BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER)) {
            extensionHandler = dataBundle.getParcelable(BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER);
        }

        return extensionHandler;
    }

    /**
     * Unlike the optional getters, missing data is an error here.
     */
    @Nonnull
    public XCoreData getXCoreData() throws InvalidArgumentException
    {
        XCoreData xCoreData = null;

        // A null from getParcelable, whether the key is absent or holds null, throws with the key
        // name as the argument.
        if(dataBundle == null || (xCoreData = dataBundle.getParcelable(BUNDLEKEY_XCOREDATA)) == null) {
            throw new InvalidArgumentException(BUNDLEKEY_XCOREDATA, null);
        }

        return xCoreData;
    }

    public GotolinkHandler getXCoreGotolinkHandler()
    {
        GotolinkHandler gotolinkHandler = null;
        if(dataBundle != null && dataBundle.containsKey(BUNDLEKEY_XCOREGOTOLINKHANDLER)) {
            gotolinkHandler = dataBundle.getParcelable(BUNDLEKEY_XCOREGOTOLINKHANDLER);
        }

        return gotolinkHandler;
    }

    /**
     * Passing null stores null under the key, so containsKey stays true and the getter returns
     * null.
     */
    public void setCatalogCallback(BlaetterkatalogCallback callback)
    {
        dataBundle.putParcelable(BUNDLEKEY_CATALOGCALLBACK, callback);
    }

    public void setXCoreAdd2CartHandler(Add2CartHandler add2CartHandler)
    {
        dataBundle.putParcelable(BUNDLEKEY_XCOREADD2CARTHANDLER, add2CartHandler);
    }

    public void setXCoreConfigExtensionHandler(XCoreConfigExtensionHandler xCoreConfigExtensionHandler)
    {
        dataBundle.putParcelable(BUNDLEKEY_XCORECATALOGCONFIGEXTENSIONHANDLER, xCoreConfigExtensionHandler);
    }

    public void setXCoreData(XCoreData xCoreData)
    {
        dataBundle.putParcelable(BUNDLEKEY_XCOREDATA, xCoreData);
    }

    public void setXCoreGotolinkHandler(GotolinkHandler gotolinkHandler)
    {
        dataBundle.putParcelable(BUNDLEKEY_XCOREGOTOLINKHANDLER, gotolinkHandler);
    }

}
