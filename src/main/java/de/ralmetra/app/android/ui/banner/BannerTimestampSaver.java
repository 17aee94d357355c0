/*
 * Writes a banner's display record into a key-value store's bulk edit. The constructor captures a
 * count, a time in epoch milliseconds and two key strings. Each invoke then makes two puts into
 * the given Bulk and returns Unit. The constructor takes its parameters in the order count, time,
 * then keys, which differs from the field order.
 */
package de.ralmetra.app.android.ui.banner;

import de.ralmetra.toolbox.storage.kvs.KeyValueStore;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.time.Instant;

public final class BannerTimestampSaver implements Function2<KeyValueStore.Bulk, Set<? extends String>, Unit> {
    public final String $contentId;
    public final int $displayCount;
    public final String $displayCountKeyWithContentId;
    public final long $now;

    public BannerTimestampSaver(int displayCount, long now, String contentId, String displayCountKeyWithContentId) {
        this.$contentId = contentId;
        this.$displayCount = displayCount;
        this.$displayCountKeyWithContentId = displayCountKeyWithContentId;
        this.$now = now;
    }

    @Override
    public final Unit invoke(KeyValueStore.Bulk bulk, Set<? extends String> set) {
        // The int count goes under the key held in $contentId.
        bulk.putInt(this.$contentId, Integer.valueOf(this.$displayCount));
        // fromEpochMilliseconds treats $now as milliseconds, not seconds or nanoseconds. The
        // resulting Instant goes under the key held in $displayCountKeyWithContentId.
        bulk.putInstant(this.$displayCountKeyWithContentId, Instant.Companion.fromEpochMilliseconds(this.$now));
        return Unit.INSTANCE;
    }
}
