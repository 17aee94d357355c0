/*
 * Dagger factory for PeltedorRowViewModel, fed by providers for ConsentController and
 * EmojiCompatHandler. get() draws one value from each provider on every call and passes them to
 * newInstance. newInstance calls the view model's constructor directly, so every get() yields a
 * new view model.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import de.ralmetra.app.core.consent.ConsentController;
import de.ralmetra.app.feature.peltedor.ui.EmojiCompatHandler;
import javax.inject.Provider;

/**
 * Dagger factory for PeltedorRowViewModel, carrying Dagger's qualifier and scope metadata
 * annotations.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PeltedorRowViewModel_Factory implements Factory<PeltedorRowViewModel> {
  private final Provider<ConsentController> consentControllerProvider;

  private final Provider<EmojiCompatHandler> emojiCompatHandlerProvider;

  public PeltedorRowViewModel_Factory(Provider<ConsentController> consentControllerProvider, Provider<EmojiCompatHandler> emojiCompatHandlerProvider) {
    this.consentControllerProvider = consentControllerProvider;
    this.emojiCompatHandlerProvider = emojiCompatHandlerProvider;
  }

  @Override
  public PeltedorRowViewModel get() {
    // Arguments follow the constructor's parameter order: the consent controller first, then the
    // emoji handler.
    return newInstance(consentControllerProvider.get(), emojiCompatHandlerProvider.get());
  }

  public static PeltedorRowViewModel_Factory create(Provider<ConsentController> consentControllerProvider, Provider<EmojiCompatHandler> emojiCompatHandlerProvider) {
    return new PeltedorRowViewModel_Factory(consentControllerProvider, emojiCompatHandlerProvider);
  }

  public static PeltedorRowViewModel newInstance(ConsentController consentController, EmojiCompatHandler emojiCompatHandler) {
    return new PeltedorRowViewModel(consentController, emojiCompatHandler);
  }
}
