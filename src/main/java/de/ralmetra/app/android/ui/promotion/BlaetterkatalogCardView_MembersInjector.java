/*
 * Dagger member injector for BlaetterkatalogCardView; its injectMembers sets nothing.
 */
package de.ralmetra.app.android.ui.promotion;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class BlaetterkatalogCardView_MembersInjector implements MembersInjector<BlaetterkatalogCardView> {
  @Override
  public void injectMembers(BlaetterkatalogCardView instance) {
  }
}
