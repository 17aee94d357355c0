/*
 * Runs a caller-supplied coupon query on a SQLiteConnection and returns each coupon row paired
 * with its product EAN mappings. The wallet id is bound to placeholder 1 and each coupon type, as
 * an int, to the following placeholders in the set's iteration order. The result is read in two
 * passes over the same statement: the first gathers the distinct coupon ids into an ArrayMap of
 * empty lists, which goes to fetchProductEanMappings, and after a reset the second pass builds one
 * CouponEntity per row and attaches the list stored for its id. The statement is closed on every
 * exit path.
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
import java.util.Iterator;
import java.util.Set;

import kotlin.jvm.functions.Function1;

public final class WalletCouponQuery implements Function1 {
    /**
     * Selects the branch in invoke: 0 takes the first case and any other value the default case.
     */
    public final int variant;
    public final WalletDao_Impl dao;
    /**
     * SQL text prepared on each invoke; it has to provide one placeholder for the wallet id
     * followed by one per entry of couponTypes.
     */
    public final String sql;
    public final long walletId;
    /**
     * Coupon types bound after the wallet id; the set's iteration order decides which placeholder
     * each type fills.
     */
    public final Set couponTypes;

    /**
     * Nothing is run at construction; the query executes only when invoke receives a connection.
     */
    public WalletCouponQuery(WalletDao_Impl walletDao_Impl, String sql, long walletId, Set couponTypes, int variant) {
        this.variant = variant;
        this.dao = walletDao_Impl;
        this.sql = sql;
        this.walletId = walletId;
        this.couponTypes = couponTypes;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                long walletId = this.walletId;
                Set couponTypes = this.couponTypes;
                WalletDao_Impl walletDao_Impl = this.dao;
                // A new statement is prepared from the stored SQL on each call, so the same query
                // object can be invoked more than once.
                SQLiteStatement statement = _connection.prepare(this.sql);
                try {
                    // The wallet id always takes placeholder 1, so the coupon types begin at
                    // placeholder 2.
                    statement.bindLong(1, walletId);
                    Iterator it = couponTypes.iterator();
                    // Each type advances the index by one: with three types the binds go to
                    // placeholders 2, 3 and 4, and with an empty set only the wallet id is bound.
                    int index = 2;
                    while (it.hasNext()) {
                        statement.bindLong(index, TypeConverters.couponTypeToInt((CouponType) it.next()));
                        index++;
                    }
                    // All column positions are resolved by name before stepping, and a result
                    // missing any of these columns throws before any row is read.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int isBiocideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_biocide");
                    int birthdaySplashUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "birthday_splash_url");
                    int bonusCouponDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bonus_coupon_description");
                    int brandLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_logo_url");
                    int brandNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_name");
                    int campaignIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "campaign_id");
                    int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                    int eanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ean");
                    int hasBeenSeenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_been_seen");
                    int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
                    int isInWalletIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_in_wallet");
                    int isInWalletLocalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_in_wallet_local");
                    int legalNoteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "legal_note");
                    int loadedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loaded_at");
                    int localChangeDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_change_date");
                    int lotteryTicketsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lottery_tickets");
                    int lotteryTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lottery_type_id");
                    int maxRedemptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_redemptions");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int isOnlyOnePerWalletIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_only_one_per_wallet");
                    int personalMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "personal_message");
                    int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                    int rebateExplanationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_explanation");
                    int rebateTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_text");
                    int rebateValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_value");
                    int isRedeemedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemed");
                    int redemptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "redemptions");
                    int isScannedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scanned");
                    int searchTextsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "search_texts");
                    int showFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_from");
                    int showToIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_to");
                    int storeLimitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_limit");
                    int subTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_title");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int isRedeemableAtPosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemable_at_pos");
                    int isRedeemableOnlineIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemable_online");
                    int isTriggerSheetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_trigger_sheet");
                    // First pass collects the coupon ids so their EAN mappings can be loaded together
                    ArrayMap map = new ArrayMap(0);
                    // Rows sharing the same id add only one map entry, so a coupon listed twice
                    // gets a single list.
                    while (statement.step()) {
                        String couponId = statement.getText(idIndex);
                        // The containsKey check keeps the first list for an id, so each id has one
                        // list shared by all of its rows.
                        if (!map.containsKey(couponId)) {
                            map.put(couponId, new ArrayList());
                        }
                    }
                    // The reset rewinds the statement to before its first row while keeping the
                    // bound values, so the second loop sees the same rows again.
                    statement.reset();
                    // The mapping fetch runs once for all collected ids rather than once per row;
                    // an empty map is passed when the query matched nothing.
                    walletDao_Impl.fetchProductEanMappings(_connection, map);
                    ArrayList arrayList = new ArrayList();
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        // Integer flag columns become booleans by comparing with zero, so 1, 2 or
                        // -1 are all true and only 0 is false.
                        boolean isBiocide = (int) statement.getLong(isBiocideIndex) != 0;
                        String birthdaySplashUrl = statement.isNull(birthdaySplashUrlIndex) ? null : statement.getText(birthdaySplashUrlIndex);
                        String bonusCouponDescription = statement.isNull(bonusCouponDescriptionIndex) ? null : statement.getText(bonusCouponDescriptionIndex);
                        String brandLogoUrl = statement.isNull(brandLogoUrlIndex) ? null : statement.getText(brandLogoUrlIndex);
                        String brandName = statement.isNull(brandNameIndex) ? null : statement.getText(brandNameIndex);
                        String campaignId = statement.isNull(campaignIdIndex) ? null : statement.getText(campaignIdIndex);
                        // categories is read without an isNull check, so its text goes straight to
                        // stringToIntSet.
                        Set categories = TypeConverters.stringToIntSet(statement.getText(categoriesIndex));
                        int typeValue = (int) statement.getLong(typeIndex);
                        // The stored int type is turned back into a CouponType through the
                        // companion's fromValue.
                        CouponType type = CouponType.Companion.fromValue(typeValue);
                        String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                        // ean, like id, is read without an isNull check and treated as required.
                        String ean = statement.getText(eanIndex);
                        boolean hasBeenSeen = (int) statement.getLong(hasBeenSeenIndex) != 0;
                        String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                        boolean isInWallet = (int) statement.getLong(isInWalletIndex) != 0;
                        boolean isInWalletLocal = (int) statement.getLong(isInWalletLocalIndex) != 0;
                        String legalNote = statement.isNull(legalNoteIndex) ? null : statement.getText(legalNoteIndex);
                        // loaded_at is the one required date: a NULL here, or a null from the
                        // converter, aborts the query with the exception below.
                        Date loadedAt = TypeConverters.longToDate(statement.isNull(loadedAtIndex) ? null : Long.valueOf(statement.getLong(loadedAtIndex)));
                        if (loadedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // local_change_date stays null when the column is NULL, unlike loaded_at.
                        Date localChangeDate = TypeConverters.longToDate(statement.isNull(localChangeDateIndex) ? null : Long.valueOf(statement.getLong(localChangeDateIndex)));
                        int lotteryTickets = (int) statement.getLong(lotteryTicketsIndex);
                        // lottery_type_id is boxed as Integer so a NULL column can stay null,
                        // whereas lottery_tickets and max_redemptions become plain ints.
                        Integer lotteryTypeId = statement.isNull(lotteryTypeIdIndex) ? null : Integer.valueOf((int) statement.getLong(lotteryTypeIdIndex));
                        int maxRedemptions = (int) statement.getLong(maxRedemptionsIndex);
                        String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
                        boolean isOnlyOnePerWallet = (int) statement.getLong(isOnlyOnePerWalletIndex) != 0;
                        String personalMessage = statement.isNull(personalMessageIndex) ? null : statement.getText(personalMessageIndex);
                        // priority is kept as a long, not narrowed like the other numeric columns.
                        long priority = statement.getLong(priorityIndex);
                        String rebateExplanation = statement.isNull(rebateExplanationIndex) ? null : statement.getText(rebateExplanationIndex);
                        String rebateText = statement.isNull(rebateTextIndex) ? null : statement.getText(rebateTextIndex);
                        String rebateValue = statement.isNull(rebateValueIndex) ? null : statement.getText(rebateValueIndex);
                        boolean isRedeemed = (int) statement.getLong(isRedeemedIndex) != 0;
                        int redemptions = (int) statement.getLong(redemptionsIndex);
                        boolean isScanned = (int) statement.getLong(isScannedIndex) != 0;
                        String searchTexts = statement.isNull(searchTextsIndex) ? null : statement.getText(searchTextsIndex);
                        // show_from and show_to may both be null, and no order between them is
                        // checked here.
                        Date showFrom = TypeConverters.longToDate(statement.isNull(showFromIndex) ? null : Long.valueOf(statement.getLong(showFromIndex)));
                        Date showTo = TypeConverters.longToDate(statement.isNull(showToIndex) ? null : Long.valueOf(statement.getLong(showToIndex)));
                        String storeLimit = statement.isNull(storeLimitIndex) ? null : statement.getText(storeLimitIndex);
                        String subTitle = statement.isNull(subTitleIndex) ? null : statement.getText(subTitleIndex);
                        String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                        boolean isRedeemableAtPos = (int) statement.getLong(isRedeemableAtPosIndex) != 0;
                        boolean isRedeemableOnline = (int) statement.getLong(isRedeemableOnlineIndex) != 0;
                        boolean isTriggerSheet = (int) statement.getLong(isTriggerSheetIndex) != 0;
                        // The constructor arguments follow the column reads one for one, so adding
                        // a column means changing both the index lookups and this call.
                        CouponEntity couponEntity = new CouponEntity(id, isBiocide, birthdaySplashUrl, bonusCouponDescription, brandLogoUrl, brandName, campaignId, categories, type, description, ean, hasBeenSeen, imageUrl, isInWallet, isInWalletLocal, legalNote, loadedAt, localChangeDate, lotteryTickets, lotteryTypeId, maxRedemptions, note, isOnlyOnePerWallet, personalMessage, priority, rebateExplanation, rebateText, rebateValue, isRedeemed, redemptions, isScanned, searchTexts, showFrom, showTo, storeLimit, subTitle, title, isRedeemableAtPos, isRedeemableOnline, isTriggerSheet);
                        // The list is found by reading the row id again; rows with the same id
                        // receive the same list object from the first pass.
                        ArrayList productEanMappings = (ArrayList) map.get(statement.getText(idIndex));
                        arrayList.add(new CouponWithProductEanMappings(couponEntity, productEanMappings));
                    }
                    // Coupons come back in the order the SQL returns them, one entry per row,
                    // duplicate ids included.
                    return arrayList;
                } finally {
                    // Closing in finally covers a failed bind, a missing column and a NULL
                    // loaded_at alike.
                    statement.close();
                }
            }
            // Any variant other than 0 lands here and runs the same bind, two-pass read and
            // mapping steps on the stored SQL.
            default: {
                SQLiteConnection _connection = (SQLiteConnection) obj;
                long walletId = this.walletId;
                Set couponTypes = this.couponTypes;
                WalletDao_Impl walletDao_Impl = this.dao;
                // The statement is prepared fresh from the stored SQL for this call and closed in
                // the finally block below.
                SQLiteStatement statement = _connection.prepare(this.sql);
                try {
                    // Placeholder 1 holds the wallet id, leaving placeholders from 2 onward for
                    // the coupon types.
                    statement.bindLong(1, walletId);
                    Iterator it = couponTypes.iterator();
                    // The counter starts at 2 and grows by one per type, so two types fill
                    // placeholders 2 and 3.
                    int index = 2;
                    while (it.hasNext()) {
                        // Each CouponType is stored as the int produced by couponTypeToInt,
                        // matching how the type column is read back below.
                        statement.bindLong(index, TypeConverters.couponTypeToInt((CouponType) it.next()));
                        index++;
                    }
                    // Column indexes are fixed before the first step, and getColumnIndexOrThrow
                    // fails fast on a missing column.
                    int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                    int isBiocideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_biocide");
                    int birthdaySplashUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "birthday_splash_url");
                    int bonusCouponDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bonus_coupon_description");
                    int brandLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_logo_url");
                    int brandNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_name");
                    int campaignIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "campaign_id");
                    int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
                    int typeIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
                    int descriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "description");
                    int eanIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "ean");
                    int hasBeenSeenIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "has_been_seen");
                    int imageUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "image_url");
                    int isInWalletIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_in_wallet");
                    int isInWalletLocalIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_in_wallet_local");
                    int legalNoteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "legal_note");
                    int loadedAtIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "loaded_at");
                    int localChangeDateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "local_change_date");
                    int lotteryTicketsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lottery_tickets");
                    int lotteryTypeIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "lottery_type_id");
                    int maxRedemptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "max_redemptions");
                    int noteIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "note");
                    int isOnlyOnePerWalletIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_only_one_per_wallet");
                    int personalMessageIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "personal_message");
                    int priorityIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "priority");
                    int rebateExplanationIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_explanation");
                    int rebateTextIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_text");
                    int rebateValueIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "rebate_value");
                    int isRedeemedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemed");
                    int redemptionsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "redemptions");
                    int isScannedIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_scanned");
                    int searchTextsIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "search_texts");
                    int showFromIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_from");
                    int showToIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "show_to");
                    int storeLimitIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "store_limit");
                    int subTitleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "sub_title");
                    int titleIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "title");
                    int isRedeemableAtPosIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemable_at_pos");
                    int isRedeemableOnlineIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_redeemable_online");
                    int isTriggerSheetIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_trigger_sheet");
                    // First pass collects the coupon ids so their EAN mappings can be loaded together
                    ArrayMap map = new ArrayMap(0);
                    // The first pass reads only the id column, adding an empty list for each id
                    // not seen before.
                    while (statement.step()) {
                        String couponId = statement.getText(idIndex);
                        if (!map.containsKey(couponId)) {
                            map.put(couponId, new ArrayList());
                        }
                    }
                    // Without this reset the second loop would start past the last row and return
                    // an empty list.
                    statement.reset();
                    // The whole id map is handed over in one call before the entities are built,
                    // so the second pass can attach each list directly.
                    walletDao_Impl.fetchProductEanMappings(_connection, map);
                    ArrayList arrayList = new ArrayList();
                    // The second pass builds one entity for every row, including rows whose id
                    // already appeared.
                    while (statement.step()) {
                        String id = statement.getText(idIndex);
                        // Non-zero values count as true for every boolean column read this way.
                        boolean isBiocide = (int) statement.getLong(isBiocideIndex) != 0;
                        String birthdaySplashUrl = statement.isNull(birthdaySplashUrlIndex) ? null : statement.getText(birthdaySplashUrlIndex);
                        String bonusCouponDescription = statement.isNull(bonusCouponDescriptionIndex) ? null : statement.getText(bonusCouponDescriptionIndex);
                        String brandLogoUrl = statement.isNull(brandLogoUrlIndex) ? null : statement.getText(brandLogoUrlIndex);
                        String brandName = statement.isNull(brandNameIndex) ? null : statement.getText(brandNameIndex);
                        String campaignId = statement.isNull(campaignIdIndex) ? null : statement.getText(campaignIdIndex);
                        // The categories text is converted to a set of ints by stringToIntSet,
                        // with no isNull check first.
                        Set categories = TypeConverters.stringToIntSet(statement.getText(categoriesIndex));
                        int typeValue = (int) statement.getLong(typeIndex);
                        // fromValue maps the int read from the type column back to a CouponType.
                        CouponType type = CouponType.Companion.fromValue(typeValue);
                        String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                        String ean = statement.getText(eanIndex);
                        boolean hasBeenSeen = (int) statement.getLong(hasBeenSeenIndex) != 0;
                        String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                        boolean isInWallet = (int) statement.getLong(isInWalletIndex) != 0;
                        boolean isInWalletLocal = (int) statement.getLong(isInWalletLocalIndex) != 0;
                        String legalNote = statement.isNull(legalNoteIndex) ? null : statement.getText(legalNoteIndex);
                        // A missing loaded_at stops the whole read with an IllegalStateException,
                        // and rows already built are dropped.
                        Date loadedAt = TypeConverters.longToDate(statement.isNull(loadedAtIndex) ? null : Long.valueOf(statement.getLong(loadedAtIndex)));
                        if (loadedAt == null) {
                            throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                        }
                        // The optional dates local_change_date, show_from and show_to are left
                        // null when their columns are NULL.
                        Date localChangeDate = TypeConverters.longToDate(statement.isNull(localChangeDateIndex) ? null : Long.valueOf(statement.getLong(localChangeDateIndex)));
                        int lotteryTickets = (int) statement.getLong(lotteryTicketsIndex);
                        // Only lottery_type_id among the numeric columns keeps a NULL as null, by
                        // boxing it.
                        Integer lotteryTypeId = statement.isNull(lotteryTypeIdIndex) ? null : Integer.valueOf((int) statement.getLong(lotteryTypeIdIndex));
                        int maxRedemptions = (int) statement.getLong(maxRedemptionsIndex);
                        String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
                        boolean isOnlyOnePerWallet = (int) statement.getLong(isOnlyOnePerWalletIndex) != 0;
                        String personalMessage = statement.isNull(personalMessageIndex) ? null : statement.getText(personalMessageIndex);
                        // priority stays a long, while redemptions and the ticket and limit counts
                        // are narrowed to int.
                        long priority = statement.getLong(priorityIndex);
                        String rebateExplanation = statement.isNull(rebateExplanationIndex) ? null : statement.getText(rebateExplanationIndex);
                        String rebateText = statement.isNull(rebateTextIndex) ? null : statement.getText(rebateTextIndex);
                        String rebateValue = statement.isNull(rebateValueIndex) ? null : statement.getText(rebateValueIndex);
                        boolean isRedeemed = (int) statement.getLong(isRedeemedIndex) != 0;
                        int redemptions = (int) statement.getLong(redemptionsIndex);
                        boolean isScanned = (int) statement.getLong(isScannedIndex) != 0;
                        String searchTexts = statement.isNull(searchTextsIndex) ? null : statement.getText(searchTextsIndex);
                        Date showFrom = TypeConverters.longToDate(statement.isNull(showFromIndex) ? null : Long.valueOf(statement.getLong(showFromIndex)));
                        Date showTo = TypeConverters.longToDate(statement.isNull(showToIndex) ? null : Long.valueOf(statement.getLong(showToIndex)));
                        String storeLimit = statement.isNull(storeLimitIndex) ? null : statement.getText(storeLimitIndex);
                        String subTitle = statement.isNull(subTitleIndex) ? null : statement.getText(subTitleIndex);
                        String title = statement.isNull(titleIndex) ? null : statement.getText(titleIndex);
                        boolean isRedeemableAtPos = (int) statement.getLong(isRedeemableAtPosIndex) != 0;
                        boolean isRedeemableOnline = (int) statement.getLong(isRedeemableOnlineIndex) != 0;
                        boolean isTriggerSheet = (int) statement.getLong(isTriggerSheetIndex) != 0;
                        // All forty column values go into the CouponEntity constructor in the same
                        // order as the reads above.
                        CouponEntity couponEntity = new CouponEntity(id, isBiocide, birthdaySplashUrl, bonusCouponDescription, brandLogoUrl, brandName, campaignId, categories, type, description, ean, hasBeenSeen, imageUrl, isInWallet, isInWalletLocal, legalNote, loadedAt, localChangeDate, lotteryTickets, lotteryTypeId, maxRedemptions, note, isOnlyOnePerWallet, personalMessage, priority, rebateExplanation, rebateText, rebateValue, isRedeemed, redemptions, isScanned, searchTexts, showFrom, showTo, storeLimit, subTitle, title, isRedeemableAtPos, isRedeemableOnline, isTriggerSheet);
                        // The map lookup uses the current row id, returning the list created for
                        // it in the first pass.
                        ArrayList productEanMappings = (ArrayList) map.get(statement.getText(idIndex));
                        arrayList.add(new CouponWithProductEanMappings(couponEntity, productEanMappings));
                    }
                    // The result holds one pair per row in query order, and is empty when nothing
                    // matched.
                    return arrayList;
                } finally {
                    // The statement is closed whether the read finishes or throws.
                    statement.close();
                }
            }
        }
    }
}
