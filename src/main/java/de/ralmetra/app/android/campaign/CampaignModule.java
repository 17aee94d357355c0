/*
 * Empty Dagger module; the factories below only null-check its instance.
 */
package de.ralmetra.app.android.campaign;

import dagger.Module;

@Module
public class CampaignModule {
}
