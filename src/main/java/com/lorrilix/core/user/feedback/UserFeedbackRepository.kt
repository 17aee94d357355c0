/*
 * Marks that the user submitted a rating and sends it to the feedback REST service, together with
 * the app version, build number, platform and OS version, then records a tracking action. The
 * instance held in the companion object owns the in-memory submitted flag, which decides whether
 * the rating view should be shown.
 */
package com.lorrilix.core.user.feedback

import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.userfeedback.UserFeedbackRequest
import com.lorrilix.core.support.preference.LorrilixSettings
import com.lorrilix.core.tracking.Track
import com.lorrilix.core.tracking.TrackingEvent
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.ResourceError
import com.lorrilix.util.util.AppInfo
import com.lorrilix.util.util.ContextProvider
import okhttp3.ResponseBody

internal class UserFeedbackRepository private constructor() {
    companion object {
        @JvmStatic
        var instance = UserFeedbackRepository()
    }

    private var hasSubmittedFeedbackAlready = false
    /**
     * True only while nothing has been submitted through this instance and the stored settings
     * allow user feedback.
     */
    val shouldShowRatingView: Boolean
        get() = !hasSubmittedFeedbackAlready && LorrilixSettings.from(ContextProvider.context).userFeedbackAllowed

    fun submitRating(rating: UserRating, writtenFeedback: String?, appInfo: AppInfo) {
        // The flag is set before the request is sent, so shouldShowRatingView turns false even if
        // the upload later fails. It is kept only in memory here, so a new instance starts at
        // false again.
        hasSubmittedFeedbackAlready = true
        val feedbackRequest = UserFeedbackRequest(
            appInfo.appVersion,
            appInfo.buildNumber,
            appInfo.platform,
            appInfo.osVersion,
            rating.value,
            writtenFeedback
        )
        // The request is enqueued asynchronously and both callbacks do nothing, so the caller gets
        // no result either way.
        APICallerProvider.apiCaller.userFeedbackRestService.submitFeedback(feedbackRequest)
            .enqueue(object : APICallback<ResponseBody>() {
                override fun onSuccess(httpCode: Int, response: ResponseBody) {
                    // do nothing
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    // do nothing
                }
            })

        // Tracking runs right after enqueueing without waiting for the server reply, so it fires
        // whether or not the upload succeeds.
        Track.action(TrackingEvent.Action.UserFeedback(rating.value, writtenFeedback))
    }
}
