package com.fentavio.peltedor.zentabex

import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.managers.processing.RequestType

/**
 * Callback for optional story data and a request type; invoking it throws NullPointerException
 * whatever it receives.
 */
private class GroupRequestHandler : Function2<StoryData?, RequestType, Unit> {
    override fun invoke(storyData: StoryData?, requestType: RequestType) {
        throw NullPointerException()
    }
}
