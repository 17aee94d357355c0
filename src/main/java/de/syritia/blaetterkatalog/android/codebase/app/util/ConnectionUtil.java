/*
 * Reports whether any network known to the system ConnectivityManager is currently connected. The
 * constructor looks the manager up from a Context, and the inner Lollicutor reads it through its
 * enclosing instance, so a Lollicutor exists only alongside a ConnectionUtil. The static
 * isNetworkConnected builds a fresh ConnectionUtil on every call.
 */
package de.syritia.blaetterkatalog.android.codebase.app.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import androidx.fragment.app.FragmentActivity;

/**
 * Util class to check for the presence of an active internet connection.
 *
 */
public final class ConnectionUtil
{

    /**
     * Interface for an operator to check the connection.
     *
     */
    public interface Executor {
    }

    public final ConnectivityManager connectivityManager;

    public final Lollicutor lollipopExecutor;

    /**
     * The Context must be non-null, since the system service is fetched from it at once.
     */
    public ConnectionUtil(final Context context) {
        super();

        this.connectivityManager =
                (ConnectivityManager) context
                        .getSystemService(Context.CONNECTIVITY_SERVICE);

        this.lollipopExecutor = new Lollicutor();
    }


    /**
     * Nothing is cached between checks; each call looks up the manager again.
     */
    public static boolean isNetworkConnected(FragmentActivity mContext) {
      return new ConnectionUtil(mContext).lollipopExecutor.isNetworkConnected();
    }

    /**
     * Checks all networks known to the connectivity manager (API 21+).
     *
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public class Lollicutor implements Executor {
        /**
         * Walks every network and returns true at the first one whose NetworkInfo is non-null and
         * connected; an empty network array yields false.
         */
        public boolean isNetworkConnected() {
            final ConnectivityManager connectivityManager = ConnectionUtil.this.connectivityManager;
            final Network[] allNetworks = connectivityManager.getAllNetworks();
            for (Network network : allNetworks) {
                final NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                if (networkInfo != null && networkInfo.isConnected()) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Executor for platforms before Lollipop.
     *
     */
    public class PreLollicutor implements Executor {
    }
}
