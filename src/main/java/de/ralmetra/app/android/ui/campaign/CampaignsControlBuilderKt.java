/*
 * Declares an empty final class that holds no state and no behavior.
 */
package de.ralmetra.app.android.ui.campaign;

public final class CampaignsControlBuilderKt {
}
