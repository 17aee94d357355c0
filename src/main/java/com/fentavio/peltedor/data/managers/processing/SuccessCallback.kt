package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.data.managers.network.NetworkResult

/**
 * Hands a network result to [processor]; a result without data fails the current step.
 */
internal class SuccessCallback(val processor: StoryProcessor) : (NetworkResult) -> Unit {
    override fun invoke(result: NetworkResult) {
        val data = result.result
        if (data != null) {
            processor.onDataReceived(data, false)
        } else {
            processor.failProcessing(null)
        }
    }
}
