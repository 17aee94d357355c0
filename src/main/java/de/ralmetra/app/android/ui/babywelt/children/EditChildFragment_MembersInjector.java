package de.ralmetra.app.android.ui.babywelt.children;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EditChildFragment_MembersInjector implements MembersInjector<EditChildFragment> {
  // Assigns the field directly, so presenter must stay visible to this package and must not be
  // final.
  public static void injectPresenter(EditChildFragment instance, EditChildPresenter presenter) {
    instance.presenter = presenter;
  }
}
