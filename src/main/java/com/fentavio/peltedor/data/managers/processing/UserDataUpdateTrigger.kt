package com.fentavio.peltedor.data.managers.processing

/**
 * Class to provide [processor] to enqueue user data updates
 */
internal class UserDataUpdateTrigger(val processor: StoryProcessor) : () -> Unit {
    /**
     * Each call enqueues one user data update on the processor.
     */
    override fun invoke() {
        processor.enqueue(ProcessingType.UserDataUpdate)
    }
}
