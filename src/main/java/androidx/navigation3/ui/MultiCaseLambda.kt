package androidx.navigation3.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.Button
import android.widget.Toast
import androidx.navigation3.scene.Scene
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkRequest
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.EnqueueRunnable
import androidx.work.impl.utils.WorkProgressUpdater
import com.google.android.material.button.MaterialButton
import com.urbanairship.contacts.ChannelType
import com.urbanairship.http.Request
import com.urbanairship.http.RequestResult
import com.urbanairship.push.PushManager
import de.ralmetra.app.android.models.content.Banner
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.ProductRatingFilter
import de.ralmetra.app.feature.campaign.CollectionCampaign
import de.ralmetra.app.feature.campaign.CollectionCampaignId
import de.ralmetra.app.feature.campaign.LoyaltyCampaignSummary
import de.ralmetra.app.feature.campaign.ui.CollectionCampaignCardTrackingBehavior
import de.ralmetra.app.feature.coupon.CouponEan
import de.ralmetra.app.feature.coupon.ui.CouponTrackingBehavior
import de.ralmetra.app.feature.pages.TextAction
import de.ralmetra.app.feature.pages.ui.ActionTargetHandler
import de.ralmetra.app.feature.pages.ui.PageTrackingBehavior
import de.ralmetra.app.feature.pages.ui.handleActionTarget
import de.ralmetra.designsystem.core.molecule.BannerTrackingBehavior
import de.ralmetra.tracking.models.TrackingContext
import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.TaggedDecoder
import okhttp3.CertificatePinner
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.UUID

/**
 * One zero-argument callback that stands in for several unrelated ones. caseIndex picks the
 * branch, and first, second and third are cast to that branch's types only when invoked. A
 * mismatched argument therefore fails with ClassCastException at call time, not at construction.
 * Any caseIndex outside 0..16 runs the certificate branch.
 */
class MultiCaseLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val caseIndex: Int,
) : () -> Any? {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // If the scene has more previous entries than there are exiting entries, the count
                // is negative and repeat runs zero times. For example, 3 exiting and 1 previous
                // gives two pops.
                val exitingEntries = first as ArrayList<*>
                val scene = second as Scene<*>
                val onPop = third as Function0<*>
                // one pop per entry that the scene no longer shows
                repeat(exitingEntries.size - scene.previousEntries.size) {
                    onPop()
                }
                Unit
            }
            1 -> {
                val workManagerImpl = first as WorkManagerImpl
                val name = second as String
                val workRequest = third as WorkRequest
                // Updates the single spec registered under name, or enqueues workRequest as new
                // work when none exists.
                val workSpecDao = workManagerImpl.workDatabase.workSpecDao()
                val idAndStates = workSpecDao.getWorkSpecIdAndStatesForName(name)
                // More than one id under the name means a chain, and this path only rewrites one
                // spec.
                if (idAndStates.size > 1) {
                    throw UnsupportedOperationException("Can't apply UPDATE policy to the chains of work.")
                }
                val current = idAndStates.firstOrNull()
                // Nothing is registered under the name yet, so KEEP has nothing to keep and the
                // request is simply enqueued.
                if (current == null) {
                    EnqueueRunnable.a(
                        WorkContinuationImpl(workManagerImpl, name, ExistingWorkPolicy.KEEP, listOf(workRequest), 0)
                    )
                } else {
                    val currentId = current.id
                    val spec = workSpecDao.getWorkSpec(currentId)
                        ?: throw IllegalStateException(
                            "WorkSpec with $currentId, that matches a name \"$name\", wasn't found"
                        )
                    // This path only updates periodic work, so an existing one-time spec throws
                    // here.
                    if (!spec.isPeriodic) {
                        throw UnsupportedOperationException(
                            "Can't update OneTimeWorker to Periodic Worker. Update operation must preserve worker's type."
                        )
                    }
                    // A cancelled spec is deleted first, so the request is enqueued fresh under
                    // the same name instead of rewriting finished work.
                    if (current.state == WorkInfo.State.CANCELLED) {
                        workSpecDao.delete(currentId)
                        EnqueueRunnable.a(
                            WorkContinuationImpl(workManagerImpl, name, ExistingWorkPolicy.KEEP, listOf(workRequest), 0)
                        )
                    } else {
                        // The replacement takes the existing id, so the rewrite targets the stored
                        // row rather than adding a new one.
                        val newWorkSpec = workRequest.workSpec.copy(id = current.id)
                        val processor = workManagerImpl.processor
                        val database = workManagerImpl.workDatabase
                        val configuration = workManagerImpl.configuration
                        val schedulers = workManagerImpl.schedulers
                        val tags = workRequest.tags
                        val workSpecId = newWorkSpec.id
                        val existingSpec = database.workSpecDao().getWorkSpec(workSpecId)
                            ?: throw IllegalArgumentException("Worker with $workSpecId doesn't exist")
                        // Finished work is left unchanged.
                        if (existingSpec.state.isFinished) {
                            val result = WorkManager.UpdateResult.NOT_APPLIED
                        } else {
                            // xor is true when exactly one of the two specs is periodic.
                            if (existingSpec.isPeriodic xor newWorkSpec.isPeriodic) {
                                throw UnsupportedOperationException(
                                    "Can't update " + (if (existingSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker to " + (if (newWorkSpec.isPeriodic) "Periodic" else "OneTime") +
                                        " Worker. Update operation must preserve worker's type."
                                )
                            }
                            // isEnqueued is read under the monitor of processor.k. It decides
                            // whether schedulers are cancelled before the rewrite and rescheduled
                            // after it.
                            val isEnqueued = synchronized(processor.k) {
                                processor.d(workSpecId) != null
                            }
                            // Every scheduler drops workSpecId before the spec changes, so none
                            // keeps acting on the old spec.
                            if (!isEnqueued) {
                                for (scheduler in schedulers) {
                                    scheduler.cancel(workSpecId)
                                }
                            }
                            // Room's runInTransaction commits everything f_2 writes together, or
                            // rolls all of it back if it throws.
                            database.runInTransaction(
                                androidx.work.impl.f_2(
                                    database,
                                    existingSpec,
                                    newWorkSpec,
                                    schedulers,
                                    workSpecId,
                                    tags,
                                    isEnqueued,
                                )
                            )
                            // Rescheduling runs only after the commit, so schedulers read the
                            // updated spec.
                            if (!isEnqueued) {
                                Schedulers.schedule(configuration, database, schedulers)
                            }
                            val result = WorkManager.UpdateResult.NOT_APPLIED
                        }
                    }
                }
                Unit
            }
            2 -> {
                val progressUpdater = first as WorkProgressUpdater
                val id = second as UUID
                val data = third as Data
                // Progress rows are keyed by the string form of the UUID.
                val workSpecId = id.toString()
                val tag = WorkProgressUpdater.c
                Logger.get().a(tag, "Updating progress for $id ($data)")
                val database = progressUpdater.a
                // The state read and the insert share one transaction. If anything throws,
                // setTransactionSuccessful is skipped and endTransaction rolls the transaction
                // back.
                database.beginTransaction()
                try {
                    // A missing spec throws. The message says progress must be set before the
                    // worker returns its Result.
                    val spec = database.workSpecDao().getWorkSpec(workSpecId)
                        ?: throw IllegalStateException(
                            "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                        )
                    // Progress for work that is not RUNNING is logged and dropped. The empty
                    // transaction still commits.
                    if (spec.state == WorkInfo.State.RUNNING) {
                        database.workProgressDao().insert(WorkProgress(workSpecId, data))
                    } else {
                        Logger.get().h(
                            tag,
                            "Ignoring setProgressAsync(...). WorkSpec ($workSpecId) is not in a RUNNING state."
                        )
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    // The error is logged and rethrown so the caller still sees the failure.
                    Logger.get().d(tag, "Error updating Worker progress", e)
                    throw e
                } finally {
                    database.endTransaction()
                }
                null
            }
            3 -> {
                // Builds a log message. Null arguments print as "null".
                val channelId = first as String?
                val channelType = second as ChannelType?
                val request = third as Request?
                "Associating channel $channelId type $channelType request: $request"
            }
            4 -> {
                val channelId = first as String?
                val channelType = second as ChannelType?
                val result = third as RequestResult?
                "Association channel $channelId type $channelType result: $result"
            }
            5 -> {
                val pushManager = first as PushManager
                val iamListener = second as com.urbanairship.iam.legacy.a_2
                val legacyListener = third as com.urbanairship.iam.legacy.b_2
                // legacyListener is removed from two collections, iamListener from one.
                pushManager.t.remove(iamListener)
                pushManager.r.remove(legacyListener)
                pushManager.s.remove(legacyListener)
                Unit
            }
            6 -> {
                // The flows' current values are read at call time. Later emissions are not
                // observed by this call.
                val combine = first as Function2<Any?, Any?, Any?>
                val firstState = second as StateFlow<*>
                val secondState = third as StateFlow<*>
                combine(firstState.value, secondState.value)
            }
            7 -> {
                val onFilterSelected = first as Function1<ProductRatingFilter, Unit>
                // third is the active filter and may be null. In that case filter is always passed
                // through unchanged.
                val filter = second as ProductRatingFilter
                // selecting the active filter again resets it
                onFilterSelected(if (filter == third as ProductRatingFilter?) ProductRatingFilter.NONE else filter)
                Unit
            }
            8 -> {
                (first as Function1<String, Unit>)("${second as String?}: ${third as String?}")
                Unit
            }
            9 -> {
                val button = first as Button
                val text = second as CharSequence?
                val icon = third as Drawable?
                button.text = text
                // The text is set on any Button. The icon applies only to a MaterialButton and is
                // ignored for a plain Button.
                if (button is MaterialButton) {
                    button.icon = icon
                }
                Unit
            }
            10 -> {
                val trackingBehavior = first as CollectionCampaignCardTrackingBehavior
                val campaign = second as CollectionCampaign.DorriLia
                val trackingContext = third as TrackingContext
                trackingBehavior.trackCardClick(CollectionCampaignId(campaign.id), trackingContext)
                Unit
            }
            11 -> {
                val summary = first as LoyaltyCampaignSummary
                val context = second as Context
                val onCouponClick = third as Function1<CouponEan, Unit>
                // An EAN exists only for a progressable campaign whose in-app price is a coupon.
                // Otherwise a long toast from the given string resource is shown and onCouponClick
                // is not called.
                val progressable = summary.progression as? LoyaltyCampaignSummary.Progression.Progressable
                val price = progressable?.inAppPrice
                val ean = (price as? LoyaltyCampaignSummary.InAppPrice.Coupon)?.ean
                if (ean == null) {
                    Toast.makeText(context, 2132018409, Toast.LENGTH_LONG).show()
                } else {
                    onCouponClick(CouponEan(ean))
                }
                Unit
            }
            12 -> {
                val trackingBehavior = first as CouponTrackingBehavior
                val coupon = second as Coupon
                val trackingContextProvider = third as Function0<TrackingContext>
                // The tracking context is taken from the provider at click time, not when the
                // callback was built.
                trackingBehavior.trackCouponClick(coupon, trackingContextProvider())
                Unit
            }
            13 -> {
                val action = first as TextAction
                val handler = second as ActionTargetHandler
                val onDone = third as Function0<*>
                // The action target is handled before onDone runs.
                handleActionTarget(action.target, handler)
                onDone()
                Unit
            }
            14 -> {
                val trackingBehavior = first as PageTrackingBehavior
                val trackingContext = second as TrackingContext
                val onClick = third as Function0<*>
                // The click is tracked before onClick runs.
                trackingBehavior.trackNavigationPillClick(trackingContext)
                onClick()
                Unit
            }
            15 -> {
                val trackingBehavior = first as BannerTrackingBehavior?
                val banner = second as Banner
                val onBannerClick = third as Function1<Banner, Unit>
                // Tracking is optional, but onBannerClick always receives the banner.
                trackingBehavior?.trackBannerClick(banner)
                onBannerClick(banner)
                Unit
            }
            16 -> {
                val decoder: Decoder = first as TaggedDecoder<*>
                val deserializer = second as DeserializationStrategy<*>
                // When neither check passes, null is returned and the deserializer is never
                // invoked.
                if (deserializer.descriptor.b() || decoder.z()) decoder.D(deserializer) else null
            }
            else -> {
                val certificatePinner = first as CertificatePinner
                var chain = second as List<Certificate>
                val hostname = third as String
                // Without a cleaner the chain is used as given. Every certificate is cast to
                // X509Certificate, so any other certificate type throws ClassCastException.
                val cleaner = certificatePinner.certificateChainCleaner
                if (cleaner != null) {
                    chain = cleaner.a(hostname, chain)
                }
                chain.map { it as X509Certificate }
            }
        }
    }
}
