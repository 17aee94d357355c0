/*
 * An empty Dagger module whose class body declares no provider methods.
 */
package de.ralmetra.app.android.ui.wallet;

import dagger.Module;

@Module
public class QrCodeManagerModule {
}
