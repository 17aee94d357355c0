/*
 * Looks up a product by EAN through the web API, converts the returned DTO into a tree of
 * persistence entities, upserts that tree through the DAO, and then reads it back to build the
 * Product handed to callers. findByEan runs on the injected IO dispatcher and calls getFromBackend
 * inside that context. Network failures are carried over into FindProductError by matching enum
 * names. Any exception thrown inside either fold block becomes UNKNOWN. Error results return
 * before the DAO is used.
 */
package de.ralmetra.app.business.repository

import de.ralmetra.toolbox.di.IoDispatcher
import javax.inject.Inject
import arrow.core.Either
import arrow.core.raise.fold
import de.ralmetra.app.android.models.coupon.CouponSorting
import de.ralmetra.app.android.models.product.Product
import de.ralmetra.app.android.ui.system.World
import de.ralmetra.app.business.factory.ProductFactory
import de.ralmetra.app.persistence.dao.ProductDao
import de.ralmetra.app.persistence.model.BrandEntity
import de.ralmetra.app.persistence.model.CategoryEntity
import de.ralmetra.app.persistence.model.EnergyEfficiencyEntity
import de.ralmetra.app.persistence.model.ProductColorVariantEntity
import de.ralmetra.app.persistence.model.ProductDisruptorEntity
import de.ralmetra.app.persistence.model.ProductEntity
import de.ralmetra.app.persistence.model.ProductEntityWithRelations
import de.ralmetra.app.persistence.model.ProductLegalPropertyEntity
import de.ralmetra.app.persistence.model.ProductRemoteImageEntity
import de.ralmetra.app.persistence.model.ProductTextAssetEntity
import de.ralmetra.app.persistence.model.ProductTextContentEntity
import de.ralmetra.app.persistence.model.ProductTextEntity
import de.ralmetra.app.persistence.model.ProductTextEntityWithRelations
import de.ralmetra.app.persistence.model.RatingEntity
import de.ralmetra.app.persistence.model.ShippingOptionEntity
import de.ralmetra.app.web.product.api.ProductApi
import de.ralmetra.app.web.product.model.ArtikeltextDto
import de.ralmetra.app.web.product.model.PdsProduktDto
import de.ralmetra.app.web.product.model.TypeVariantsDto
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import java.math.BigDecimal

class ProductRepository @Inject constructor(
    private val webService: ProductApi,
    private val productDao: ProductDao,
    private val world: World,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
    private val productFactory: ProductFactory,
) {
    /**
     * Every constant except UNKNOWN shares its name with a NetworkError constant.
     * NetworkError.NO_BODY has no counterpart here, so it ends up as UNKNOWN.
     */
    enum class FindProductError {
        UNKNOWN,
        NO_CONNECTION,
        NOT_FOUND,
    }

    /**
     * Mapping runs inside the Either map, so it only happens for a successful fetch. If the
     * backend product has no EAN, requireNotNull throws IllegalArgumentException from this map
     * step, which sits outside either fold.
     */
    suspend fun findByEan(
        ean: String
    ): Either<FindProductError, Product> = withContext(dispatcher) {
        val result = getFromBackend(ean)
            .map { product ->
                val productEan = requireNotNull(product.ean) { "EAN is required for persisting a product" }

                // An icon URL that is null or empty yields no EnergyEfficiencyEntity, so the
                // entity is stored with null here.
                val energyEfficiency = product.energyEfficiency?.icon?.url
                    ?.takeIf { it.isNotEmpty() }
                    ?.let(::EnergyEfficiencyEntity)

                // The arguments are positional, so their order must match the ProductEntity
                // constructor. Order steps are forced to at least 1: null gives 0, which becomes
                // 1, while 5 stays 5. A missing minimum or maximum quantity defaults to 0. Branch
                // shipping is true only for an explicit true, but rating is allowed unless the
                // backend says false, so null counts as rateable.
                val productEntity = ProductEntity(
                    productEan,
                    product.name.orEmpty(),
                    product.shopUrl.orEmpty(),
                    product.variantsNotSelectableDescription,
                    product.dan.orEmpty(),
                    product.alkoholgehalt,
                    (product.bestellschritte ?: 0).coerceAtLeast(1),
                    product.mindestBestellmenge ?: 0,
                    product.maximaleBestellmenge ?: 0,
                    product.verpackungseinheit,
                    product.zusatztext,
                    Product.SalesChannel.fromName(product.vertriebskanal),
                    product.filialversandfaehig == true,
                    product.bewertbar != false,
                    RatingEntity(
                        average = product.bewertung?.mittelwert ?: 0.0,
                        quantity = product.bewertung?.anzahl ?: 0,
                    ),
                    BrandEntity(
                        name = product.formattedBrandName.orEmpty(),
                        url = product.marke?.url?.toString().orEmpty(),
                    ),
                    product.versandOption?.let {
                        // A shipping option without a cost is stored with a cost of 0.0.
                        ShippingOptionEntity(
                            type = ShippingOptionEntity.Type.fromValue(it.type?.value),
                            cost = (it.kosten ?: BigDecimal.ZERO).toDouble(),
                        )
                    },
                    energyEfficiency,
                )

                // Only the first variant group of type COLOR is used, and any later color groups
                // are ignored.
                val colorVariants = product.variants
                    .orEmpty()
                    .firstOrNull { it.type == TypeVariantsDto.Type.COLOR }
                    ?.elements
                    .orEmpty()
                    .mapNotNull { element ->
                        // EAN, Text and Color are required
                        val ean = element.ean ?: return@mapNotNull null
                        // An element missing any one of these three values is dropped entirely
                        // rather than stored partially.
                        val text = element.text ?: return@mapNotNull null
                        val color = element.color ?: return@mapNotNull null

                        ProductColorVariantEntity(
                            ean = ean,
                            color = color,
                            text = text,
                        )
                    }

                // The index is taken before null texts are dropped, so stored positions can have
                // gaps. For disruptors [a, no text, c], the stored indexes are 0 and 2.
                val disruptors = product.stoerer.orEmpty().mapIndexedNotNull { index, disruptor ->
                    disruptor.text?.let { text ->
                        ProductDisruptorEntity(text, index, productEan)
                    }
                }

                // Every legal note is kept, even ones without a name or text. A missing type is
                // looked up with an empty string.
                val legalProperties = product.legalNotes.orEmpty().mapIndexed { index, note ->
                    ProductLegalPropertyEntity(
                        note.name,
                        note.text,
                        note.popupText,
                        Product.LegalProperty.Type.findByValue(note.type?.value.orEmpty()),
                        index,
                        productEan,
                    )
                }

                // As with disruptors, images without a URL are skipped but keep their original
                // index for the later ones.
                val images = product.images.orEmpty().mapIndexedNotNull { index, image ->
                    image.url?.let { url ->
                        ProductRemoteImageEntity(url, index, image.altText, image.note, productEan)
                    }
                }

                // A text is kept only if it is visible to CONSUMER, has a non-empty tab text, and
                // has content or assets. Its index is its position in the backend list.
                val texts = product.artikeltexte.orEmpty().mapIndexedNotNull { index, text ->
                    val visibleForUserGroups = text.visibleForUsergroups
                        ?.contains(ArtikeltextDto.VisibleForUsergroups.CONSUMER) == true

                    if (!visibleForUserGroups) {
                        return@mapIndexedNotNull null
                    }

                    val reiterText = text.reiterText?.takeIf { it.isNotEmpty() }
                        ?: return@mapIndexedNotNull null

                    val textContent = text.inhalte.orEmpty()
                    val textAssets = text.assets.orEmpty()
                    // This check runs before empty strings are filtered out. So content [""] with
                    // no assets passes here and ends up with an empty content list.
                    if (textContent.isEmpty() && textAssets.isEmpty()) {
                        return@mapIndexedNotNull null
                    }

                    val textEntity = ProductTextEntity(
                        reiterText,
                        productEan,
                        text.identifier?.value?.let { Product.Text.Tag.findByValue(it) },
                        index,
                        text.completeVisibleByDefault == true,
                        Product.Text.Type.fromName(text.type?.name),
                    )

                    // Content indexes are counted after empty strings are removed, so they have no
                    // gaps. Asset indexes are counted before blank URLs are dropped, so they can
                    // have gaps.
                    ProductTextEntityWithRelations(
                        textEntity,
                        textContent.filter { it.isNotEmpty() }.mapIndexed { contentIndex, content ->
                            ProductTextContentEntity(content, contentIndex, reiterText, productEan)
                        },
                        textAssets.mapIndexedNotNull { assetIndex, asset ->
                            asset.url?.takeIf { it.isNotEmpty() }?.let { url ->
                                ProductTextAssetEntity(url, assetIndex, asset.altText, reiterText, productEan)
                            }
                        },
                    )
                }

                // Categories without a code are skipped, and a missing visible flag is stored as
                // false.
                val categories = product.kategorien.orEmpty().mapNotNull {
                    it.code?.let { code ->
                        CategoryEntity(code, it.name, it.url, productEan, it.visible == true)
                    }
                }

                // These are positional as well. The null and emptyList slots hold relations that
                // this mapping does not build.
                ProductEntityWithRelations(
                    productEntity,
                    colorVariants,
                    disruptors,
                    legalProperties,
                    images,
                    null,
                    texts,
                    emptyList(),
                    categories,
                )
            }
            .mapLeft { error ->
                // Errors are matched by their name, anything else becomes UNKNOWN
                FindProductError.values().firstOrNull { it.name == error.name } ?: FindProductError.UNKNOWN
            }

        // An error from fetching goes back to the caller at once, and nothing is written to the
        // DAO.
        val productEntityWithRelations = when (result) {
            is Either.Left -> return@withContext result
            is Either.Right -> result.value
        }

        // The four lambdas are, in order: the raise block, a handler for any thrown exception
        // (mapped to UNKNOWN), a handler for a raised error (wrapped as Left), and the success
        // wrap (Right). The read-back uses the requested ean rather than the EAN from the
        // response. If no row is found, the result is UNKNOWN even after a successful upsert.
        fold<FindProductError, Product, Either<FindProductError, Product>>(
            {
                // Upsert all items from the relation
                productDao.upsert(productEntityWithRelations)

                // Return the entity values plus associated objects
                productDao.findByEan(ean)?.let { entityWithRelations ->
                    productFactory.create(entityWithRelations, CouponSorting.ACTIVATED)
                } ?: raise(FindProductError.UNKNOWN)
            },
            { Either.Left(FindProductError.UNKNOWN) },
            { Either.Left(it) },
            { Either.Right(it) },
        )
    }

    enum class NetworkError {
        UNKNOWN,
        NO_CONNECTION,
        NO_BODY,
        NOT_FOUND,
    }

    /**
     * Every failure is turned into a NetworkError Left. An exception from the connectivity check
     * or from getDetails becomes UNKNOWN through the second lambda.
     */
    private suspend fun getFromBackend(
        ean: String
    ): Either<NetworkError, PdsProduktDto> =
        fold<NetworkError, PdsProduktDto, Either<NetworkError, PdsProduktDto>>(
            {
                // With no connection, no request is attempted at all.
                if (!world.connection.isInternetAvailable) {
                    raise(NetworkError.NO_CONNECTION)
                }

                val response = webService.getDetails(ean)
                // Only a 404 status becomes NOT_FOUND. Any other status moves on to the body
                // check, and a null body raises NO_BODY.
                if (response.code() == 404) {
                    raise(NetworkError.NOT_FOUND)
                }
                response.body() ?: raise(NetworkError.NO_BODY)
            },
            { Either.Left(NetworkError.UNKNOWN) },
            { Either.Left(it) },
            { Either.Right(it) },
        )
}
