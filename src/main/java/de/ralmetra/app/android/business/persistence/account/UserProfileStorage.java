/*
 * Storage contract for user profiles, adding nothing beyond Storage itself.
 */
package de.ralmetra.app.android.business.persistence.account;

import de.ralmetra.app.android.business.persistence.Storage;

public interface UserProfileStorage extends Storage<UserProfileEntity> {
}
