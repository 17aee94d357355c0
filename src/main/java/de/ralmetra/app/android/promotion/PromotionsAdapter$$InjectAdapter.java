/*
 * Performs field injection for PromotionsAdapter. attach resolves the Picasso and PromotionManager
 * bindings, getDependencies reports both as members-injection dependencies, and injectMembers
 * copies their values into the adapter's fields. attach must run before injectMembers.
 */
package de.ralmetra.app.android.promotion;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

public final class PromotionsAdapter$$InjectAdapter extends Binding<PromotionsAdapter> implements MembersInjector<PromotionsAdapter> {
  private Binding<Picasso> picasso;
  private Binding<PromotionManager> promotionManager;

  public PromotionsAdapter$$InjectAdapter() {
    // A null provide key registers only the members key, so the graph can inject an existing
    // PromotionsAdapter but never constructs one.
    super(null, "members/de.ralmetra.app.android.promotion.PromotionsAdapter", false, PromotionsAdapter.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", PromotionsAdapter.class, getClass().getClassLoader());
    promotionManager = (Binding<PromotionManager>) linker.requestBinding("de.ralmetra.app.android.promotion.PromotionManager", PromotionsAdapter.class, getClass().getClassLoader());
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(promotionManager);
  }

  @Override
  public void injectMembers(PromotionsAdapter object) {
    object.picasso = picasso.get();
    object.promotionManager = promotionManager.get();
  }

}
