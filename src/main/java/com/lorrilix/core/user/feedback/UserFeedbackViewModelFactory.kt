/*
 * Builds UserFeedbackViewModel instances that carry a given rating, so a ViewModelProvider can
 * create a view model whose constructor needs an argument.
 */
package com.lorrilix.core.user.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class UserFeedbackViewModelFactory(private val userRating: UserRating) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts UserFeedbackViewModel or any supertype of it. Any other class throws
        // IllegalArgumentException.
        if (modelClass.isAssignableFrom(UserFeedbackViewModel::class.java)) {
            @Suppress("UNCHECKED_CAST")
            return UserFeedbackViewModel(userRating) as T
        }
        throw IllegalArgumentException("$modelClass is not of type ${UserFeedbackViewModel::class.java}")
    }
}
