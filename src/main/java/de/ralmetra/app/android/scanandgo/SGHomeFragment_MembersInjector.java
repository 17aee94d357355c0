package de.ralmetra.app.android.scanandgo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

/**
 * Has no injection methods, so nothing is set on the fragment here.
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SGHomeFragment_MembersInjector implements MembersInjector<SGHomeFragment> {
}
