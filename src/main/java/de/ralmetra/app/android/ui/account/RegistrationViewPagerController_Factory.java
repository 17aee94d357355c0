package de.ralmetra.app.android.ui.account;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RegistrationViewPagerController_Factory implements Factory<RegistrationViewPagerController> {

    @Override
    public RegistrationViewPagerController get() {
        // Each call builds a new controller with every field null. The fields must be assigned
        // before any method is used.
        return new RegistrationViewPagerController();
    }

    public static RegistrationViewPagerController newInstance() {
        return new RegistrationViewPagerController();
    }

    public static final class InstanceHolder {
    }
}
