/*
 * Decides whether the signed-in account may use the app and whether it must be logged out, from a
 * Permission the permission web service returns for the account's last login, id and hash. A
 * successful fetch is cached in currentPermission, and checkPermission and checkLogoutRequired
 * answer from that cache until clear resets it. As a SyncComponent it runs the check on foreground
 * sync while nothing is cached and opens NoPermissionActivity when usage is denied.
 */
package de.ralmetra.app.android.core;

import android.content.Context;

import com.jaltevel.android.debugging.DebugingUtils;

import de.ralmetra.app.android.account.AccountManager;
import de.ralmetra.app.android.coupon.SyncComponent;
import de.ralmetra.app.android.main.NoPermissionActivity;
import de.ralmetra.app.android.webservices.PermissionWebService;
import de.ralmetra.app.android.webservices.model.Permission;

import javax.inject.Inject;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class PermissionManager implements SyncComponent {

    public static final int PERMISSION_CODE = 0;

    @Inject
    PermissionWebService permissionWebService;

    @Inject
    AccountManager accountManager;

    @Inject
    Context context;

    @Inject
    NetworkMonitor networkMonitor;

    /**
     * Cached result of the last fetch; null means not yet fetched or cleared, which makes needSync
     * return true and the check methods go to the network again.
     */
    Permission currentPermission;

    public PermissionManager() {
        Injector.inject(this);
    }

    private Observable<Permission> getPermissions() {
        return permissionWebService.getPermissions(accountManager.getLastLogin(),
                accountManager.getAccountId(), accountManager.getAccountHash())
                .flatMap(new Func1<Permission, Observable<Permission>>() {
                    @Override
                    public Observable<Permission> call(Permission permission) {
                        // Fills the cache as a side effect, so later checks answer without a
                        // request.
                        currentPermission = permission;
                        return Observable.just(currentPermission);
                    }
                });
    }

    /**
     * Usage is allowed only for a non-null permission whose number is zero or below: 0 or -1 gives
     * true, 1 gives false, and null gives false.
     */
    final boolean isAppUsageAllowed(Permission permission) {
        return permission != null && permission.getCurrentPermissionNumber() <= 0;
    }

    public Observable<Boolean> checkLogoutRequired() {
        Observable<Boolean> permission;
        if (currentPermission != null) {
            // The last login is saved whenever the logout flag is read from a known permission,
            // whether cached here or freshly fetched below.
            accountManager.saveLastLogin();
            permission = Observable.just(currentPermission.isLogoutRequired());
        } else {
            permission = getPermissions().flatMap(new Func1<Permission, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Permission response) {
                    if (response != null) {
                        accountManager.saveLastLogin();
                        return Observable.just(response.isLogoutRequired());
                    } else {
                        return Observable.just(false);
                    }
                }
            }, new Func1<Throwable, Observable<? extends Boolean>>() {
                @Override
                public Observable<? extends Boolean> call(Throwable throwable) {
                    // A failed fetch is treated as no logout being needed.
                    return Observable.just(false);
                }
            }, new Func0<Observable<? extends Boolean>>() {
                @Override
                public Observable<? extends Boolean> call() {
                    return Observable.just(false);
                }
            }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io());
        }
        return permission;
    }

    public Observable<Boolean> checkPermission() {
        if (currentPermission != null) {
            return Observable.just(isAppUsageAllowed(currentPermission));
        } else if (!networkMonitor.hasInternetConnection()) {
            return Observable.just(true);
        } else {
            return getPermissions().flatMap(new Func1<Permission, Observable<Boolean>>() {
                @Override
                public Observable<Boolean> call(Permission response) {
                    return Observable.just(isAppUsageAllowed(response));
                }
            }, new Func1<Throwable, Observable<? extends Boolean>>() {
                @Override
                public Observable<? extends Boolean> call(Throwable throwable) {
                    // A failed request also allows usage, so a network or server error does not
                    // lock the user out.
                    return Observable.just(true);
                }
            }, new Func0<Observable<? extends Boolean>>() {
                @Override
                public Observable<? extends Boolean> call() {
                    return null;
                }
            }).subscribeOn(Schedulers.io()).subscribeOn(Schedulers.io());
        }
    }

    public void clear() {
        // The next check or sync fetches the permission again.
        currentPermission = null;
    }

    public boolean isLogoutInProgress() {
        // A missing account id is read as a logout under way.
        return accountManager.getAccountId() == null;
    }

    @Override
    public boolean needSync() {
        return currentPermission == null;
    }

    @Override
    public void sync(boolean fromBackground) {
        // Background syncs never check, and a cached permission means nothing is fetched.
        if (needSync() && !fromBackground) {
            checkPermission().subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean success) {
                    // A false result, from a permission with a number above zero or a null
                    // response, opens NoPermissionActivity from the injected context.
                    if (!success) {
                        context.startActivity(NoPermissionActivity.createIntent(context));
                    }
                }
            }, new Action1<Throwable>() {
                @Override
                public void call(Throwable throwable) {
                    DebugingUtils.logError(this, "sync failed", throwable);
                }
            });
        }
    }

}
