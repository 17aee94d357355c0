/*
 * Dagger binding that creates WalletController instances and fills their four injected fields.
 * attach must run first because it stores one binding per dependency. injectMembers then reads
 * each stored binding's get(), so calling it before attach throws NullPointerException.
 * getDependencies reports the same four bindings, all as members-injection dependencies.
 */
package de.ralmetra.app.android.coupon;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.webservices.CouponWebService;
import de.ralmetra.app.dao.model.DaoSession;

import java.util.Set;

import javax.inject.Provider;

public final class WalletController$$InjectAdapter extends Binding<WalletController> implements MembersInjector<de.ralmetra.app.android.coupon.WalletController>, Provider<de.ralmetra.app.android.coupon.WalletController> {
  /**
   * Each field holds the binding stored in attach for one injected WalletController field; all
   * four are null until attach runs.
   */
  private Binding<AccountManager> accountManager;
  private Binding<CouponManager> couponManager;
  private Binding<CouponWebService> couponWebService;
  private Binding<DaoSession> daoSession;

  public WalletController$$InjectAdapter() {
    // Registers the provide and members keys for WalletController; the false flag marks the
    // binding as non-singleton, which matches get() building a new object on each call.
    super("de.ralmetra.app.android.coupon.WalletController", "members/de.ralmetra.app.android.coupon.WalletController", false, de.ralmetra.app.android.coupon.WalletController.class);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void attach(Linker linker) {
    accountManager = (Binding<AccountManager>)linker.a("de.ralmetra.app.android.account.AccountManager", de.ralmetra.app.android.coupon.WalletController.class, getClass().getClassLoader());
    couponManager = (Binding<CouponManager>)linker.a("de.ralmetra.app.android.coupon.CouponManager", de.ralmetra.app.android.coupon.WalletController.class, getClass().getClassLoader());
    couponWebService = (Binding<CouponWebService>)linker.a("de.ralmetra.app.android.webservices.CouponWebService", de.ralmetra.app.android.coupon.WalletController.class, getClass().getClassLoader());
    daoSession = (Binding<DaoSession>)linker.a("de.ralmetra.app.dao.model.DaoSession", de.ralmetra.app.android.coupon.WalletController.class, getClass().getClassLoader());
  }

  @Override
  public de.ralmetra.app.android.coupon.WalletController get() {
    // The no-argument constructor runs first, then injectMembers assigns the fields from the
    // attached bindings.
    de.ralmetra.app.android.coupon.WalletController result = new de.ralmetra.app.android.coupon.WalletController();
    injectMembers(result);
    return result;
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    // Every dependency goes to injectMembersBindings and none to getBindings, because
    // WalletController receives them through fields, not constructor parameters.
    injectMembersBindings.add(accountManager);
    injectMembersBindings.add(couponManager);
    injectMembersBindings.add(couponWebService);
    injectMembersBindings.add(daoSession);
  }

  @Override
  public void injectMembers(de.ralmetra.app.android.coupon.WalletController object) {
    object.accountManager = accountManager.get();
    object.couponManager = couponManager.get();
    object.couponWebService = couponWebService.get();
    object.daoSession = daoSession.get();
  }
}
