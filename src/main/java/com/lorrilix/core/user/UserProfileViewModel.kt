/*
 * Exposes UserProfileContent lists as read-only LiveData, while the public mutable LiveData behind
 * it is filled from outside.
 */
package com.lorrilix.core.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

open class UserProfileViewModel : ViewModel() {
    val mutableContent = MutableLiveData<List<UserProfileContent>>()
    val content: LiveData<List<UserProfileContent>> = mutableContent
}
