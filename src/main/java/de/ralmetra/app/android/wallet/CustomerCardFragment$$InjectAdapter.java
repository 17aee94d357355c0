/*
 * A Dagger binding that creates CustomerCardFragment instances and fills their injected fields.
 * attach must run first: it asks the Linker for bindings of the four field types and for the
 * members binding of BaseTabFragment. getDependencies then reports all five as member-injection
 * dependencies. get builds a fragment with the no-argument constructor and passes it to
 * injectMembers, which sets the four fields and then lets the supertype binding inject the
 * inherited members.
 */
package de.ralmetra.app.android.wallet;

import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.core.BaseTabFragment;
import de.ralmetra.app.android.coupon.WalletController;
import de.ralmetra.app.android.tracking.WalletTracking;

import java.util.Set;

import javax.inject.Provider;

public final class CustomerCardFragment$$InjectAdapter extends Binding<CustomerCardFragment> implements Provider<CustomerCardFragment>, MembersInjector<CustomerCardFragment> {
  private Binding<QrCodeManager> qrCodeManager;
  private Binding<Picasso> picasso;
  private Binding<WalletController> walletController;
  private Binding<WalletTracking> walletTracking;
  private Binding<BaseTabFragment> supertype;

  public CustomerCardFragment$$InjectAdapter() {
    // Registers both the key for providing instances and the members key; false marks the binding
    // as not a singleton.
    super("de.ralmetra.app.android.wallet.CustomerCardFragment", "members/de.ralmetra.app.android.wallet.CustomerCardFragment", false, CustomerCardFragment.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    qrCodeManager = (Binding<QrCodeManager>) linker.requestBinding("de.ralmetra.app.android.wallet.QrCodeManager", CustomerCardFragment.class, getClass().getClassLoader());
    picasso = (Binding<Picasso>) linker.requestBinding("com.squareup.picasso.Picasso", CustomerCardFragment.class, getClass().getClassLoader());
    walletController = (Binding<WalletController>) linker.requestBinding("de.ralmetra.app.android.coupon.WalletController", CustomerCardFragment.class, getClass().getClassLoader());
    walletTracking = (Binding<WalletTracking>) linker.requestBinding("de.ralmetra.app.android.tracking.WalletTracking", CustomerCardFragment.class, getClass().getClassLoader());
    // The members key gives a binding that injects BaseTabFragment's own fields into an existing
    // object rather than constructing one.
    supertype = (Binding<BaseTabFragment>) linker.requestBinding("members/de.ralmetra.app.android.core.BaseTabFragment", CustomerCardFragment.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(qrCodeManager);
    injectMembersBindings.add(picasso);
    injectMembersBindings.add(walletController);
    injectMembersBindings.add(walletTracking);
    injectMembersBindings.add(supertype);
  }

  @Override
  public CustomerCardFragment get() {
    CustomerCardFragment result = new CustomerCardFragment();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(CustomerCardFragment object) {
    object.qrCodeManager = qrCodeManager.get();
    object.picasso = picasso.get();
    object.walletController = walletController.get();
    object.walletTracking = walletTracking.get();
    // Supertype injection runs after the subclass fields. Each get on a field binding may create a
    // new instance or return a shared one, depending on how that binding is declared.
    supertype.injectMembers(object);
  }

}
