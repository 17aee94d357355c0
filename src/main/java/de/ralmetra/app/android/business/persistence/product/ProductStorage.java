/*
 * Declares the product storage operations on top of the shared Storage contract, including lookup
 * by EAN.
 */
package de.ralmetra.app.android.business.persistence.product;

import de.ralmetra.app.android.business.persistence.Storage;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ProductStorage
    extends Storage<ProductBoxEntity> {

    /**
     * Result is nullable, so callers must check it before use.
     */
    @Nullable
    ProductBoxEntity findByEan(@NotNull String ean);

    void addProduct(@NotNull ProductBoxEntity productBoxEntity);

    void updateProduct(@NotNull ProductBoxEntity productBoxEntity);

    void removeProduct(@NotNull ProductBoxEntity productBoxEntity);

    void saveProduct(@NotNull ProductBoxEntity productBoxEntity);

    void deleteProduct(@NotNull ProductBoxEntity productBoxEntity);
}
