package de.ralmetra.app.android.core;

import de.ralmetra.app.android.account.AccountInfo;
import de.ralmetra.app.android.business.util.DateTimeUtils;

import java.util.Date;

/**
 * Records and checks the time of the user's first login, stored under the key "first user login".
 */
public class SessionDelegate {

    private final KeyValueRepository repository;
    private final AccountInfo accountInfo;
    private final TimeProvider timeProvider;

    public SessionDelegate(final KeyValueRepository repository,
                           final AccountInfo accountInfo,
                           final TimeProvider timeProvider) {
        this.repository = repository;
        this.accountInfo = accountInfo;
        this.timeProvider = timeProvider;
    }

    /**
     * Check if first login was today.
     *
     * @return true, if the first login was on the current day
     */
    public boolean isFirstLoginToday() {
        final boolean firstLoginToday;
        final long firstLoginEpoch = repository.getLong("first user login");
        // Both times are reduced to the start of their day, so any time on the same calendar day
        // matches.
        final Date firstLoginDate = DateTimeUtils.startOfDay(new Date(firstLoginEpoch));
        final Date today = DateTimeUtils.startOfDay(timeProvider.getCurrentDate());
        firstLoginToday = DateTimeUtils.isSameDay(firstLoginDate, today);
        return firstLoginToday;
    }

    /**
     * Rules:
     * <ul>
     * <li>Record value only if the user has an account.</li>
     * <li>Record value only if the user was not previously recorded.</li>
     * </ul>
     */
    public void recordFirstLogin() {
        if (!accountInfo.hasAccount()) {
            return;
        }

        // A stored value of 0 or less counts as not recorded. The first call with an account
        // writes the current time, and later calls keep it.
        final boolean firstLoginRecorded = repository.getLong("first user login") > 0;
        if (!firstLoginRecorded) {
            final long currentMillis = timeProvider.getCurrentMillis();
            final KeyValueRepository.Editor editor = repository.edit(true);
            editor.putLong("first user login", currentMillis);
            editor.apply();
        }
    }
}
