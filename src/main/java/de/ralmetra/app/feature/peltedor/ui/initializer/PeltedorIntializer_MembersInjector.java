/*
 * Dagger members injector that fills the env, dispatcher and emojiCompatHandler fields of an
 * already constructed PeltedorIntializer. Dagger builds it through create() with three providers.
 * injectMembers then pulls one value from each provider per call and hands it to a static setter
 * that writes the field directly. For that reason those fields must stay visible within this
 * package. The static setters can also be called on their own with values obtained elsewhere.
 */
package de.ralmetra.app.feature.peltedor.ui.initializer;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import de.ralmetra.toolbox.di.IoDispatcher;
import de.ralmetra.app.feature.peltedor.ui.EmojiCompatHandler;
import de.ralmetra.toolbox.env.RsmEnv;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineDispatcher;

/**
 * The qualifier metadata records that the dispatcher comes from the IoDispatcher-qualified
 * binding, not from an unqualified CoroutineDispatcher.
 */
@QualifierMetadata("de.ralmetra.toolbox.di.IoDispatcher")
@DaggerGenerated
public final class PeltedorIntializer_MembersInjector implements MembersInjector<PeltedorIntializer> {
  private final Provider<RsmEnv> envProvider;

  private final Provider<CoroutineDispatcher> dispatcherProvider;

  private final Provider<EmojiCompatHandler> emojiCompatHandlerProvider;

  public PeltedorIntializer_MembersInjector(Provider<RsmEnv> envProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EmojiCompatHandler> emojiCompatHandlerProvider) {
    this.envProvider = envProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.emojiCompatHandlerProvider = emojiCompatHandlerProvider;
  }

  public static MembersInjector<PeltedorIntializer> create(Provider<RsmEnv> envProvider,
      Provider<CoroutineDispatcher> dispatcherProvider,
      Provider<EmojiCompatHandler> emojiCompatHandlerProvider) {
    return new PeltedorIntializer_MembersInjector(envProvider, dispatcherProvider, emojiCompatHandlerProvider);
  }

  /**
   * Sets the three @Inject fields of the initializer (env, dispatcher, emojiCompatHandler).
   */
  @Override
  public void injectMembers(PeltedorIntializer instance) {
    // Each provider is asked at injection time, so whether the injected objects are shared between
    // injections depends on how those bindings are scoped. Each setter writes only its own field,
    // so the order env, dispatcher, handler carries no dependency.
    injectEnv(instance, envProvider.get());
    injectDispatcher(instance, dispatcherProvider.get());
    injectEmojiCompatHandler(instance, emojiCompatHandlerProvider.get());
  }

  @InjectedFieldSignature("de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorIntializer.env")
  public static void injectEnv(PeltedorIntializer instance, RsmEnv env) {
    instance.env = env;
  }

  @InjectedFieldSignature("de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorIntializer.dispatcher")
  @IoDispatcher
  public static void injectDispatcher(PeltedorIntializer instance, CoroutineDispatcher dispatcher) {
    instance.dispatcher = dispatcher;
  }

  @InjectedFieldSignature("de.ralmetra.app.feature.peltedor.ui.initializer.PeltedorIntializer.emojiCompatHandler")
  public static void injectEmojiCompatHandler(PeltedorIntializer instance,
      EmojiCompatHandler emojiCompatHandler) {
    instance.emojiCompatHandler = emojiCompatHandler;
  }
}
