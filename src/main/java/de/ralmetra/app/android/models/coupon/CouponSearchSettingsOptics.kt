package de.ralmetra.app.android.models.coupon

import arrow.optics.Lens

// The optics arrow's @optics processor generates for CouponSearchSettings (the compiled getter and
// setter lambdas of these lenses are the CouponSearchSettings*Getter/*Setter classes beside this
// file). Written in the generated shape: ui/cart/CartSwitchFunction
// uses the category/channel lenses inside arrow.optics.Copy.

val CouponSearchSettings.Companion.searchText: Lens<CouponSearchSettings, String>
    get() = Lens(CouponSearchSettingsSearchTextGetter(), CouponSearchSettingsSearchTextSetter())

val CouponSearchSettings.Companion.sorting: Lens<CouponSearchSettings, CouponSorting>
    get() = Lens(CouponSearchSettingsSortingGetter(), CouponSearchSettingsSortingSetter())

val CouponSearchSettings.Companion.categoryFilters: Lens<CouponSearchSettings, List<CouponCategory>>
    get() = Lens(CouponSearchSettingsCategoryFiltersGetter(), CouponSearchSettingsCategoryFiltersSetter())

val CouponSearchSettings.Companion.redemptionChannels: Lens<CouponSearchSettings, List<CouponRedemptionChannel>>
    get() = Lens(CouponSearchSettingsRedemptionChannelsGetter(), CouponSearchSettingsRedemptionChannelsSetter())
