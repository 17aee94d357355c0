/*
 * Runs one prepared coupon query on a given SQLite connection and returns each row as a coupon
 * entity paired with a list of EAN mappings. The connection arrives as the single argument of a
 * Kotlin Function1, and the query text, timestamp, coupon types and type count come from the
 * constructor. Rows are stepped twice. The first pass collects distinct ids into a map of empty
 * lists, and that map goes with the connection to the DAO. The second pass builds an entity per
 * row and attaches the list held in the map under that row's id.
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

/**
 * Bundles what one query run needs, so the DAO can pass the work on as a single-argument function;
 * invoke is the only reader of these fields.
 */
public final class CouponWithEanMappingsLoader implements Function1 {
    public final CouponDao_Impl dao;
    /**
     * SQL text prepared on every invoke; its placeholders must be laid out as timestamp, one per
     * type, timestamp, timestamp, which is the order the binding below assumes.
     */
    public final String query;
    public final long timestamp;
    public final Set types;
    /**
     * Must equal the size of types, because it fixes the positions of the last two timestamp
     * bindings no matter how many elements the iterator yields.
     */
    public final int typeCount;

    /**
     * Stores the arguments as given, with no checks; types is iterated only later, at invoke time.
     */
    public CouponWithEanMappingsLoader(CouponDao_Impl dao, String query, long timestamp, Set types, int typeCount) {
        this.dao = dao;
        this.query = query;
        this.timestamp = timestamp;
        this.types = types;
        this.typeCount = typeCount;
    }

    /**
     * Casts the argument to a connection and returns an ArrayList of CouponWithProductEanMappings
     * in row order. An empty result gives an empty list, while a missing column or a NULL
     * loaded_at throws.
     */
    @Override
    public final Object invoke(Object o) {
        int typeCount = this.typeCount;
        SQLiteConnection connection = (SQLiteConnection) o;
        // Prepared outside the try, so a failed prepare leaves nothing to close.
        SQLiteStatement statement = connection.prepare(query);
        try {
            // Timestamp first, then one parameter per coupon type, then the timestamp twice more
            statement.bindLong(1, timestamp);
            // Type parameters start at position 2 because SQLite positions are one-based and
            // position 1 holds the timestamp; with three types they take positions 2, 3 and 4.
            int index = 2;
            Iterator iterator = types.iterator();
            while (iterator.hasNext()) {
                statement.bindLong(index, TypeConverters.couponTypeToInt((CouponType) iterator.next()));
                index++;
            }
            // Continuing the three-type example, a typeCount of 3 puts these two timestamps at
            // positions 5 and 6, right after the last type.
            statement.bindLong(typeCount + 2, timestamp);
            statement.bindLong(typeCount + 3, timestamp);
            // Column positions are looked up by name once, before any stepping;
            // getColumnIndexOrThrow throws when the result lacks the column, so a query that omits
            // any of these fails before a row is read.
            int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
            int isbiocideIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "is_biocide");
            int birthdaySplashUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "birthday_splash_url");
            int bonusCouponDescriptionIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "bonus_coupon_description");
            int brandLogoUrlIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_logo_url");
            int brandNameIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "brand_name");
            int campaignIdIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "campaign_id");
            int categoriesIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "categories");
            int typeIndex2 = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "type");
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
            // First pass collects coupon ids so the EAN mappings can be loaded in one go
            ArrayMap map = new ArrayMap(0);
            while (statement.step()) {
                String id = statement.getText(idIndex);
                // Without this guard a repeated id would replace its list with a fresh empty one.
                if (!map.containsKey(id)) {
                    map.put(id, new ArrayList<>());
                }
            }
            // Rewinds the statement so the second loop reads the same rows again; SQLite's reset
            // keeps the bound parameters, so nothing is rebound.
            statement.reset();
            // Called after the first pass and before any entity is built, and the second pass
            // reads lists back from this same map, so each result carries whatever x leaves in the
            // list for its id.
            dao.x(connection, map);
            ArrayList arrayList = new ArrayList();
            while (statement.step()) {
                String id = statement.getText(idIndex);
                // Flags are stored as integers, and any nonzero value reads as true, so 1 gives
                // true and 0 gives false.
                boolean isbiocide = (int) statement.getLong(isbiocideIndex) != 0;
                // Nullable text columns are tested with isNull first and become Java null instead
                // of being read as text.
                String birthdaySplashUrl = statement.isNull(birthdaySplashUrlIndex) ? null : statement.getText(birthdaySplashUrlIndex);
                String bonusCouponDescription = statement.isNull(bonusCouponDescriptionIndex) ? null : statement.getText(bonusCouponDescriptionIndex);
                String brandLogoUrl = statement.isNull(brandLogoUrlIndex) ? null : statement.getText(brandLogoUrlIndex);
                String brandName = statement.isNull(brandNameIndex) ? null : statement.getText(brandNameIndex);
                String campaignId = statement.isNull(campaignIdIndex) ? null : statement.getText(campaignIdIndex);
                // id, categories and ean are read without a null test; categories is stored as
                // text and turned into a set of ints by stringToIntSet.
                Set categories = TypeConverters.stringToIntSet(statement.getText(categoriesIndex));
                // The stored integer is turned back into a CouponType through fromValue.
                CouponType type = CouponType.Companion.fromValue((int) statement.getLong(typeIndex2));
                String description = statement.isNull(descriptionIndex) ? null : statement.getText(descriptionIndex);
                String ean = statement.getText(eanIndex);
                boolean hasBeenSeen = (int) statement.getLong(hasBeenSeenIndex) != 0;
                String imageUrl = statement.isNull(imageUrlIndex) ? null : statement.getText(imageUrlIndex);
                boolean isInWallet = (int) statement.getLong(isInWalletIndex) != 0;
                boolean isInWalletLocal = (int) statement.getLong(isInWalletLocalIndex) != 0;
                String legalNote = statement.isNull(legalNoteIndex) ? null : statement.getText(legalNoteIndex);
                // Date columns pass null to longToDate when NULL and a boxed long otherwise.
                Date loadedAt = TypeConverters.longToDate(statement.isNull(loadedAtIndex) ? null : Long.valueOf(statement.getLong(loadedAtIndex)));
                // loaded_at is required: one row where it comes back null ends the whole load with
                // the exception below, and rows built so far are discarded.
                if (loadedAt != null) {
                    Date localChangeDate = TypeConverters.longToDate(statement.isNull(localChangeDateIndex) ? null : Long.valueOf(statement.getLong(localChangeDateIndex)));
                    int lotteryTickets = (int) statement.getLong(lotteryTicketsIndex);
                    // Kept as a nullable Integer, so a NULL lottery type stays distinguishable
                    // from a stored value.
                    Integer lotteryTypeId = statement.isNull(lotteryTypeIdIndex) ? null : (int) statement.getLong(lotteryTypeIdIndex);
                    int maxRedemptions = (int) statement.getLong(maxRedemptionsIndex);
                    String note = statement.isNull(noteIndex) ? null : statement.getText(noteIndex);
                    boolean isOnlyOnePerWallet = (int) statement.getLong(isOnlyOnePerWalletIndex) != 0;
                    String personalMessage = statement.isNull(personalMessageIndex) ? null : statement.getText(personalMessageIndex);
                    // Read as a full long, with no int narrowing.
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

                    CouponEntity entity = new CouponEntity(id, isbiocide, birthdaySplashUrl, bonusCouponDescription,
                            brandLogoUrl, brandName, campaignId, categories, type, description, ean, hasBeenSeen,
                            imageUrl, isInWallet, isInWalletLocal, legalNote, loadedAt, localChangeDate,
                            lotteryTickets,
                            lotteryTypeId, maxRedemptions, note, isOnlyOnePerWallet, personalMessage, priority,
                            rebateExplanation, rebateText, rebateValue, isRedeemed,
                            redemptions, isScanned, searchTexts, showFrom, showTo, storeLimit, subTitle, title,
                            isRedeemableAtPos, isRedeemableOnline, isTriggerSheet);
                    // Reads the id column again. The first pass added a list for every id, so the
                    // lookup finds one, and rows sharing an id get the same list instance.
                    ArrayList eanMappings = (ArrayList) map.get(statement.getText(idIndex));
                    arrayList.add(new CouponWithProductEanMappings(entity, eanMappings));
                } else {
                    // The message names the expected type, not the column; loaded_at is the only
                    // field checked this way.
                    throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
                }
            }
            return arrayList;
        } finally {
            // Runs on normal return and on any exception from binding, column lookup or the
            // loaded_at check, so the statement is closed in every case.
            statement.close();
        }
    }
}
