/*
 * Models a landing page as a closed set of component kinds, each a data class implementing one
 * sealed interface, so a `when` over a component can cover every kind without an else branch.
 * Every kind carries a string id, lists use ImmutableList, and the types are marked @Immutable so
 * Compose can treat them as stable. Images come through LandingPageImage, and Header checks its
 * fields when built.
 */
package de.ralmetra.app.android.models.landingpage

import androidx.compose.runtime.Immutable
import de.ralmetra.app.android.models.coupon.Coupon
import de.ralmetra.app.android.models.product.Product
import kotlinx.collections.immutable.ImmutableList

@Immutable
sealed interface LandingPageComponent {

    /**
     * Each kind overrides this; nothing here checks that ids are unique.
     */
    val id: String

    /**
     * A title (can be disabled) and text.
     */
    @Immutable
    data class Text(
        override val id: String,
        val text: String,
        val title: String?
    ) : LandingPageComponent

    /**
     * A divider used to visually separate different components.
     */
    @Immutable
    data class Divider(
        override val id: String,
        val style: Style
    ) : LandingPageComponent {

        enum class Style {
            /**
             * The only style, so a `when` over Style needs just one branch.
             */
            SOLID
        }
    }

    /**
     * An image
     */
    @Immutable
    data class Image(
        override val id: String,
        val image: LandingPageImage
    ) : LandingPageComponent

    /**
     * A number of panels which are spawned in an expanded or collapsed state.
     */
    @Immutable
    data class Accordion(
        override val id: String,
        val panels: ImmutableList<AccordionItem>
    ) : LandingPageComponent {

        /**
         * Panels carry no id of their own.
         */
        @Immutable
        data class AccordionItem(
            val isExpanded: Boolean,
            val title: String,
            val text: String
        )
    }

    /**
     * A number of banners.
     */
    @Immutable
    data class Banners(
        override val id: String,
        val banners: ImmutableList<LandingPageImage>,
        val title: String?
    ) : LandingPageComponent

    /**
     * A number of coupons
     */
    @Immutable
    data class Coupons(
        override val id: String,
        val coupons: ImmutableList<Coupon>,
        val title: String?
    ) : LandingPageComponent

    /**
     * Nothing here ties the sizes of productsInSlider or fullEanList to totalResultCount.
     */
    @Immutable
    data class Products(
        override val id: String,
        val productsInSlider: ImmutableList<Product>,
        val fullEanList: ImmutableList<String>,
        val isShoppingMaintenanceActive: Boolean,
        val totalResultCount: Int,
        val title: String?
    ) : LandingPageComponent

    @Immutable
    data class Header(
        override val id: String,
        val background: LandingPageImage?,
        val disruptor: Disruptor?
    ) : LandingPageComponent {

        init {
            // Throws IllegalArgumentException only when both are null; Header(id, null, disruptor)
            // passes, Header(id, null, null) fails.
            require(!(background == null && disruptor == null)) {
                "LandingPageComponent.Header must have at least either a background or a disruptor, but both are missing."
            }
        }

        /**
         * Colors are plain strings, and no format is checked here.
         */
        @Immutable
        data class Disruptor(
            val textColor: String,
            val backgroundColor: String,
            val text: String
        )
    }
}
