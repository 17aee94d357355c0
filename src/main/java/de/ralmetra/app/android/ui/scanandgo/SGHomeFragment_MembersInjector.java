package de.ralmetra.app.android.ui.scanandgo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Dagger member injector type for SGHomeFragment; it declares no fields or methods.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SGHomeFragment_MembersInjector implements MembersInjector<SGHomeFragment> {
}
