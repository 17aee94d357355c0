/*
 * Holds a fixed rating for a feedback screen, exposes it as read-only LiveData, and sends the
 * typed feedback with that rating to the repository.
 */
package com.lorrilix.core.user.feedback

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lorrilix.util.util.AppInfo
import com.lorrilix.util.util.ContextProvider

class UserFeedbackViewModel(private val userRating: UserRating) : ViewModel() {
    private val mutableUserRating = MutableLiveData<UserRating>()

    init {
        // Setting the value in init means observers receive the rating as soon as they subscribe.
        mutableUserRating.value = userRating
    }

    /**
     * Always sends the constructor's rating, not the current LiveData value. An empty feedback
     * string is still sent.
     */
    fun submitFeedback(feedback: String) {
        UserFeedbackRepository.instance.submitRating(
            rating = userRating,
            writtenFeedback = feedback,
            AppInfo.get(ContextProvider.context)
        )
    }

    fun getRating(): LiveData<UserRating> {
        return mutableUserRating
    }
}
