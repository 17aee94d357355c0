package com.fentavio.peltedor.data.managers.processing

import android.graphics.Typeface
import kotlinx.coroutines.launch

/**
 * Class to handle typeface loaded callback from theme
 * within [processor]
 * and provides callback within [callback]
 */
internal class TypefaceLoadedHandler(
        val processor: StoryProcessor,
        val callback: UserDataUpdateTrigger
) : (Typeface) -> Unit {
    override fun invoke(it: Typeface) {
        // Update the Story Data with the loaded Typeface
        processor.scope.launch {
            processor.storyDataRef.value?.style?.typeface = it
            callback.invoke()
        }
    }
}
