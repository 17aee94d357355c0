/*
 * Passes new story data, which may be null, and the request type it came from straight to the
 * view's updateData.
 */
package com.fentavio.peltedor.zentabex.core

import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.data.managers.processing.RequestType

internal class UpdateDataFunction(
    private val view: STRZentaBexView,
) : (StoryData?, RequestType) -> Unit {
    override fun invoke(newData: StoryData?, requestType: RequestType) {
        view.updateData(newData, requestType)
    }
}
