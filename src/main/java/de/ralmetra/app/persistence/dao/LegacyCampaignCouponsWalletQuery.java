/*
 * Loads type-12 coupons with a campaign id that are either inside their show window at the given
 * timestamp, or have started and are marked is_in_wallet=1. The second case applies regardless of
 * show_to. The result is a list of CouponWithProductEanMappings in a fixed order. Unlike the
 * local-wallet variant, is_in_wallet_local plays no part in the filter. The statement is stepped
 * twice: once to collect distinct ids, and, after the DAO has filled the product EAN mappings and
 * the statement is reset, once more to build each entity and attach its list. The statement is
 * closed on every exit path.
 */
package de.ralmetra.app.persistence.dao;

import androidx.collection.ArrayMap;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import de.ralmetra.app.android.models.coupon.CouponType;
import de.ralmetra.app.persistence.TypeConverters;
import de.ralmetra.app.persistence.model.CouponEntity;
import de.ralmetra.app.persistence.model.CouponWithProductEanMappings;

import java.util.ArrayList;
import java.util.Date;
import java.util.Set;

import kotlin.jvm.functions.Function1;

/**
 * A one-argument function that must be invoked with an SQLiteConnection.
 */
public final class LegacyCampaignCouponsWalletQuery implements Function1 {
    /**
     * Provides fetchProductEanMappings, called with the id map between the two passes.
     */
    public final LegacyCampaignDao_Impl dao;
    /**
     * Bound to three placeholders: both show_from checks and the single show_to check.
     */
    public final long timestamp;
    /**
     * Affects only the sort order, never which rows are returned.
     */
    public final long loadedAfter;

    public LegacyCampaignCouponsWalletQuery(final LegacyCampaignDao_Impl dao, final long timestamp, final long loadedAfter) {
        this.dao = dao;
        this.timestamp = timestamp;
        this.loadedAfter = loadedAfter;
    }

    @Override
    public final Object invoke(final Object input) {
        // A non-connection argument fails here with ClassCastException.
        final SQLiteConnection connection = (SQLiteConnection) input;
        final LegacyCampaignDao_Impl dao = this.dao;
        final long timestamp = this.timestamp;
        final long loadedAfter = this.loadedAfter;
        // The second OR branch omits the show_to test, so wallet coupons stay in the result after
        // their window ends. With timestamp 1000, a coupon with show_from 800 and show_to 900 is
        // returned only if is_in_wallet is 1. A row that meets both branches still appears once,
        // because OR filters rows rather than joining them. loaded_at > ? yields 1 or 0, so rows
        // loaded after loadedAfter lead. Priority descending, show_to descending and id ascending
        // then break ties.
        final String sql = "\n      select * from coupons\n      where \n            (type=12\n               and campaign_id is not null \n               and show_from <= ? \n               and show_to > ?)\n            or \n            (type=12\n               and campaign_id is not null\n               and show_from <= ?\n               and is_in_wallet=1)\n      order by \n         loaded_at > ? desc,\n         priority desc,\n         show_to desc,\n         id asc\n    ";
        final SQLiteStatement statement = connection.prepare(sql);
        try {
            // Placeholders are numbered by their position in the text: 1 to 3 are timestamps and 4
            // is loadedAfter. Adding a placeholder to the WHERE clause would shift the ORDER BY
            // one to index 5.
            statement.bindLong(1, timestamp);
            statement.bindLong(2, timestamp);
            statement.bindLong(3, timestamp);
            statement.bindLong(4, loadedAfter);
            // Column indices are looked up by name before stepping. A missing column throws here
            // instead of during row conversion.
            final int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            final int isBiocideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_biocide");
            final int birthdaySplashUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "birthday_splash_url");
            final int bonusCouponDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bonus_coupon_description");
            final int brandLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_logo_url");
            final int brandNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_name");
            final int campaignIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "campaign_id");
            final int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
            final int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
            final int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
            final int eanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ean");
            final int hasBeenSeenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_been_seen");
            final int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
            final int isInWalletIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_in_wallet");
            final int isInWalletLocalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_in_wallet_local");
            final int legalNoteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "legal_note");
            final int loadedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loaded_at");
            final int localChangeDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_change_date");
            final int lotteryTicketsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lottery_tickets");
            final int lotteryTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lottery_type_id");
            final int maxRedemptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_redemptions");
            final int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
            final int isOnlyOnePerWalletIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_only_one_per_wallet");
            final int personalMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "personal_message");
            final int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
            final int rebateExplanationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_explanation");
            final int rebateTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_text");
            final int rebateValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_value");
            final int isRedeemedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemed");
            final int redemptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "redemptions");
            final int isScannedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scanned");
            final int searchTextsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "search_texts");
            final int showFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_from");
            final int showToIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_to");
            final int storeLimitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_limit");
            final int subTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_title");
            final int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
            final int isRedeemableAtPosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemable_at_pos");
            final int isRedeemableOnlineIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemable_online");
            final int isTriggerSheetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_trigger_sheet");
            // Collect the coupon ids first so their product EAN mappings can be fetched before the rows are read.
            final ArrayMap mappingsById = new ArrayMap<>(0);
            // Duplicate ids are stored once, so they share one list. With no matching rows the map
            // stays empty.
            while (statement.step()) {
                final String id = statement.getText(idIndex);
                if (!mappingsById.containsKey(id)) {
                    mappingsById.put(id, new ArrayList<>());
                }
            }
            // Re-executes the query from the start. The bound values survive the reset in SQLite,
            // so the second loop sees the same parameters.
            statement.reset();
            // This call sits between the passes because the second loop reads the lists back from
            // this map by id.
            dao.fetchProductEanMappings(connection, mappingsById);
            final ArrayList list = new ArrayList();
            // One result element is produced per row, preserving the ORDER BY sequence.
            while (statement.step()) {
                final String id = statement.getText(idIndex);
                // Boolean columns are narrowed to int, keeping the low 32 bits, and any nonzero
                // value becomes true.
                final boolean isBiocide = ((int) statement.getLong(isBiocideIndex)) != 0;
                final String birthdaySplashUrl = statement.isNull(birthdaySplashUrlIndex) ? null : statement.getText(birthdaySplashUrlIndex);
                final String bonusCouponDescription = statement.isNull(bonusCouponDescriptionIndex) ? null : statement.getText(bonusCouponDescriptionIndex);
                final String brandLogoUrl = statement.isNull(brandLogoUrlIndex) ? null : statement.getText(brandLogoUrlIndex);
                final String brandName = statement.isNull(brandNameIndex) ? null : statement.getText(brandNameIndex);
                final String campaignId = statement.isNull(campaignIdIndex) ? null : statement.getText(campaignIdIndex);
                // categories, ean and id have no null check, so they are expected to hold text in
                // every row.
                final Set categories = TypeConverters.stringToIntSet(statement.getText(categoriesIndex));
                final int typeValue = (int) statement.getLong(typeIndex);
                // Only type 12 passes the WHERE clause, so this conversion always receives 12.
                final CouponType type = CouponType.Companion.fromValue(typeValue);
                final String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                final String ean = statement.getText(eanIndex);
                final boolean hasBeenSeen = ((int) statement.getLong(hasBeenSeenIndex)) != 0;
                final String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                final boolean isInWallet = ((int) statement.getLong(isInWalletIndex)) != 0;
                final boolean isInWalletLocal = ((int) statement.getLong(isInWalletLocalIndex)) != 0;
                final String legalNote = statement.isNull(legalNoteIndex) ? null : statement.getText(legalNoteIndex);
                // A loaded_at that converts to null throws IllegalStateException. The whole call
                // then fails instead of skipping the row.
                final Date loadedAt = TypeConverters.longToDate(statement.isNull(loadedAtIndex) ? null : Long.valueOf(statement.getLong(loadedAtIndex)));
                if (loadedAt == null) {
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
                // A null change date is allowed and reaches the entity as null.
                final Date localChangeDate = TypeConverters.longToDate(statement.isNull(localChangeDateIndex) ? null : Long.valueOf(statement.getLong(localChangeDateIndex)));
                final int lotteryTickets = (int) statement.getLong(lotteryTicketsIndex);
                // Boxed so that NULL maps to null rather than 0.
                Integer lotteryTypeId;
                if (statement.isNull(lotteryTypeIdIndex)) {
                    lotteryTypeId = null;
                }
                else {
                    lotteryTypeId = (int) statement.getLong(lotteryTypeIdIndex);
                }
                final int maxRedemptions = (int) statement.getLong(maxRedemptionsIndex);
                final String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
                final boolean isOnlyOnePerWallet = ((int) statement.getLong(isOnlyOnePerWalletIndex)) != 0;
                final String personalMessage = statement.isNull(personalMessageIndex) ? null : statement.getText(personalMessageIndex);
                // Read without narrowing, matching the long value compared in the ORDER BY.
                final long priority = statement.getLong(priorityIndex);
                final String rebateExplanation = statement.isNull(rebateExplanationIndex) ? null : statement.getText(rebateExplanationIndex);
                final String rebateText = statement.isNull(rebateTextIndex) ? null : statement.getText(rebateTextIndex);
                final String rebateValue = statement.isNull(rebateValueIndex) ? null : statement.getText(rebateValueIndex);
                final boolean isRedeemed = ((int) statement.getLong(isRedeemedIndex)) != 0;
                final int redemptions = (int) statement.getLong(redemptionsIndex);
                final boolean isScanned = ((int) statement.getLong(isScannedIndex)) != 0;
                final String searchTexts = statement.isNull(searchTextsIndex) ? null : statement.getText(searchTextsIndex);
                // Both show_from tests require a value, so a NULL show_from never reaches this
                // line.
                final Date showFrom = TypeConverters.longToDate(statement.isNull(showFromIndex) ? null : Long.valueOf(statement.getLong(showFromIndex)));
                // Rows admitted by the wallet branch are not tested against show_to, so a NULL
                // show_to can reach here and becomes a null Date.
                final Date showTo = TypeConverters.longToDate(statement.isNull(showToIndex) ? null : Long.valueOf(statement.getLong(showToIndex)));
                final String storeLimit = statement.isNull(storeLimitIndex) ? null : statement.getText(storeLimitIndex);
                final String subTitle = statement.isNull(subTitleIndex) ? null : statement.getText(subTitleIndex);
                final String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                final boolean isRedeemableAtPos = ((int) statement.getLong(isRedeemableAtPosIndex)) != 0;
                final boolean isRedeemableOnline = ((int) statement.getLong(isRedeemableOnlineIndex)) != 0;
                final boolean isTriggerSheet = ((int) statement.getLong(isTriggerSheetIndex)) != 0;
                // Positional arguments in constructor order. Adjacent parameters often share a
                // type, so a misordering would not be caught by the compiler.
                final CouponEntity entity = new CouponEntity(id, isBiocide, birthdaySplashUrl, bonusCouponDescription, brandLogoUrl, brandName, campaignId, categories, type, description, ean, hasBeenSeen, imageUrl, isInWallet, isInWalletLocal, legalNote, loadedAt, localChangeDate, lotteryTickets, lotteryTypeId, maxRedemptions, note, isOnlyOnePerWallet, personalMessage, priority, rebateExplanation, rebateText, rebateValue, isRedeemed, redemptions, isScanned, searchTexts, showFrom, showTo, storeLimit, subTitle, title, isRedeemableAtPos, isRedeemableOnline, isTriggerSheet);
                // Re-reads the id from the current row to fetch the list the first pass created
                // for it.
                final ArrayList mappings = (ArrayList) mappingsById.get(statement.getText(idIndex));
                list.add(new CouponWithProductEanMappings(entity, mappings));
            }
            // No matching rows yields an empty list rather than null.
            return list;
        }
        finally {
            // Always closes the statement, also when a row conversion throws.
            statement.close();
        }
    }
}
