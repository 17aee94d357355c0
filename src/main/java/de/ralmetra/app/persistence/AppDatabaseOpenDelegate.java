/*
 * Describes the app database's full SQLite schema to the Room runtime and checks that an opened
 * file still matches it. createAllTables builds 35 tables, their indices and a one-row identity
 * table. dropAllTables removes the same 35 tables. onValidateSchema builds the expected TableInfo
 * for each table, compares it with what the connection reports, and stops at the first difference.
 * onOpen turns on foreign-key enforcement for each connection it receives before passing that
 * connection to the owning database object, so the ON DELETE clauses declared below take effect.
 * The version and first hash given to the superclass belong with the identity row that
 * createAllTables writes.
 */
package de.ralmetra.app.persistence;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;


import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

/**
 * Holds only a reference to the owning database; every method works on the SQLiteConnection passed
 * in. The CREATE statements, the DROP list and the TableInfo literals in onValidateSchema describe
 * the same 35 tables in the same order. A column, key, default or index changed in one of them and
 * not in the others will make the expected and actual schema differ whenever onValidateSchema
 * runs.
 */
class AppDatabaseOpenDelegate extends RoomOpenDelegate {
    /**
     * Owning database object, assigned once by the constructor. Only onOpen reads it, to pass each
     * newly opened connection on to the database's invalidation tracker setup.
     */
    public final AppDatabase_Impl database;

    /**
     * Passes the schema version and two hash strings to RoomOpenDelegate. The first hash appears
     * again, character for character, in the INSERT at the end of createAllTables, so both copies
     * must always be changed together.
     */
    public AppDatabaseOpenDelegate(AppDatabase_Impl database) {
        // The integer 10 is the schema version handed to the superclass. The second string is
        // passed through unchanged and is not used anywhere else in this class.
        super(10, "ec4748c8ed65426e5096d211f05682be", "1a525550c89b14f6ec6b5ea9f7eb66d9");
        this.database = database;
    }

    /**
     * Every CREATE statement uses IF NOT EXISTS, so a repeated call skips tables and indices that
     * already exist instead of failing. It also leaves such a table untouched even when its
     * columns differ from the text here, and that kind of difference only shows up in
     * onValidateSchema. Statements run one at a time through SQLite.execSQL. If one throws, the
     * exception propagates and none of the later statements run.
     */
    @Override
    public final void createAllTables(SQLiteConnection connection) {
        // policies has no foreign keys and no indices. Its INTEGER PRIMARY KEY uses AUTOINCREMENT,
        // so SQLite never hands out an id again, even after the row holding the largest id is
        // deleted.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `policies` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `campaign_id` TEXT NOT NULL, `container_id` TEXT NOT NULL, `description` TEXT NOT NULL, `headline` TEXT NOT NULL, `type` TEXT NOT NULL, `version` INTEGER NOT NULL)");
        // promotion_periods refers to promotions, which is created further down. SQLite accepts
        // this because foreign-key targets are only resolved when rows are written, not when a
        // table is created. promotion_ean is nullable, and SQLite skips the foreign-key check when
        // the child column is NULL. A period with a NULL promotion_ean is therefore stored and is
        // never removed by the cascade from promotions.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `promotion_periods` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `promotion_ean` TEXT, `is_promotion_week` INTEGER NOT NULL, `in_stores_from` INTEGER, `in_stores_until` INTEGER, `visible_from` INTEGER, `visible_until` INTEGER, FOREIGN KEY(`promotion_ean`) REFERENCES `promotions`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // An index on a foreign-key child column lets SQLite find the child rows during an ON
        // DELETE CASCADE without scanning the whole child table. The same pattern repeats for
        // every referencing column below.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_promotion_periods_promotion_ean` ON `promotion_periods` (`promotion_ean`)");
        // `from` and `to` are SQL keywords, so the backquotes around them are required here.
        // Without them the statement would fail to parse. Each opening time belongs to an
        // opening_days row, and deleting that row deletes it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `opening_times` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `from` TEXT NOT NULL, `to` TEXT NOT NULL, `opening_day_id` INTEGER NOT NULL, FOREIGN KEY(`opening_day_id`) REFERENCES `opening_days`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_opening_times_opening_day_id` ON `opening_times` (`opening_day_id`)");
        // opening_days sits in the middle of a chain. Deleting a store cascades to its opening
        // days, and each deleted opening day cascades on to its opening times.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `opening_days` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `days` TEXT NOT NULL, `extra` INTEGER NOT NULL, `store_id` INTEGER NOT NULL, FOREIGN KEY(`store_id`) REFERENCES `stores`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_opening_days_store_id` ON `opening_days` (`store_id`)");
        // stores has two identifiers. The INTEGER id is the column that opening_days.store_id
        // refers to. The TEXT store_id is a separate column that no foreign key in this schema
        // points at. pickupStation is spelled in camelCase, unlike its neighbours, and
        // onValidateSchema expects exactly that spelling.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `stores` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `store_id` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `street` TEXT, `zip_code` TEXT, `city` TEXT, `user_profile_id` INTEGER NOT NULL, `pickupStation` INTEGER, FOREIGN KEY(`user_profile_id`) REFERENCES `user_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_stores_user_profile_id` ON `stores` (`user_profile_id`)");
        // addresses belongs to a user profile through user_profile_id and is deleted with it. Only
        // address_addition may be NULL; every other text column is NOT NULL, so an insert that
        // leaves any of them out fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `addresses` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `first_name` TEXT NOT NULL, `last_name` TEXT NOT NULL, `gender` TEXT NOT NULL, `street` TEXT NOT NULL, `house_number` TEXT NOT NULL, `address_addition` TEXT, `zip_code` TEXT NOT NULL, `city` TEXT NOT NULL, `type` INTEGER NOT NULL, `user_profile_id` INTEGER NOT NULL, `is_preferred` INTEGER NOT NULL, FOREIGN KEY(`user_profile_id`) REFERENCES `user_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_addresses_user_profile_id` ON `addresses` (`user_profile_id`)");
        // The children key is declared as a table constraint, PRIMARY KEY(`id`), with no
        // AUTOINCREMENT, unlike policies. onValidateSchema builds the same Column literal for this
        // id as for an AUTOINCREMENT key, so switching between the two forms goes unnoticed by
        // validation.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `children` (`id` INTEGER NOT NULL, `birth_date` INTEGER, `edit_status` TEXT NOT NULL, `first_name` TEXT, `gender` TEXT NOT NULL, `is_show_banner` INTEGER NOT NULL, `user_profile_id` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`user_profile_id`) REFERENCES `user_profiles`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_children_user_profile_id` ON `children` (`user_profile_id`)");
        // user_profiles references nothing itself but is the root of the profile tables. stores,
        // addresses and children cascade from it, and stores cascade further to opening_days and
        // opening_times. Deleting one profile row can therefore remove rows from five other
        // tables.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `user_profiles` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_type` TEXT NOT NULL, `email` TEXT, `first_name` TEXT, `last_name` TEXT, `gender` TEXT NOT NULL, `day_of_birth` INTEGER, `interests` TEXT NOT NULL, `redeemed_coupons` INTEGER NOT NULL, `amount_saved` REAL, `is_babywelt_user` INTEGER NOT NULL, `babywelt_expiry_date` INTEGER, `zip_code` TEXT, `consent_id` TEXT)");
        // contents has no AUTOINCREMENT and no foreign keys of its own. podcasts and
        // content_category_mappings point at it and lose their rows when a content row is deleted.
        // campaign_id is a plain nullable INTEGER with no constraint behind it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `contents` (`id` INTEGER NOT NULL, `title` TEXT, `description` TEXT, `body` TEXT, `type` INTEGER NOT NULL, `show_from` INTEGER NOT NULL, `show_to` INTEGER NOT NULL, `background_image_url` TEXT NOT NULL, `secondary_image_url` TEXT, `background_image_height` INTEGER NOT NULL, `secondary_image_height` INTEGER NOT NULL, `badge_position` INTEGER NOT NULL, `badge_url` TEXT, `cta_image_url` TEXT, `cta_link` TEXT, `cta_text` TEXT, `frequency` INTEGER NOT NULL, `frequence_unit` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `is_closable` INTEGER NOT NULL, `is_dark_text_color` INTEGER NOT NULL, `max_show_count` INTEGER NOT NULL, `position` INTEGER NOT NULL, `priority` INTEGER NOT NULL, `campaign_id` INTEGER, PRIMARY KEY(`id`))");
        // podcasts is keyed by its TEXT url. content_id is nullable, so a podcast may exist
        // without any content row. Like any NULL child column, it is also skipped by the cascade
        // from contents.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `podcasts` (`url` TEXT NOT NULL, `content_id` INTEGER, `icon_url` TEXT, `provider_name` TEXT NOT NULL, PRIMARY KEY(`url`), FOREIGN KEY(`content_id`) REFERENCES `contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_podcasts_content_id` ON `podcasts` (`content_id`)");
        // The composite key (content_id, category) lets one content row carry several categories
        // but each category only once. Inserting the same pair a second time violates the primary
        // key. Deleting the content row removes all of its pairs.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `content_category_mappings` (`content_id` INTEGER NOT NULL, `category` INTEGER NOT NULL, PRIMARY KEY(`content_id`, `category`), FOREIGN KEY(`content_id`) REFERENCES `contents`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_content_category_mappings_content_id` ON `content_category_mappings` (`content_id`)");
        // redeemed_coupons has no foreign keys, so nothing ties couponId to coupons.id. Its rows
        // stay when a coupons row is deleted. The key column is spelled couponId in camelCase,
        // unlike the snake_case names around it, and validation looks for that exact name.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `redeemed_coupons` (`couponId` TEXT NOT NULL, `title` TEXT, `brand_logo_url` TEXT, `brand_name` TEXT, `redemption_date` INTEGER NOT NULL, `amount_saved` REAL NOT NULL, PRIMARY KEY(`couponId`))");
        // shopping_lists is the parent of three tables: positions, history items and audit trail
        // objects. All three use ON DELETE CASCADE, so deleting one list removes its rows in each
        // of them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shopping_lists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_id` TEXT NOT NULL, `title` TEXT NOT NULL)");
        // list_id is NOT NULL, so every position must belong to a list. Because onOpen enables
        // foreign keys, SQLite also checks on insert and update that the referenced list exists.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shopping_list_positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `brand` TEXT, `ean` TEXT, `eeg_image_url` TEXT, `flags` INTEGER NOT NULL, `image_url` TEXT, `list_id` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `sort_date` INTEGER NOT NULL, `title` TEXT NOT NULL, FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_shopping_list_positions_list_id` ON `shopping_list_positions` (`list_id`)");
        // This unique index allows one position per title and ean within a list. SQLite treats
        // NULLs as distinct in unique indices. Two positions titled "Milk" in list 3 with a NULL
        // ean are therefore both accepted, while two with ean "4000" and that same title in list 3
        // collide.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_shopping_list_positions_title_list_id_ean` ON `shopping_list_positions` (`title`, `list_id`, `ean`)");
        // Same shape as shopping_list_positions, minus origin, quantity and sort_date and with
        // last_updated added. The unique (title, list_id, ean) index below has the same NULL-ean
        // behaviour as the positions index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shopping_list_history_items` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `brand` TEXT, `ean` TEXT, `eeg_image_url` TEXT, `flags` INTEGER NOT NULL, `image_url` TEXT, `last_updated` INTEGER NOT NULL, `list_id` INTEGER NOT NULL, FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_shopping_list_history_items_list_id` ON `shopping_list_history_items` (`list_id`)");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_shopping_list_history_items_title_list_id_ean` ON `shopping_list_history_items` (`title`, `list_id`, `ean`)");
        // Unlike positions and history items, the audit trail table has no unique index. Several
        // rows with the same title, list and ean are allowed, and only list_id is indexed.
        // sync_pending and timestamp are plain NOT NULL integers with no default, so every insert
        // must supply them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `shopping_list_audit_trail_objects` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `ean` TEXT, `list_id` INTEGER NOT NULL, `origin` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `sort_date` INTEGER NOT NULL, `sync_pending` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `title` TEXT NOT NULL, FOREIGN KEY(`list_id`) REFERENCES `shopping_lists`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_shopping_list_audit_trail_objects_list_id` ON `shopping_list_audit_trail_objects` (`list_id`)");
        // The composite key (image_url, promotion_ean) lets one url appear for several promotions
        // and one promotion carry several images, but each pair only once. promotion_ean is NOT
        // NULL here, unlike in promotion_periods, so every image row must point at an existing
        // promotion.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `promotion_images` (`image_url` TEXT NOT NULL, `promotion_ean` TEXT NOT NULL, PRIMARY KEY(`image_url`, `promotion_ean`), FOREIGN KEY(`promotion_ean`) REFERENCES `promotions`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_promotion_images_promotion_ean` ON `promotion_images` (`promotion_ean`)");
        // Keyed by (headline, promotion_ean), so within one promotion each headline occurs once. A
        // second text under the same headline for the same promotion is rejected by the primary
        // key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `promotion_contents` (`headline` TEXT NOT NULL, `text` TEXT NOT NULL, `promotion_ean` TEXT NOT NULL, PRIMARY KEY(`headline`, `promotion_ean`), FOREIGN KEY(`promotion_ean`) REFERENCES `promotions`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_promotion_contents_promotion_ean` ON `promotion_contents` (`promotion_ean`)");
        // promotions is keyed by a TEXT ean and is the parent of promotion_periods,
        // promotion_images and promotion_contents, all of which cascade on delete. Apart from the
        // key, NOT NULL applies only to flags, is_ideenwelt, origin, promotion_type and
        // is_super_spar_tipp.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `promotions` (`ean` TEXT NOT NULL, `basic_price` TEXT, `brand` TEXT, `brand_image_url` TEXT, `brand_url` TEXT, `description` TEXT, `eeg_data_sheet_url` TEXT, `eeg_image_details_url` TEXT, `eeg_image_left_url` TEXT, `eeg_image_right_url` TEXT, `flags` INTEGER NOT NULL, `is_ideenwelt` INTEGER NOT NULL, `image_url` TEXT, `name` TEXT, `online_shop_url` TEXT, `origin` TEXT NOT NULL, `original_price` TEXT, `price` TEXT, `promotion_type` INTEGER NOT NULL, `size` TEXT, `is_super_spar_tipp` INTEGER NOT NULL, PRIMARY KEY(`ean`))");
        // coupons has 40 columns and no foreign keys. is_trigger_sheet is its only column with a
        // DEFAULT, so an INSERT that omits it still satisfies NOT NULL and stores 0. Every other
        // NOT NULL column has to be given explicitly.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `coupons` (`id` TEXT NOT NULL, `is_biocide` INTEGER NOT NULL, `birthday_splash_url` TEXT, `bonus_coupon_description` TEXT, `brand_logo_url` TEXT, `brand_name` TEXT, `campaign_id` TEXT, `categories` TEXT NOT NULL, `type` INTEGER NOT NULL, `description` TEXT, `ean` TEXT NOT NULL, `has_been_seen` INTEGER NOT NULL, `image_url` TEXT, `is_in_wallet` INTEGER NOT NULL, `is_in_wallet_local` INTEGER NOT NULL, `legal_note` TEXT, `loaded_at` INTEGER NOT NULL, `local_change_date` INTEGER, `lottery_tickets` INTEGER NOT NULL, `lottery_type_id` INTEGER, `max_redemptions` INTEGER NOT NULL, `note` TEXT, `is_only_one_per_wallet` INTEGER NOT NULL, `personal_message` TEXT, `priority` INTEGER NOT NULL, `rebate_explanation` TEXT, `rebate_text` TEXT, `rebate_value` TEXT, `is_redeemed` INTEGER NOT NULL, `redemptions` INTEGER NOT NULL, `is_scanned` INTEGER NOT NULL, `search_texts` TEXT, `show_from` INTEGER, `show_to` INTEGER, `store_limit` TEXT, `sub_title` TEXT, `title` TEXT, `is_redeemable_at_pos` INTEGER NOT NULL, `is_redeemable_online` INTEGER NOT NULL, `is_trigger_sheet` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))");
        // coupon_id cascades from coupons, so a coupon's product links disappear with it.
        // product_ean has no foreign key and need not match any row in products or promotions.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `coupon_product_ean_mappings` (`coupon_id` TEXT NOT NULL, `product_ean` TEXT NOT NULL, PRIMARY KEY(`coupon_id`, `product_ean`), FOREIGN KEY(`coupon_id`) REFERENCES `coupons`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_coupon_product_ean_mappings_coupon_id` ON `coupon_product_ean_mappings` (`coupon_id`)");
        // campaigns has no AUTOINCREMENT and no foreign keys. It is the parent of
        // campaign_legals_mappings. threshold and the two progress sums are TEXT, while
        // progress_products_count is INTEGER. Only the flags, the type fields and priority are NOT
        // NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `campaigns` (`id` INTEGER NOT NULL, `variant_type` INTEGER NOT NULL, `collection_type` INTEGER NOT NULL, `is_active` INTEGER NOT NULL, `title` TEXT, `text` TEXT, `shipment_text` TEXT, `image_url` TEXT, `valid_from` INTEGER, `valid_to` INTEGER, `is_subscribed` INTEGER NOT NULL, `threshold` TEXT, `progress_products_sum` TEXT, `progress_products_count` INTEGER, `progress_receipts_sum` TEXT, `coupon_ean` TEXT, `promo_code` TEXT, `priority` INTEGER NOT NULL, `is_highlight` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // legals uses a two-column key (id, context), so the same id may appear once for each
        // context. That pair is exactly what campaign_legals_mappings refers to.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `legals` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, `context` INTEGER NOT NULL, `headline` TEXT NOT NULL, `description` TEXT NOT NULL, PRIMARY KEY(`id`, `context`))");
        // This table has two foreign keys: a single-column one to campaigns and a two-column one
        // to legals(id, context). SQLite requires a composite parent key to be backed by a primary
        // key or unique index with the same columns. legals' PRIMARY KEY(id, context) provides
        // that. Deleting either a campaign or a legals row removes the mapping rows that name it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `campaign_legals_mappings` (`campaign_id` INTEGER NOT NULL, `legals_id` INTEGER NOT NULL, `legals_context` INTEGER NOT NULL, PRIMARY KEY(`campaign_id`, `legals_id`, `legals_context`), FOREIGN KEY(`campaign_id`) REFERENCES `campaigns`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`legals_id`, `legals_context`) REFERENCES `legals`(`id`, `context`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_campaign_legals_mappings_campaign_id` ON `campaign_legals_mappings` (`campaign_id`)");
        // The two-column index uses the same column order as the composite foreign key. The
        // cascade from legals can therefore look up (legals_id, legals_context) pairs directly.
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_campaign_legals_mappings_legals_id_legals_context` ON `campaign_legals_mappings` (`legals_id`, `legals_context`)");
        // products is keyed by ean and is the parent of six tables: color variant mappings,
        // disruptors, legal properties, remote images, product texts and categories. rateable is
        // the one column here with a DEFAULT, so an insert without it stores 1.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `products` (`ean` TEXT NOT NULL, `name` TEXT NOT NULL, `shop_url` TEXT NOT NULL, `variants_not_selectable_description` TEXT, `dan` TEXT NOT NULL, `alcoholic_strength` TEXT, `order_amount_step_size` INTEGER NOT NULL, `order_amount_min` INTEGER NOT NULL, `order_amount_max` INTEGER NOT NULL, `packaging_unit` TEXT, `additional_text` TEXT, `sales_channel` TEXT NOT NULL, `is_shippable_to_store` INTEGER NOT NULL, `rateable` INTEGER NOT NULL DEFAULT 1, `average_rating` REAL NOT NULL, `rating_quantity` INTEGER NOT NULL, `brand_name` TEXT NOT NULL, `brand_url` TEXT NOT NULL, `shipping_option_type` TEXT, `shipping_option_cost` REAL, `energy_efficiency_icon_url` TEXT, PRIMARY KEY(`ean`))");
        // Color variants are stored once under their own ean and joined to products through
        // product_color_variant_mappings, so one variant row can be linked to several products.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_color_variants` (`ean` TEXT NOT NULL, `color` TEXT NOT NULL, `text` TEXT NOT NULL, PRIMARY KEY(`ean`))");
        // Many-to-many link in which both sides cascade. Deleting either a product or a variant
        // removes the link rows that name it. sort_index is outside the key, so each (variant,
        // product) pair holds exactly one sort_index.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_color_variant_mappings` (`variant_ean` TEXT NOT NULL, `product_ean` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, PRIMARY KEY(`variant_ean`, `product_ean`), FOREIGN KEY(`variant_ean`) REFERENCES `product_color_variants`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_color_variant_mappings_variant_ean` ON `product_color_variant_mappings` (`variant_ean`)");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_color_variant_mappings_product_ean` ON `product_color_variant_mappings` (`product_ean`)");
        // Unlike every other child of products, this foreign key uses ON DELETE NO ACTION. With
        // foreign keys on, deleting a products row that still has disruptor rows fails with a
        // constraint error, so those disruptor rows must be removed before the product. The key
        // (text, product_ean) keeps each text once per product.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_disruptors` (`text` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `product_ean` TEXT NOT NULL, PRIMARY KEY(`text`, `product_ean`), FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_disruptors_product_ean` ON `product_disruptors` (`product_ean`)");
        // Keyed by (type, product_ean) rather than by name, so a product has at most one legal
        // property per type. name, text and popup_text may all be NULL.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_legal_properties` (`name` TEXT, `text` TEXT, `popup_text` TEXT, `type` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `product_ean` TEXT NOT NULL, PRIMARY KEY(`type`, `product_ean`), FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_legal_properties_product_ean` ON `product_legal_properties` (`product_ean`)");
        // Keyed by (url, product_ean), so the same url may be listed for several products. A
        // product's images are removed with it by the cascade.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_remote_images` (`url` TEXT NOT NULL, `alt_text` TEXT, `note` TEXT, `sort_index` INTEGER NOT NULL, `product_ean` TEXT NOT NULL, PRIMARY KEY(`url`, `product_ean`), FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_remote_images_product_ean` ON `product_remote_images` (`product_ean`)");
        // Text assets belong to a product text, not directly to a product. The composite foreign
        // key (text_title, text_ean) must match the (title, product_ean) of a product_texts row.
        // Deleting a product cascades to its product_texts rows, which cascade again here, so
        // assets are removed two steps away from the product.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_text_assets` (`url` TEXT NOT NULL, `alt_text` TEXT, `sort_index` INTEGER NOT NULL, `text_title` TEXT NOT NULL, `text_ean` TEXT NOT NULL, PRIMARY KEY(`url`, `text_title`, `text_ean`), FOREIGN KEY(`text_title`, `text_ean`) REFERENCES `product_texts`(`title`, `product_ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_text_assets_text_title_text_ean` ON `product_text_assets` (`text_title`, `text_ean`)");
        // Same two-step ownership as the assets. The key (text, text_title, text_ean) keeps each
        // text value once per product text, and sort_index lies outside the key.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_text_contents` (`text` TEXT NOT NULL, `sort_index` INTEGER NOT NULL, `text_title` TEXT NOT NULL, `text_ean` TEXT NOT NULL, PRIMARY KEY(`text`, `text_title`, `text_ean`), FOREIGN KEY(`text_title`, `text_ean`) REFERENCES `product_texts`(`title`, `product_ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_text_contents_text_title_text_ean` ON `product_text_contents` (`text_title`, `text_ean`)");
        // product_texts is created after the two tables that reference it, which SQLite accepts
        // for the same reason as promotions. Its key (title, product_ean) is the pair that both
        // composite foreign keys target, so changing it means changing those two foreign keys as
        // well.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `product_texts` (`title` TEXT NOT NULL, `product_ean` TEXT NOT NULL, `tag` TEXT, `sort_index` INTEGER NOT NULL, `is_completely_visible_by_default` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`title`, `product_ean`), FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_product_texts_product_ean` ON `product_texts` (`product_ean`)");
        // search_datas stands alone: it is keyed by ean and has no foreign keys. Its rows are not
        // tied to products or promotions and are neither created nor removed along with them.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `search_datas` (`ean` TEXT NOT NULL, `brand` TEXT, `flags` INTEGER NOT NULL, `image_url` TEXT, `is_load_details` INTEGER NOT NULL, `name` TEXT NOT NULL, `search_text` TEXT, `wpt_name` TEXT, PRIMARY KEY(`ean`))");
        // categories is keyed by code alone, although each row also names one product_ean. A code
        // can therefore appear for only one product at a time. visible defaults to 0 when an
        // insert leaves it out, and deleting the product removes its categories.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `categories` (`code` TEXT NOT NULL, `name` TEXT, `url` TEXT, `visible` INTEGER NOT NULL DEFAULT 0, `product_ean` TEXT NOT NULL, PRIMARY KEY(`code`), FOREIGN KEY(`product_ean`) REFERENCES `products`(`ean`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_categories_product_ean` ON `categories` (`product_ean`)");
        // room_master_table is not in the dropAllTables list, so it survives a drop followed by a
        // new createAllTables. IF NOT EXISTS then simply reuses it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on the fixed id 42 keeps a single identity row: a second run
        // overwrites that row instead of adding another. The hash string here must equal the first
        // hash passed to the superclass in the constructor.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ec4748c8ed65426e5096d211f05682be')");
    }

    /**
     * Drops the same 35 entity tables, in the same order as createAllTables. SQLite removes a
     * table's indices together with the table, so no DROP INDEX statements are needed. IF EXISTS
     * makes each statement a no-op for tables that were never created. room_master_table is left
     * in place.
     */
    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `policies`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `promotion_periods`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `opening_times`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `opening_days`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `stores`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `addresses`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `children`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `user_profiles`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `contents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `podcasts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `content_category_mappings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `redeemed_coupons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shopping_lists`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shopping_list_positions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shopping_list_history_items`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `shopping_list_audit_trail_objects`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `promotion_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `promotion_contents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `promotions`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `coupons`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `coupon_product_ean_mappings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `campaigns`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `legals`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `campaign_legals_mappings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `products`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_color_variants`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_color_variant_mappings`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_disruptors`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_legal_properties`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_remote_images`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_text_assets`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_text_contents`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `product_texts`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `search_datas`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `categories`");
    }

    /**
     * Left empty, so nothing is written after the tables are created. Every entity table starts
     * with no rows, and room_master_table holds only its identity row.
     */
    @Override
    public final void onCreate(SQLiteConnection connection) {
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        // SQLite keeps foreign-key enforcement off by default, and the setting applies per
        // connection. Without this statement, none of the CASCADE deletes, the NO ACTION check on
        // product_disruptors or the parent-existence checks declared in createAllTables would
        // happen on this connection.
        SQLite.execSQL(connection, "PRAGMA foreign_keys = ON");
        // Passes the same connection to the owning database object. This is the only place that
        // reads the database field.
        this.database.initInvalidationTracker(connection);
    }

    /**
     * Left empty, so no extra work runs after migrations complete.
     */
    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
    }

    /**
     * Called before migration steps change the schema, giving this delegate a chance to prepare
     * the connection first.
     */
    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        // DBUtil.dropFtsSyncTriggers removes Room's FTS content-sync triggers from this connection
        // so they are out of the way while migrations alter tables.
        DBUtil.dropFtsSyncTriggers(connection);
    }

    /**
     * Checks all 35 tables in the same order as createAllTables and returns at the first mismatch.
     * A failure message therefore names only that table, even when later tables differ too. Each
     * check builds the expected TableInfo from literals, reads the live one with TableInfo.read
     * and compares the two with equals. Only if every table matches does it return a valid result.
     */
    @Override
    public final ValidationResult onValidateSchema(SQLiteConnection connection) {
        // Each table: its columns, then its foreign keys, then its indices, as Room generates them
        HashMap columnsPolicies = new HashMap<>(7);
        // Column arguments, in order: name, declared type, NOT NULL flag, position in the primary
        // key (0 means not part of it), and default text. Here id is NOT NULL with key position 1,
        // matching the single-column key in the CREATE statement. The map capacity of 7 equals the
        // number of columns in policies.
        columnsPolicies.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsPolicies.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", true, 0, null, 1));
        columnsPolicies.put("container_id", new TableInfo.Column("container_id", "TEXT", true, 0, null, 1));
        columnsPolicies.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        columnsPolicies.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
        columnsPolicies.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        columnsPolicies.put("version", new TableInfo.Column("version", "INTEGER", true, 0, null, 1));
        // Empty sets, rather than null, state that policies has no foreign keys and no indices. An
        // index present on the live table but missing here therefore makes the sets differ.
        HashSet foreignKeysPolicies = new HashSet<>(0);
        HashSet indicesPolicies = new HashSet<>(0);
        TableInfo infoPolicies = new TableInfo("policies", columnsPolicies, foreignKeysPolicies, indicesPolicies);
        // Reads the actual columns, foreign keys and indices of the named table over this
        // connection. For a table that does not exist, the result has no columns and so never
        // equals the expected TableInfo.
        TableInfo existingPolicies = TableInfo.read(connection, "policies");
        // Both TableInfo values print their columns, keys and indices. The message puts the table
        // name and its entity class first, then the Expected and Found blocks, so the two can be
        // compared directly.
        if (!infoPolicies.equals(existingPolicies)) {
            return new ValidationResult(false, "policies(de.ralmetra.app.persistence.model.PolicyEntity).\n Expected:\n" + infoPolicies + "\n Found:\n" + existingPolicies);
        }
        // promotion_ean is recorded with NOT NULL false and key position 0, matching its CREATE
        // text, which has neither NOT NULL nor a key clause.
        HashMap columnsPromotionPeriods = new HashMap<>(7);
        columnsPromotionPeriods.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsPromotionPeriods.put("promotion_ean", new TableInfo.Column("promotion_ean", "TEXT", false, 0, null, 1));
        columnsPromotionPeriods.put("is_promotion_week", new TableInfo.Column("is_promotion_week", "INTEGER", true, 0, null, 1));
        columnsPromotionPeriods.put("in_stores_from", new TableInfo.Column("in_stores_from", "INTEGER", false, 0, null, 1));
        columnsPromotionPeriods.put("in_stores_until", new TableInfo.Column("in_stores_until", "INTEGER", false, 0, null, 1));
        columnsPromotionPeriods.put("visible_from", new TableInfo.Column("visible_from", "INTEGER", false, 0, null, 1));
        columnsPromotionPeriods.put("visible_until", new TableInfo.Column("visible_until", "INTEGER", false, 0, null, 1));
        HashSet foreignKeysPromotionPeriods = new HashSet<>(1);
        // ForeignKey arguments, in order: parent table, ON DELETE action, ON UPDATE action, child
        // columns, parent columns. CASCADE and NO ACTION here repeat the clause in the CREATE
        // statement.
        foreignKeysPromotionPeriods.add(new TableInfo.ForeignKey("promotions", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"promotion_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesPromotionPeriods = new HashSet<>(1);
        // Index arguments, in order: name, unique flag, columns, and one sort order per column. A
        // one-column index therefore gets a single "ASC".
        indicesPromotionPeriods.add(new TableInfo.Index("index_promotion_periods_promotion_ean", false, Arrays.asList(new String[]{"promotion_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoPromotionPeriods = new TableInfo("promotion_periods", columnsPromotionPeriods, foreignKeysPromotionPeriods, indicesPromotionPeriods);
        TableInfo existingPromotionPeriods = TableInfo.read(connection, "promotion_periods");
        if (!infoPromotionPeriods.equals(existingPromotionPeriods)) {
            return new ValidationResult(false, "promotion_periods(de.ralmetra.app.persistence.model.PromotionPeriodEntity).\n Expected:\n" + infoPromotionPeriods + "\n Found:\n" + existingPromotionPeriods);
        }
        // The map keys from and to carry no backquotes. The quoting is only needed in SQL text and
        // is not part of the column names that TableInfo.read returns.
        HashMap columnsOpeningTimes = new HashMap<>(4);
        columnsOpeningTimes.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsOpeningTimes.put("from", new TableInfo.Column("from", "TEXT", true, 0, null, 1));
        columnsOpeningTimes.put("to", new TableInfo.Column("to", "TEXT", true, 0, null, 1));
        columnsOpeningTimes.put("opening_day_id", new TableInfo.Column("opening_day_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysOpeningTimes = new HashSet<>(1);
        foreignKeysOpeningTimes.add(new TableInfo.ForeignKey("opening_days", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"opening_day_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesOpeningTimes = new HashSet<>(1);
        indicesOpeningTimes.add(new TableInfo.Index("index_opening_times_opening_day_id", false, Arrays.asList(new String[]{"opening_day_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoOpeningTimes = new TableInfo("opening_times", columnsOpeningTimes, foreignKeysOpeningTimes, indicesOpeningTimes);
        TableInfo existingOpeningTimes = TableInfo.read(connection, "opening_times");
        if (!infoOpeningTimes.equals(existingOpeningTimes)) {
            return new ValidationResult(false, "opening_times(de.ralmetra.app.persistence.model.OpeningTimeEntity).\n Expected:\n" + infoOpeningTimes + "\n Found:\n" + existingOpeningTimes);
        }
        // store_id in this table is the INTEGER link to stores.id, not the TEXT store_id column of
        // stores. The foreign key below names id as the parent column.
        HashMap columnsOpeningDays = new HashMap<>(4);
        columnsOpeningDays.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsOpeningDays.put("days", new TableInfo.Column("days", "TEXT", true, 0, null, 1));
        columnsOpeningDays.put("extra", new TableInfo.Column("extra", "INTEGER", true, 0, null, 1));
        columnsOpeningDays.put("store_id", new TableInfo.Column("store_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysOpeningDays = new HashSet<>(1);
        foreignKeysOpeningDays.add(new TableInfo.ForeignKey("stores", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"store_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesOpeningDays = new HashSet<>(1);
        indicesOpeningDays.add(new TableInfo.Index("index_opening_days_store_id", false, Arrays.asList(new String[]{"store_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoOpeningDays = new TableInfo("opening_days", columnsOpeningDays, foreignKeysOpeningDays, indicesOpeningDays);
        TableInfo existingOpeningDays = TableInfo.read(connection, "opening_days");
        if (!infoOpeningDays.equals(existingOpeningDays)) {
            return new ValidationResult(false, "opening_days(de.ralmetra.app.persistence.model.OpeningDayEntity).\n Expected:\n" + infoOpeningDays + "\n Found:\n" + existingOpeningDays);
        }
        // latitude and longitude are REAL and NOT NULL, so a store cannot be stored without
        // coordinates. pickupStation is a nullable INTEGER and must keep its camelCase name here.
        HashMap columnsStores = new HashMap<>(9);
        columnsStores.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsStores.put("store_id", new TableInfo.Column("store_id", "TEXT", true, 0, null, 1));
        columnsStores.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
        columnsStores.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
        columnsStores.put("street", new TableInfo.Column("street", "TEXT", false, 0, null, 1));
        columnsStores.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, 1));
        columnsStores.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        columnsStores.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0, null, 1));
        columnsStores.put("pickupStation", new TableInfo.Column("pickupStation", "INTEGER", false, 0, null, 1));
        HashSet foreignKeysStores = new HashSet<>(1);
        foreignKeysStores.add(new TableInfo.ForeignKey("user_profiles", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"user_profile_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesStores = new HashSet<>(1);
        indicesStores.add(new TableInfo.Index("index_stores_user_profile_id", false, Arrays.asList(new String[]{"user_profile_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoStores = new TableInfo("stores", columnsStores, foreignKeysStores, indicesStores);
        TableInfo existingStores = TableInfo.read(connection, "stores");
        if (!infoStores.equals(existingStores)) {
            return new ValidationResult(false, "stores(de.ralmetra.app.persistence.model.StoreEntity).\n Expected:\n" + infoStores + "\n Found:\n" + existingStores);
        }
        // The capacity of 12 equals the number of columns. address_addition is the only one
        // recorded as nullable.
        HashMap columnsAddresses = new HashMap<>(12);
        columnsAddresses.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsAddresses.put("first_name", new TableInfo.Column("first_name", "TEXT", true, 0, null, 1));
        columnsAddresses.put("last_name", new TableInfo.Column("last_name", "TEXT", true, 0, null, 1));
        columnsAddresses.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        columnsAddresses.put("street", new TableInfo.Column("street", "TEXT", true, 0, null, 1));
        columnsAddresses.put("house_number", new TableInfo.Column("house_number", "TEXT", true, 0, null, 1));
        columnsAddresses.put("address_addition", new TableInfo.Column("address_addition", "TEXT", false, 0, null, 1));
        columnsAddresses.put("zip_code", new TableInfo.Column("zip_code", "TEXT", true, 0, null, 1));
        columnsAddresses.put("city", new TableInfo.Column("city", "TEXT", true, 0, null, 1));
        columnsAddresses.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsAddresses.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0, null, 1));
        columnsAddresses.put("is_preferred", new TableInfo.Column("is_preferred", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysAddresses = new HashSet<>(1);
        foreignKeysAddresses.add(new TableInfo.ForeignKey("user_profiles", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"user_profile_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesAddresses = new HashSet<>(1);
        indicesAddresses.add(new TableInfo.Index("index_addresses_user_profile_id", false, Arrays.asList(new String[]{"user_profile_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoAddresses = new TableInfo("addresses", columnsAddresses, foreignKeysAddresses, indicesAddresses);
        TableInfo existingAddresses = TableInfo.read(connection, "addresses");
        if (!infoAddresses.equals(existingAddresses)) {
            return new ValidationResult(false, "addresses(de.ralmetra.app.persistence.model.AddressEntity).\n Expected:\n" + infoAddresses + "\n Found:\n" + existingAddresses);
        }
        // birth_date and first_name are recorded as nullable, while edit_status, gender and
        // is_show_banner are NOT NULL, matching the CREATE text.
        HashMap columnsChildren = new HashMap<>(7);
        columnsChildren.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsChildren.put("birth_date", new TableInfo.Column("birth_date", "INTEGER", false, 0, null, 1));
        columnsChildren.put("edit_status", new TableInfo.Column("edit_status", "TEXT", true, 0, null, 1));
        columnsChildren.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        columnsChildren.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        columnsChildren.put("is_show_banner", new TableInfo.Column("is_show_banner", "INTEGER", true, 0, null, 1));
        columnsChildren.put("user_profile_id", new TableInfo.Column("user_profile_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysChildren = new HashSet<>(1);
        foreignKeysChildren.add(new TableInfo.ForeignKey("user_profiles", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"user_profile_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesChildren = new HashSet<>(1);
        indicesChildren.add(new TableInfo.Index("index_children_user_profile_id", false, Arrays.asList(new String[]{"user_profile_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoChildren = new TableInfo("children", columnsChildren, foreignKeysChildren, indicesChildren);
        TableInfo existingChildren = TableInfo.read(connection, "children");
        if (!infoChildren.equals(existingChildren)) {
            return new ValidationResult(false, "children(de.ralmetra.app.persistence.model.ChildEntity).\n Expected:\n" + infoChildren + "\n Found:\n" + existingChildren);
        }
        // No foreign keys or indices are expected here. The cascades that start from user_profiles
        // are declared on its child tables, so they appear in the stores, addresses and children
        // checks instead.
        HashMap columnsUserProfiles = new HashMap<>(14);
        columnsUserProfiles.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsUserProfiles.put("account_type", new TableInfo.Column("account_type", "TEXT", true, 0, null, 1));
        columnsUserProfiles.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, 1));
        columnsUserProfiles.put("first_name", new TableInfo.Column("first_name", "TEXT", false, 0, null, 1));
        columnsUserProfiles.put("last_name", new TableInfo.Column("last_name", "TEXT", false, 0, null, 1));
        columnsUserProfiles.put("gender", new TableInfo.Column("gender", "TEXT", true, 0, null, 1));
        columnsUserProfiles.put("day_of_birth", new TableInfo.Column("day_of_birth", "INTEGER", false, 0, null, 1));
        columnsUserProfiles.put("interests", new TableInfo.Column("interests", "TEXT", true, 0, null, 1));
        columnsUserProfiles.put("redeemed_coupons", new TableInfo.Column("redeemed_coupons", "INTEGER", true, 0, null, 1));
        columnsUserProfiles.put("amount_saved", new TableInfo.Column("amount_saved", "REAL", false, 0, null, 1));
        columnsUserProfiles.put("is_babywelt_user", new TableInfo.Column("is_babywelt_user", "INTEGER", true, 0, null, 1));
        columnsUserProfiles.put("babywelt_expiry_date", new TableInfo.Column("babywelt_expiry_date", "INTEGER", false, 0, null, 1));
        columnsUserProfiles.put("zip_code", new TableInfo.Column("zip_code", "TEXT", false, 0, null, 1));
        columnsUserProfiles.put("consent_id", new TableInfo.Column("consent_id", "TEXT", false, 0, null, 1));
        HashSet foreignKeysUserProfiles = new HashSet<>(0);
        HashSet indicesUserProfiles = new HashSet<>(0);
        TableInfo infoUserProfiles = new TableInfo("user_profiles", columnsUserProfiles, foreignKeysUserProfiles, indicesUserProfiles);
        TableInfo existingUserProfiles = TableInfo.read(connection, "user_profiles");
        if (!infoUserProfiles.equals(existingUserProfiles)) {
            return new ValidationResult(false, "user_profiles(de.ralmetra.app.persistence.model.UserProfileEntity).\n Expected:\n" + infoUserProfiles + "\n Found:\n" + existingUserProfiles);
        }
        // The capacity of 25 matches the number of columns. show_from and show_to are NOT NULL
        // INTEGER here, unlike the nullable columns of the same names in coupons.
        HashMap columnsContents = new HashMap<>(25);
        columnsContents.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsContents.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columnsContents.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columnsContents.put("body", new TableInfo.Column("body", "TEXT", false, 0, null, 1));
        columnsContents.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsContents.put("show_from", new TableInfo.Column("show_from", "INTEGER", true, 0, null, 1));
        columnsContents.put("show_to", new TableInfo.Column("show_to", "INTEGER", true, 0, null, 1));
        columnsContents.put("background_image_url", new TableInfo.Column("background_image_url", "TEXT", true, 0, null, 1));
        columnsContents.put("secondary_image_url", new TableInfo.Column("secondary_image_url", "TEXT", false, 0, null, 1));
        columnsContents.put("background_image_height", new TableInfo.Column("background_image_height", "INTEGER", true, 0, null, 1));
        columnsContents.put("secondary_image_height", new TableInfo.Column("secondary_image_height", "INTEGER", true, 0, null, 1));
        columnsContents.put("badge_position", new TableInfo.Column("badge_position", "INTEGER", true, 0, null, 1));
        columnsContents.put("badge_url", new TableInfo.Column("badge_url", "TEXT", false, 0, null, 1));
        columnsContents.put("cta_image_url", new TableInfo.Column("cta_image_url", "TEXT", false, 0, null, 1));
        columnsContents.put("cta_link", new TableInfo.Column("cta_link", "TEXT", false, 0, null, 1));
        columnsContents.put("cta_text", new TableInfo.Column("cta_text", "TEXT", false, 0, null, 1));
        columnsContents.put("frequency", new TableInfo.Column("frequency", "INTEGER", true, 0, null, 1));
        columnsContents.put("frequence_unit", new TableInfo.Column("frequence_unit", "INTEGER", true, 0, null, 1));
        columnsContents.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        columnsContents.put("is_closable", new TableInfo.Column("is_closable", "INTEGER", true, 0, null, 1));
        columnsContents.put("is_dark_text_color", new TableInfo.Column("is_dark_text_color", "INTEGER", true, 0, null, 1));
        columnsContents.put("max_show_count", new TableInfo.Column("max_show_count", "INTEGER", true, 0, null, 1));
        columnsContents.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, 1));
        columnsContents.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        columnsContents.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", false, 0, null, 1));
        HashSet foreignKeysContents = new HashSet<>(0);
        HashSet indicesContents = new HashSet<>(0);
        TableInfo infoContents = new TableInfo("contents", columnsContents, foreignKeysContents, indicesContents);
        TableInfo existingContents = TableInfo.read(connection, "contents");
        if (!infoContents.equals(existingContents)) {
            return new ValidationResult(false, "contents(de.ralmetra.app.persistence.model.ContentEntity).\n Expected:\n" + infoContents + "\n Found:\n" + existingContents);
        }
        // url is a TEXT column with key position 1, so this table's primary key is not an integer.
        // content_id is recorded as nullable to match the optional link to contents.
        HashMap columnsPodcasts = new HashMap<>(4);
        columnsPodcasts.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        columnsPodcasts.put("content_id", new TableInfo.Column("content_id", "INTEGER", false, 0, null, 1));
        columnsPodcasts.put("icon_url", new TableInfo.Column("icon_url", "TEXT", false, 0, null, 1));
        columnsPodcasts.put("provider_name", new TableInfo.Column("provider_name", "TEXT", true, 0, null, 1));
        HashSet foreignKeysPodcasts = new HashSet<>(1);
        foreignKeysPodcasts.add(new TableInfo.ForeignKey("contents", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"content_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesPodcasts = new HashSet<>(1);
        indicesPodcasts.add(new TableInfo.Index("index_podcasts_content_id", false, Arrays.asList(new String[]{"content_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoPodcasts = new TableInfo("podcasts", columnsPodcasts, foreignKeysPodcasts, indicesPodcasts);
        TableInfo existingPodcasts = TableInfo.read(connection, "podcasts");
        if (!infoPodcasts.equals(existingPodcasts)) {
            return new ValidationResult(false, "podcasts(de.ralmetra.app.persistence.model.PodcastEntity).\n Expected:\n" + infoPodcasts + "\n Found:\n" + existingPodcasts);
        }
        HashMap columnsContentCategoryMappings = new HashMap<>(2);
        columnsContentCategoryMappings.put("content_id", new TableInfo.Column("content_id", "INTEGER", true, 1, null, 1));
        // Key positions 1 and 2 follow the order in PRIMARY KEY(content_id, category). If that
        // order changes in the SQL, these positions must change with it.
        columnsContentCategoryMappings.put("category", new TableInfo.Column("category", "INTEGER", true, 2, null, 1));
        HashSet foreignKeysContentCategoryMappings = new HashSet<>(1);
        foreignKeysContentCategoryMappings.add(new TableInfo.ForeignKey("contents", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"content_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesContentCategoryMappings = new HashSet<>(1);
        indicesContentCategoryMappings.add(new TableInfo.Index("index_content_category_mappings_content_id", false, Arrays.asList(new String[]{"content_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoContentCategoryMappings = new TableInfo("content_category_mappings", columnsContentCategoryMappings, foreignKeysContentCategoryMappings, indicesContentCategoryMappings);
        TableInfo existingContentCategoryMappings = TableInfo.read(connection, "content_category_mappings");
        if (!infoContentCategoryMappings.equals(existingContentCategoryMappings)) {
            return new ValidationResult(false, "content_category_mappings(de.ralmetra.app.persistence.model.ContentCategoryMappingEntity).\n Expected:\n" + infoContentCategoryMappings + "\n Found:\n" + existingContentCategoryMappings);
        }
        HashMap columnsRedeemedCoupons = new HashMap<>(6);
        // The key column is matched by its exact name, couponId. Renaming it in the SQL alone
        // would make this check fail.
        columnsRedeemedCoupons.put("couponId", new TableInfo.Column("couponId", "TEXT", true, 1, null, 1));
        columnsRedeemedCoupons.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columnsRedeemedCoupons.put("brand_logo_url", new TableInfo.Column("brand_logo_url", "TEXT", false, 0, null, 1));
        columnsRedeemedCoupons.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, 1));
        columnsRedeemedCoupons.put("redemption_date", new TableInfo.Column("redemption_date", "INTEGER", true, 0, null, 1));
        columnsRedeemedCoupons.put("amount_saved", new TableInfo.Column("amount_saved", "REAL", true, 0, null, 1));
        HashSet foreignKeysRedeemedCoupons = new HashSet<>(0);
        HashSet indicesRedeemedCoupons = new HashSet<>(0);
        TableInfo infoRedeemedCoupons = new TableInfo("redeemed_coupons", columnsRedeemedCoupons, foreignKeysRedeemedCoupons, indicesRedeemedCoupons);
        TableInfo existingRedeemedCoupons = TableInfo.read(connection, "redeemed_coupons");
        if (!infoRedeemedCoupons.equals(existingRedeemedCoupons)) {
            return new ValidationResult(false, "redeemed_coupons(de.ralmetra.app.persistence.model.RedeemedCouponEntity).\n Expected:\n" + infoRedeemedCoupons + "\n Found:\n" + existingRedeemedCoupons);
        }
        // All three columns are NOT NULL, and no foreign keys or indices are expected. The list_id
        // indices belong to the child tables.
        HashMap columnsShoppingLists = new HashMap<>(3);
        columnsShoppingLists.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsShoppingLists.put("account_id", new TableInfo.Column("account_id", "TEXT", true, 0, null, 1));
        columnsShoppingLists.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        HashSet foreignKeysShoppingLists = new HashSet<>(0);
        HashSet indicesShoppingLists = new HashSet<>(0);
        TableInfo infoShoppingLists = new TableInfo("shopping_lists", columnsShoppingLists, foreignKeysShoppingLists, indicesShoppingLists);
        TableInfo existingShoppingLists = TableInfo.read(connection, "shopping_lists");
        if (!infoShoppingLists.equals(existingShoppingLists)) {
            return new ValidationResult(false, "shopping_lists(de.ralmetra.app.persistence.model.ShoppingListEntity).\n Expected:\n" + infoShoppingLists + "\n Found:\n" + existingShoppingLists);
        }
        HashMap columnsShoppingListPositions = new HashMap<>(11);
        columnsShoppingListPositions.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsShoppingListPositions.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        columnsShoppingListPositions.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        columnsShoppingListPositions.put("eeg_image_url", new TableInfo.Column("eeg_image_url", "TEXT", false, 0, null, 1));
        columnsShoppingListPositions.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        columnsShoppingListPositions.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsShoppingListPositions.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 0, null, 1));
        columnsShoppingListPositions.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, 1));
        columnsShoppingListPositions.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        columnsShoppingListPositions.put("sort_date", new TableInfo.Column("sort_date", "INTEGER", true, 0, null, 1));
        columnsShoppingListPositions.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        HashSet foreignKeysShoppingListPositions = new HashSet<>(1);
        foreignKeysShoppingListPositions.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"id"})));
        // Capacity 2 for the two indices expected on this table.
        HashSet indicesShoppingListPositions = new HashSet<>(2);
        indicesShoppingListPositions.add(new TableInfo.Index("index_shopping_list_positions_list_id", false, Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"ASC"})));
        // unique is true and there are three orders, one per column, mirroring CREATE UNIQUE
        // INDEX. A non-unique index over the same columns would not match.
        indicesShoppingListPositions.add(new TableInfo.Index("index_shopping_list_positions_title_list_id_ean", true, Arrays.asList(new String[]{"title", "list_id", "ean"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo infoShoppingListPositions = new TableInfo("shopping_list_positions", columnsShoppingListPositions, foreignKeysShoppingListPositions, indicesShoppingListPositions);
        TableInfo existingShoppingListPositions = TableInfo.read(connection, "shopping_list_positions");
        if (!infoShoppingListPositions.equals(existingShoppingListPositions)) {
            return new ValidationResult(false, "shopping_list_positions(de.ralmetra.app.persistence.model.ShoppingListPositionEntity).\n Expected:\n" + infoShoppingListPositions + "\n Found:\n" + existingShoppingListPositions);
        }
        // Two indices are expected, as for positions: a plain one on list_id and a unique one on
        // (title, list_id, ean).
        HashMap columnsShoppingListHistoryItems = new HashMap<>(9);
        columnsShoppingListHistoryItems.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsShoppingListHistoryItems.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        columnsShoppingListHistoryItems.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        columnsShoppingListHistoryItems.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        columnsShoppingListHistoryItems.put("eeg_image_url", new TableInfo.Column("eeg_image_url", "TEXT", false, 0, null, 1));
        columnsShoppingListHistoryItems.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        columnsShoppingListHistoryItems.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsShoppingListHistoryItems.put("last_updated", new TableInfo.Column("last_updated", "INTEGER", true, 0, null, 1));
        columnsShoppingListHistoryItems.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysShoppingListHistoryItems = new HashSet<>(1);
        foreignKeysShoppingListHistoryItems.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesShoppingListHistoryItems = new HashSet<>(2);
        indicesShoppingListHistoryItems.add(new TableInfo.Index("index_shopping_list_history_items_list_id", false, Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"ASC"})));
        indicesShoppingListHistoryItems.add(new TableInfo.Index("index_shopping_list_history_items_title_list_id_ean", true, Arrays.asList(new String[]{"title", "list_id", "ean"}), Arrays.asList(new String[]{"ASC", "ASC", "ASC"})));
        TableInfo infoShoppingListHistoryItems = new TableInfo("shopping_list_history_items", columnsShoppingListHistoryItems, foreignKeysShoppingListHistoryItems, indicesShoppingListHistoryItems);
        TableInfo existingShoppingListHistoryItems = TableInfo.read(connection, "shopping_list_history_items");
        if (!infoShoppingListHistoryItems.equals(existingShoppingListHistoryItems)) {
            return new ValidationResult(false, "shopping_list_history_items(de.ralmetra.app.persistence.model.ShoppingListHistoryItemEntity).\n Expected:\n" + infoShoppingListHistoryItems + "\n Found:\n" + existingShoppingListHistoryItems);
        }
        // Only the list_id index is expected here. Any index added to this table in the SQL needs
        // a matching entry in this set.
        HashMap columnsShoppingListAuditTrailObjects = new HashMap<>(9);
        columnsShoppingListAuditTrailObjects.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsShoppingListAuditTrailObjects.put("ean", new TableInfo.Column("ean", "TEXT", false, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("list_id", new TableInfo.Column("list_id", "INTEGER", true, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("origin", new TableInfo.Column("origin", "INTEGER", true, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("quantity", new TableInfo.Column("quantity", "INTEGER", true, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("sort_date", new TableInfo.Column("sort_date", "INTEGER", true, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("sync_pending", new TableInfo.Column("sync_pending", "INTEGER", true, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, 1));
        columnsShoppingListAuditTrailObjects.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, 1));
        HashSet foreignKeysShoppingListAuditTrailObjects = new HashSet<>(1);
        foreignKeysShoppingListAuditTrailObjects.add(new TableInfo.ForeignKey("shopping_lists", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesShoppingListAuditTrailObjects = new HashSet<>(1);
        indicesShoppingListAuditTrailObjects.add(new TableInfo.Index("index_shopping_list_audit_trail_objects_list_id", false, Arrays.asList(new String[]{"list_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoShoppingListAuditTrailObjects = new TableInfo("shopping_list_audit_trail_objects", columnsShoppingListAuditTrailObjects, foreignKeysShoppingListAuditTrailObjects, indicesShoppingListAuditTrailObjects);
        TableInfo existingShoppingListAuditTrailObjects = TableInfo.read(connection, "shopping_list_audit_trail_objects");
        if (!infoShoppingListAuditTrailObjects.equals(existingShoppingListAuditTrailObjects)) {
            return new ValidationResult(false, "shopping_list_audit_trail_objects(de.ralmetra.app.persistence.model.ShoppingListAuditTrailObjectEntity).\n Expected:\n" + infoShoppingListAuditTrailObjects + "\n Found:\n" + existingShoppingListAuditTrailObjects);
        }
        HashMap columnsPromotionImages = new HashMap<>(2);
        // Both columns are key columns, at positions 1 and 2, and both are NOT NULL.
        columnsPromotionImages.put("image_url", new TableInfo.Column("image_url", "TEXT", true, 1, null, 1));
        columnsPromotionImages.put("promotion_ean", new TableInfo.Column("promotion_ean", "TEXT", true, 2, null, 1));
        HashSet foreignKeysPromotionImages = new HashSet<>(1);
        foreignKeysPromotionImages.add(new TableInfo.ForeignKey("promotions", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"promotion_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesPromotionImages = new HashSet<>(1);
        indicesPromotionImages.add(new TableInfo.Index("index_promotion_images_promotion_ean", false, Arrays.asList(new String[]{"promotion_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoPromotionImages = new TableInfo("promotion_images", columnsPromotionImages, foreignKeysPromotionImages, indicesPromotionImages);
        TableInfo existingPromotionImages = TableInfo.read(connection, "promotion_images");
        if (!infoPromotionImages.equals(existingPromotionImages)) {
            return new ValidationResult(false, "promotion_images(de.ralmetra.app.persistence.model.PromotionImageEntity).\n Expected:\n" + infoPromotionImages + "\n Found:\n" + existingPromotionImages);
        }
        // text sits between the two key columns in the map but has key position 0. Positions
        // follow PRIMARY KEY(headline, promotion_ean), not the order of the map or of the columns.
        HashMap columnsPromotionContents = new HashMap<>(3);
        columnsPromotionContents.put("headline", new TableInfo.Column("headline", "TEXT", true, 1, null, 1));
        columnsPromotionContents.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        columnsPromotionContents.put("promotion_ean", new TableInfo.Column("promotion_ean", "TEXT", true, 2, null, 1));
        HashSet foreignKeysPromotionContents = new HashSet<>(1);
        foreignKeysPromotionContents.add(new TableInfo.ForeignKey("promotions", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"promotion_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesPromotionContents = new HashSet<>(1);
        indicesPromotionContents.add(new TableInfo.Index("index_promotion_contents_promotion_ean", false, Arrays.asList(new String[]{"promotion_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoPromotionContents = new TableInfo("promotion_contents", columnsPromotionContents, foreignKeysPromotionContents, indicesPromotionContents);
        TableInfo existingPromotionContents = TableInfo.read(connection, "promotion_contents");
        if (!infoPromotionContents.equals(existingPromotionContents)) {
            return new ValidationResult(false, "promotion_contents(de.ralmetra.app.persistence.model.PromotionContentEntity).\n Expected:\n" + infoPromotionContents + "\n Found:\n" + existingPromotionContents);
        }
        // The capacity of 21 matches the number of columns. The empty sets below follow because
        // promotions declares no foreign keys or indices; its children carry the links.
        HashMap columnsPromotions = new HashMap<>(21);
        columnsPromotions.put("ean", new TableInfo.Column("ean", "TEXT", true, 1, null, 1));
        columnsPromotions.put("basic_price", new TableInfo.Column("basic_price", "TEXT", false, 0, null, 1));
        columnsPromotions.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        columnsPromotions.put("brand_image_url", new TableInfo.Column("brand_image_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("brand_url", new TableInfo.Column("brand_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columnsPromotions.put("eeg_data_sheet_url", new TableInfo.Column("eeg_data_sheet_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("eeg_image_details_url", new TableInfo.Column("eeg_image_details_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("eeg_image_left_url", new TableInfo.Column("eeg_image_left_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("eeg_image_right_url", new TableInfo.Column("eeg_image_right_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        columnsPromotions.put("is_ideenwelt", new TableInfo.Column("is_ideenwelt", "INTEGER", true, 0, null, 1));
        columnsPromotions.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        columnsPromotions.put("online_shop_url", new TableInfo.Column("online_shop_url", "TEXT", false, 0, null, 1));
        columnsPromotions.put("origin", new TableInfo.Column("origin", "TEXT", true, 0, null, 1));
        columnsPromotions.put("original_price", new TableInfo.Column("original_price", "TEXT", false, 0, null, 1));
        columnsPromotions.put("price", new TableInfo.Column("price", "TEXT", false, 0, null, 1));
        columnsPromotions.put("promotion_type", new TableInfo.Column("promotion_type", "INTEGER", true, 0, null, 1));
        columnsPromotions.put("size", new TableInfo.Column("size", "TEXT", false, 0, null, 1));
        columnsPromotions.put("is_super_spar_tipp", new TableInfo.Column("is_super_spar_tipp", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysPromotions = new HashSet<>(0);
        HashSet indicesPromotions = new HashSet<>(0);
        TableInfo infoPromotions = new TableInfo("promotions", columnsPromotions, foreignKeysPromotions, indicesPromotions);
        TableInfo existingPromotions = TableInfo.read(connection, "promotions");
        if (!infoPromotions.equals(existingPromotions)) {
            return new ValidationResult(false, "promotions(de.ralmetra.app.persistence.model.PromotionEntity).\n Expected:\n" + infoPromotions + "\n Found:\n" + existingPromotions);
        }
        // The capacity of 40 matches the number of columns. HashMap order does not matter, since
        // columns are matched by name.
        HashMap columnsCoupons = new HashMap<>(40);
        columnsCoupons.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
        columnsCoupons.put("is_biocide", new TableInfo.Column("is_biocide", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("birthday_splash_url", new TableInfo.Column("birthday_splash_url", "TEXT", false, 0, null, 1));
        columnsCoupons.put("bonus_coupon_description", new TableInfo.Column("bonus_coupon_description", "TEXT", false, 0, null, 1));
        columnsCoupons.put("brand_logo_url", new TableInfo.Column("brand_logo_url", "TEXT", false, 0, null, 1));
        columnsCoupons.put("brand_name", new TableInfo.Column("brand_name", "TEXT", false, 0, null, 1));
        columnsCoupons.put("campaign_id", new TableInfo.Column("campaign_id", "TEXT", false, 0, null, 1));
        columnsCoupons.put("categories", new TableInfo.Column("categories", "TEXT", true, 0, null, 1));
        columnsCoupons.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, 1));
        columnsCoupons.put("ean", new TableInfo.Column("ean", "TEXT", true, 0, null, 1));
        columnsCoupons.put("has_been_seen", new TableInfo.Column("has_been_seen", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsCoupons.put("is_in_wallet", new TableInfo.Column("is_in_wallet", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("is_in_wallet_local", new TableInfo.Column("is_in_wallet_local", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("legal_note", new TableInfo.Column("legal_note", "TEXT", false, 0, null, 1));
        columnsCoupons.put("loaded_at", new TableInfo.Column("loaded_at", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("local_change_date", new TableInfo.Column("local_change_date", "INTEGER", false, 0, null, 1));
        columnsCoupons.put("lottery_tickets", new TableInfo.Column("lottery_tickets", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("lottery_type_id", new TableInfo.Column("lottery_type_id", "INTEGER", false, 0, null, 1));
        columnsCoupons.put("max_redemptions", new TableInfo.Column("max_redemptions", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        columnsCoupons.put("is_only_one_per_wallet", new TableInfo.Column("is_only_one_per_wallet", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("personal_message", new TableInfo.Column("personal_message", "TEXT", false, 0, null, 1));
        columnsCoupons.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("rebate_explanation", new TableInfo.Column("rebate_explanation", "TEXT", false, 0, null, 1));
        columnsCoupons.put("rebate_text", new TableInfo.Column("rebate_text", "TEXT", false, 0, null, 1));
        columnsCoupons.put("rebate_value", new TableInfo.Column("rebate_value", "TEXT", false, 0, null, 1));
        columnsCoupons.put("is_redeemed", new TableInfo.Column("is_redeemed", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("redemptions", new TableInfo.Column("redemptions", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("is_scanned", new TableInfo.Column("is_scanned", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("search_texts", new TableInfo.Column("search_texts", "TEXT", false, 0, null, 1));
        columnsCoupons.put("show_from", new TableInfo.Column("show_from", "INTEGER", false, 0, null, 1));
        columnsCoupons.put("show_to", new TableInfo.Column("show_to", "INTEGER", false, 0, null, 1));
        columnsCoupons.put("store_limit", new TableInfo.Column("store_limit", "TEXT", false, 0, null, 1));
        columnsCoupons.put("sub_title", new TableInfo.Column("sub_title", "TEXT", false, 0, null, 1));
        columnsCoupons.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columnsCoupons.put("is_redeemable_at_pos", new TableInfo.Column("is_redeemable_at_pos", "INTEGER", true, 0, null, 1));
        columnsCoupons.put("is_redeemable_online", new TableInfo.Column("is_redeemable_online", "INTEGER", true, 0, null, 1));
        // The default text "0" repeats DEFAULT 0 from the CREATE statement. Every other column in
        // this table has a null default.
        columnsCoupons.put("is_trigger_sheet", new TableInfo.Column("is_trigger_sheet", "INTEGER", true, 0, "0", 1));
        HashSet foreignKeysCoupons = new HashSet<>(0);
        HashSet indicesCoupons = new HashSet<>(0);
        TableInfo infoCoupons = new TableInfo("coupons", columnsCoupons, foreignKeysCoupons, indicesCoupons);
        TableInfo existingCoupons = TableInfo.read(connection, "coupons");
        if (!infoCoupons.equals(existingCoupons)) {
            return new ValidationResult(false, "coupons(de.ralmetra.app.persistence.model.CouponEntity).\n Expected:\n" + infoCoupons + "\n Found:\n" + existingCoupons);
        }
        // Only coupon_id gets a foreign key below. product_ean is part of the key but links to no
        // other table.
        HashMap columnsCouponProductEanMappings = new HashMap<>(2);
        columnsCouponProductEanMappings.put("coupon_id", new TableInfo.Column("coupon_id", "TEXT", true, 1, null, 1));
        columnsCouponProductEanMappings.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 2, null, 1));
        HashSet foreignKeysCouponProductEanMappings = new HashSet<>(1);
        foreignKeysCouponProductEanMappings.add(new TableInfo.ForeignKey("coupons", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"coupon_id"}), Arrays.asList(new String[]{"id"})));
        HashSet indicesCouponProductEanMappings = new HashSet<>(1);
        indicesCouponProductEanMappings.add(new TableInfo.Index("index_coupon_product_ean_mappings_coupon_id", false, Arrays.asList(new String[]{"coupon_id"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoCouponProductEanMappings = new TableInfo("coupon_product_ean_mappings", columnsCouponProductEanMappings, foreignKeysCouponProductEanMappings, indicesCouponProductEanMappings);
        TableInfo existingCouponProductEanMappings = TableInfo.read(connection, "coupon_product_ean_mappings");
        if (!infoCouponProductEanMappings.equals(existingCouponProductEanMappings)) {
            return new ValidationResult(false, "coupon_product_ean_mappings(de.ralmetra.app.persistence.model.CouponProductEanMappingEntity).\n Expected:\n" + infoCouponProductEanMappings + "\n Found:\n" + existingCouponProductEanMappings);
        }
        // No foreign keys or indices are expected. The link to legals is declared on
        // campaign_legals_mappings, not here.
        HashMap columnsCampaigns = new HashMap<>(19);
        columnsCampaigns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsCampaigns.put("variant_type", new TableInfo.Column("variant_type", "INTEGER", true, 0, null, 1));
        columnsCampaigns.put("collection_type", new TableInfo.Column("collection_type", "INTEGER", true, 0, null, 1));
        columnsCampaigns.put("is_active", new TableInfo.Column("is_active", "INTEGER", true, 0, null, 1));
        columnsCampaigns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("shipment_text", new TableInfo.Column("shipment_text", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("valid_from", new TableInfo.Column("valid_from", "INTEGER", false, 0, null, 1));
        columnsCampaigns.put("valid_to", new TableInfo.Column("valid_to", "INTEGER", false, 0, null, 1));
        columnsCampaigns.put("is_subscribed", new TableInfo.Column("is_subscribed", "INTEGER", true, 0, null, 1));
        columnsCampaigns.put("threshold", new TableInfo.Column("threshold", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("progress_products_sum", new TableInfo.Column("progress_products_sum", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("progress_products_count", new TableInfo.Column("progress_products_count", "INTEGER", false, 0, null, 1));
        columnsCampaigns.put("progress_receipts_sum", new TableInfo.Column("progress_receipts_sum", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("coupon_ean", new TableInfo.Column("coupon_ean", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("promo_code", new TableInfo.Column("promo_code", "TEXT", false, 0, null, 1));
        columnsCampaigns.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, 1));
        columnsCampaigns.put("is_highlight", new TableInfo.Column("is_highlight", "INTEGER", true, 0, null, 1));
        HashSet foreignKeysCampaigns = new HashSet<>(0);
        HashSet indicesCampaigns = new HashSet<>(0);
        TableInfo infoCampaigns = new TableInfo("campaigns", columnsCampaigns, foreignKeysCampaigns, indicesCampaigns);
        TableInfo existingCampaigns = TableInfo.read(connection, "campaigns");
        if (!infoCampaigns.equals(existingCampaigns)) {
            return new ValidationResult(false, "campaigns(de.ralmetra.app.persistence.model.CampaignEntity).\n Expected:\n" + infoCampaigns + "\n Found:\n" + existingCampaigns);
        }
        HashMap columnsLegals = new HashMap<>(5);
        columnsLegals.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        columnsLegals.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        // context has key position 2 after id's 1. Together they form the composite key (id,
        // context) that the mapping table's two-column foreign key targets.
        columnsLegals.put("context", new TableInfo.Column("context", "INTEGER", true, 2, null, 1));
        columnsLegals.put("headline", new TableInfo.Column("headline", "TEXT", true, 0, null, 1));
        columnsLegals.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, 1));
        HashSet foreignKeysLegals = new HashSet<>(0);
        HashSet indicesLegals = new HashSet<>(0);
        TableInfo infoLegals = new TableInfo("legals", columnsLegals, foreignKeysLegals, indicesLegals);
        TableInfo existingLegals = TableInfo.read(connection, "legals");
        if (!infoLegals.equals(existingLegals)) {
            return new ValidationResult(false, "legals(de.ralmetra.app.persistence.model.LegalsEntity).\n Expected:\n" + infoLegals + "\n Found:\n" + existingLegals);
        }
        // All three columns form the key, at positions 1 to 3, so one campaign can link to the
        // same legals id under several contexts.
        HashMap columnsCampaignLegalsMappings = new HashMap<>(3);
        columnsCampaignLegalsMappings.put("campaign_id", new TableInfo.Column("campaign_id", "INTEGER", true, 1, null, 1));
        columnsCampaignLegalsMappings.put("legals_id", new TableInfo.Column("legals_id", "INTEGER", true, 2, null, 1));
        columnsCampaignLegalsMappings.put("legals_context", new TableInfo.Column("legals_context", "INTEGER", true, 3, null, 1));
        HashSet foreignKeysCampaignLegalsMappings = new HashSet<>(2);
        foreignKeysCampaignLegalsMappings.add(new TableInfo.ForeignKey("campaigns", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"campaign_id"}), Arrays.asList(new String[]{"id"})));
        // Child and parent columns pair up by position: legals_id with id, and legals_context with
        // context. The two lists must keep the same order.
        foreignKeysCampaignLegalsMappings.add(new TableInfo.ForeignKey("legals", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"legals_id", "legals_context"}), Arrays.asList(new String[]{"id", "context"})));
        HashSet indicesCampaignLegalsMappings = new HashSet<>(2);
        indicesCampaignLegalsMappings.add(new TableInfo.Index("index_campaign_legals_mappings_campaign_id", false, Arrays.asList(new String[]{"campaign_id"}), Arrays.asList(new String[]{"ASC"})));
        indicesCampaignLegalsMappings.add(new TableInfo.Index("index_campaign_legals_mappings_legals_id_legals_context", false, Arrays.asList(new String[]{"legals_id", "legals_context"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo infoCampaignLegalsMappings = new TableInfo("campaign_legals_mappings", columnsCampaignLegalsMappings, foreignKeysCampaignLegalsMappings, indicesCampaignLegalsMappings);
        TableInfo existingCampaignLegalsMappings = TableInfo.read(connection, "campaign_legals_mappings");
        if (!infoCampaignLegalsMappings.equals(existingCampaignLegalsMappings)) {
            return new ValidationResult(false, "campaign_legals_mappings(de.ralmetra.app.persistence.model.CampaignLegalsMappingEntity).\n Expected:\n" + infoCampaignLegalsMappings + "\n Found:\n" + existingCampaignLegalsMappings);
        }
        // The capacity of 21 matches the number of columns. The six tables that reference products
        // declare those links, so the sets below are empty.
        HashMap columnsProducts = new HashMap<>(21);
        columnsProducts.put("ean", new TableInfo.Column("ean", "TEXT", true, 1, null, 1));
        columnsProducts.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsProducts.put("shop_url", new TableInfo.Column("shop_url", "TEXT", true, 0, null, 1));
        columnsProducts.put("variants_not_selectable_description", new TableInfo.Column("variants_not_selectable_description", "TEXT", false, 0, null, 1));
        columnsProducts.put("dan", new TableInfo.Column("dan", "TEXT", true, 0, null, 1));
        columnsProducts.put("alcoholic_strength", new TableInfo.Column("alcoholic_strength", "TEXT", false, 0, null, 1));
        columnsProducts.put("order_amount_step_size", new TableInfo.Column("order_amount_step_size", "INTEGER", true, 0, null, 1));
        columnsProducts.put("order_amount_min", new TableInfo.Column("order_amount_min", "INTEGER", true, 0, null, 1));
        columnsProducts.put("order_amount_max", new TableInfo.Column("order_amount_max", "INTEGER", true, 0, null, 1));
        columnsProducts.put("packaging_unit", new TableInfo.Column("packaging_unit", "TEXT", false, 0, null, 1));
        columnsProducts.put("additional_text", new TableInfo.Column("additional_text", "TEXT", false, 0, null, 1));
        columnsProducts.put("sales_channel", new TableInfo.Column("sales_channel", "TEXT", true, 0, null, 1));
        columnsProducts.put("is_shippable_to_store", new TableInfo.Column("is_shippable_to_store", "INTEGER", true, 0, null, 1));
        // rateable is expected with default text "1", the same as DEFAULT 1 in the CREATE
        // statement.
        columnsProducts.put("rateable", new TableInfo.Column("rateable", "INTEGER", true, 0, "1", 1));
        columnsProducts.put("average_rating", new TableInfo.Column("average_rating", "REAL", true, 0, null, 1));
        columnsProducts.put("rating_quantity", new TableInfo.Column("rating_quantity", "INTEGER", true, 0, null, 1));
        columnsProducts.put("brand_name", new TableInfo.Column("brand_name", "TEXT", true, 0, null, 1));
        columnsProducts.put("brand_url", new TableInfo.Column("brand_url", "TEXT", true, 0, null, 1));
        columnsProducts.put("shipping_option_type", new TableInfo.Column("shipping_option_type", "TEXT", false, 0, null, 1));
        columnsProducts.put("shipping_option_cost", new TableInfo.Column("shipping_option_cost", "REAL", false, 0, null, 1));
        columnsProducts.put("energy_efficiency_icon_url", new TableInfo.Column("energy_efficiency_icon_url", "TEXT", false, 0, null, 1));
        HashSet foreignKeysProducts = new HashSet<>(0);
        HashSet indicesProducts = new HashSet<>(0);
        TableInfo infoProducts = new TableInfo("products", columnsProducts, foreignKeysProducts, indicesProducts);
        TableInfo existingProducts = TableInfo.read(connection, "products");
        if (!infoProducts.equals(existingProducts)) {
            return new ValidationResult(false, "products(de.ralmetra.app.persistence.model.ProductEntity).\n Expected:\n" + infoProducts + "\n Found:\n" + existingProducts);
        }
        // Three NOT NULL TEXT columns, keyed by ean, with no foreign keys or indices.
        HashMap columnsProductColorVariants = new HashMap<>(3);
        columnsProductColorVariants.put("ean", new TableInfo.Column("ean", "TEXT", true, 1, null, 1));
        columnsProductColorVariants.put("color", new TableInfo.Column("color", "TEXT", true, 0, null, 1));
        columnsProductColorVariants.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        HashSet foreignKeysProductColorVariants = new HashSet<>(0);
        HashSet indicesProductColorVariants = new HashSet<>(0);
        TableInfo infoProductColorVariants = new TableInfo("product_color_variants", columnsProductColorVariants, foreignKeysProductColorVariants, indicesProductColorVariants);
        TableInfo existingProductColorVariants = TableInfo.read(connection, "product_color_variants");
        if (!infoProductColorVariants.equals(existingProductColorVariants)) {
            return new ValidationResult(false, "product_color_variants(de.ralmetra.app.persistence.model.ProductColorVariantEntity).\n Expected:\n" + infoProductColorVariants + "\n Found:\n" + existingProductColorVariants);
        }
        HashMap columnsProductColorVariantMappings = new HashMap<>(3);
        columnsProductColorVariantMappings.put("variant_ean", new TableInfo.Column("variant_ean", "TEXT", true, 1, null, 1));
        columnsProductColorVariantMappings.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 2, null, 1));
        columnsProductColorVariantMappings.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        // Two foreign keys are expected, one to each side of the link, and both are CASCADE on
        // delete.
        HashSet foreignKeysProductColorVariantMappings = new HashSet<>(2);
        foreignKeysProductColorVariantMappings.add(new TableInfo.ForeignKey("product_color_variants", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"variant_ean"}), Arrays.asList(new String[]{"ean"})));
        foreignKeysProductColorVariantMappings.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesProductColorVariantMappings = new HashSet<>(2);
        indicesProductColorVariantMappings.add(new TableInfo.Index("index_product_color_variant_mappings_variant_ean", false, Arrays.asList(new String[]{"variant_ean"}), Arrays.asList(new String[]{"ASC"})));
        indicesProductColorVariantMappings.add(new TableInfo.Index("index_product_color_variant_mappings_product_ean", false, Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoProductColorVariantMappings = new TableInfo("product_color_variant_mappings", columnsProductColorVariantMappings, foreignKeysProductColorVariantMappings, indicesProductColorVariantMappings);
        TableInfo existingProductColorVariantMappings = TableInfo.read(connection, "product_color_variant_mappings");
        if (!infoProductColorVariantMappings.equals(existingProductColorVariantMappings)) {
            return new ValidationResult(false, "product_color_variant_mappings(de.ralmetra.app.persistence.model.ProductColorVariantMappingEntity).\n Expected:\n" + infoProductColorVariantMappings + "\n Found:\n" + existingProductColorVariantMappings);
        }
        HashMap columnsProductDisruptors = new HashMap<>(3);
        columnsProductDisruptors.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
        columnsProductDisruptors.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsProductDisruptors.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 2, null, 1));
        HashSet foreignKeysProductDisruptors = new HashSet<>(1);
        // Here the ON DELETE action is NO ACTION, matching the CREATE text. This is the only
        // foreign key in the schema that does not cascade on delete.
        foreignKeysProductDisruptors.add(new TableInfo.ForeignKey("products", "NO ACTION", "NO ACTION", Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesProductDisruptors = new HashSet<>(1);
        indicesProductDisruptors.add(new TableInfo.Index("index_product_disruptors_product_ean", false, Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoProductDisruptors = new TableInfo("product_disruptors", columnsProductDisruptors, foreignKeysProductDisruptors, indicesProductDisruptors);
        TableInfo existingProductDisruptors = TableInfo.read(connection, "product_disruptors");
        if (!infoProductDisruptors.equals(existingProductDisruptors)) {
            return new ValidationResult(false, "product_disruptors(de.ralmetra.app.persistence.model.ProductDisruptorEntity).\n Expected:\n" + infoProductDisruptors + "\n Found:\n" + existingProductDisruptors);
        }
        HashMap columnsProductLegalProperties = new HashMap<>(6);
        columnsProductLegalProperties.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        columnsProductLegalProperties.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, 1));
        columnsProductLegalProperties.put("popup_text", new TableInfo.Column("popup_text", "TEXT", false, 0, null, 1));
        // type holds key position 1 and product_ean position 2, even though name is listed first.
        // name is nullable and outside the key.
        columnsProductLegalProperties.put("type", new TableInfo.Column("type", "TEXT", true, 1, null, 1));
        columnsProductLegalProperties.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsProductLegalProperties.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 2, null, 1));
        HashSet foreignKeysProductLegalProperties = new HashSet<>(1);
        foreignKeysProductLegalProperties.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesProductLegalProperties = new HashSet<>(1);
        indicesProductLegalProperties.add(new TableInfo.Index("index_product_legal_properties_product_ean", false, Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoProductLegalProperties = new TableInfo("product_legal_properties", columnsProductLegalProperties, foreignKeysProductLegalProperties, indicesProductLegalProperties);
        TableInfo existingProductLegalProperties = TableInfo.read(connection, "product_legal_properties");
        if (!infoProductLegalProperties.equals(existingProductLegalProperties)) {
            return new ValidationResult(false, "product_legal_properties(de.ralmetra.app.persistence.model.ProductLegalPropertyEntity).\n Expected:\n" + infoProductLegalProperties + "\n Found:\n" + existingProductLegalProperties);
        }
        // Key positions 1 and 2 mirror PRIMARY KEY(url, product_ean). alt_text and note are
        // nullable.
        HashMap columnsProductRemoteImages = new HashMap<>(5);
        columnsProductRemoteImages.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        columnsProductRemoteImages.put("alt_text", new TableInfo.Column("alt_text", "TEXT", false, 0, null, 1));
        columnsProductRemoteImages.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, 1));
        columnsProductRemoteImages.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsProductRemoteImages.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 2, null, 1));
        HashSet foreignKeysProductRemoteImages = new HashSet<>(1);
        foreignKeysProductRemoteImages.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesProductRemoteImages = new HashSet<>(1);
        indicesProductRemoteImages.add(new TableInfo.Index("index_product_remote_images_product_ean", false, Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoProductRemoteImages = new TableInfo("product_remote_images", columnsProductRemoteImages, foreignKeysProductRemoteImages, indicesProductRemoteImages);
        TableInfo existingProductRemoteImages = TableInfo.read(connection, "product_remote_images");
        if (!infoProductRemoteImages.equals(existingProductRemoteImages)) {
            return new ValidationResult(false, "product_remote_images(de.ralmetra.app.persistence.model.ProductRemoteImageEntity).\n Expected:\n" + infoProductRemoteImages + "\n Found:\n" + existingProductRemoteImages);
        }
        HashMap columnsProductTextAssets = new HashMap<>(5);
        columnsProductTextAssets.put("url", new TableInfo.Column("url", "TEXT", true, 1, null, 1));
        columnsProductTextAssets.put("alt_text", new TableInfo.Column("alt_text", "TEXT", false, 0, null, 1));
        columnsProductTextAssets.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsProductTextAssets.put("text_title", new TableInfo.Column("text_title", "TEXT", true, 2, null, 1));
        // Key positions run 1 to 3 for url, text_title and text_ean, because url comes first in
        // PRIMARY KEY(url, text_title, text_ean).
        columnsProductTextAssets.put("text_ean", new TableInfo.Column("text_ean", "TEXT", true, 3, null, 1));
        HashSet foreignKeysProductTextAssets = new HashSet<>(1);
        // Child columns (text_title, text_ean) pair with the parent columns (title, product_ean)
        // of product_texts.
        foreignKeysProductTextAssets.add(new TableInfo.ForeignKey("product_texts", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"text_title", "text_ean"}), Arrays.asList(new String[]{"title", "product_ean"})));
        HashSet indicesProductTextAssets = new HashSet<>(1);
        indicesProductTextAssets.add(new TableInfo.Index("index_product_text_assets_text_title_text_ean", false, Arrays.asList(new String[]{"text_title", "text_ean"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo infoProductTextAssets = new TableInfo("product_text_assets", columnsProductTextAssets, foreignKeysProductTextAssets, indicesProductTextAssets);
        TableInfo existingProductTextAssets = TableInfo.read(connection, "product_text_assets");
        if (!infoProductTextAssets.equals(existingProductTextAssets)) {
            return new ValidationResult(false, "product_text_assets(de.ralmetra.app.persistence.model.ProductTextAssetEntity).\n Expected:\n" + infoProductTextAssets + "\n Found:\n" + existingProductTextAssets);
        }
        // Same layout as the assets check, with text in key position 1 instead of url.
        HashMap columnsProductTextContents = new HashMap<>(4);
        columnsProductTextContents.put("text", new TableInfo.Column("text", "TEXT", true, 1, null, 1));
        columnsProductTextContents.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsProductTextContents.put("text_title", new TableInfo.Column("text_title", "TEXT", true, 2, null, 1));
        columnsProductTextContents.put("text_ean", new TableInfo.Column("text_ean", "TEXT", true, 3, null, 1));
        HashSet foreignKeysProductTextContents = new HashSet<>(1);
        foreignKeysProductTextContents.add(new TableInfo.ForeignKey("product_texts", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"text_title", "text_ean"}), Arrays.asList(new String[]{"title", "product_ean"})));
        HashSet indicesProductTextContents = new HashSet<>(1);
        indicesProductTextContents.add(new TableInfo.Index("index_product_text_contents_text_title_text_ean", false, Arrays.asList(new String[]{"text_title", "text_ean"}), Arrays.asList(new String[]{"ASC", "ASC"})));
        TableInfo infoProductTextContents = new TableInfo("product_text_contents", columnsProductTextContents, foreignKeysProductTextContents, indicesProductTextContents);
        TableInfo existingProductTextContents = TableInfo.read(connection, "product_text_contents");
        if (!infoProductTextContents.equals(existingProductTextContents)) {
            return new ValidationResult(false, "product_text_contents(de.ralmetra.app.persistence.model.ProductTextContentEntity).\n Expected:\n" + infoProductTextContents + "\n Found:\n" + existingProductTextContents);
        }
        // title and product_ean hold key positions 1 and 2. They form the pair that both composite
        // foreign keys pointing at this table use.
        HashMap columnsProductTexts = new HashMap<>(6);
        columnsProductTexts.put("title", new TableInfo.Column("title", "TEXT", true, 1, null, 1));
        columnsProductTexts.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 2, null, 1));
        columnsProductTexts.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, 1));
        columnsProductTexts.put("sort_index", new TableInfo.Column("sort_index", "INTEGER", true, 0, null, 1));
        columnsProductTexts.put("is_completely_visible_by_default", new TableInfo.Column("is_completely_visible_by_default", "INTEGER", true, 0, null, 1));
        columnsProductTexts.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, 1));
        HashSet foreignKeysProductTexts = new HashSet<>(1);
        foreignKeysProductTexts.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesProductTexts = new HashSet<>(1);
        indicesProductTexts.add(new TableInfo.Index("index_product_texts_product_ean", false, Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoProductTexts = new TableInfo("product_texts", columnsProductTexts, foreignKeysProductTexts, indicesProductTexts);
        TableInfo existingProductTexts = TableInfo.read(connection, "product_texts");
        if (!infoProductTexts.equals(existingProductTexts)) {
            return new ValidationResult(false, "product_texts(de.ralmetra.app.persistence.model.ProductTextEntity).\n Expected:\n" + infoProductTexts + "\n Found:\n" + existingProductTexts);
        }
        // No foreign keys or indices are expected. ean is the only key column.
        HashMap columnsSearchDatas = new HashMap<>(8);
        columnsSearchDatas.put("ean", new TableInfo.Column("ean", "TEXT", true, 1, null, 1));
        columnsSearchDatas.put("brand", new TableInfo.Column("brand", "TEXT", false, 0, null, 1));
        columnsSearchDatas.put("flags", new TableInfo.Column("flags", "INTEGER", true, 0, null, 1));
        columnsSearchDatas.put("image_url", new TableInfo.Column("image_url", "TEXT", false, 0, null, 1));
        columnsSearchDatas.put("is_load_details", new TableInfo.Column("is_load_details", "INTEGER", true, 0, null, 1));
        columnsSearchDatas.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
        columnsSearchDatas.put("search_text", new TableInfo.Column("search_text", "TEXT", false, 0, null, 1));
        columnsSearchDatas.put("wpt_name", new TableInfo.Column("wpt_name", "TEXT", false, 0, null, 1));
        HashSet foreignKeysSearchDatas = new HashSet<>(0);
        HashSet indicesSearchDatas = new HashSet<>(0);
        TableInfo infoSearchDatas = new TableInfo("search_datas", columnsSearchDatas, foreignKeysSearchDatas, indicesSearchDatas);
        TableInfo existingSearchDatas = TableInfo.read(connection, "search_datas");
        if (!infoSearchDatas.equals(existingSearchDatas)) {
            return new ValidationResult(false, "search_datas(de.ralmetra.app.persistence.model.SearchDataEntity).\n Expected:\n" + infoSearchDatas + "\n Found:\n" + existingSearchDatas);
        }
        HashMap columnsCategories = new HashMap<>(5);
        columnsCategories.put("code", new TableInfo.Column("code", "TEXT", true, 1, null, 1));
        columnsCategories.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        columnsCategories.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, 1));
        // visible is expected with default text "0", matching DEFAULT 0 in the CREATE statement.
        columnsCategories.put("visible", new TableInfo.Column("visible", "INTEGER", true, 0, "0", 1));
        columnsCategories.put("product_ean", new TableInfo.Column("product_ean", "TEXT", true, 0, null, 1));
        HashSet foreignKeysCategories = new HashSet<>(1);
        foreignKeysCategories.add(new TableInfo.ForeignKey("products", "CASCADE", "NO ACTION", Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ean"})));
        HashSet indicesCategories = new HashSet<>(1);
        indicesCategories.add(new TableInfo.Index("index_categories_product_ean", false, Arrays.asList(new String[]{"product_ean"}), Arrays.asList(new String[]{"ASC"})));
        TableInfo infoCategories = new TableInfo("categories", columnsCategories, foreignKeysCategories, indicesCategories);
        TableInfo existingCategories = TableInfo.read(connection, "categories");
        if (!infoCategories.equals(existingCategories)) {
            return new ValidationResult(false, "categories(de.ralmetra.app.persistence.model.CategoryEntity).\n Expected:\n" + infoCategories + "\n Found:\n" + existingCategories);
        }
        // Reached only after all 35 tables have matched. A valid result carries no message.
        return new ValidationResult(true, null);
    }
}
