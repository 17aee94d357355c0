/*
 * Holds the deep-link Uri from a launching Intent; the no-argument constructor and the setter let
 * SplashData$$Parcelable rebuild it from a Parcel.
 */
package de.ralmetra.app.android.splash;

import android.content.Intent;
import android.net.Uri;

import org.parceler.Parcel;

@Parcel
public class SplashData {

    private Uri deepLinkData;

    public SplashData() {
    }

    public Uri getDeepLinkData() {
        return deepLinkData;
    }

    public void setDeepLinkData(final Uri deepLinkData) {
        this.deepLinkData = deepLinkData;
    }

    public SplashData(final Intent intent) {
        deepLinkData = intent.getData();
    }
}
