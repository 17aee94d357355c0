/*
 * Builds and hands out the app's ObjectBox store through a Dagger provider method. On the first
 * call, provideBoxStore writes the whole database schema into a ModelBuilder one entity at a time.
 * It then turns that schema into model bytes, registers the matching generated entity info objects
 * on a BoxStoreBuilder, and opens the store with the application context. The opened store is kept
 * in a private field, so later calls on the same module instance skip all of this and return that
 * store. If opening fails with one particular DbException code, the database files are deleted and
 * the store is opened once more; any other error goes to the caller.
 */
package de.ralmetra.app.android.business.persistence

import android.content.Context
import dagger.Module
import dagger.Provides
import de.ralmetra.app.android.business.persistence.campaign.CampaignBoxEntity_
import de.ralmetra.app.android.business.persistence.campaign.CampaignLegalsMapping_
import de.ralmetra.app.android.business.persistence.catalog.CatalogBoxEntity_
import de.ralmetra.app.android.business.persistence.home.HomeElementObject_
import de.ralmetra.app.android.business.persistence.home.HomeElement_
import de.ralmetra.app.android.business.persistence.inventory.Inventory_
import de.ralmetra.app.android.business.persistence.legals.Legals_
import de.ralmetra.app.android.business.persistence.product.BrandBoxEntity_
import de.ralmetra.app.android.business.persistence.product.DisruptorBoxEntity_
import de.ralmetra.app.android.business.persistence.product.EnergyEfficiencyBoxEntity_
import de.ralmetra.app.android.business.persistence.product.LegalPropertyBoxEntity_
import de.ralmetra.app.android.business.persistence.product.ProductBoxEntity_
import de.ralmetra.app.android.business.persistence.product.RatingBoxEntity_
import de.ralmetra.app.android.business.persistence.product.RemoteImageBoxEntity_
import de.ralmetra.app.android.business.persistence.product.ShippingOptionBoxEntity_
import de.ralmetra.app.android.business.persistence.product.TextAssetBoxEntity_
import de.ralmetra.app.android.business.persistence.product.TextBoxEntity_
import de.ralmetra.app.android.business.persistence.product.TextContentBoxEntity_
import de.ralmetra.app.android.business.persistence.product.VariantBoxEntity_
import de.ralmetra.app.android.business.persistence.product.VariantElementBoxEntity_
import de.ralmetra.app.android.business.persistence.shopping.SearchData_
import io.objectbox.BoxStore
import io.objectbox.BoxStoreBuilder
import io.objectbox.ModelBuilder
import io.objectbox.exception.DbException

/**
 * Dagger module with one provider, which builds the store lazily and caches it in the field below.
 */
@Module
class PersistenceModule {
    /**
     * Holds the store after the first successful build. It is null until then, and stays null if
     * both build attempts throw, so the next call starts again from the model.
     */
    private var boxStore: BoxStore? = null
    /**
     * Dagger calls this to satisfy BoxStore dependencies. The context is read only on the call
     * that builds the store; later calls ignore it.
     */
    @Provides
    fun provideBoxStore(context: Context): BoxStore {
        // This guard makes the long model build below run at most until one build succeeds on this
        // module instance.
        if (boxStore == null) {
            // ObjectBox ties stored data to entities, properties, indexes and relations by these
            // id/uid pairs. Changing a pair that is already in use cuts the link to data already
            // on disk, so existing pairs must be copied unchanged when the model is edited.
            val modelBuilder = ModelBuilder()
            // Records the highest entity id. The pair 33 and this uid is exactly the pair given to
            // CatalogBoxEntity below, so a new entity needs a higher id, and this line must follow
            // it.
            modelBuilder.lastEntityId(33, 8064764315155180370L)
            // Records the highest index id. The pair 14 and this uid belongs to the index on
            // ProductBoxEntity.shippingOptionId. Not every lower id is used: 2 and 3 appear
            // nowhere below.
            modelBuilder.lastIndexId(14, 2829948872127879714L)
            // Records the highest relation id. The pair 3 and this uid is
            // ProductBoxEntity.legalProperties; images uses 1 and TextBoxEntity.assets uses 2.
            modelBuilder.lastRelationId(3, 6911003773479933231L)

            // Property types and flags below are raw ObjectBox model codes
            var entity: ModelBuilder.EntityBuilder
            // Every block follows the same order: entity(name), id, lastPropertyId, optional
            // entity flags, properties, optional relations, then entityDone. The entityDone call
            // closes the block before the shared variable is reassigned.
            entity = modelBuilder.entity("BrandBoxEntity")
            // The entity's id and uid; the uid, not the name, is what matches this entity to
            // stored data.
            entity.id(22, 9176478083043002057L)
            // Repeats the highest property id of this entity with the same uid, here the pair
            // later given to url (3).
            entity.lastPropertyId(3, 355718794812697944L)
            // The arguments are the name, the target entity name, the target name and a raw type
            // code. The two nulls mark a plain column; relation properties further down fill both
            // in.
            entity.property("id", null, null, 6)
                    .id(1, 8022704412302648896L).flags(1)
            entity.property("name", null, null, 9)
                    .id(2, 2515498503291830053L)
            entity.property("url", null, null, 9)
                    .id(3, 355718794812697944L)
            // Closes BrandBoxEntity, which ProductBoxEntity.brandId points at.
            entity.entityDone()
            entity = modelBuilder.entity("CampaignBoxEntity")
            entity.id(12, 7903931163996459219L)
            entity.lastPropertyId(19, 7241396256543274410L)
            // This id property carries flags(129), unlike the flags(1) on most id properties;
            // CatalogBoxEntity uses the same value.
            entity.property("id", null, null, 6)
                    .id(1, 2961565687539613090L).flags(129)
            entity.property("variantType", null, null, 5)
                    .id(2, 8445176592363960871L)
            entity.property("collectionType", null, null, 5)
                    .id(3, 7540857290678952894L)
            entity.property("isActive", null, null, 1)
                    .id(4, 3497045296085967585L)
            entity.property("title", null, null, 9)
                    .id(5, 7840323600601098547L)
            entity.property("text", null, null, 9)
                    .id(6, 2059371792190127746L)
            entity.property("shipmentText", null, null, 9)
                    .id(7, 4311299621312058559L)
            entity.property("imageUrl", null, null, 9)
                    .id(8, 260206339424028416L)
            entity.property("validFrom", null, null, 10)
                    .id(9, 5635436150813345813L)
            entity.property("validTo", null, null, 10)
                    .id(10, 8301123382711741382L)
            entity.property("isSubscribed", null, null, 1)
                    .id(11, 439119312151714795L)
            entity.property("threshold", null, null, 9)
                    .id(12, 3483274116175428979L)
            entity.property("progressProductsSum", null, null, 9)
                    .id(13, 6164076555214613008L)
            // This property carries flags(2), as do Inventory.stock, LegalPropertyBoxEntity.type,
            // Legals.type, Legals.context and TextBoxEntity.type; the value must stay as written.
            entity.property("progressProductsCount", null, null, 5)
                    .id(14, 339293867653184920L).flags(2)
            entity.property("progressReceiptsSum", null, null, 9)
                    .id(15, 4305974085857046112L)
            entity.property("couponEan", null, null, 9)
                    .id(16, 7257330773476816132L)
            entity.property("promoCode", null, null, 9)
                    .id(17, 8820443841992315640L)
            entity.property("priority", null, null, 5)
                    .id(18, 5166426935845940123L)
            entity.property("isHighlight", null, null, 1)
                    .id(19, 7241396256543274410L)
            entity.entityDone()
            // Pairs a plain legalId column with a to-one link to CampaignBoxEntity, so each
            // mapping row belongs to one campaign.
            entity = modelBuilder.entity("CampaignLegalsMapping")
            entity.id(13, 5621850264777979972L)
            entity.lastPropertyId(3, 563367459371023166L)
            // An entity-level flag; it appears only on entities that declare a to-one link or, in
            // SearchData's case, an indexed ean.
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 1270857471290250574L).flags(1)
            entity.property("legalId", null, null, 6)
                    .id(2, 5951050304403607550L)
            // A relation property: the second argument names the target entity and the third the
            // to-one field. Every property of this form in the model carries flags(1544) and its
            // own indexId, here index 4.
            entity.property("campaignId", "CampaignBoxEntity", "campaign", 11)
                    .id(3, 563367459371023166L).flags(1544)
                    .indexId(4, 2439092048426228278L)
            entity.entityDone()
            entity = modelBuilder.entity("CatalogBoxEntity")
            // Entity id 33 is the highest in the model and is the value recorded by lastEntityId
            // above.
            entity.id(33, 8064764315155180370L)
            // The last id is 12 (imageUrlShopping), not the last declared property, because ids 11
            // and 12 are declared before 7 to 10.
            entity.lastPropertyId(12, 913800515181888821L)
            entity.property("id", null, null, 6)
                    .id(1, 5976899873806034816L).flags(129)
            entity.property("name", null, null, 9)
                    .id(2, 4105105297597707026L)
            entity.property("type", null, null, 9)
                    .id(3, 5131021481353119451L)
            entity.property("url", null, null, 9)
                    .id(4, 6172291376998180138L)
            entity.property("imageUrl", null, null, 9)
                    .id(5, 4958892208114000462L)
            entity.property("imageUrlLarge", null, null, 9)
                    .id(6, 5229317809118383735L)
            // Declaration order and id order are independent. This property has id 11 even though
            // it is declared sixth.
            entity.property("imageUrlShoppingBackground", null, null, 9)
                    .id(11, 6055844709570773792L)
            entity.property("imageUrlShopping", null, null, 9)
                    .id(12, 913800515181888821L)
            entity.property("inStoresFrom", null, null, 10)
                    .id(7, 4288027074417120994L)
            entity.property("inStoresUntil", null, null, 10)
                    .id(8, 3144180342174530476L)
            entity.property("visibleFrom", null, null, 10)
                    .id(9, 1801815266713804899L)
            entity.property("visibleUntil", null, null, 10)
                    .id(10, 7979827313142834682L)
            entity.entityDone()
            // Each disruptor row points at one product through productId, which is backed by index
            // 7.
            entity = modelBuilder.entity("DisruptorBoxEntity")
            entity.id(21, 5228958234776661369L)
            // The last property id is 5 (sortIndex). productId has 4, and 3 is used by no
            // property.
            entity.lastPropertyId(5, 8399403686443982876L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 5640687900463292849L).flags(1)
            entity.property("text", null, null, 9)
                    .id(2, 4567484996857232197L)
            entity.property("sortIndex", null, null, 5)
                    .id(5, 8399403686443982876L)
            entity.property("productId", "ProductBoxEntity", "product", 11)
                    .id(4, 2772785873820131340L).flags(1544)
                    .indexId(7, 5524327707798155821L)
            entity.entityDone()
            // A two-column entity that ProductBoxEntity.energyEfficiencyId points at. It has no
            // links of its own.
            entity = modelBuilder.entity("EnergyEfficiencyBoxEntity")
            entity.id(30, 7018866763211047318L)
            entity.lastPropertyId(2, 2676336308233838028L)
            entity.property("id", null, null, 6)
                    .id(1, 3034206499955955523L).flags(1)
            entity.property("iconUrl", null, null, 9)
                    .id(2, 2676336308233838028L)
            entity.entityDone()
            // The parent side of the home link. It declares no relation itself; the link lives
            // only in HomeElementObject.parentId.
            entity = modelBuilder.entity("HomeElement")
            entity.id(15, 2709092657127121307L)
            entity.lastPropertyId(4, 3883715266211747637L)
            entity.property("id", null, null, 6)
                    .id(1, 6452158390449986801L).flags(1)
            entity.property("position", null, null, 6)
                    .id(2, 6987735235827120418L)
            entity.property("type", null, null, 5)
                    .id(3, 1094861715176912979L)
            entity.property("title", null, null, 9)
                    .id(4, 3883715266211747637L)
            entity.entityDone()
            entity = modelBuilder.entity("HomeElementObject")
            entity.id(16, 4252065792189549566L)
            entity.lastPropertyId(5, 3519057813505544075L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 3092165433283196770L).flags(1)
            entity.property("position", null, null, 6)
                    .id(2, 1928191424874212946L)
            entity.property("reference", null, null, 9)
                    .id(3, 3304583273108758269L)
            entity.property("referenceType", null, null, 5)
                    .id(4, 3229831334902404463L)
            // Each object points at its parent HomeElement; the link is backed by index 5.
            entity.property("parentId", "HomeElement", "parent", 11)
                    .id(5, 3519057813505544075L).flags(1544)
                    .indexId(5, 7529554502209342763L)
            entity.entityDone()
            // A standalone entity with no links. Its stock column carries flags(2), and its
            // modified column uses the same raw type code as the date-like fields elsewhere.
            entity = modelBuilder.entity("Inventory")
            entity.id(17, 884726369477873031L)
            entity.lastPropertyId(5, 7276741268255876236L)
            entity.property("id", null, null, 6)
                    .id(1, 4489771065856891884L).flags(1)
            entity.property("ean", null, null, 9)
                    .id(2, 5166678539885181326L)
            entity.property("stock", null, null, 5)
                    .id(3, 6762198719310081619L).flags(2)
            entity.property("availability", null, null, 5)
                    .id(4, 587781355149718594L)
            entity.property("modified", null, null, 10)
                    .id(5, 7276741268255876236L)
            entity.entityDone()
            // The target of ProductBoxEntity.legalProperties; its entity id pair (29) is repeated
            // in that relation call.
            entity = modelBuilder.entity("LegalPropertyBoxEntity")
            entity.id(29, 2804094301421484217L)
            entity.lastPropertyId(6, 8487047029994045831L)
            entity.property("id", null, null, 6)
                    .id(1, 7117563937227073478L).flags(1)
            entity.property("name", null, null, 9)
                    .id(2, 7678984948058296498L)
            entity.property("text", null, null, 9)
                    .id(3, 6583752804848251044L)
            entity.property("popupText", null, null, 9)
                    .id(4, 509842951975795996L)
            entity.property("type", null, null, 9)
                    .id(5, 2352166114713882679L).flags(2)
            entity.property("sortIndex", null, null, 5)
                    .id(6, 8487047029994045831L)
            entity.entityDone()
            // A separate entity from LegalPropertyBoxEntity. Its legalId is a plain column,
            // matching the legalId column in CampaignLegalsMapping by name only; there is no
            // declared link.
            entity = modelBuilder.entity("Legals")
            entity.id(18, 8881746081245140943L)
            entity.lastPropertyId(6, 1274018011654085136L)
            entity.property("id", null, null, 6)
                    .id(1, 8791287471024165546L).flags(1)
            entity.property("legalId", null, null, 6)
                    .id(2, 7220804942668167272L)
            entity.property("type", null, null, 9)
                    .id(3, 6921817803336906483L).flags(2)
            entity.property("context", null, null, 5)
                    .id(4, 6648469852746187321L).flags(2)
            entity.property("headline", null, null, 9)
                    .id(5, 6637923091155279162L)
            entity.property("description", null, null, 9)
                    .id(6, 1274018011654085136L)
            entity.entityDone()
            // The most linked entity. Four to-one properties and two to-many relations leave it,
            // and DisruptorBoxEntity, TextBoxEntity and VariantBoxEntity point back at it through
            // their own to-one properties.
            entity = modelBuilder.entity("ProductBoxEntity")
            entity.id(19, 919737492576912730L)
            // The last property id is 24 (isShippableToStore). Ids 4, 10, 11, 14, 15 and 16 are
            // used by no property.
            entity.lastPropertyId(24, 1386642613736210340L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 2605619988795601694L).flags(1)
            entity.property("ean", null, null, 9)
                    .id(2, 114618313974621071L)
            entity.property("name", null, null, 9)
                    .id(3, 8812228493472391012L)
            entity.property("shopUrl", null, null, 9)
                    .id(6, 3279058819516772100L)
            entity.property("variantsNotSelectableDescription", null, null, 9)
                    .id(8, 3773638965541495926L)
            entity.property("dan", null, null, 9)
                    .id(9, 2862234499909993866L)
            entity.property("alcoholicStrength", null, null, 9)
                    .id(12, 7393676806416372793L)
            entity.property("orderAmountStepSize", null, null, 5)
                    .id(17, 3982628306970644306L)
            entity.property("orderAmountMin", null, null, 5)
                    .id(18, 7255535975274177034L)
            entity.property("orderAmountMax", null, null, 5)
                    .id(19, 6073888788492149654L)
            entity.property("packagingUnit", null, null, 9)
                    .id(20, 324301329035881108L)
            entity.property("additionalText", null, null, 9)
                    .id(23, 4200944538831268050L)
            entity.property("salesChannel", null, null, 9)
                    .id(21, 8813011497036637859L)
            entity.property("isShippableToStore", null, null, 1)
                    .id(24, 1386642613736210340L)
            // Its index pair (14) is the one recorded by lastIndexId, so a new index must take id
            // 15 or higher.
            entity.property("shippingOptionId", "ShippingOptionBoxEntity", "shippingOption", 11)
                    .id(22, 5369141936255436615L).flags(1544)
                    .indexId(14, 2829948872127879714L)
            entity.property("ratingId", "RatingBoxEntity", "rating", 11)
                    .id(5, 739965648323638192L).flags(1544)
                    .indexId(6, 245039614742278107L)
            entity.property("brandId", "BrandBoxEntity", "brand", 11)
                    .id(7, 2397443397891714253L).flags(1544)
                    .indexId(8, 4224559740790706957L)
            entity.property("energyEfficiencyId", "EnergyEfficiencyBoxEntity", "energyEfficiency", 11)
                    .id(13, 3158873211918431596L).flags(1544)
                    .indexId(13, 6140505058411127111L)
            // The arguments are the relation name, relation id, relation uid, target entity id and
            // target entity uid. The last two repeat RemoteImageBoxEntity's own pair (25) exactly.
            entity.relation("images", 1, 4527422193700677005L, 25, 1376238961714009867L)
            // Relation 3 targets entity 29, LegalPropertyBoxEntity, again copying that entity's id
            // and uid.
            entity.relation("legalProperties", 3, 6911003773479933231L, 29, 2804094301421484217L)
            entity.entityDone()
            // The target of ProductBoxEntity.ratingId. average uses the same raw type code as
            // ShippingOptionBoxEntity.cost.
            entity = modelBuilder.entity("RatingBoxEntity")
            entity.id(20, 1371320764768689016L)
            entity.lastPropertyId(3, 2147164114342414194L)
            entity.property("id", null, null, 6)
                    .id(1, 3186968655042739666L).flags(1)
            entity.property("average", null, null, 8)
                    .id(2, 594679392576663292L)
            entity.property("quantity", null, null, 5)
                    .id(3, 2147164114342414194L)
            entity.entityDone()
            entity = modelBuilder.entity("RemoteImageBoxEntity")
            entity.id(25, 1376238961714009867L)
            // The last id is 6 (note), which is declared before sortIndex (5); id 4 is unused.
            entity.lastPropertyId(6, 747293274760237075L)
            entity.property("id", null, null, 6)
                    .id(1, 8844955198834164501L).flags(1)
            entity.property("imageUrl", null, null, 9)
                    .id(2, 7349034416594851853L)
            entity.property("altText", null, null, 9)
                    .id(3, 3010141092763121398L)
            entity.property("note", null, null, 9)
                    .id(6, 747293274760237075L)
            entity.property("sortIndex", null, null, 5)
                    .id(5, 8076289082859563307L)
            entity.entityDone()
            // Entity id 2 is the lowest in the model. Properties are declared alphabetically by
            // name, so their ids come out of order; for example, flags has 13 and is declared
            // third.
            entity = modelBuilder.entity("SearchData")
            entity.id(2, 6036065051545409564L)
            entity.lastPropertyId(13, 856904479875730839L)
            entity.flags(1)
            entity.property("brand", null, null, 9)
                    .id(1, 6509850045692937389L)
            // The only indexed property in the model that is not a relation: ean carries
            // flags(2080) and its own index 1.
            entity.property("ean", null, null, 9)
                    .id(2, 4288050840732077893L).flags(2080)
                    .indexId(1, 8442088717563990224L)
            entity.property("flags", null, null, 5)
                    .id(13, 856904479875730839L)
            // The id property is declared fourth here but still carries the usual flags(1).
            entity.property("id", null, null, 6)
                    .id(3, 5309789798085231038L).flags(1)
            entity.property("imageUrl", null, null, 9)
                    .id(4, 8233996895530754501L)
            entity.property("loadDetails", null, null, 1)
                    .id(12, 3717539382481118027L)
            entity.property("name", null, null, 9)
                    .id(5, 8011415768663609562L)
            entity.property("searchText", null, null, 9)
                    .id(6, 5479219594426803951L)
            entity.property("wptName", null, null, 9)
                    .id(11, 6905064759917454773L)
            entity.entityDone()
            // The target of ProductBoxEntity.shippingOptionId; its entity id 32 is the second
            // highest after CatalogBoxEntity.
            entity = modelBuilder.entity("ShippingOptionBoxEntity")
            entity.id(32, 5587078603044762992L)
            entity.lastPropertyId(3, 6994944138167591912L)
            entity.property("id", null, null, 6)
                    .id(1, 169595145588095189L).flags(1)
            entity.property("type", null, null, 9)
                    .id(2, 4177256494277679769L)
            entity.property("cost", null, null, 8)
                    .id(3, 6994944138167591912L)
            entity.entityDone()
            // The target of TextBoxEntity.assets. It has no links of its own, only plain columns.
            entity = modelBuilder.entity("TextAssetBoxEntity")
            entity.id(28, 7784722784106896330L)
            entity.lastPropertyId(4, 5992067159247508236L)
            entity.property("id", null, null, 6)
                    .id(1, 702457721607219297L).flags(1)
            entity.property("sortIndex", null, null, 5)
                    .id(2, 1287178617166637530L)
            entity.property("url", null, null, 9)
                    .id(3, 1742903668777264322L)
            entity.property("altText", null, null, 9)
                    .id(4, 5992067159247508236L)
            entity.entityDone()
            // Sits in the middle of a chain: it points at ProductBoxEntity through parentId, owns
            // the assets relation, and TextContentBoxEntity points back at it.
            entity = modelBuilder.entity("TextBoxEntity")
            entity.id(27, 1696251182510979417L)
            entity.lastPropertyId(8, 8229413949499482170L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 1548283494481124825L).flags(1)
            // tag has id 8, the highest, so it is the pair in lastPropertyId, though it is
            // declared second; id 3 is unused.
            entity.property("tag", null, null, 9)
                    .id(8, 8229413949499482170L)
            entity.property("title", null, null, 9)
                    .id(2, 8090714191408565548L)
            entity.property("sortIndex", null, null, 5)
                    .id(7, 1439249358263827003L)
            entity.property("isCompletelyVisibleByDefault", null, null, 1)
                    .id(4, 4185803626447918792L)
            entity.property("type", null, null, 5)
                    .id(5, 6677420815902126873L).flags(2)
            entity.property("parentId", "ProductBoxEntity", "parent", 11)
                    .id(6, 6251161505688747887L).flags(1544)
                    .indexId(12, 4563303463138208074L)
            // Relation 2 targets entity 28, TextAssetBoxEntity, with that entity's own uid.
            entity.relation("assets", 2, 2441939713711932716L, 28, 7784722784106896330L)
            entity.entityDone()
            entity = modelBuilder.entity("TextContentBoxEntity")
            entity.id(26, 8805397604660162821L)
            entity.lastPropertyId(5, 2945922871124669152L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 2911029853695250516L).flags(1)
            entity.property("text", null, null, 9)
                    .id(2, 2519907724685298380L)
            entity.property("sortIndex", null, null, 5)
                    .id(5, 2945922871124669152L)
            // Completes the chain from ProductBoxEntity to TextBoxEntity to TextContentBoxEntity,
            // with each step held by the child's parentId.
            entity.property("parentId", "TextBoxEntity", "parent", 11)
                    .id(4, 6821505618288071293L).flags(1544)
                    .indexId(11, 9015975865989475801L)
            entity.entityDone()
            entity = modelBuilder.entity("VariantBoxEntity")
            entity.id(23, 1574033409220623199L)
            entity.lastPropertyId(8, 1172492935202181290L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 3290939536042549529L).flags(1)
            entity.property("type", null, null, 9)
                    .id(4, 3327545129942433629L)
            entity.property("sortIndex", null, null, 5)
                    .id(8, 1172492935202181290L)
            // Each variant points at its product through index 9.
            entity.property("productId", "ProductBoxEntity", "product", 11)
                    .id(7, 2521876829596913584L).flags(1544)
                    .indexId(9, 5047245696278582461L)
            entity.entityDone()
            entity = modelBuilder.entity("VariantElementBoxEntity")
            entity.id(24, 1618737275217583717L)
            entity.lastPropertyId(7, 8735916533297591305L)
            entity.flags(1)
            entity.property("id", null, null, 6)
                    .id(1, 7215037267552062554L).flags(1)
            entity.property("ean", null, null, 9)
                    .id(2, 2218391710187679985L)
            entity.property("color", null, null, 9)
                    .id(3, 1875720063298914097L)
            entity.property("text", null, null, 9)
                    .id(4, 2471406047009359364L)
            entity.property("sortIndex", null, null, 5)
                    .id(7, 8735916533297591305L)
            // Completes the chain from ProductBoxEntity to VariantBoxEntity to
            // VariantElementBoxEntity through variantId and index 10.
            entity.property("variantId", "VariantBoxEntity", "variant", 11)
                    .id(6, 8370092881245276486L).flags(1544)
                    .indexId(10, 3051955741070529295L)
            entity.entityDone()
            // Serialises everything declared above into the byte array that BoxStoreBuilder takes
            // as its schema.
            val arr = modelBuilder.build()
            val builder = BoxStoreBuilder(arr)
            // Registers generated entity info for the same 21 entities declared above, one call
            // each, so an entity added to the model needs a line here too. The field is spelled
            // instance, INSTANCE or __INSTANCE depending on the class, and each must be used as it
            // stands.
            builder.entity(BrandBoxEntity_.instance)
            builder.entity(CampaignBoxEntity_.__INSTANCE)
            builder.entity(CampaignLegalsMapping_.__INSTANCE)
            builder.entity(CatalogBoxEntity_.instance)
            builder.entity(DisruptorBoxEntity_.instance)
            builder.entity(EnergyEfficiencyBoxEntity_.instance)
            builder.entity(HomeElement_.instance)
            builder.entity(HomeElementObject_.instance)
            builder.entity(Inventory_.instance)
            builder.entity(LegalPropertyBoxEntity_.instance)
            builder.entity(Legals_.instance)
            builder.entity(ProductBoxEntity_.INSTANCE)
            builder.entity(RatingBoxEntity_.INSTANCE)
            builder.entity(RemoteImageBoxEntity_.INSTANCE)
            builder.entity(SearchData_.__INSTANCE)
            builder.entity(ShippingOptionBoxEntity_.instance)
            builder.entity(TextAssetBoxEntity_.instance)
            builder.entity(TextBoxEntity_.instance)
            builder.entity(TextContentBoxEntity_.instance)
            builder.entity(VariantBoxEntity_.__INSTANCE)
            builder.entity(VariantElementBoxEntity_.__INSTANCE)
            // The application context is used so the long-lived store holds no reference to a
            // shorter-lived context.
            builder.androidContext(context.applicationContext)
            try {
                // First attempt; on success, the store is cached and the catch is skipped.
                this.boxStore = builder.build()
            } catch (error: DbException) {
                // Retry once for this storage error code, rethrow anything else
                if (error.errorCode == -30793) {
                    // Deletes the files of the default store (null means no custom name), which
                    // throws away every stored object, so the rebuilt store starts empty.
                    BoxStore.deleteAllFiles(context.applicationContext, null)
                    // The second attempt reuses the same builder. If it throws too, that exception
                    // leaves this method uncaught and boxStore stays null.
                    this.boxStore = builder.build()
                } else throw error
            }
        }
        // The value is non-null here, because either it was already cached or one of the builds
        // just succeeded; a build that throws never reaches this line.
        return this.boxStore!!
    }

}
