/*
 * Wraps three actions behind one Function0, picked by kind, each driven by the supplier in
 * function. Kinds 0 and 1 expect the supplier to return a NavController and navigate home or to
 * the profile. Any other kind returns the supplier's List. A supplier that returns the wrong type
 * fails with ClassCastException at invoke.
 */
package de.ralmetra.app.android.ui.page;

import androidx.navigation.NavController;

import de.ralmetra.app.android.MainNavDirections;
import de.ralmetra.app.android.ui.shared.NavigationExtKt;

import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

public final class PageNavigationLambda implements Function0 {

    public final int kind;

    public final Function0 function;

    public PageNavigationLambda(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        List list;
        switch (this.kind) {
            case 0:
                NavigationExtKt.navigate((NavController) this.function.invoke(), MainNavDirections.toHome(), null);
                return Unit.INSTANCE;
            case 1:
                NavigationExtKt.navigate((NavController) this.function.invoke(), MainNavDirections.toProfile(), null);
                return Unit.INSTANCE;
            default:
                Function0 function0 = this.function;
                try {
                    // lets the checked exception below be caught
                    if (false) {
                        throw (SSLPeerUnverifiedException) null;
                    }
                    // If the supplier throws SSLPeerUnverifiedException, an empty list is returned
                    // instead; any other exception passes out to the caller.
                    list = (List) function0.invoke();
                } catch (SSLPeerUnverifiedException unused) {
                    list = EmptyList.INSTANCE;
                }
                return list;
        }
    }
}
