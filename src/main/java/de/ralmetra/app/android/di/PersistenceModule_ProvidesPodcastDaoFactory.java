package de.ralmetra.app.android.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import de.ralmetra.app.persistence.dao.PodcastDao;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersistenceModule_ProvidesPodcastDaoFactory implements Factory<PodcastDao> {

    @Override
    public final Object get() {
        throw null;
    }
}
