package com.fentavio.peltedor.zentabex.core

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.fentavio.peltedor.data.managers.network.DataSource
import com.fentavio.peltedor.data.managers.processing.ProcessingType
import com.fentavio.peltedor.data.managers.processing.StoryProcessor

/**
 * The vertical feed's data manager: loads follow the feed's init, and each data change reaches the
 * feed through its own pieces (settings and bar set up, data shown, load reported, failure told).
 */
internal fun StoryProcessor(context: Context, view: STRZentaBexView): StoryProcessor =
    StoryProcessor(context, view.reelsTracker, view.peltedorZentaBexInit).apply {
        baseInitProvider = { view.peltedorZentaBexInit }
        val setup = ReelsSetupFunction(view)
        val update = UpdateDataFunction(view)
        val load = LoadDataFunction(view)
        val fail = ErrorMessageFunction(view)
        val mainHandler = Handler(Looper.getMainLooper())
        onDataUpdated = { data, type ->
            val requestType = if (type == ProcessingType.UserDataUpdate) feedRequestType else type.toRequestType()
            val source = internalDataRef.value?.source ?: DataSource.Network
            val startTime = feedStartTime
            if (type == ProcessingType.UserDataUpdate) {
                isBarViewedTracked = false
                if (source != DataSource.Local) saveLocalData()
            }
            mainHandler.post {
                if (type == ProcessingType.UserDataUpdate) setup(data, data != null)
                update(data, requestType)
                if (type == ProcessingType.UserDataUpdate) {
                    load(data?.storyGroupList.orEmpty(), requestType, source, startTime)
                }
            }
        }
        onProcessingFailed = { type, message ->
            // A missing stored copy is no failure; the stories API answers next.
            if (type == ProcessingType.PeltedorData || type == ProcessingType.UserDataUpdate) {
                fail(message ?: "Vertical feed data could not be loaded")
            }
        }
    }
