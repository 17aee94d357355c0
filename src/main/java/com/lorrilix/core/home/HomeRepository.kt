/*
 * Fetches the home screen response from the home service and publishes it through homeContent as a
 * loading, success or error Resource. Loading starts only after core setup reports it has
 * finished. After that, a change of site detection state to EnabledSiteDetected triggers another
 * load. Products from hero and carousel items in the appended content are turned into
 * ProductDetail objects and put into the product repository cache before success is published.
 */
package com.lorrilix.core.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import com.lorrilix.core.LorrilixCoreSetup
import com.lorrilix.core.networking.APICallerProvider
import com.lorrilix.core.networking.home.HomeItem
import com.lorrilix.core.networking.home.HomeResponse
import com.lorrilix.core.networking.home.param.HeroProductHomeParam
import com.lorrilix.core.networking.home.param.ProductCarouselHomeParam
import com.lorrilix.core.product.ProductRepositoryProvider
import com.lorrilix.core.product.detail.ProductDetail
import com.lorrilix.core.site.SiteDetectionState
import com.lorrilix.core.site.SiteRepositoryProvider
import com.lorrilix.util.network.APICallback
import com.lorrilix.util.resource.Resource
import com.lorrilix.util.resource.ResourceError

open class HomeRepository {

    /**
     * Holds the latest load state; each load first sets loading, then success with the response or
     * error with no value.
     */
    val homeContent = MutableLiveData<Resource<HomeResponse>>()

    init {
        // Observed against ProcessLifecycleOwner, so these observers are tied to the app process
        // rather than to any screen.
        LorrilixCoreSetup.isFinished().observe(ProcessLifecycleOwner.get(), { isFinished: Boolean ->
            if (isFinished) {
                loadHomeContent()
                SiteRepositoryProvider.repository.siteDetectionState.observe(
                    ProcessLifecycleOwner.get(),
                    { onSiteDetectionStateChanged(it) })
            }
        })
    }

    /**
     * Only appended items are cached; items of other param types and the top content are skipped.
     */
    private fun cacheProducts(items: List<HomeItem>) {
        // cache the products of hero and carousel items
        items.forEach {
            if (it.params is HeroProductHomeParam) {
                val product = ProductDetail((it.params as HeroProductHomeParam).product)
                ProductRepositoryProvider.repository.insertIntoCacheByProductId(product)
            } else if (it.params is ProductCarouselHomeParam) {

                (it.params as ProductCarouselHomeParam).products.forEach { responseProduct ->
                    val product = ProductDetail(responseProduct)
                    ProductRepositoryProvider.repository.insertIntoCacheByProductId(product)
                }
            }
        }
    }

    fun loadHomeContent() {
        // Observers see loading first; HomeFragment treats any status other than SUCCESS as having
        // no top content.
        homeContent.value = Resource.loading(null)

        val nullableSiteId = SiteRepositoryProvider.repository.detectedSiteId
        // Without a detected site id, the service is called with no argument; otherwise the id is
        // passed. Both branches handle the result the same way.
        nullableSiteId ?: run {
            APICallerProvider.apiCaller.homeService.getHomeContent().enqueue(object : APICallback<HomeResponse>() {

                override fun onSuccess(httpCode: Int, response: HomeResponse) {
                    response.appendedHomeContent?.let {
                        cacheProducts(it)
                    }

                    homeContent.value = Resource.success(response)
                }

                override fun onError(httpCode: Int, resourceError: ResourceError) {
                    homeContent.value = Resource.error(resourceError, null)
                }
            })

            return
        }

        APICallerProvider.apiCaller.homeService.getHomeContent(nullableSiteId).enqueue(object : APICallback<HomeResponse>() {

            override fun onSuccess(httpCode: Int, response: HomeResponse) {
                response.appendedHomeContent?.let {
                    cacheProducts(it)
                }

                homeContent.value = Resource.success(response)
            }

            override fun onError(httpCode: Int, resourceError: ResourceError) {
                homeContent.value = Resource.error(resourceError, null)
            }
        })
    }

    /**
     * Other detection states do not reload.
     */
    private fun onSiteDetectionStateChanged(state: SiteDetectionState?) {
        if (state is SiteDetectionState.EnabledSiteDetected) {
            loadHomeContent()
        }
    }
}
