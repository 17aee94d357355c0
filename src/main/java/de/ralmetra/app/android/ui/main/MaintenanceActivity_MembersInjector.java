package de.ralmetra.app.android.ui.main;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import de.ralmetra.app.core.remoteconfig.impl.RsmFamilyAndFriendsRepository;

@QualifierMetadata
@DaggerGenerated
public final class MaintenanceActivity_MembersInjector implements MembersInjector<MaintenanceActivity> {
    /**
     * Stores the repository in the remoteConfig field with no null check, so a null argument is
     * stored as null.
     */
    public static void injectFamilyAndFriendsRepository(MaintenanceActivity instance,
                                                        RsmFamilyAndFriendsRepository familyAndFriendsRepository) {
        instance.remoteConfig = familyAndFriendsRepository;
    }
}
