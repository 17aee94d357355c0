/*
 * Wraps a campaign DAO, a list and a kind tag as a Function1 that, given an SQLiteConnection,
 * passes the list to one of the DAO's two adapters and returns Unit.
 */
package de.ralmetra.app.persistence.dao;

import androidx.sqlite.SQLiteConnection;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignWriteAction implements Function1 {
    public final int kind;
    public final CampaignDao_Impl dao;
    public final List items;

    public CampaignWriteAction(final CampaignDao_Impl campaignDao_Impl, final List list, final int n) {
        this.kind = n;
        this.dao = campaignDao_Impl;
        this.items = list;
    }

    @Override
    public final Object invoke(final Object o) {
        final SQLiteConnection connection = (SQLiteConnection) o;
        // Only kind 0 reaches the campaign upsert adapter's b method; every other value, negatives
        // included, falls to the legals-mapping insert adapter's c method.
        switch (this.kind) {
            case 0: {
                this.dao.campaignUpsertAdapter.b(connection, items);
                break;
            }
            default: {
                this.dao.legalsMappingInsertAdapter.c(connection, items);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
