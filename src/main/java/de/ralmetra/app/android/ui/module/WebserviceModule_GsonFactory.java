/*
 * Builds the Gson instance used to read and write web JSON. get() takes a CouponFactory from its
 * provider and hands it to the static gson method. That method can also be called directly, and
 * create() wraps a provider in a new factory. gson() registers a date adapter, a Uri adapter,
 * three class-specific deserializers, enum and required-field factories, a polymorphic adapter for
 * RalmetraJsEvent and a contract-violation factory, then builds the result. Gson consults adapters
 * and factories registered later before earlier ones, so reordering these lines can change which
 * one handles a type.
 */
package de.ralmetra.app.android.ui.module;

import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.typeadapters.RuntimeTypeAdapterFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.android.business.dao.dorrilia.DorriLiaEntity;
import de.ralmetra.app.android.business.web.RequiredFieldsAdapterFactory;
import de.ralmetra.app.android.business.web.typeadapters.RalmetraUTCDateAdapter;
import de.ralmetra.app.android.business.web.typeadapters.TrackContractViolationsAdapterFactory;
import de.ralmetra.app.android.business.web.typeadapters.UnknownEnumAdapterFactory;
import de.ralmetra.app.android.business.web.typeadapters.UriTypeAdapter;
import de.ralmetra.app.android.ui.cart.AnalyticsJsEvent;
import de.ralmetra.app.android.ui.cart.CheckoutCancel;
import de.ralmetra.app.android.ui.cart.CheckoutOpenLegal;
import de.ralmetra.app.android.ui.cart.CheckoutOpenURLExternal;
import de.ralmetra.app.android.ui.cart.CheckoutOpenURLInternal;
import de.ralmetra.app.android.ui.cart.CheckoutShowProduct;
import de.ralmetra.app.android.ui.cart.RalmetraJsEvent;
import de.ralmetra.app.android.web.cart.models.LegalNote;
import de.ralmetra.app.android.web.content.models.HomeContentWeb;
import de.ralmetra.app.android.web.product.models.StoreInventoryWeb;
import de.ralmetra.app.business.factory.CouponFactory;

import java.util.Date;

import javax.inject.Provider;

import kotlin.collections.SetsKt;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WebserviceModule_GsonFactory implements Factory<Gson> {
  private final Provider<CouponFactory> couponFactoryProvider;

  public WebserviceModule_GsonFactory(Provider<CouponFactory> couponFactoryProvider) {
    this.couponFactoryProvider = couponFactoryProvider;
  }

  // The Gson is new on each get().
  @Override
  public Gson get() {
    // The provider is queried on every call, so each Gson gets whatever CouponFactory the provider
    // yields at that moment.
    return gson(couponFactoryProvider.get());
  }

  public static WebserviceModule_GsonFactory create(Provider<CouponFactory> couponFactoryProvider) {
    return new WebserviceModule_GsonFactory(couponFactoryProvider);
  }

  public static Gson gson(CouponFactory couponFactory) {
    GsonBuilder builder = new GsonBuilder();
    // registerTypeAdapter matches Date exactly, so subclasses of Date do not go through this
    // adapter.
    builder.registerTypeAdapter(Date.class, new RalmetraUTCDateAdapter());
    // Uri is abstract, so real values are always subclasses. A hierarchy adapter is needed because
    // an exact registration for Uri.class would never match them.
    builder.registerTypeHierarchyAdapter(Uri.class, new UriTypeAdapter());
    // This is the only place the injected CouponFactory is used.
    builder.registerTypeAdapter(DorriLiaEntity.class, new DorriLiaEntity.Deserializer(couponFactory));
    builder.registerTypeAdapter(HomeContentWeb.class, new HomeContentWeb.Deserializer());
    builder.registerTypeAdapter(StoreInventoryWeb.class, new StoreInventoryWeb.Deserializer());
    // The three LegalNote.Type enums share a simple name but come from different packages. Only
    // the classes in this set get this factory's handling; other enums use Gson's default enum
    // adapter.
    builder.registerTypeAdapterFactory(new UnknownEnumAdapterFactory(SetsKt.setOf(new Class<?>[]{LegalNote.Type.class,
        de.ralmetra.app.android.web.search.models.LegalNote.Type.class,
        de.ralmetra.app.android.web.product.models.LegalNote.Type.class})));
    builder.registerTypeAdapterFactory(new RequiredFieldsAdapterFactory());
    // Picks the subtype from the JSON field "eventType". Each label must equal the value sent. An
    // unregistered label fails to deserialize, so a new RalmetraJsEvent subtype needs its own line
    // here.
    RuntimeTypeAdapterFactory factory = RuntimeTypeAdapterFactory.of(RalmetraJsEvent.class, "eventType");
    factory.registerSubtype(CheckoutShowProduct.class, "CheckoutShowProduct");
    factory.registerSubtype(CheckoutCancel.class, "CheckoutCancel");
    factory.registerSubtype(CheckoutOpenURLInternal.class, "CheckoutOpenURLInternal");
    factory.registerSubtype(CheckoutOpenURLExternal.class, "CheckoutOpenURLExternal");
    factory.registerSubtype(CheckoutOpenLegal.class, "CheckoutOpenLegal");
    factory.registerSubtype(AnalyticsJsEvent.CheckoutPurchase.class, "CheckoutPurchase");
    factory.registerSubtype(AnalyticsJsEvent.CheckoutScreenView.class, "CheckoutScreenView");
    factory.registerSubtype(AnalyticsJsEvent.CheckoutAddPaymentInfo.class, "CheckoutAddPaymentInfo");
    factory.registerSubtype(AnalyticsJsEvent.CheckoutAddShippingInfo.class, "CheckoutAddShippingInfo");
    factory.registerSubtype(AnalyticsJsEvent.CheckoutBeginCheckout.class, "CheckoutBeginCheckout");
    builder.registerTypeAdapterFactory(factory);
    // Registered last, so Gson consults this factory before all the others when it looks up an
    // adapter.
    builder.registerTypeAdapterFactory(new TrackContractViolationsAdapterFactory());
    return builder.create();
  }
}
