/*
 * Converts a web product record into a stored product entity, then builds a display-level
 * ProductEntity from it that also carries shopping-list status and matching coupons. saveProduct
 * first runs persistProduct, which checks the EAN and runs fillEntity inside storage.callInTx.
 * fillEntity loads the entity by EAN or creates it, overwrites its scalar fields and rebuilds each
 * relation list, taking each sortIndex from input order. attachShoppingAndCoupons then loads the
 * shopping list positions and the current coupons for the EAN, and maps the entity's relations,
 * each passed through sorted(), into ProductEntity. The shopping and coupon lookups start only
 * after persistence returns.
 */
package de.ralmetra.app.android.business.product

import de.ralmetra.app.android.business.ProductEntity
import de.ralmetra.app.android.business.ProductEntity.BrandEntity
import de.ralmetra.app.android.business.ProductEntity.DisruptorEntity
import de.ralmetra.app.android.business.ProductEntity.EnergyEfficiencyEntity
import de.ralmetra.app.android.business.ProductEntity.RatingEntity
import de.ralmetra.app.android.business.ProductEntity.RemoteImageEntity
import de.ralmetra.app.android.business.ProductEntity.ShippingOptionEntity
import de.ralmetra.app.android.business.ProductEntity.TextEntity
import de.ralmetra.app.android.business.ProductEntity.VariantEntity
import de.ralmetra.app.android.business.coupon.CouponManager
import de.ralmetra.app.android.business.persistence.product.BrandBoxEntity
import de.ralmetra.app.android.business.persistence.product.DisruptorBoxEntity
import de.ralmetra.app.android.business.persistence.product.EnergyEfficiencyBoxEntity
import de.ralmetra.app.android.business.persistence.product.LegalPropertyBoxEntity
import de.ralmetra.app.android.business.persistence.product.ProductBoxEntity
import de.ralmetra.app.android.business.persistence.product.ProductStorage
import de.ralmetra.app.android.business.persistence.product.RatingBoxEntity
import de.ralmetra.app.android.business.persistence.product.RemoteImageBoxEntity
import de.ralmetra.app.android.business.persistence.product.ShippingOptionBoxEntity
import de.ralmetra.app.android.business.persistence.product.TextAssetBoxEntity
import de.ralmetra.app.android.business.persistence.product.TextBoxEntity
import de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity
import de.ralmetra.app.android.business.persistence.product.VariantBoxEntity
import de.ralmetra.app.android.business.persistence.product.VariantElementBoxEntity
import de.ralmetra.app.android.business.shopping.ShoppingManager
import de.ralmetra.app.android.business.shopping.rxLoadPositions
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.models.product.Product.LegalProperty
import de.ralmetra.app.android.models.product.Product.SalesChannel
import de.ralmetra.app.android.web.product.models.LegalNote
import de.ralmetra.app.android.web.product.models.PdsProdukt
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.business.util.sortCoupons

import android.webkit.URLUtil

import io.reactivex.Maybe
import io.reactivex.Single
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxSingle

import java.math.BigDecimal

import javax.inject.Inject

import kotlin.math.max

/**
 * Holds no state of its own beyond the three injected collaborators, so every call works only
 * through storage, couponManager and shoppingManager.
 */
class ProductRepository @Inject constructor(
    private val storage: ProductStorage,
    private val couponManager: CouponManager,
    private val shoppingManager: ShoppingManager,
) {

    /**
     * fromCallable defers persistence until subscription and runs it on the subscribing thread,
     * since no scheduler is set here. A failed EAN check or storage error becomes the Single's
     * error, and the shopping and coupon lookups are then skipped.
     */
    fun saveProduct(produkt: PdsProdukt): Single<ProductEntity> = Single
        .fromCallable { persistProduct(produkt) }
        .flatMap { attachShoppingAndCoupons(it) }

    /**
     * Chains three lookups: shopping list, then its positions by list id, then coupons. rxSingle
     * bridges the suspending coupon read into Rx, and the positions and coupons travel on as a
     * Pair into the final mapping.
     */
    private fun attachShoppingAndCoupons(product: ProductBoxEntity): Single<ProductEntity> =
        shoppingManager.getOrCreateShoppingList()
            .flatMap { shoppingManager.shoppingDataStorage.rxLoadPositions(it.id) }
            .flatMap { positions ->
                rxSingle {
                    // first() takes only the current coupon list, so the result is a snapshot and
                    // later coupon changes do not reach this ProductEntity.
                    couponManager.couponRepository.watchMatchingCoupons(product.ean).first()
                        .sortCoupons(CouponSorting.ACTIVATED)
                }.map { positions to it }
            }
            .flatMapMaybe { (positions, coupons) ->
                val isOnShoppingList = positions.any { it.ean == product.ean }
                // Maybe.just never completes empty, so the following toSingle always emits this
                // ProductEntity.
                Maybe.just(
                    ProductEntity(
                        ean = product.ean,
                        name = product.name,
                        shopUrl = product.shopUrl,
                        variantsNotSelectableDescription = product.variantsNotSelectableDescription,
                        dan = product.dan,
                        energyEfficiency = product.energyEfficiency.target?.let {
                            // Null when fillEntity found no non-empty icon URL, because it then
                            // cleared this relation.
                            EnergyEfficiencyEntity(it.iconUrl)
                        },
                        alcoholicStrength = product.alcoholicStrength,
                        rating = product.rating.target.let {
                            // rating and brand are read without a null check. For products written
                            // by fillEntity this holds, because it always assigns both targets.
                            // The Double average is narrowed to Float.
                            RatingEntity(it.average.toFloat(), it.quantity)
                        },
                        brand = product.brand.target.let { BrandEntity(it.name, it.url) },
                        disruptors = product.disruptors.sorted().map { DisruptorEntity(it.text) },
                        variants = product.variants.sorted().map { v ->
                            VariantEntity(
                                type = v.type,
                                elements = v.elements.sorted().map {
                                    VariantEntity.Element(it.ean, it.color, it.text)
                                }
                            )
                        },
                        texts = product.texts.sorted().map { text ->
                            TextEntity(
                                tag = text.tag,
                                title = text.title,
                                isCompletelyVisibleByDefault = text.isCompletelyVisibleByDefault,
                                type = text.type,
                                contents = text.contents.sorted().map { TextEntity.Content(it.text) },
                                assets = text.assets.sorted().map { TextEntity.Asset(it.url, it.altText) }
                            )
                        },
                        images = product.images.sorted().map {
                            RemoteImageEntity(
                                it.imageUrl,
                                it.altText,
                                it.note
                            )
                        },
                        legalProperties = product.legalProperties.sorted().map {
                            LegalProperty(
                                it.type,
                                it.name,
                                it.text,
                                it.popupText
                            )
                        },
                        isOnShoppingList = isOnShoppingList,
                        coupons = coupons,
                        orderAmountStepSize = product.orderAmountStepSize,
                        orderAmountMin = product.orderAmountMin,
                        orderAmountMax = product.orderAmountMax,
                        packagingUnit = product.packagingUnit,
                        additionalText = product.additionalText,
                        salesChannel = SalesChannel.fromName(product.salesChannel),
                        shippingOption = product.shippingOption.target?.let { shippingOptionBoxEntity ->
                            ShippingOptionEntity(
                                ShippingOptionEntity.Type.values().firstOrNull {
                                    // Matches the stored type string against each enum's value. An
                                    // unmatched string, or the empty string stored when the web
                                    // type was null, falls back to UNKNOWN. The cost stored as
                                    // Double is turned back into a BigDecimal.
                                    it.value == shippingOptionBoxEntity.type
                                } ?: ShippingOptionEntity.Type.UNKNOWN,
                                BigDecimal(shippingOptionBoxEntity.cost)
                            )
                        },
                        isShippableToStore = product.isShippableToStore
                    )
                )
            }
            .toSingle()

    /**
     * Merges the web based [productWeb] into the stored (or a new) product entity
     * and writes its relations through [storage].
     */
    private fun fillEntity(
        productWeb: PdsProdukt,
        storage: ProductStorage,
    ): ProductBoxEntity {
        // Reusing the stored entity for the same EAN makes a repeated save overwrite the product
        // instead of adding a second one. The !! relies on persistProduct having required a
        // non-null EAN.
        val entity = storage.findByEan(productWeb.ean!!) ?: ProductBoxEntity(ean = productWeb.ean)

        // fill web props
        with(entity) {
            // Missing web values for dan, name, shopUrl and brand fields are stored as empty
            // strings rather than null.
            dan = productWeb.dan ?: ""
            name = productWeb.name ?: ""

            // The existing brand row is reused when present, so only its name and url change.
            brand.target = (brand.target ?: BrandBoxEntity()).let {
                it.name = productWeb.formattedBrandName ?: ""
                it.url = productWeb.marke?.url ?: ""
                it
            }

            shopUrl = productWeb.shopUrl ?: ""

            // A missing or empty icon URL sets the relation to null and drops any earlier
            // efficiency icon. Otherwise the existing row, or a new one, gets the new URL.
            energyEfficiency.target =
                productWeb.energyEfficiency?.icon?.url?.takeIf { it.isNotEmpty() }
                    ?.let { iconUrl ->
                        (energyEfficiency.target ?: EnergyEfficiencyBoxEntity()).let {
                            it.iconUrl = iconUrl
                            it
                        }
                    }

            alcoholicStrength = productWeb.alkoholgehalt

            // Always assigns a rating, so a product without bewertung gets average 0.0 and
            // quantity 0.
            rating.target = (rating.target ?: RatingBoxEntity()).apply {
                average = productWeb.bewertung?.mittelwert ?: 0.0
                quantity = productWeb.bewertung?.anzahl ?: 0
            }

            // No versandOption clears the shipping option. Otherwise a missing type becomes "" and
            // missing kosten becomes zero, stored as Double.
            shippingOption.target = productWeb.versandOption
                ?.run {
                    (shippingOption.target ?: ShippingOptionBoxEntity()).apply {
                        type = this@run.type?.value ?: ""
                        cost = (this@run.kosten ?: BigDecimal.ZERO).toDouble()
                    }
                }

            // Disruptors are rebuilt from scratch, each sortIndex being its list position. For
            // example, three stoerer entries get 0, 1 and 2, and a null text becomes "".
            with(disruptors) {
                storage.removeProduct(entity)
                clear()
                addAll((productWeb.stoerer ?: emptyList()).mapIndexed { index, stoerer ->
                    DisruptorBoxEntity(
                        text = stoerer.text ?: "",
                        sortIndex = index
                    )
                })
            }

            variantsNotSelectableDescription =
                productWeb.variantsNotSelectableDescription

            // A variant is kept only if it has a non-empty type and at least one element. Elements
            // without an EAN are dropped. Both sortIndex values use the original positions, so
            // gaps can appear. For example, if the variant at index 1 is dropped, the kept ones
            // have 0 and 2.
            with(variants) {
                storage.deleteProduct(entity)
                clear()
                // find actual variants to process
                addAll(productWeb.variants
                    .orEmpty()
                    .mapIndexedNotNull { index, variant ->
                        val type = variant.type?.value?.takeIf { it.isNotEmpty() }
                        val elements = variant.elements ?: emptyList()
                        if (type != null && elements.isNotEmpty()) {
                            VariantBoxEntity(
                                type = type,
                                sortIndex = index
                            ).also { variantBoxEntity ->
                                variantBoxEntity.elements.addAll(
                                    elements.mapIndexedNotNull { i, item ->
                                        item.ean?.let {
                                            VariantElementBoxEntity(
                                                ean = it,
                                                color = item.color,
                                                text = item.text ?: "",
                                                sortIndex = i
                                            )
                                        }
                                    }
                                )
                            }
                        } else {
                            null
                        }
                    })
            }

            storage.saveProduct(this)

            with(texts) {
                // A text is kept only if it has a non-empty reiterText, a non-null type and a
                // non-empty inhalte or assets list. Because indexes are taken after filtering, the
                // kept texts are numbered 0..n-1, and the !! on reiterText is covered by that
                // filter. Empty content strings are dropped before their indexes are assigned too.
                // A text whose inhalte are all empty and that has no assets still passes, but ends
                // up with no contents.
                clear()
                addAll(productWeb.artikeltexte.orEmpty().filter {
                    it.reiterText.isNullOrEmpty().not() &&
                            it.type != null &&
                            (!it.inhalte.isNullOrEmpty() || !it.assets.isNullOrEmpty())
                }.mapIndexed { pos, artikeltext ->
                    TextBoxEntity(
                        tag = artikeltext.identifier?.value,
                        title = artikeltext.reiterText!!,
                        sortIndex = pos,
                        isCompletelyVisibleByDefault = artikeltext.completeVisibleByDefault
                            ?: false,
                        type = Product.Text.Type.fromName(artikeltext.type?.value)
                    ).also { text ->
                        text.contents.addAll(artikeltext.inhalte.orEmpty()
                            .filter { inhalt ->
                                inhalt.isNotEmpty()
                            }.mapIndexed { i, inhalt ->
                                TextContentBoxEntity(
                                    text = inhalt,
                                    sortIndex = i
                                )
                            })
                        // The url!! relies on URLUtil.isValidUrl being false for a null URL, so only entries
                        // that pass the filter reach it.
                        text.assets.addAll(artikeltext.assets.orEmpty()
                            .filter { asset ->
                                URLUtil.isValidUrl(asset.url)
                            }.mapIndexed { i, asset ->
                                TextAssetBoxEntity(
                                    url = asset.url!!,
                                    altText = asset.altText ?: "",
                                    sortIndex = i
                                )
                            })
                    }
                })
            }

            storage.addProduct(this)

            with(images) {
                clear()
                // Images are not filtered. Every web image is stored in order, with url, altText
                // and note copied as given.
                addAll(productWeb.images.orEmpty().mapIndexed { pos, image ->
                    RemoteImageBoxEntity(
                        imageUrl = image.url,
                        altText = image.altText,
                        note = image.note,
                        sortIndex = pos
                    )
                })
            }

            storage.updateProduct(this)

            // Entries with a null type are filtered out before indexing, so the kept legal
            // properties are numbered 0..n-1 without gaps.
            legalProperties.clear()
            legalProperties.addAll(
                productWeb.legalNotes.orEmpty().filter { it.type != null }
                    .mapIndexed { index, legalNote ->
                        LegalPropertyBoxEntity(
                            name = legalNote.name,
                            text = legalNote.text,
                            popupText = legalNote.popupText,
                            type = when (legalNote.type) {
                                // Maps each web legal-note type onto the app's LegalProperty type
                                // one by one.
                                LegalNote.Type.BIOZID -> LegalProperty.Type.BIOCIDE
                                LegalNote.Type.MEDIZIN -> LegalProperty.Type.MEDICAL_PRODUCT
                                LegalNote.Type.JUGENDSCHUTZ -> LegalProperty.Type.ADULTS_ONLY
                                LegalNote.Type.NAHRUNGSERGAENZUNG -> LegalProperty.Type.NUTRITIONAL_SUPPLEMENT
                                LegalNote.Type.STILLEN -> LegalProperty.Type.BABY_NOTE
                                // The null branch keeps the when exhaustive over a nullable type
                                // even though nulls were filtered out. Warning notes and the
                                // unknown API value share WARNING_NOTES.
                                LegalNote.Type.WARNHINWEISE,
                                LegalNote.Type.UNKNOWN_DEFAULT_OPEN_API,
                                null -> LegalProperty.Type.WARNING_NOTES
                            },
                            sortIndex = index
                        )
                    }
            )

            // The step size is at least 1. A null, 0 or negative bestellschritte gives 1, and 5
            // stays 5. Missing minimum and maximum amounts become 0.
            orderAmountStepSize = max(productWeb.bestellschritte ?: 0, 1)
            orderAmountMin = productWeb.mindestBestellmenge ?: 0
            orderAmountMax = productWeb.maximaleBestellmenge ?: 0
            packagingUnit = productWeb.verpackungseinheit
            additionalText = productWeb.zusatztext
            // The raw channel string is stored here and is only turned into a SalesChannel by
            // fromName when reading.
            salesChannel = productWeb.vertriebskanal ?: ""
            isShippableToStore = productWeb.filialversandfaehig ?: false

            // Runs after every field and relation of this call has been assigned.
            storage.insert(this)
        }

        // Returns the same instance that was looked up or created, now carrying the merged web
        // data.
        return entity
    }

    /**
     * require throws IllegalArgumentException with the given message before any storage work
     * starts, when the EAN is null.
     */
    private fun persistProduct(productWeb: PdsProdukt): ProductBoxEntity {
        require(productWeb.ean != null) {
            "EAN is required for persisting a product"
        }
        // Inside callInTx, this still refers to storage, so fillEntity's lookup and all its writes
        // go through that one callInTx block.
        return with(storage) {
            callInTx {
                fillEntity(productWeb, this)
            }
        }
    }
}
