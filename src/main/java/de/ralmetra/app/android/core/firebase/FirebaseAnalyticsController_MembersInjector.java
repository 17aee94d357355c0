/*
 * Dagger members injector that fills FirebaseAnalyticsController's accountInfo and preferences
 * fields from two providers, one provider per field.
 */
package de.ralmetra.app.android.core.firebase;

import android.content.SharedPreferences;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

import de.ralmetra.app.android.account.AccountInfo;

@DaggerGenerated
public final class FirebaseAnalyticsController_MembersInjector implements MembersInjector<FirebaseAnalyticsController> {
    private final Provider<AccountInfo> accountInfoProvider;
    private final Provider<SharedPreferences> preferencesProvider;

    public FirebaseAnalyticsController_MembersInjector(Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> preferencesProvider) {
        this.accountInfoProvider = accountInfoProvider;
        this.preferencesProvider = preferencesProvider;
    }

    /**
     * Static factory equivalent to calling the constructor with the same providers.
     */
    public static MembersInjector<FirebaseAnalyticsController> create(Provider<AccountInfo> accountInfoProvider, Provider<SharedPreferences> preferencesProvider) {
        return new FirebaseAnalyticsController_MembersInjector(accountInfoProvider, preferencesProvider);
    }

    @Override
    public void injectMembers(FirebaseAnalyticsController instance) {
        // Each call asks the providers again, so whether instances are shared depends on the
        // providers' scope; accountInfo is set before preferences.
        injectAccountInfo(instance, accountInfoProvider.get());
        injectPreferences(instance, preferencesProvider.get());
    }

    /**
     * Writes the field directly, which works because the target fields are package-visible rather
     * than private; the signature annotation names the exact field being filled.
     */
    @InjectedFieldSignature("de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController.accountInfo")
    public static void injectAccountInfo(FirebaseAnalyticsController instance, AccountInfo accountInfo) {
        instance.accountInfo = accountInfo;
    }

    @InjectedFieldSignature("de.ralmetra.app.android.core.firebase.FirebaseAnalyticsController.preferences")
    public static void injectPreferences(FirebaseAnalyticsController instance, SharedPreferences preferences) {
        instance.preferences = preferences;
    }

}
