/*
 * Sets the TimeProvider field of an existing BabyweltDisplayController through one static method
 * that assigns the given value directly, including null, replacing whatever the field held before.
 */
package de.ralmetra.app.android.ui.babywelt;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.android.business.persistence.TimeProvider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BabyweltDisplayController_MembersInjector implements MembersInjector<BabyweltDisplayController> {
  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.BabyweltDisplayController.timeProvider")
  public static void injectTimeProvider(BabyweltDisplayController instance,
      TimeProvider timeProvider) {
    // The field must not be private for this assignment from the same package to compile.
    instance.timeProvider = timeProvider;
  }
}
