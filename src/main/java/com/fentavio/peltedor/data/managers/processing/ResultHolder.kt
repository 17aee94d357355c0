package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.data.StoryData
import com.fentavio.peltedor.util.SynchronizedRef

/**
 * Holds the data of the last processing step that changed it.
 */
internal class ResultHolder {
    lateinit var data: SynchronizedRef<StoryData?>
}
