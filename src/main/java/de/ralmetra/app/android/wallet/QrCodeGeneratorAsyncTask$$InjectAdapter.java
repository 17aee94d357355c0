/*
 * Lets Dagger fill the three @Inject fields of a QrCodeGeneratorAsyncTask that was created with
 * new. The linker first calls attach to look up one binding per field, getDependencies reports
 * those bindings as members-injection needs, and injectMembers then copies each binding's value
 * into the task.
 */
package de.ralmetra.app.android.wallet;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.coupon.CouponManager;

import java.util.Set;

public final class QrCodeGeneratorAsyncTask$$InjectAdapter extends Binding<QrCodeGeneratorAsyncTask>
        implements MembersInjector<QrCodeGeneratorAsyncTask> {

    private Binding<AccountManager> accountManager;
    private Binding<CouponManager> couponManager;
    private Binding<QrCodeCache> qrCodeCache;

    public QrCodeGeneratorAsyncTask$$InjectAdapter() {
        // The null provide key makes this binding inject members into an existing task only and
        // never create one.
        super(null, "members/de.ralmetra.app.android.wallet.QrCodeGeneratorAsyncTask", NOT_SINGLETON, QrCodeGeneratorAsyncTask.class);
    }

    @SuppressWarnings("unchecked")
    @Override public void attach(Linker linker) {
        accountManager = (Binding<AccountManager>) linker.requestBinding("de.ralmetra.app.android.account.AccountManager", QrCodeGeneratorAsyncTask.class, getClass().getClassLoader());
        couponManager = (Binding<CouponManager>) linker.requestBinding("de.ralmetra.app.android.coupon.CouponManager", QrCodeGeneratorAsyncTask.class, getClass().getClassLoader());
        qrCodeCache = (Binding<QrCodeCache>) linker.requestBinding("de.ralmetra.app.android.wallet.QrCodeCache", QrCodeGeneratorAsyncTask.class, getClass().getClassLoader());
    }

    @Override public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
        // Reported as members-injection dependencies because they only fill fields.
        injectMembersBindings.add(accountManager);
        injectMembersBindings.add(couponManager);
        injectMembersBindings.add(qrCodeCache);
    }

    @Override public void injectMembers(QrCodeGeneratorAsyncTask object) {
        // Needs attach to have run first; the fields are written directly, so they must stay
        // visible within this package.
        object.accountManager = accountManager.get();
        object.couponManager = couponManager.get();
        object.qrCodeCache = qrCodeCache.get();
    }

}
