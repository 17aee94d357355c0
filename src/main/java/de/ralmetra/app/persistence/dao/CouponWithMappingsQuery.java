/*
 * Runs a coupon query on an androidx.sqlite connection and returns every matching coupon paired
 * with its product EAN mappings. The constructor captures a DAO, the SQL text, a long bound to the
 * first placeholder and a set of coupon types bound to the ones after it. invoke prepares the
 * statement and steps through the result twice. The first pass only gathers the distinct coupon
 * ids into an ArrayMap of empty lists, which is handed to the DAO's fetchProductEanMappings. The
 * second pass builds a CouponEntity for each row and pairs it with the list stored under that
 * row's id. Both switch branches run this same pipeline and differ only in the DAO type the
 * captured object is cast to.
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
 * Implemented as a Kotlin Function1 so it can be passed wherever a block taking a connection is
 * expected; all inputs are fixed at construction, and each invoke prepares and closes its own
 * statement.
 */
public final class CouponWithMappingsQuery implements Function1 {
	// 0 runs the query for CouponDao_Impl, anything else for WalletDao_Impl
	public final int queryKind;
	/**
	 * Cast in invoke to CouponDao_Impl or WalletDao_Impl depending on queryKind, so a mismatched
	 * pair fails with a ClassCastException before any SQL runs.
	 */
	public final Object dao;
	/**
	 * Must contain one placeholder for key followed by exactly one placeholder per element of
	 * types, numbered in that order.
	 */
	public final String sql;
	/**
	 * Bound as a long to placeholder 1, ahead of all type values.
	 */
	public final long key;
	/**
	 * Iterated in its own order to fill placeholders 2 onward; an empty set binds nothing beyond
	 * placeholder 1.
	 */
	public final Set types;

	/**
	 * Argument order differs from field order: obj is the DAO, str the SQL, j2 the key, set the
	 * types and i the query kind.
	 */
	public CouponWithMappingsQuery(Object obj, String str, long j2, Set set, int i) {
		this.queryKind = i;
		this.dao = obj;
		this.sql = str;
		this.key = j2;
		this.types = set;
	}

	/**
	 * Expects obj to be an SQLiteConnection and returns an ArrayList of
	 * CouponWithProductEanMappings, one per result row in the order the query yields them.
	 */
	@Override // kotlin.jvm.functions.Function1
	public final Object invoke(Object obj) {
		switch (this.queryKind) {
			case 0:
				// The DAO is needed only for fetchProductEanMappings; every column is read
				// directly from the statement.
				CouponDao_Impl this$0 = (CouponDao_Impl) this.dao;
				long after = this.key;
				Set types = this.types;
				SQLiteConnection _connection = (SQLiteConnection) obj;
				String _sql = this.sql;
				// The statement is prepared outside the try, so a prepare failure leaves nothing
				// to close; from here on the finally block owns closing it.
				SQLiteStatement _stmt = _connection.prepare( _sql);
				try {
					// Placeholder numbering is 1-based, so the key takes slot 1 and the type list
					// starts at 2.
					_stmt.bindLong( 1, after);
					Iterator<CouponType> _iterator = types.iterator();
					// Slots run consecutively from 2. For example, with three types the values go
					// to 2, 3 and 4, so the SQL must declare four placeholders in total.
					int _argIndex = 2;
					while (_iterator.hasNext()) {
						CouponType couponType = _iterator.next();
						// Each CouponType is stored as the integer produced by couponTypeToInt,
						// the same form the type column is later read back from.
						_stmt.bindLong( _argIndex, TypeConverters.couponTypeToInt(couponType));
						_argIndex++;
					}
					// Columns are found by name, so their order in the SELECT does not matter, but
					// every named column must be present or the lookup throws before any row is
					// read.
					int _cursorIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
					int _cursorIndexOfIsBiocide = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_biocide");
					int _cursorIndexOfBirthdaySplashUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "birthday_splash_url");
					int _cursorIndexOfBonusCouponDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "bonus_coupon_description");
					int _cursorIndexOfBrandLogoUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand_logo_url");
					int _cursorIndexOfBrandName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "brand_name");
					int _cursorIndexOfCampaignId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "campaign_id");
					int _cursorIndexOfCategories = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "categories");
					int _cursorIndexOfCouponType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
					int _cursorIndexOfDescription = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "description");
					int _cursorIndexOfEan = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "ean");
					int _cursorIndexOfHasBeenSeen = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "has_been_seen");
					int _cursorIndexOfImageUrl = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "image_url");
					int _cursorIndexOfIsInWallet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_in_wallet");
					int _cursorIndexOfIsInWalletLocal = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_in_wallet_local");
					int _cursorIndexOfLegalNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "legal_note");
					int _cursorIndexOfLoadedAt = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "loaded_at");
					int _cursorIndexOfLocalChangeDate = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "local_change_date");
					int _cursorIndexOfLotteryTickets = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lottery_tickets");
					int _cursorIndexOfLotteryTypeId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "lottery_type_id");
					int _cursorIndexOfMaxRedemptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "max_redemptions");
					int _cursorIndexOfNote = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "note");
					int _cursorIndexOfOnlyOnePerWallet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_only_one_per_wallet");
					int _cursorIndexOfPersonalMessage = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "personal_message");
					int _cursorIndexOfPriority = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "priority");
					int _cursorIndexOfRebateExplanation = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rebate_explanation");
					int _cursorIndexOfRebateText = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rebate_text");
					int _cursorIndexOfRebateValue = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "rebate_value");
					int _cursorIndexOfRedeemed = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_redeemed");
					int _cursorIndexOfRedemptions = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "redemptions");
					int _cursorIndexOfScanned = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_scanned");
					int _cursorIndexOfSearchTexts = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "search_texts");
					int _cursorIndexOfShowFrom = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "show_from");
					int _cursorIndexOfShowTo = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "show_to");
					int _cursorIndexOfStoreLimit = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "store_limit");
					int _cursorIndexOfSubTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sub_title");
					int _cursorIndexOfTitle = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "title");
					int _cursorIndexOfIsRedeemableAtPos = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_redeemable_at_pos");
					int _cursorIndexOfIsRedeemableOnline = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_redeemable_online");
					int _cursorIndexOfIsTriggerSheet = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "is_trigger_sheet");
					// Collect the coupon ids first so their EAN mappings can be fetched in one go
					ArrayMap arrayMap = new ArrayMap(0);
					// Only the id column is read in this pass; no entity is built yet.
					while (_stmt.step()) {
						String _tmpKey = _stmt.getText(_cursorIndexOfId);
						// Duplicate ids keep the first list, so rows sharing an id all end up
						// holding the same list object.
						if (!arrayMap.containsKey(_tmpKey)) {
							arrayMap.put(_tmpKey, new ArrayList());
						}
					}
					// Rewinds the statement so the second step loop re-reads the result from its
					// first row; without it the next loop would see no rows.
					_stmt.reset();
					// Called once for all collected ids and receives the same map that the second
					// pass reads back, so whatever it stores under an id is what that coupon is
					// paired with.
					this$0.fetchProductEanMappings(_connection, arrayMap);
					ArrayList arrayList = new ArrayList();
					// Runs the query a second time, which relies on it producing the same rows as
					// the first pass so that each id has an entry in the map.
					while (_stmt.step()) {
						String id = _stmt.getText(_cursorIndexOfId);
                        // Integer flag columns become booleans by comparing with zero; any
                        // non-zero value reads as true.
                        boolean isBiocide = (int)_stmt.getLong(_cursorIndexOfIsBiocide)!=0;
                        String birthdaySplashUrl;
						// For nullable text columns, isNull is checked first so that SQL NULL
						// becomes a Java null.
						if (_stmt.isNull(_cursorIndexOfBirthdaySplashUrl)) {
							birthdaySplashUrl = null;
						} else {
							birthdaySplashUrl = _stmt.getText(_cursorIndexOfBirthdaySplashUrl);
						}
						String bonusCouponDescription;
						if (_stmt.isNull(_cursorIndexOfBonusCouponDescription)) {
							bonusCouponDescription = null;
						} else {
							bonusCouponDescription = _stmt.getText( _cursorIndexOfBonusCouponDescription);
						}
						String brandLogoUrl;
						if (_stmt.isNull(_cursorIndexOfBrandLogoUrl)) {
							brandLogoUrl = null;
						} else {
							brandLogoUrl = _stmt.getText( _cursorIndexOfBrandLogoUrl);
						}
						String brandName;
						if (_stmt.isNull(_cursorIndexOfBrandName)) {
							brandName = null;
						} else {
							brandName = _stmt.getText( _cursorIndexOfBrandName);
						}
						String campaignId;
						if (_stmt.isNull(_cursorIndexOfCampaignId)) {
							campaignId = null;
						} else {
							campaignId = _stmt.getText( _cursorIndexOfCampaignId);
						}
						// The categories column is read without a NULL check, and its text is
						// turned into a set of integers by the converter.
						Set categories = TypeConverters.stringToIntSet( _stmt.getText( _cursorIndexOfCategories));
						String description;
						if (_stmt.isNull(_cursorIndexOfDescription)) {
							description = null;
						} else {
							description = _stmt.getText(_cursorIndexOfDescription);
						}
						// Like id and categories, ean is read directly without an isNull check.
						String eanColumn = _stmt.getText(_cursorIndexOfEan);
						String imageUrl;
						if (_stmt.isNull(_cursorIndexOfImageUrl)) {
							imageUrl = null;
						} else {
							imageUrl = _stmt.getText(_cursorIndexOfImageUrl);
						}
						String legalNote;
						if (_stmt.isNull(_cursorIndexOfLegalNote)) {
							legalNote = null;
						} else {
							legalNote = _stmt.getText(_cursorIndexOfLegalNote);
						}
                        boolean hasBeenSeen = (int)_stmt.getLong(_cursorIndexOfHasBeenSeen)!=0;
                        boolean isInWallet = (int)_stmt.getLong(_cursorIndexOfIsInWallet)!=0;
                        boolean isInWalletLocal = (int)_stmt.getLong(_cursorIndexOfIsInWalletLocal)!=0;
						// Counts are stored as SQLite integers (64-bit) and narrowed here to int
						// for the entity.
						int lotteryTickets = (int) _stmt.getLong(_cursorIndexOfLotteryTickets);
						int maxRedemptions = (int) _stmt.getLong(_cursorIndexOfMaxRedemptions);
						boolean isOnlyOnePerWallet = (int)_stmt.getLong(_cursorIndexOfOnlyOnePerWallet)!=0;
						// priority keeps the full long width, unlike the other numeric columns.
						long priority = _stmt.getLong(_cursorIndexOfPriority);
						boolean isRedeemed = (int)_stmt.getLong(_cursorIndexOfRedeemed)!=0;
						int redemptions = (int) _stmt.getLong(_cursorIndexOfRedemptions);
						boolean isScanned = (int)_stmt.getLong(_cursorIndexOfScanned)!=0;

                        boolean isRedeemableAtPos = (int)_stmt.getLong(_cursorIndexOfIsRedeemableAtPos)!=0;
                        boolean isRedeemableOnline = (int)_stmt.getLong(_cursorIndexOfIsRedeemableOnline)!=0;
                        boolean isTriggerSheet = (int)_stmt.getLong(_cursorIndexOfIsTriggerSheet)!=0;
						int couponType = (int) _stmt.getLong(_cursorIndexOfCouponType);
						// static helper of the companion, so no instance is needed
						CouponType type = ((CouponType.Companion) null).fromValue(couponType);
						// Passes a boxed Long, or null for a NULL column, to the date converter.
						Date loadedAt = TypeConverters.longToDate(
								_stmt.isNull( _cursorIndexOfLoadedAt) ?
										null :
										_stmt.getLong( _cursorIndexOfLoadedAt)
						);
						// loaded_at is required: a row whose value converts to null aborts the
						// whole call with this exception, and the finally block still closes the
						// statement.
						if (loadedAt==null) throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");

                        // Unlike loaded_at, a null localChangeDate is accepted and passed to the
                        // entity as is.
                        Date localChangeDate = TypeConverters.longToDate(_stmt.isNull(_cursorIndexOfLocalChangeDate)?null
								: _stmt.getLong(_cursorIndexOfLocalChangeDate));
						// Boxed so that a NULL lottery_type_id stays distinct from the value 0.
						Integer lotteryTypeId;
						if (_stmt.isNull(_cursorIndexOfLotteryTypeId)) {
							lotteryTypeId = null;
						} else {
							int _tmp_3 = (int) _stmt.getLong(_cursorIndexOfLotteryTypeId);
							lotteryTypeId = _tmp_3;
						}
						String note;
						if (_stmt.isNull(_cursorIndexOfNote)) {
							note = null;
						} else {
							note = _stmt.getText(_cursorIndexOfNote);
						}
						String personalMessage;
						if (_stmt.isNull(_cursorIndexOfPersonalMessage)) {
							personalMessage = null;
						} else {
							personalMessage = _stmt.getText(_cursorIndexOfPersonalMessage);
						}
						String rebateExplanation;
						if (_stmt.isNull(_cursorIndexOfRebateExplanation)) {
							rebateExplanation = null;
						} else {
							rebateExplanation = _stmt.getText(_cursorIndexOfRebateExplanation);
						}
						String rebateText;
						if (_stmt.isNull(_cursorIndexOfRebateText)) {
							rebateText = null;
						} else {
							rebateText = _stmt.getText(_cursorIndexOfRebateText);
						}
						String rebateValue;
						if (_stmt.isNull(_cursorIndexOfRebateValue)) {
							rebateValue = null;
						} else {
							rebateValue = _stmt.getText(_cursorIndexOfRebateValue);
						}
						String searchTexts;
						if (_stmt.isNull(_cursorIndexOfSearchTexts)) {
							searchTexts = null;
						} else {
							searchTexts = _stmt.getText(_cursorIndexOfSearchTexts);
						}
                        Date showFrom = TypeConverters.longToDate(_stmt.isNull(_cursorIndexOfShowFrom) ? null
                                : _stmt.getLong(_cursorIndexOfShowFrom));
                        Date showTo = TypeConverters.longToDate(_stmt.isNull(_cursorIndexOfShowTo)? null
                                :_stmt.getLong(_cursorIndexOfShowTo));
						String storeLimit;
						if (_stmt.isNull(_cursorIndexOfStoreLimit)) {
							storeLimit = null;
						} else {
							storeLimit = _stmt.getText(_cursorIndexOfStoreLimit);
						}
						String subTitle;
						if (_stmt.isNull(_cursorIndexOfSubTitle)) {
							subTitle = null;
						} else {
							subTitle = _stmt.getText(_cursorIndexOfSubTitle);
						}
						String itemTitle;
						if (_stmt.isNull(_cursorIndexOfTitle)) {
							itemTitle = null;
						} else {
							itemTitle = _stmt.getText(_cursorIndexOfTitle);
						}
						// Constructor arguments are positional, so their order must match
						// CouponEntity's parameter list exactly; several neighbouring arguments
						// share a type, and swapping them would not be caught by the compiler.
						CouponEntity _item = new CouponEntity(
								id, isBiocide, birthdaySplashUrl, bonusCouponDescription, brandLogoUrl, brandName, campaignId,
								categories, type, description, eanColumn, hasBeenSeen, imageUrl,
								isInWallet, isInWalletLocal, legalNote, loadedAt, localChangeDate,
								lotteryTickets, lotteryTypeId, maxRedemptions, note, isOnlyOnePerWallet,
								personalMessage, priority, rebateExplanation, rebateText, rebateValue,
								isRedeemed, redemptions, isScanned, searchTexts, showFrom,
								showTo, storeLimit, subTitle, itemTitle, isRedeemableAtPos,
								isRedeemableOnline, isTriggerSheet
						);
						// The id is read again rather than reused, though it is the same column
						// value already held in id.
						String key = _stmt.getText(_cursorIndexOfId);
						// Looks up the list the first pass created for this id and
						// fetchProductEanMappings was given; it is the shared list object itself,
						// not a copy.
						ArrayList eans = (ArrayList) arrayMap.get(key);

						// Rows are appended in step order, so the result follows the SQL's
						// ordering.
						arrayList.add(new CouponWithProductEanMappings(_item, eans));
					}
					// Returning inside the try still runs the finally block, so the statement is
					// closed on success as well as on any exception.
					return arrayList;
				} finally {
					_stmt.close();
				}
			// Every queryKind other than 0 lands here. The code mirrors case 0 step for step, but
			// reads some columns in a different order, which changes nothing in the result.
			default:
				// Here the DAO must be a WalletDao_Impl; its fetchProductEanMappings fills the id
				// map in this branch.
				WalletDao_Impl this$02 = (WalletDao_Impl) this.dao;
				long after2 = this.key;
				Set types2 = this.types;
				SQLiteConnection _connection2 = (SQLiteConnection) obj;
				String _sql2 = this.sql;
				// As in case 0, preparing before the try means only a successfully prepared
				// statement reaches the close in finally.
				SQLiteStatement _stmt2 = _connection2.prepare(_sql2);
				try {
					// The same binding layout as case 0: key in slot 1, then one slot per coupon
					// type.
					_stmt2.bindLong( 1, after2);
					Iterator<CouponType> _iterator2 = types2.iterator();
					// Starts at 2 because slot 1 is taken by after2.
					int _argIndex2 = 2;
					while (_iterator2.hasNext()) {
						CouponType couponType2 = _iterator2.next();
						_stmt2.bindLong( _argIndex2, TypeConverters.couponTypeToInt(couponType2));
						_argIndex2++;
					}
					// Every listed column must exist in the SQL's result, otherwise
					// getColumnIndexOrThrow throws and the finally block closes the statement.
					int _cursorIndexOfId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "id");
					int _cursorIndexOfIsBiocide2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_biocide");
					int _cursorIndexOfBirthdaySplashUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "birthday_splash_url");
					int _cursorIndexOfBonusCouponDescription2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "bonus_coupon_description");
					int _cursorIndexOfBrandLogoUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "brand_logo_url");
					int _cursorIndexOfBrandName2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "brand_name");
					int _cursorIndexOfCampaignId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "campaign_id");
					int _cursorIndexOfCategories2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "categories");
					int _cursorIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "type");
					int _cursorIndexOfDescription2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "description");
					int _cursorIndexOfEan2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "ean");
					int _cursorIndexOfHasBeenSeen2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "has_been_seen");
					int _cursorIndexOfImageUrl2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "image_url");
					int _cursorIndexOfIsInWallet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_in_wallet");
					int _cursorIndexOfIsInWalletLocal2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_in_wallet_local");
					int _cursorIndexOfLegalNote2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "legal_note");
					int _cursorIndexOfLoadedAt2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "loaded_at");
					int _cursorIndexOfLocalChangeDate2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "local_change_date");
					int _cursorIndexOfLotteryTickets2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "lottery_tickets");
					int _cursorIndexOfLotteryTypeId2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "lottery_type_id");
					int _cursorIndexOfMaxRedemptions2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "max_redemptions");
					int _cursorIndexOfNote2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "note");
					int _cursorIndexOfOnlyOnePerWallet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_only_one_per_wallet");
					int _cursorIndexOfPersonalMessage2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "personal_message");
					int _cursorIndexOfPriority2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "priority");
					int _cursorIndexOfRebateExplanation2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "rebate_explanation");
					int _cursorIndexOfRebateText2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "rebate_text");
					int _cursorIndexOfRebateValue2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "rebate_value");
					int _cursorIndexOfRedeemed2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_redeemed");
					int _cursorIndexOfRedemptions2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "redemptions");
					int _cursorIndexOfScanned2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_scanned");
					int _cursorIndexOfSearchTexts2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "search_texts");
					int _cursorIndexOfShowFrom2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "show_from");
					int _cursorIndexOfShowTo2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "show_to");
					int _cursorIndexOfStoreLimit2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "store_limit");
					int _cursorIndexOfSubTitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "sub_title");
					int _cursorIndexOfTitle2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "title");
					int _cursorIndexOfIsRedeemableAtPos2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_redeemable_at_pos");
					int _cursorIndexOfIsRedeemableOnline2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_redeemable_online");
					int _cursorIndexOfIsTriggerSheet2 = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt2, "is_trigger_sheet");
					// Maps each distinct coupon id to a list that fetchProductEanMappings receives
					// before any entity is built.
					ArrayMap arrayMap2 = new ArrayMap(0);
					while (_stmt2.step()) {
						String _tmpKey2 = _stmt2.getText(_cursorIndexOfId2);
						if (!arrayMap2.containsKey(_tmpKey2)) {
							arrayMap2.put(_tmpKey2, new ArrayList());
						}
					}
					// Needed so the building loop below starts again from the first row instead of
					// finding the result already exhausted.
					_stmt2.reset();
					// The id map must be complete before this call, which is why the id-collecting
					// pass comes first.
					this$02.fetchProductEanMappings(_connection2, arrayMap2);
					ArrayList arrayList2 = new ArrayList();
					// Each step here yields one CouponEntity, built from the same columns as in
					// case 0.
					while (_stmt2.step()) {
						String id2 = _stmt2.getText(_cursorIndexOfId2);
						boolean isBiocide2 = (int) _stmt2.getLong(_cursorIndexOfIsBiocide2) != 0;
						String birthdaySplashUrl2;
						if (_stmt2.isNull(_cursorIndexOfBirthdaySplashUrl2)) {
							birthdaySplashUrl2 = null;
						} else {
							birthdaySplashUrl2 = _stmt2.getText(_cursorIndexOfBirthdaySplashUrl2);
						}
						String bonusCouponDescription2;
						if (_stmt2.isNull(_cursorIndexOfBonusCouponDescription2)) {
							bonusCouponDescription2 = null;
						} else {
							bonusCouponDescription2 = _stmt2.getText( _cursorIndexOfBonusCouponDescription2);
						}
						String brandLogoUrl2;
						if (_stmt2.isNull(_cursorIndexOfBrandLogoUrl2)) {
							brandLogoUrl2 = null;
						} else {
							brandLogoUrl2 = _stmt2.getText( _cursorIndexOfBrandLogoUrl2);
						}
						String brandName2;
						if (_stmt2.isNull(_cursorIndexOfBrandName2)) {
							brandName2 = null;
						} else {
							brandName2 = _stmt2.getText( _cursorIndexOfBrandName2);
						}
						String campaignId2;
						if (_stmt2.isNull(_cursorIndexOfCampaignId2)) {
							campaignId2 = null;
						} else {
							campaignId2 = _stmt2.getText( _cursorIndexOfCampaignId2);
						}
						// Read without an isNull check, like categories in case 0.
						Set categories2 = TypeConverters.stringToIntSet( _stmt2.getText( _cursorIndexOfCategories2));
						int couponType2 = (int) _stmt2.getLong(_cursorIndexOfType);
						CouponType type2 = ((CouponType.Companion) null).fromValue(couponType2);
						String description2;
						if (_stmt2.isNull(_cursorIndexOfDescription2)) {
							description2 = null;
						} else {
							description2 = _stmt2.getText(_cursorIndexOfDescription2);
						}
						String ean2 = _stmt2.getText(_cursorIndexOfEan2);
						boolean hasBeenSeen2 = (int) _stmt2.getLong(_cursorIndexOfHasBeenSeen2) != 0;
						String imageUrl2;
						if (_stmt2.isNull(_cursorIndexOfImageUrl2)) {
							imageUrl2 = null;
						} else {
							imageUrl2 = _stmt2.getText(_cursorIndexOfImageUrl2);
						}
						boolean isInWallet2 = (int) _stmt2.getLong(_cursorIndexOfIsInWallet2) != 0;
						boolean isInWalletLocal2 = (int) _stmt2.getLong(_cursorIndexOfIsInWalletLocal2) != 0;
						String legalNote2;
						if (_stmt2.isNull(_cursorIndexOfLegalNote2)) {
							legalNote2 = null;
						} else {
							legalNote2 = _stmt2.getText(_cursorIndexOfLegalNote2);
						}
						// A NULL column becomes a null Long rather than 0, so the check below can
						// reject it.
						Long l_2 = _stmt2.isNull(_cursorIndexOfLoadedAt2) ? null : Long.valueOf(_stmt2.getLong(_cursorIndexOfLoadedAt2));
						Date loadedAt2 = TypeConverters.longToDate(l_2);
						// This rule matches case 0: a missing loaded date fails the whole query
						// rather than skipping the row.
						if (loadedAt2 == null) {
							throw new IllegalStateException("Expected NON-NULL 'java.util.Date', but it was NULL.");
						}
						Long l_3 = _stmt2.isNull(_cursorIndexOfLocalChangeDate2) ? null : Long.valueOf(_stmt2.getLong( _cursorIndexOfLocalChangeDate2));
						Date localChangeDate2 = TypeConverters.longToDate(l_3);
						int lotteryTickets2 = (int) _stmt2.getLong(_cursorIndexOfLotteryTickets2);
						// The boxed Integer keeps NULL apart from 0, as in case 0.
						Integer lotteryTypeId2;
						if (_stmt2.isNull(_cursorIndexOfLotteryTypeId2)) {
							lotteryTypeId2 = null;
						} else {
							int _tmp_4 = (int) _stmt2.getLong(_cursorIndexOfLotteryTypeId2);
							lotteryTypeId2 = _tmp_4;
						}
						int maxRedemptions2 = (int) _stmt2.getLong(_cursorIndexOfMaxRedemptions2);
						String note2;
						if (_stmt2.isNull(_cursorIndexOfNote2)) {
							note2 = null;
						} else {
							note2 = _stmt2.getText(_cursorIndexOfNote2);
						}
						boolean isOnlyOnePerWallet2 = (int) _stmt2.getLong(_cursorIndexOfOnlyOnePerWallet2) != 0;
						String personalMessage2;
						if (_stmt2.isNull(_cursorIndexOfPersonalMessage2)) {
							personalMessage2 = null;
						} else {
							personalMessage2 = _stmt2.getText(_cursorIndexOfPersonalMessage2);
						}
						// Kept as a long, while the other numeric fields are narrowed to int.
						long priority2 = _stmt2.getLong(_cursorIndexOfPriority2);
						String rebateExplanation2;
						if (_stmt2.isNull(_cursorIndexOfRebateExplanation2)) {
							rebateExplanation2 = null;
						} else {
							rebateExplanation2 = _stmt2.getText(_cursorIndexOfRebateExplanation2);
						}
						String rebateText2;
						if (_stmt2.isNull(_cursorIndexOfRebateText2)) {
							rebateText2 = null;
						} else {
							rebateText2 = _stmt2.getText(_cursorIndexOfRebateText2);
						}
						String rebateValue2;
						if (_stmt2.isNull(_cursorIndexOfRebateValue2)) {
							rebateValue2 = null;
						} else {
							rebateValue2 = _stmt2.getText(_cursorIndexOfRebateValue2);
						}
						boolean isRedeemed2 = (int) _stmt2.getLong(_cursorIndexOfRedeemed2) != 0;
						int redemptions2 = (int) _stmt2.getLong(_cursorIndexOfRedemptions2);
						boolean isScanned2 = (int) _stmt2.getLong(_cursorIndexOfScanned2) != 0;
						String searchTexts2;
						if (_stmt2.isNull(_cursorIndexOfSearchTexts2)) {
							searchTexts2 = null;
						} else {
							searchTexts2 = _stmt2.getText(_cursorIndexOfSearchTexts2);
						}
						// Both display-window dates may be null, and no check follows either
						// conversion.
						Long l_4 = _stmt2.isNull( _cursorIndexOfShowFrom2) ? null : Long.valueOf(_stmt2.getLong( _cursorIndexOfShowFrom2));
						Date showFrom2 = TypeConverters.longToDate(l_4);
						Long l_5 = _stmt2.isNull( _cursorIndexOfShowTo2) ? null : Long.valueOf(_stmt2.getLong( _cursorIndexOfShowTo2));
						Date showTo2 = TypeConverters.longToDate(l_5);
						String storeLimit2;
						if (_stmt2.isNull(_cursorIndexOfStoreLimit2)) {
							storeLimit2 = null;
						} else {
							storeLimit2 = _stmt2.getText(_cursorIndexOfStoreLimit2);
						}
						String subTitle2;
						if (_stmt2.isNull(_cursorIndexOfSubTitle2)) {
							subTitle2 = null;
						} else {
							subTitle2 = _stmt2.getText(_cursorIndexOfSubTitle2);
						}
						String title2;
						if (_stmt2.isNull(_cursorIndexOfTitle2)) {
							title2 = null;
						} else {
							title2 = _stmt2.getText(_cursorIndexOfTitle2);
						}
						boolean isRedeemableAtPos2 = (int) _stmt2.getLong( _cursorIndexOfIsRedeemableAtPos2) != 0;
						boolean isRedeemableOnline2 = (int) _stmt2.getLong( _cursorIndexOfIsRedeemableOnline2) != 0;
						boolean isTriggerSheet2 = (int) _stmt2.getLong( _cursorIndexOfIsTriggerSheet2) != 0;
						// Same positional argument order as _item in case 0; an edit to
						// CouponEntity's constructor has to be made in both places.
						CouponEntity _item2 = new CouponEntity(
								id2, isBiocide2, birthdaySplashUrl2, bonusCouponDescription2, brandLogoUrl2, brandName2, campaignId2,
								categories2, type2, description2, ean2, hasBeenSeen2, imageUrl2,
								isInWallet2, isInWalletLocal2, legalNote2, loadedAt2, localChangeDate2, lotteryTickets2,
								lotteryTypeId2, maxRedemptions2, note2, isOnlyOnePerWallet2, personalMessage2,
								priority2, rebateExplanation2, rebateText2, rebateValue2, isRedeemed2,
								redemptions2, isScanned2, searchTexts2, showFrom2, showTo2, storeLimit2,
								subTitle2, title2, isRedeemableAtPos2, isRedeemableOnline2, isTriggerSheet2
						);
						// Looks up the mapping list by this row's id, which the first pass put
						// into arrayMap2.
						String key2 = _stmt2.getText(_cursorIndexOfId2);
						ArrayList eans2 = (ArrayList) arrayMap2.get(key2);
						// Rows with the same id share one mappings list, because the first pass
						// created only one list per id.
						arrayList2.add(new CouponWithProductEanMappings(_item2, eans2));
					}
					// The list may be empty if the query matched no rows; in that case
					// fetchProductEanMappings still gets called with an empty map.
					return arrayList2;
				} finally {
					// Closes the statement on every exit from this branch, including exceptions
					// thrown by converters or the loaded-date check.
					_stmt2.close();
				}
		}
	}
}
