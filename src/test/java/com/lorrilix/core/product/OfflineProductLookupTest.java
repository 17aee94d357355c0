/*
 * Checks the product lookup by EAN from the local database. After the core setup, a product and
 * two EANs pointing at it are saved through DBManager, and a lookup by either EAN must yield that
 * product. The second lookup must return the very same LiveData object as the first, so both codes
 * lead to one entry.
 */
package com.lorrilix.core.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.lorrilix.core.LorrilixCoreSetup;
import com.lorrilix.core.db.DBManager;
import com.lorrilix.core.db.greendao.EAN;
import com.lorrilix.core.db.greendao.FallbackProduct;
import com.lorrilix.core.product.detail.ProductDetail;
import com.lorrilix.util.resource.Resource;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class OfflineProductLookupTest {

    @Test
    public void aScannedEanIsFoundInTheOfflineProductListUnderAllItsEans() {
        // Setup must come before DBManager.getInstance and the repository are used; the lambda
        // only returns Unit.
        LorrilixCoreSetup.doSetup(RuntimeEnvironment.getApplication(), "https://backend.example", () -> Unit.INSTANCE);
        DBManager.getInstance().saveFallbackProduct(new FallbackProduct("p-7", "Oat drink", "1 l", false, null, "7007", null));
        DBManager.getInstance().saveEANs(Arrays.asList(new EAN("4001234567890", "p-7"), new EAN("4001234567891", "p-7")));
        ProductRepository products = ProductRepositoryProvider.getRepository();

        LiveData<Resource<ProductDetail>> scanned = products.loadProductByIdentifier(
                new ProductIdentifier("4001234567890", ProductIdentifierType.EAN), null, false, false, null);
        // Runs the work posted to the main looper so the LiveData holds its value before it is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Oat drink", scanned.getValue().getValue().getProductName());
        assertEquals("p-7", scanned.getValue().getValue().getProductId());
        // The product's other EAN reaches the same entry.
        assertSame(scanned, products.loadProductByIdentifier(
                new ProductIdentifier("4001234567891", ProductIdentifierType.EAN), null, false, false, null));
    }
}
