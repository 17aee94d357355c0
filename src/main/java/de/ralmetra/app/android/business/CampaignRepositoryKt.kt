/*
 * Adapts two suspend CampaignRepository calls into RxJava Singles using rxSingle, for callers
 * written against RxJava.
 */
@file:JvmName("CampaignRepositoryKt")

package de.ralmetra.app.android.business

import io.reactivex.Single
import kotlinx.coroutines.rx2.rxSingle

fun CampaignRepository.rxGetActiveSubscribedCampaignsCount(): Single<Long> = rxSingle {
    // The current epoch milliseconds are passed as the cutoff time for active campaigns.
    campaignDao.getActiveSubscribedCount(System.currentTimeMillis())
}

fun CampaignRepository.rxIsParticipationAllowed(): Single<Boolean> = rxSingle {
    isParticipationAllowed()
}
