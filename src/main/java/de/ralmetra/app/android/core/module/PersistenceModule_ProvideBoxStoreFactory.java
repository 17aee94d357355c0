/*
 * Builds and opens the ObjectBox store for four entities. It resolves a Context, then describes
 * every entity and property with a ModelBuilder, using numeric ids paired with long uids. It
 * serialises that description to bytes and passes them, along with each entity's info object, to a
 * BoxStoreBuilder. The ids and uids declared here must agree with the registered info classes and
 * with one another, as the last-id calls show. Each get() call runs the whole sequence again and
 * opens a new store, because nothing is kept between calls.
 */
package de.ralmetra.app.android.core.module;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;

import de.ralmetra.app.android.campaign.CampaignEntity_;
import de.ralmetra.app.android.campaign.CampaignLegalsMappingEntity_;
import de.ralmetra.app.android.dao.model.SearchData_;
import de.ralmetra.app.android.model.objectbox.LegalsEntity_;

import io.objectbox.BoxStore;
import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.exception.DbException;

import javax.inject.Provider;

@DaggerGenerated
public final class PersistenceModule_ProvideBoxStoreFactory implements Factory<BoxStore> {
  private final PersistenceModule module;

  /**
   * Supplies the Context only when get() runs; the constructor stores the provider without calling
   * it.
   */
  private final Provider<Context> contextProvider;

  public PersistenceModule_ProvideBoxStoreFactory(PersistenceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BoxStore get() {
    // Resolved first but only needed at the end, where its application context is handed to the
    // store builder.
    Context context = contextProvider.get();

    // Database model of all ObjectBox entities
    ModelBuilder modelBuilder = new ModelBuilder();
    // Entity id 5 and this uid repeat those of CampaignLegalsMappingEntity, which has the highest
    // entity id below, so this pair has to move whenever an entity with a higher id is added.
    modelBuilder.lastEntityId(5, 7982386294195465529L);
    // Index id 2 and its uid are the index set on campaignId in the mapping entity; the only other
    // index, id 1, sits on ean in SearchData.
    modelBuilder.lastIndexId(2, 552171814167274054L);
    // Zero with uid 0 records that no relation ids are in use; the mapping's link to
    // CampaignEntity is declared as a property instead.
    modelBuilder.lastRelationId(0, 0L);

    ModelBuilder.EntityBuilder searchData = modelBuilder.entity("SearchData");
    searchData.id(2, 6036065051545409564L);
    // 12 and this uid repeat those of loadDetails, the highest property id of this entity; ids 7
    // to 10 are declared by no property here.
    searchData.lastPropertyId(12, 3717539382481118027L);
    searchData.flags(1);
    searchData.property("brand", null, null, 9).id(1, 6509850045692937389L);
    ModelBuilder.PropertyBuilder ean = searchData.property("ean", null, null, 9);
    ean.id(2, 4288050840732077893L);
    ean.flags(2080);
    // ean is the only indexed property of SearchData, and it uses index id 1.
    ean.indexId(1, 8442088717563990224L);
    ModelBuilder.PropertyBuilder searchDataId = searchData.property("id", null, null, 6);
    searchDataId.id(3, 5309789798085231038L);
    searchDataId.flags(1);
    searchData.property("imageUrl", null, null, 9).id(4, 8233996895530754501L);
    ModelBuilder.PropertyBuilder loadDetails = searchData.property("loadDetails", null, null, 1);
    loadDetails.id(12, 3717539382481118027L);
    loadDetails.flags(4);
    searchData.property("name", null, null, 9).id(5, 8011415768663609562L);
    searchData.property("searchText", null, null, 9).id(6, 5479219594426803951L);
    searchData.property("wptName", null, null, 9).id(11, 6905064759917454773L);
    // Closes this entity before the next modelBuilder.entity call; each block below keeps the same
    // order of id, lastPropertyId, properties, entityDone.
    searchData.entityDone();

    ModelBuilder.EntityBuilder legals = modelBuilder.entity("LegalsEntity");
    legals.id(3, 762534631669450264L);
    // 6 pairs with description, the last property declared for this entity.
    legals.lastPropertyId(6, 5097457877655082303L);
    ModelBuilder.PropertyBuilder legalsId = legals.property("id", null, null, 6);
    legalsId.id(1, 212785962359516469L);
    legalsId.flags(1);
    ModelBuilder.PropertyBuilder legalsLegalId = legals.property("legalId", null, null, 6);
    legalsLegalId.id(2, 3984788128058752002L);
    legalsLegalId.flags(4);
    legals.property("type", null, null, 9).id(3, 802835529504050600L);
    ModelBuilder.PropertyBuilder legalsContext = legals.property("context", null, null, 5);
    legalsContext.id(4, 1366245200313753368L);
    legalsContext.flags(2);
    legals.property("headline", null, null, 9).id(5, 7639885370879779014L);
    legals.property("description", null, null, 9).id(6, 5097457877655082303L);
    legals.entityDone();

    ModelBuilder.EntityBuilder mapping = modelBuilder.entity("CampaignLegalsMappingEntity");
    mapping.id(5, 7982386294195465529L);
    // 3 and its uid repeat campaignId, the highest property id of the mapping entity.
    mapping.lastPropertyId(3, 8211976445482125753L);
    mapping.flags(1);
    ModelBuilder.PropertyBuilder mappingId = mapping.property("id", null, null, 6);
    mappingId.id(1, 5104716567066793295L);
    mappingId.flags(1);
    ModelBuilder.PropertyBuilder mappingLegalId = mapping.property("legalId", null, null, 6);
    mappingLegalId.id(2, 3516984917423461294L);
    mappingLegalId.flags(4);
    ModelBuilder.PropertyBuilder mappingCampaignId =
        mapping.property("campaignId", "CampaignEntity", "campaign", 11);
    mappingCampaignId.id(3, 8211976445482125753L);
    mappingCampaignId.flags(1548);
    mappingCampaignId.indexId(2, 552171814167274054L);
    mapping.entityDone();

    ModelBuilder.EntityBuilder campaign = modelBuilder.entity("CampaignEntity");
    campaign.id(4, 2301708872461775154L);
    // 26 pairs with promoCode; the property ids below run out of order between 1 and 26, and
    // several numbers in that range are unused.
    campaign.lastPropertyId(26, 8035930467394377715L);
    ModelBuilder.PropertyBuilder campaignId = campaign.property("id", null, null, 6);
    campaignId.id(1, 7092216704456594992L);
    campaignId.flags(129);
    ModelBuilder.PropertyBuilder variantType = campaign.property("variantType", null, null, 5);
    variantType.id(14, 7037785985885978575L);
    variantType.flags(2);
    ModelBuilder.PropertyBuilder collectionType = campaign.property("collectionType", null, null, 5);
    collectionType.id(15, 5914096608100084088L);
    collectionType.flags(2);
    ModelBuilder.PropertyBuilder isActive = campaign.property("isActive", null, null, 1);
    isActive.id(25, 4935733675911209792L);
    isActive.flags(4);
    campaign.property("title", null, null, 9).id(16, 6272217573100943671L);
    campaign.property("text", null, null, 9).id(3, 1669455694812719839L);
    campaign.property("shipmentText", null, null, 9).id(24, 5363038567552530012L);
    campaign.property("imageUrl", null, null, 9).id(2, 5191742293448317208L);
    campaign.property("validFrom", null, null, 10).id(17, 912900715976642212L);
    campaign.property("validTo", null, null, 10).id(18, 8618658457147366339L);
    ModelBuilder.PropertyBuilder isSubscribed = campaign.property("isSubscribed", null, null, 1);
    isSubscribed.id(20, 6870353690774749413L);
    isSubscribed.flags(4);
    campaign.property("threshold", null, null, 9).id(8, 380827703541081578L);
    campaign.property("progressProductsSum", null, null, 9).id(21, 120778884929494073L);
    ModelBuilder.PropertyBuilder progressProductsCount =
        campaign.property("progressProductsCount", null, null, 5);
    progressProductsCount.id(22, 6218926615981274436L);
    progressProductsCount.flags(2);
    campaign.property("progressReceiptsSum", null, null, 9).id(23, 8517199393355190119L);
    campaign.property("couponEan", null, null, 9).id(11, 6204760099542901669L);
    campaign.property("promoCode", null, null, 9).id(26, 8035930467394377715L);
    campaign.entityDone();

    // Nothing declared above takes effect until this byte array reaches BoxStoreBuilder.
    byte[] model = modelBuilder.build();
    BoxStoreBuilder storeBuilder = new BoxStoreBuilder(model);
    // Four entity info objects are registered, one for each entity block in the model above.
    storeBuilder.entity(SearchData_.__INSTANCE);
    storeBuilder.entity(LegalsEntity_.__INSTANCE);
    storeBuilder.entity(CampaignLegalsMappingEntity_.__INSTANCE);
    storeBuilder.entity(CampaignEntity_.__INSTANCE);
    // The application context is passed rather than the resolved one, so the store keeps no
    // shorter-lived Context alive.
    storeBuilder.androidContext(context.getApplicationContext());
    BoxStore store;
    try {
      store = storeBuilder.build();
    } catch (DbException e) {
      // Opening is retried once for this error code only
      if (e.getErrorCode() != -30793) {
        // Any other DbException code is rethrown unchanged, without a second attempt.
        throw e;
      }
      // If this second attempt fails, or if any exception other than DbException is thrown, get()
      // returns no store and the exception propagates to the caller.
      store = storeBuilder.build();
    }
    return store;
  }
}
