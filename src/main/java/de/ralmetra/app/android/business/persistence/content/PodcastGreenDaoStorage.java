/*
 * Podcast storage backed by greenDAO: the constructor wraps the given DAO in a GreenDaoStorage and
 * passes it to StorageDelegate, and each overridden method forwards to that wrapped storage.
 */
package de.ralmetra.app.android.business.persistence.content;

import de.ralmetra.app.android.business.persistence.GreenDaoStorage;
import de.ralmetra.app.android.business.persistence.StorageDelegate;
import de.ralmetra.app.android.business.persistence.Storage;

import java.util.List;

import org.greenrobot.greendao.AbstractDao;
import org.jetbrains.annotations.NotNull;

public final class PodcastGreenDaoStorage extends StorageDelegate<Podcast> implements PodcastStorage {

    @Override
    public long insert(Podcast podcast) {
        return storage.insert(podcast);
    }

    /**
     * Wraps the Long-keyed DAO once; insert, getAll and clear then go through the inherited
     * storage field.
     */
    public PodcastGreenDaoStorage(@NotNull AbstractDao<Podcast, Long> dao) {
        super(new GreenDaoStorage<>(dao));
    }

    @Override
    @NotNull
    public List<Podcast> getAll() {
        return storage.getAll();
    }

    @Override
    public void clear() {
        storage.clear();
    }
}
