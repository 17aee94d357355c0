/*
 * Handler that opens the legal-note screen for one of the two policies in the participation data.
 * Type 0 navigates with the privacy policy, and every other type uses the terms policy. The
 * content view is used to find the NavController.
 */
package de.ralmetra.app.android.ui.dorrilia.participation;

import androidx.navigation.NavController;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.models.legals.Policy;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;
import de.ralmetra.app.android.ui.shared.ContextExtensionsKt;

import kotlin.jvm.functions.Function1;

public final class LegalNoteNavigationHandler implements Function1 {

  public final int type;

  public final DorriLiaParticipationContentView contentView;

  public final DorriLiaParticipationPresenter.DorriLiaParticipationData data;

  public LegalNoteNavigationHandler(DorriLiaParticipationContentView contentView,
      DorriLiaParticipationPresenter.DorriLiaParticipationData data, int type) {
    this.type = type;
    this.contentView = contentView;
    this.data = data;
  }

  @Override
  public final Object invoke(Object obj) {
    switch (type) {
      case 0: {
        Policy privacyPolicy = data.privacyPolicy;
        NavController controller = androidx.navigation.Navigation.findNavController(contentView);
        MainNavDirections.ToLegalNote direction = new MainNavDirections.ToLegalNote();
        direction.setPolicy(privacyPolicy);
        // The null third argument is passed to navigateSafely together with the direction.
        NavigationExtKt.navigateSafely(controller, direction, null);
        return null;
      }
      // Any type other than 0 lands here. The terms policy may be null when the campaign has no
      // participation conditions.
      default: {
        Policy termsPolicy = data.termsPolicy;
        NavController controller = androidx.navigation.Navigation.findNavController(contentView);
        MainNavDirections.ToLegalNote direction = new MainNavDirections.ToLegalNote();
        direction.setPolicy(termsPolicy);
        NavigationExtKt.navigateSafely(controller, direction, null);
        return null;
      }
    }
  }
}
