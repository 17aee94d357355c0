package de.ralmetra.app.android.ui.dorrilia;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.lottery.LotteryManager;
import de.ralmetra.app.android.domain.campaign.LoadDorriLia;
import de.ralmetra.app.business.repository.UserProfileRepository;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DorriLiaViewModel_Factory implements Factory<DorriLiaViewModel> {
    @Override
    public final DorriLiaViewModel get() {
        throw null;
    }

    /**
     * Builds the view model directly from its four dependencies. The argument order must match the
     * DorriLiaViewModel constructor.
     */
    public static DorriLiaViewModel newInstance(LotteryManager lotteryManager, LoadDorriLia loadDorriLia, UserProfileRepository userProfileRepository, SavedStateHandle savedStateHandle) {
        return new DorriLiaViewModel(lotteryManager, loadDorriLia, userProfileRepository, savedStateHandle);
    }
}
