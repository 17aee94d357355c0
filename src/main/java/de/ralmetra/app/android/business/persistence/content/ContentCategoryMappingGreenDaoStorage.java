/*
 * Backs ContentCategoryMappingStorage with a greenDAO DAO. The constructor wraps the DAO in a
 * GreenDaoStorage and passes it to StorageDelegate, and each override forwards to that wrapped
 * storage without changing arguments or results.
 */
package de.ralmetra.app.android.business.persistence.content;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

public final class ContentCategoryMappingGreenDaoStorage extends StorageDelegate<ContentCategoryMapping> implements ContentCategoryMappingStorage {

    @NotNull
    @Override
    public List<ContentCategoryMapping> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear() {
        storage.clear();
    }

    /**
     * Returns whatever the wrapped storage returns for the insert.
     */
    @Override
    public long insert(final ContentCategoryMapping contentCategoryMapping) {
        return storage.insert(contentCategoryMapping);
    }

    public ContentCategoryMappingGreenDaoStorage(@NotNull AbstractDao<ContentCategoryMapping, Long> dao) {
        super(new GreenDaoStorage<>(dao));
    }
}
