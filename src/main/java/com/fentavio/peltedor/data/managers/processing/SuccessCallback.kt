package com.fentavio.peltedor.data.managers.processing

import com.fentavio.peltedor.data.managers.network.NetworkResult

/**
 * Hands a network result to [processor] (product data or story data, by its request type); a result without data fails the current step.
 */
internal class SuccessCallback(val processor: StoryProcessor) : (NetworkResult) -> Unit {
    override fun invoke(result: NetworkResult) {
        val data = result.result
        if (data != null && result.requestType == RequestType.ProductFallbackUpdate) {
            processor.onProductDataReceived(data)
        } else if (data != null) {
            processor.onDataReceived(data, false)
        } else {
            processor.failProcessing(null)
        }
    }
}
