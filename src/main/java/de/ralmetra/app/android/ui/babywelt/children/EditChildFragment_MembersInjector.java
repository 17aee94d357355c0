/*
 * Injects the presenter field of EditChildFragment. injectMembers takes one presenter from the
 * provider on each call and assigns it through the static injectMPresenter, which other injection
 * code can also call directly with a presenter it already holds.
 */
package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
    "nullness:initialization.field.uninitialized"
})
public final class EditChildFragment_MembersInjector implements MembersInjector<EditChildFragment> {
  private final Provider<EditChildPresenter> mPresenterProvider;

  public EditChildFragment_MembersInjector(Provider<EditChildPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  @Override
  public void injectMembers(EditChildFragment instance) {
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static MembersInjector<EditChildFragment> create(Provider<EditChildPresenter> mPresenterProvider) {
    return new EditChildFragment_MembersInjector(mPresenterProvider);
  }

  @InjectedFieldSignature("de.ralmetra.app.android.ui.babywelt.children.EditChildFragment.mPresenter")
  public static void injectMPresenter(EditChildFragment instance, EditChildPresenter mPresenter) {
    // Writes the field directly, so mPresenter must stay non-private and keep this name, as the
    // signature annotation records.
    instance.mPresenter = mPresenter;
  }
}
