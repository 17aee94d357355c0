/*
 * Shows a hero product card on the home screen from a HeroProductHomeParam. The init block
 * inflates and binds the layout, sets the chevron image and turns off clipping of children and
 * padding. setParam then fills the section title, image, title, subtitle or price and the click
 * action. removeTopMargin edits the layout's constraints. setParam must run before contentId
 * returns anything but null and before a click on the content does anything.
 */
package com.lorrilix.core.home.content.product.hero

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import at.quaratro.common.R
import at.quaratro.common.databinding.ScLayoutHomeProductHeroBinding
import com.lorrilix.core.home.content.HomeContentView
import com.lorrilix.core.home.content.product.HomeContentItemListener
import com.lorrilix.core.networking.home.param.HeroProductHomeParam
import com.lorrilix.core.networking.home.param.HomeParam
import com.lorrilix.core.networking.image.CommonImageLoader
import com.lorrilix.core.networking.image.toImageUris
import com.lorrilix.core.support.ui.helper.PriceFormatter
import com.lorrilix.util.image.LorrilixImage
import com.lorrilix.util.image.setLorrilixImage

internal class HeroProductHomeContentView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), HomeContentView {

    private val binding: ScLayoutHomeProductHeroBinding
    private var heroProductHomeParam: HeroProductHomeParam? = null
    override var homeContentItemListener: HomeContentItemListener? = null

    // setId stores the given value, while contentId always reports the current param's id
    private var id: String? = null

    override val contentId: String?
        get() = heroProductHomeParam?.id

    override fun setId(id: String?) {
        this.id = id
    }


    init {
        inflate(context, R.layout.sc_layout_home_product_hero, this)
        binding = ScLayoutHomeProductHeroBinding.bind(this)
        binding.image.setLorrilixImage(LorrilixImage.CHEVRON_LIGHT)
        clipChildren = false
        clipToPadding = false
    }


    override fun setParam(homeParam: HomeParam) {
        // This is an unchecked cast, so passing any other HomeParam subtype throws
        // ClassCastException before any view is touched.
        heroProductHomeParam = homeParam as HeroProductHomeParam
        with(binding) {
            sectionTitle.text = homeParam.sectionTitle
            sectionTitle.visibility = if (homeParam.sectionTitle.isNullOrEmpty()) GONE else VISIBLE
            // The detail and thumbnail URIs each prefer the param's own image response and fall
            // back to the product's main image separately, so one can come from each source.
            CommonImageLoader.loadProductImage(
                    lhphPictureImg,
                    homeParam.imageResponse?.toImageUris()?.detail ?: homeParam.product.mainImage?.detail,
                    homeParam.imageResponse?.toImageUris()?.thumbnail ?: homeParam.product.mainImage?.thumbnail
            )
            title.text = homeParam.title ?: homeParam.product.productName
            subtitle.text = homeParam.subtitle
            // The subtitle is first set to the param's subtitle, which may be null. The formatted
            // price replaces it only when the product has a price and no subtitle was given. A
            // missing base price is passed as 0.0.
            homeParam.product.price?.let { price ->
                subtitle.text = homeParam.subtitle ?: PriceFormatter.formatPricesAndStyle(
                        price.toDouble(),
                        R.color.sc_hero_product_price,
                        homeParam.product.basePrice?.toDouble() ?: 0.0,
                        R.color.sc_hero_product_price_strike_through,
                        true,
                        R.color.sc_hero_product_price
                )
            }
            // The listener is read when the click happens, so a listener assigned after setParam
            // still receives the product.
            content.setOnClickListener {
                homeContentItemListener?.onItemClick(homeParam.product)
            }
        }
    }

    override fun removeTopMargin() {
        // The set is cloned from this layout so the other constraints survive. Only the content
        // view's top constraint is cleared before the set is applied back.
        with(ConstraintSet()) {
            clone(this@HeroProductHomeContentView)
            clear(binding.content.id, ConstraintSet.TOP)
            applyTo(this@HeroProductHomeContentView)
        }
    }

}
