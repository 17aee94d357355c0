/*
 * Stores and reads a salted hash of customer info in the private D360CustomerInfo preferences file
 * under the key data. persistCustomerInfo hashes before writing, so getCustomerInfo returns that
 * hash, or null if nothing was saved.
 */
package de.d360.android.sdk.v2.storage;

import android.content.Context;
import android.content.SharedPreferences;

import de.d360.android.sdk.v2.utils.D360Log;
import de.d360.android.sdk.v2.utils.D360String;

public class CustomerDataUtil {
    private final String prefsName = "D360CustomerInfo";
    private final String prefsKey = "data";
    private Context context;

    public CustomerDataUtil(Context context) {
        this.context = context;
    }

    public String getCustomerInfo() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        String data = sharedPreferences.getString(prefsKey, null);
        D360Log.info("(CustomerDataUtil#getCustomerInfo()) Hash: " + data);
        return data;
    }

    public String hashString(String unhashedData) {
        String salt = "CUSTOMER_DATA_SALT_PLACEHOLDER";
        String result = "";
        // The salt is prepended to the input before D360String.md5 computes the result; a null
        // input is joined as the text null, per Java string concatenation.
        String strToHash = salt + unhashedData;

        result = D360String.md5(strToHash);
        D360Log.info("(CustomerDataUtil#hashString()) Calculated hash: " + result);

        return result;
    }

    public void persistCustomerInfo(String customerInfo) {
        customerInfo = hashString(customerInfo);

        D360Log.info("(CustomerDataUtil#persistCustomerInfo()) Saving hash: " + customerInfo);

        SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // commit writes synchronously, so the hash is stored once this returns, unlike apply.
        sharedPreferences.edit().putString(prefsKey, customerInfo).commit();
    }
}
