/*
 * Wipes and rewrites locally stored account data: it deletes every row of each listed DAO table
 * and the account key-value entries, then on login writes new account hashes and the returned
 * profile. clearAllDataInTransaction and saveLoginResponse wrap their work in a DaoSession
 * transaction, so a failure part-way rolls the table deletes back together. clearAllData and
 * replaceAccount open no transaction of their own; they run inside whatever transaction the caller
 * holds, if any.
 */
package de.ralmetra.app.android.account;

import androidx.annotation.NonNull;

import de.ralmetra.app.android.core.KeyValueRepository;
import de.ralmetra.app.android.dao.model.DaoSession;
import de.ralmetra.app.android.business.persistence.account.UserProfileEntity;
import de.ralmetra.app.android.webservices.model.Account;
import de.ralmetra.app.android.webservices.model.LoginResponse;

class AccountDataStorage {
  private final DaoSession daoSession;
	private final AccountInfo accountInfo;
	private final ProfileDataStorage profileDataStorage;
  private final KeyValueRepository keyValueRepository;

	AccountDataStorage(DaoSession daoSession,
                      AccountInfo accountInfo,
                      ProfileDataStorage profileDataStorage,
                      @NonNull KeyValueRepository keyValueRepository) {
    this.daoSession = daoSession;
		this.accountInfo = accountInfo;
		this.profileDataStorage = profileDataStorage;
    this.keyValueRepository = keyValueRepository;
	}

	void clearAllDataInTransaction() {
		daoSession.runInTx(this::clearAllData);
	}

	//region Helpers
	void clearAllData() {
		daoSession.getUserProfileEntityDao().deleteAll();
		daoSession.getChildEntityDao().deleteAll();
		daoSession.getCouponCategoryDao().deleteAll();
		daoSession.getCouponDao().deleteAll();
		daoSession.getPromotionCategoryV2Dao().deleteAll();
		daoSession.getPromotionV2Dao().deleteAll();
		daoSession.getPromotionCategoryMappingV2Dao().deleteAll();
		daoSession.getPolicyDao().deleteAll();
		daoSession.getPromotionPeriodV2Dao().deleteAll();
		daoSession.getRedeemedCouponDao().deleteAll();
		daoSession.getPromotionContentDao().deleteAll();
		daoSession.getStoreEntityDao().deleteAll();
		daoSession.getOpeningDayEntityDao().deleteAll();
		daoSession.getOpeningTimeEntityDao().deleteAll();
		daoSession.getAddressEntityDao().deleteAll();
    daoSession.getBannerDao().deleteAll();
    daoSession.getBannerCategoryMappingDao().deleteAll();
    // clear() drops the session's cached entities, so objects for rows just deleted are not handed
    // back by later queries in this session.
    daoSession.clear();
    keyValueRepository.clearAccountEntries();
	}
	//endregion

	UserProfileEntity saveLoginResponse(LoginResponse response) {
		// callInTxNoException runs the full wipe, the hash replacement and the profile save in one
		// transaction and returns the saved profile entity.
		return daoSession.callInTxNoException(() -> {
			clearAllData();
			replaceAccount(response);
			return profileDataStorage.saveUserProfileTx(response.getProfileData(), false);
		});
	}

  void replaceAccount(Account account) {
		// Deletes only the profile, store, child and opening-day/time tables, a subset of
		// clearAllData's list, and then overwrites the stored hashes with those of the given
		// account.
		daoSession.getUserProfileEntityDao().deleteAll();
		daoSession.getStoreEntityDao().deleteAll();
		daoSession.getChildEntityDao().deleteAll();
		daoSession.getOpeningDayEntityDao().deleteAll();
		daoSession.getOpeningTimeEntityDao().deleteAll();

		accountInfo.saveAccountHashes(account);
	}
}
