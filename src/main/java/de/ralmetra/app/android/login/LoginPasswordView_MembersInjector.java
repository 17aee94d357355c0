package de.ralmetra.app.android.login;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class LoginPasswordView_MembersInjector implements MembersInjector<LoginPasswordView> {
}
