/*
 * Field injector for DorriLiaTiersActivity with no fields to inject, so injectMembers leaves the
 * instance unchanged.
 */
package de.ralmetra.app.android.dorrilia.tiers;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DorriLiaTiersActivity_MembersInjector implements MembersInjector<DorriLiaTiersActivity> {
  @Override
  public void injectMembers(DorriLiaTiersActivity instance) {
  }
}
