/*
 * Holds locals and a state counter for a suspended getContent call. On resume it stores the result
 * and re-enters getContent with this object.
 */
package de.ralmetra.app.feature.pages.impl

import de.ralmetra.app.feature.pages.impl.pagewsapi.PageWsApi
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class GetContentContinuation(
    val repository: PagesRepositoryImpl,
    completion: ContinuationImpl
) : ContinuationImpl(completion) {
    var pageId: String? = null
    var countryCode: String? = null
    var pageWsApi: PageWsApi? = null
    var languageCode: String? = null
    var forceRefresh = false
    var useCache = false
    var result: Any? = null
    var state = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // getOrThrow rethrows a failure before the state changes, so getContent is only re-entered
        // with a successful result.
        this.result = result.getOrThrow()
        // sign bit marks this call as a resumption of the suspended getContent
        state = state or 0x80000000.toInt()
        return repository.getContent(null, null, false, false, this)
    }

}
