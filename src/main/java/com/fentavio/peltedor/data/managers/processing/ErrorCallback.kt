package com.fentavio.peltedor.data.managers.processing

/**
 * Fails the current step of [processor] with the network error message.
 */
internal class ErrorCallback(val processor: StoryProcessor) : (String) -> Unit {
    override fun invoke(message: String) {
        processor.failProcessing(message)
    }
}
