/*
 * Holds the home screen's state: static sections set by the caller, dynamic content taken from the
 * shared repository's LiveData, and one-shot actions for search, product and ad navigation, each
 * sent by the show method of the same name.
 */
package com.lorrilix.core.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.lorrilix.core.home.content.HomeContent
import com.lorrilix.core.networking.home.HomeResponse
import com.lorrilix.core.support.livedata.ActionLiveData
import com.lorrilix.core.ui_datamodel.UIProduct
import com.lorrilix.util.resource.Resource

class HomeViewModel : ViewModel() {
    val staticHomeContent = MutableLiveData<Array<HomeContent>>()
    val dynamicHomeContent: MutableLiveData<Resource<HomeResponse>> =
        HomeContentRepositoryProvider.repository.homeContent
    val showSearch = ActionLiveData<Boolean>()
    val showProduct = ActionLiveData<UIProduct>()
    /**
     * Carries the ad's optional title paired with its URL.
     */
    val showAd = ActionLiveData<Pair<String?, String>>()

    fun setStaticContent(content: Array<HomeContent>) {
        staticHomeContent.value = content
    }

    fun showAd(title: String?, adUrl: String) {
        showAd.sendAction(title to adUrl)
    }

    fun showProduct(product: UIProduct) {
        showProduct.sendAction(product)
    }

    fun showSearch() {
        showSearch.sendAction(true)
    }
}
