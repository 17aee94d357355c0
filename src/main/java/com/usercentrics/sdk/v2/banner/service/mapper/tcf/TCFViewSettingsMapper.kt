/*
 * Builds the complete TCF consent banner view model, with a first layer and a second layer, from
 * settings, TCF data, categories, services and ad tech providers. The constructor creates one
 * first-layer mapper and one second-layer mapper. buildViewSettings then reads data, flags, helper
 * cards and switch settings back from those mappers. It assembles headers, footers and card
 * sections in a fixed order. Sections with nothing to show are dropped, so the UI gets only
 * populated sections. The result combines the customization, merged labels and both layer
 * settings.
 */
package com.usercentrics.sdk.v2.banner.service.mapper.tcf

import com.usercentrics.sdk.AdTechProvider
import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.UsercentricsMaps
import com.usercentrics.sdk.extensions.nullIfBlank
import com.usercentrics.sdk.models.settings.FirstLayerButtonLabels
import com.usercentrics.sdk.models.settings.LegacyPoweredBy
import com.usercentrics.sdk.models.settings.LegacyService
import com.usercentrics.sdk.models.settings.PredefinedUIButtonType
import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUICardUISection
import com.usercentrics.sdk.models.settings.PredefinedUICategoriesContent
import com.usercentrics.sdk.models.settings.PredefinedUIControllerIDSettings
import com.usercentrics.sdk.models.settings.PredefinedUICustomization
import com.usercentrics.sdk.models.settings.PredefinedUIFirstLayerHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIFooterButton
import com.usercentrics.sdk.models.settings.PredefinedUIFooterSettings
import com.usercentrics.sdk.models.settings.PredefinedUIHyperlinkServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUILabels
import com.usercentrics.sdk.models.settings.PredefinedUILanguage
import com.usercentrics.sdk.models.settings.PredefinedUILanguageSettings
import com.usercentrics.sdk.models.settings.PredefinedUILink
import com.usercentrics.sdk.models.settings.PredefinedUILinkType
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeVendorDetails
import com.usercentrics.sdk.models.settings.PredefinedUISecondLayerHeaderSettings
import com.usercentrics.sdk.models.settings.PredefinedUIServiceContentSection
import com.usercentrics.sdk.models.settings.PredefinedUIServiceDetails
import com.usercentrics.sdk.models.settings.PredefinedUIServicesCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIServicesContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleServiceContent
import com.usercentrics.sdk.models.settings.PredefinedUISingleServiceCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISwitchSettingsUI
import com.usercentrics.sdk.models.settings.PredefinedUITabSettings
import com.usercentrics.sdk.models.settings.PredefinedUIURLs
import com.usercentrics.sdk.models.settings.PredefinedUIViewSettings
import com.usercentrics.sdk.models.settings.ServicesIdStrategy
import com.usercentrics.sdk.models.settings.TCFHolder
import com.usercentrics.sdk.models.settings.UCUIFirstLayerSettings
import com.usercentrics.sdk.models.settings.UCUISecondLayerSettings
import com.usercentrics.sdk.models.tcf.TCFLabels
import com.usercentrics.sdk.services.tcf.interfaces.TCFData
import com.usercentrics.sdk.v2.banner.service.mapper.FooterButtonLayoutMapper
import com.usercentrics.sdk.v2.banner.service.mapper.PoweredByMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.TCFStorageInformationHolder
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.TCFStorageInformationMapper
import com.usercentrics.sdk.v2.banner.service.mapper.tcf.storageinfo.vendorUrl
import com.usercentrics.sdk.v2.settings.data.FirstLayerCloseOption
import com.usercentrics.sdk.v2.settings.data.FirstLayerLogoPosition
import com.usercentrics.sdk.v2.settings.data.UsercentricsCategory
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import com.usercentrics.tcf.core.model.ConsentLanguages

/**
 * Holds the inputs and two layer mappers, and turns them into a PredefinedUIViewSettings on each
 * call to buildViewSettings. The constructor does no mapping beyond creating the two mappers.
 * tcfData, localization, controllerId, categories, services and adTechProviders are not kept as
 * fields here. They are passed to the layer mappers and read back from them later.
 */
internal class TCFViewSettingsMapper(
    private val customization: PredefinedUICustomization,
    private val labels: TCFLabels,
    tcfData: TCFData,
    private val settings: UsercentricsSettings,
    localization: LegalBasisLocalization,
    controllerId: String,
    categories: List<UsercentricsCategory>,
    services: List<LegacyService>,
    adTechProviders: List<AdTechProvider>?,
) {

    /**
     * Source of the first-layer data, settings, customization, categories and services. It also
     * supplies savingEnabled and the helpers that build stack cards and card sections.
     */
    private val firstLayerMapper = TCFFirstLayerMapper(settings, tcfData, customization, categories, services)

    /**
     * Receives every constructor input, so the second layer reads its data, localization,
     * controller ID and ad tech providers from this mapper rather than from the constructor
     * arguments.
     */
    private val secondLayerMapper = TCFSecondLayerMapper(
        customization = customization,
        labels = labels,
        tcfData = tcfData,
        settings = settings,
        localization = localization,
        controllerId = controllerId,
        categories = categories,
        services = services,
        adTechProviders = adTechProviders
    )

    /**
     * Builds both layers in one pass. Each run block is self-contained: the first layer reads only
     * from firstLayerMapper, and the second only from secondLayerMapper. Calling this without a
     * tcf2 block in the settings throws at the first non-null assertion.
     */
    fun buildViewSettings(): PredefinedUIViewSettings {
        // The non-null assertion throws NullPointerException for settings without a tcf2 block, so
        // this builder is only usable with TCF settings.
        val tcf2 = settings.tcf2!!

        // This local shadows the labels property. That is why the TCF labels below must be reached
        // through this.labels.
        val labels = FirstLayerButtonLabels(
            accept = tcf2.buttonsAcceptAllLabel,
            deny = tcf2.buttonsDenyAllLabel,
            more = tcf2.linksManageSettingsLabel,
            save = tcf2.buttonsSaveLabel
        )

        // Keeps the general, service and aria labels from the TCF labels and swaps in only the
        // first-layer button texts built above.
        val defaultLabels = this.labels.defaultLabels
        val displayLabels = PredefinedUILabels(
            defaultLabels.general,
            defaultLabels.service,
            labels,
            defaultLabels.ariaLabels
        )

        // FIRST LAYER
        val savingEnabled = firstLayerMapper.savingEnabled
        // The first layer reads its data and settings back from the mapper, not from the
        // constructor arguments.
        val firstLayerData = firstLayerMapper.tcfData
        val firstLayerSource = firstLayerMapper.settings
        val mobileVariant = firstLayerSource.tcf2?.firstLayerMobileVariant ?: UCUIFirstLayerSettings.defaultMobileVariant
        val usercentricsLabels = firstLayerSource.labels
        val firstTcf2 = firstLayerSource.tcf2!!
        val manageSettingsLabel = firstTcf2.linksManageSettingsLabel

        // Manage settings shows either as a header link here or as a footer button further down.
        // Both depend on the same manageSettingsAsButton() call, so at most one of them is built.
        val linkMoreInformation = if (!firstLayerMapper.manageSettingsAsButton()) {
            PredefinedUILink(
                manageSettingsLabel,
                null,
                PredefinedUILinkType.MANAGE_SETTINGS,
                UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK
            )
        } else null
        val linkVendorList = PredefinedUILink(
            firstTcf2.linksVendorListLinkLabel,
            null,
            PredefinedUILinkType.VENDOR_LIST,
            UsercentricsAnalyticsEventType.MORE_INFORMATION_LINK
        )
        // Link order is privacy policy, imprint, manage settings, vendor list. The null
        // manage-settings link is dropped by listOfNotNull, and any link flagged hidden by
        // legalLink is then filtered out.
        val links = listOfNotNull(
            PredefinedUILink.legalLink(
                UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                usercentricsLabels.privacyPolicyLinkText,
                firstLayerSource.privacyPolicyUrl
            ),
            PredefinedUILink.legalLink(
                UsercentricsAnalyticsEventType.IMPRINT_LINK,
                usercentricsLabels.imprintLinkText,
                firstLayerSource.imprintUrl
            ),
            linkMoreInformation,
            linkVendorList
        ).filterNot { it.hidden }

        // Joins up to four configured texts in order. Texts are trimmed and skipped when
        // nullIfBlank yields null. The first three are separated by one space, and the extra
        // description by an HTML double line break. For example, "We work with %VENDOR_COUNT%
        // partners." with 42 vendors, plus note "See details.", gives "We work with 42 partners.
        // See details.".
        val firstLayerDescription = run {
            val n = firstLayerData.totalVendorsCount
            val builder = StringBuilder()

            firstTcf2.firstLayerDescription?.let { r ->
                r.trim().nullIfBlank()?.let {
                    // Only the main description has the vendor-count placeholder replaced. The
                    // same placeholder in the additional info or note stays as literal text.
                    builder.append(it.replace("%VENDOR_COUNT%", n.toString()))
                }
            }
            firstTcf2.firstLayerAdditionalInfo?.let { r ->
                r.trim().nullIfBlank()?.let {
                    if (builder.isNotEmpty()) builder.append(" ")
                    builder.append(it)
                }
            }
            firstTcf2.firstLayerAdditionalNote?.let { r ->
                r.trim().nullIfBlank()?.let {
                    if (builder.isNotEmpty()) builder.append(" ")
                    builder.append(it)
                }
            }
            // The extra description is added only when its show flag is set. The flag alone is not
            // enough: a null or whitespace-only text adds nothing.
            val dpsDescription = (firstTcf2.firstLayerExtraDescription ?: "").trim()
            if (firstTcf2.firstLayerShowExtraDescription && !dpsDescription.isBlank()) {
                // The separator is written only when earlier text exists, so a banner showing only
                // the extra description does not start with line breaks.
                if (builder.isNotEmpty()) builder.append("<br><br>")
                builder.append(dpsDescription)
            }
            return@run builder.toString()
        }

        // Assembles the first layer as header, footer and card sections. Every value here comes
        // from firstLayerMapper, and savingEnabled decides whether cards get switches and a save
        // button.
        val uCUIFirstLayerSettings = run {
            val firstLayer = firstLayerSource.firstLayer
            // The close-icon flag is three-valued: null when the first layer or its close option
            // is missing, true only for the ICON option, and false for any other option.
            val headerSettings = PredefinedUIFirstLayerHeaderSettings(
                firstTcf2.firstLayerTitle,
                null,
                firstLayerDescription,
                links,
                firstLayer?.logoPosition ?: TCFFirstLayerMapper.defaultLogoPosition,
                firstLayerSource.customization?.logoUrl,
                null,
                firstLayer?.closeOption?.let { it == FirstLayerCloseOption.ICON },
                usercentricsLabels.closeLabel,
            )

            // Collects up to four candidate buttons and lets FooterButtonLayoutMapper split them
            // into two rows. Accept all is always present. Manage settings, save and deny all are
            // null, and so left out, when their conditions are false.
            val footerSettings = run {
                val firstLayerCustomization = firstLayerMapper.customization
                val colors = firstLayerCustomization.color
                // Null labels become empty strings so the button can still be built. The colors
                // come from the first-layer customization, not from the class-level customization.
                val settingsFooterButton = if (firstLayerMapper.manageSettingsAsButton()) PredefinedUIFooterButton(
                    manageSettingsLabel.orEmpty(),
                    PredefinedUIButtonType.MANAGE_SETTINGS,
                    colors.manageButton
                ) else null
                val saveSettingsFooterButton = if (savingEnabled) PredefinedUIFooterButton(
                    firstTcf2.buttonsSaveLabel.orEmpty(),
                    PredefinedUIButtonType.SAVE_SETTINGS,
                    colors.saveButton
                ) else null
                val denyAllFooterButton = if (firstLayerMapper.showDenyAllButton()) PredefinedUIFooterButton(
                    firstTcf2.buttonsDenyAllLabel.orEmpty(),
                    PredefinedUIButtonType.DENY_ALL,
                    colors.denyAllButton
                ) else null
                val acceptAllFooterButton = PredefinedUIFooterButton(
                    firstTcf2.buttonsAcceptAllLabel.orEmpty(),
                    PredefinedUIButtonType.ACCEPT_ALL,
                    colors.acceptAllButton
                )
                val mapper = FooterButtonLayoutMapper(
                    acceptAllFooterButton = acceptAllFooterButton,
                    denyAllFooterButton = denyAllFooterButton,
                    saveSettingsFooterButton = saveSettingsFooterButton,
                    settingsFooterButton = settingsFooterButton,
                    buttonAlignment = firstLayerCustomization.buttonAlignment
                )
                // Powered-by content is derived only from the enablePoweredBy flag, wrapped in a
                // LegacyPoweredBy before mapping.
                PredefinedUIFooterSettings(
                    PoweredByMapper.map(LegacyPoweredBy(firstLayerSource.enablePoweredBy)),
                    mapper.firstRowButtons(),
                    mapper.secondRowButtons()
                )
            }

            // Purposes get both individual purpose holders and stack cards. Only stacks that list
            // at least one purpose ID are turned into cards, and each stack card is built against
            // the same purpose holders.
            val purposesSection = if (firstLayerData.purposes.isEmpty()) null else {
                val tcfHolderData = UsercentricsMaps.mapPurposes(firstLayerData).map {
                    // Purpose holders take both savingEnabled and the legitimate-interest flag.
                    // Special features below take only savingEnabled, and special purposes take
                    // neither.
                    TCFHolder(it, savingEnabled, firstLayerMapper.legitimateInterestEnabled)
                }
                val stackCardUIs = firstLayerMapper.stacks
                    .filter { it.stack.purposeIds.isNotEmpty() }
                    .map { firstLayerMapper.stackCard(it, it.stack.purposeIds, tcfHolderData) }
                firstLayerMapper.cardSection(firstTcf2.labelsPurposes, tcfHolderData, stackCardUIs)
            }

            val specialPurposesSection = if (firstLayerData.specialPurposes.isEmpty()) null else {
                val tcfHolderData = UsercentricsMaps.mapSpecialPurposes(firstLayerData).map { TCFHolder(it) }
                // Stacks group only purposes and special features, so this section has no stack cards.
                firstLayerMapper.cardSection(firstTcf2.labelsSpecialPurposes, tcfHolderData, emptyList())
            }

            // Mirrors the purposes section, but stacks are filtered and carded by their special
            // feature IDs instead of their purpose IDs.
            val specialFeaturesSection = if (firstLayerData.specialFeatures.isEmpty()) null else {
                val tcfHolderData = UsercentricsMaps.mapSpecialFeatures(firstLayerData).map {
                    TCFHolder(it, savingEnabled)
                }
                val stackCardUIs = firstLayerMapper.stacks
                    .filter { it.stack.specialFeatureIds.isNotEmpty() }
                    .map { firstLayerMapper.stackCard(it, it.stack.specialFeatureIds, tcfHolderData) }
                firstLayerMapper.cardSection(firstTcf2.labelsSpecialFeatures, tcfHolderData, stackCardUIs)
            }

            // Non-IAB categories appear unless the hide flag is set or there are no categories.
            // The section is also dropped when mapping categories against services yields nothing.
            val categoriesSection = run {
                val categories = firstLayerMapper.categories
                if (!firstTcf2.firstLayerHideNonIabCategories && categories.isNotEmpty()) {
                    val categoryProps = UsercentricsMaps.mapCategories(categories, firstLayerMapper.services)
                    if (categoryProps.isNotEmpty()) {
                        val categoryUIs = categoryProps.map {
                            // Without saving, the five-argument card form is used with all
                            // optional parts null. With saving, the three-argument form is used
                            // instead.
                            if (!savingEnabled) PredefinedUICardUI(it, null, null, null, null)
                            else PredefinedUICardUI(it, null, null)
                        }
                        PredefinedUICardUISection(firstTcf2.labelsNonIabPurposes, categoryUIs, null)
                    } else null
                } else null
            }

            // Fixed section order: purposes, special purposes, special features, non-IAB
            // categories. Missing sections are skipped without leaving gaps.
            val sections = listOf(
                purposesSection,
                specialPurposesSection,
                specialFeaturesSection,
                categoriesSection
            ).filterNotNull()
            UCUIFirstLayerSettings(mobileVariant, headerSettings, footerSettings, sections)
        }

        // SECOND LAYER
        val uCUISecondLayerSettings = run {
            // The second layer takes its own savingEnabled, settings and tcf2 from
            // secondLayerMapper. The vendors tab title and the examples label are reused by the
            // cards and tabs below.
            val secondSavingEnabled = secondLayerMapper.savingEnabled
            val secondSource = secondLayerMapper.settings
            val secondTcf2 = secondSource.tcf2!!
            val secondLabels = secondSource.labels
            val vendorsTabTitle = secondTcf2.tabsVendorsLabel
            val examplesLabel = secondTcf2.examplesLabel

            // The second-layer header shows only the privacy policy and imprint links, always
            // places the logo on the left, and uses an empty description when none is configured.
            val headerSettings = PredefinedUISecondLayerHeaderSettings(
                secondTcf2.secondLayerTitle,
                secondTcf2.secondLayerDescription?.trim().orEmpty(),
                listOf(
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.PRIVACY_POLICY_LINK,
                        secondLabels.privacyPolicyLinkText,
                        secondSource.privacyPolicyUrl
                    ),
                    PredefinedUILink.legalLink(
                        UsercentricsAnalyticsEventType.IMPRINT_LINK,
                        secondLabels.imprintLinkText,
                        secondSource.imprintUrl
                    ),
                ).filterNot { it.hidden },
                FirstLayerLogoPosition.LEFT,
                secondSource.customization?.logoUrl,
                run {
                    // A language counts as supported when its uppercased code is a known consent
                    // language or has an alias among them. Supported languages are sorted by full
                    // name. For example, "en" is checked as "EN", and a code matching neither
                    // check is dropped.
                    val supportedLanguages = secondSource.languagesAvailable
                        .mapNotNull { language ->
                            val isSupported = ConsentLanguages.languages.contains(language.uppercase()) ||
                                ConsentLanguages.aliasOf(language.uppercase()) != null
                            if (isSupported) PredefinedUILanguage(language) else null
                        }
                        .sortedBy { it.fullName }

                    // A language selector needs at least two choices. With one or zero supported
                    // languages the header gets no language settings. Otherwise the current
                    // settings language is preselected.
                    if (supportedLanguages.size > 1) {
                        PredefinedUILanguageSettings(
                            supportedLanguages,
                            PredefinedUILanguage(secondSource.language)
                        )
                    } else {
                        null
                    }
                }
            )

            // Unlike the first layer, this footer never offers a manage-settings button. Deny all
            // can be hidden by secondLayerHideDenyAll, and save appears only when saving is
            // enabled.
            val footerSettings = run {
                val secondCustomization = secondLayerMapper.customization
                val denyAllFooterButton = if (secondTcf2.secondLayerHideDenyAll) null else
                    PredefinedUIFooterButton(
                        secondTcf2.buttonsDenyAllLabel,
                        PredefinedUIButtonType.DENY_ALL,
                        secondCustomization.color.denyAllButton
                    )
                val acceptAllFooterButton = PredefinedUIFooterButton(
                    secondTcf2.buttonsAcceptAllLabel,
                    PredefinedUIButtonType.ACCEPT_ALL,
                    secondCustomization.color.acceptAllButton
                )
                val saveSettingsFooterButton = if (secondSavingEnabled) PredefinedUIFooterButton(
                    secondTcf2.buttonsSaveLabel,
                    PredefinedUIButtonType.SAVE_SETTINGS,
                    secondCustomization.color.saveButton
                ) else null
                val mapper = FooterButtonLayoutMapper(
                    acceptAllFooterButton = acceptAllFooterButton,
                    denyAllFooterButton = denyAllFooterButton,
                    saveSettingsFooterButton = saveSettingsFooterButton,
                    buttonAlignment = secondCustomization.buttonAlignment
                )
                PredefinedUIFooterSettings(
                    PoweredByMapper.map(LegacyPoweredBy(secondSource.enablePoweredBy)),
                    mapper.firstRowButtons(),
                    mapper.secondRowButtons()
                )
            }

            val services = secondLayerMapper.services
            val tcfData = secondLayerMapper.tcfData

            // Builds the purposes tab from up to five sections: purposes, special purposes,
            // features, special features and non-IAB categories. Each section is null when it has
            // no cards.
            val categoriesTab = run {
                val purposeUIs: List<PredefinedUICardUI> = if (tcfData.purposes.isEmpty()) emptyList() else {
                    // Second-layer purpose holders are created with false as the second argument
                    // whatever the saving state. Switch settings are attached separately through
                    // mapSwitchSettings, and only when saving is enabled.
                    UsercentricsMaps.mapPurposes(tcfData)
                        .map { TCFHolder(it, false, secondLayerMapper.legitimateInterestEnabled) }
                        .map { holder ->
                            val content = PredefinedUIPurposeCardContent(
                                PredefinedUISimpleCardContent(examplesLabel, holder.description, holder.illustrations),
                                PredefinedUIPurposeVendorDetails(vendorsTabTitle, holder.vendorsCount.toString())
                            )
                            val switches = if (secondSavingEnabled) secondLayerMapper.mapSwitchSettings(holder) else null
                            PredefinedUICardUI(holder, content, switches)
                        }
                }
                val purposesSection = if (purposeUIs.isEmpty()) null else
                    PredefinedUICardUISection(secondTcf2.labelsPurposes, purposeUIs, null)

                val specialPurposeUIs: List<PredefinedUICardUI> = if (tcfData.specialPurposes.isEmpty()) emptyList() else {
                    // Special purposes and features are mapped straight from the TCF data, not
                    // through UsercentricsMaps. They get plain cards with description and
                    // illustrations and no switches.
                    tcfData.specialPurposes.map { specialPurpose ->
                        PredefinedUICardUI(
                            ServicesIdStrategy.id(specialPurpose),
                            specialPurpose.name,
                            null,
                            null,
                            PredefinedUISimpleCardContent(
                                examplesLabel,
                                specialPurpose.purposeDescription,
                                specialPurpose.illustrations
                            )
                        )
                    }
                }
                val specialPurposesSection = if (specialPurposeUIs.isEmpty()) null else
                    PredefinedUICardUISection(secondTcf2.labelsSpecialPurposes, specialPurposeUIs, null)

                val featureUIs: List<PredefinedUICardUI> = if (tcfData.features.isEmpty()) emptyList() else {
                    tcfData.features.map { feature ->
                        PredefinedUICardUI(
                            ServicesIdStrategy.id(feature),
                            feature.name,
                            null,
                            null,
                            PredefinedUISimpleCardContent(examplesLabel, feature.purposeDescription, feature.illustrations)
                        )
                    }
                }
                val featuresSection = if (featureUIs.isEmpty()) null else
                    PredefinedUICardUISection(secondTcf2.labelsFeatures, featureUIs, null)

                // Special feature holders do receive the saving flag, but their cards get no
                // switch settings here. The third argument is null.
                val specialFeatureUIs: List<PredefinedUICardUI> = if (tcfData.specialFeatures.isEmpty()) emptyList() else {
                    UsercentricsMaps.mapSpecialFeatures(tcfData)
                        .map { TCFHolder(it, secondSavingEnabled) }
                        .map { holder ->
                            PredefinedUICardUI(
                                holder,
                                PredefinedUISimpleCardContent(examplesLabel, holder.description, holder.illustrations),
                                null
                            )
                        }
                }
                val specialFeaturesSection = if (specialFeatureUIs.isEmpty()) null else
                    PredefinedUICardUISection(secondTcf2.labelsSpecialFeatures, specialFeatureUIs, null)

                val categories = secondLayerMapper.categories
                val categoryUIs: List<PredefinedUICardUI> = if (categories.isEmpty()) emptyList() else {
                    // Each category card lists its services. Without saving, every service detail
                    // hides its toggle and the five-argument card form is used. With saving,
                    // toggles keep their default and the three-argument form is used. Consent is
                    // mapped by the second-layer mapper in both cases.
                    UsercentricsMaps.mapCategories(categories, services).map { category ->
                        if (!secondSavingEnabled) {
                            val serviceDetails = category.services.map { service ->
                                PredefinedUIServiceDetails(
                                    service,
                                    hideTogglesForServices = true,
                                    dpsDisplayFormat = secondSource.dpsDisplayFormat,
                                    consent = secondLayerMapper.mapServiceConsent(service.consent)
                                )
                            }
                            PredefinedUICardUI(
                                category,
                                null,
                                PredefinedUIServicesCardContent(serviceDetails),
                                category.category.description,
                                null
                            )
                        } else {
                            val serviceDetails = category.services.map { service ->
                                PredefinedUIServiceDetails(
                                    service,
                                    dpsDisplayFormat = secondSource.dpsDisplayFormat,
                                    consent = secondLayerMapper.mapServiceConsent(service.consent)
                                )
                            }
                            PredefinedUICardUI(
                                category,
                                PredefinedUIServicesCardContent(serviceDetails),
                                category.category.description
                            )
                        }
                    }
                }
                val categoriesSection = if (categoryUIs.isEmpty()) null else
                    PredefinedUICardUISection(secondTcf2.labelsNonIabPurposes, categoryUIs, null)

                val sections = listOf(
                    purposesSection,
                    specialPurposesSection,
                    featuresSection,
                    specialFeaturesSection,
                    categoriesSection
                ).filterNotNull()

                PredefinedUITabSettings(secondTcf2.tabsPurposeLabel, PredefinedUICategoriesContent(sections))
            }

            val localization = secondLayerMapper.localization
            val tcfLabels = secondLayerMapper.labels
            // Collects the vendors tab sections in order: IAB vendors, non-IAB services, ad tech
            // providers. Only sections that exist are added, which matters for the controller ID
            // step below.
            val vendorSections = ArrayList<PredefinedUICardUISection>()

            val vendorsSection = if (tcfData.vendors.isEmpty()) null else {
                // Each vendor gets its own TCFVendorMapper, which supplies the holder, the vendor
                // record, settings, labels and most of the content sections used below.
                val vendorUIs = UsercentricsMaps.mapVendors(tcfData)
                    .map { TCFVendorMapper(it, secondSource, tcfLabels) }
                    .map { vendorMapper ->
                        val holder = vendorMapper.holder
                        val vendor = vendorMapper.vendor
                        val vendorSettings = vendorMapper.settings
                        val noticeTitle = vendorSettings.labels.noticeTitle
                        val vendorLabels = vendorMapper.labels
                        val noticeText = vendorLabels.noticeText
                        // A notice section needs a notice that applies, where a null noticeApplies
                        // counts as not applying, and both a non-blank title and non-blank text.
                        val hasNotice = !noticeTitle.isBlank() && !noticeText.isBlank()
                        val noticeSection = if (vendor.noticeApplies == true && hasNotice) {
                            PredefinedUIServiceContentSection(noticeTitle, PredefinedUISimpleServiceContent(noticeText))
                        } else null
                        // vendorUrl is evaluated separately for the privacy policy and the claim
                        // link. Each section exists only when that URL is present.
                        val privacyPolicySection = vendorUrl(vendor, vendorSettings)?.privacyPolicyUrl?.let {
                            PredefinedUIServiceContentSection(
                                vendorSettings.labels.privacyPolicyLinkText,
                                PredefinedUIHyperlinkServiceContent(it)
                            )
                        }
                        val claimSection = vendorUrl(vendor, vendorSettings)?.claimUrl?.let {
                            PredefinedUIServiceContentSection(
                                vendorMapper.secondaryLabels().claimUrlLabel,
                                PredefinedUIHyperlinkServiceContent(it)
                            )
                        }
                        // The cookie max age is widened to Long before it goes into the storage
                        // holder, and stays null when the vendor gives none.
                        val cookieMaxAgeSeconds = vendor.cookieMaxAgeSeconds?.toLong()
                        // The second constructor argument is false for IAB vendors and true for
                        // non-IAB services further down. Vendors always get a storage mapping
                        // attempt, while services skip it when they have no storage data.
                        val storageInformation = TCFStorageInformationMapper(
                            TCFStorageInformationHolder(
                                cookieMaxAgeSeconds,
                                vendor.usesNonCookieAccess,
                                vendor.deviceStorageDisclosureUrl,
                                vendor.cookieRefresh,
                                vendor.usesCookies,
                                vendorLabels.cookieInformation
                            ),
                            false
                        ).map()
                        // Fixed order of the vendor card's detail sections. Any of them may be
                        // null and is then omitted.
                        val contentSections = listOfNotNull(
                            vendorMapper.purposesSection,
                            vendorMapper.legitimateInterestSection,
                            vendorMapper.specialPurposesSection,
                            vendorMapper.featuresSection,
                            vendorMapper.specialFeaturesSection,
                            vendorMapper.dataCategoriesSection,
                            noticeSection,
                            privacyPolicySection,
                            claimSection,
                            storageInformation,
                            vendorMapper.dataRetentionSection
                        )
                        val content = PredefinedUISingleServiceCardContent(
                            PredefinedUIServiceDetails(holder.id, serviceContentSection = contentSections)
                        )
                        val switches = if (secondSavingEnabled) secondLayerMapper.mapSwitchSettings(holder) else null
                        PredefinedUICardUI(holder, content, switches)
                    }

                // The section title carries the vendor count, which is the number of mapped vendor
                // cards.
                PredefinedUICardUISection(
                    TCFSecondLayerMapper.withCount(secondTcf2.labelsIabVendors, vendorUIs.size.toString()),
                    vendorUIs,
                    null
                )
            }
            if (vendorsSection != null) vendorSections.add(vendorsSection)

            val servicesSection = if (services.isEmpty()) null else {
                // Hidden services are removed before mapping, so the title count covers only
                // visible services. For example, 5 services with 2 hidden give a count of "3". If
                // every service is hidden, the section is still built with 0 cards.
                val serviceUIs = services.filter { !it.isHidden }.map { service ->
                    val usesNonCookieAccess = service.usesNonCookieAccess
                    // Storage information is skipped only when both the non-cookie-access flag and
                    // the cookie max age are null. Either one alone is enough to build it.
                    val storageInformation = if (usesNonCookieAccess == null && service.cookieMaxAgeSeconds == null) {
                        null
                    } else {
                        TCFStorageInformationMapper(
                            TCFStorageInformationHolder(
                                service.cookieMaxAgeSeconds,
                                usesNonCookieAccess,
                                service.deviceStorageDisclosureUrl,
                                null,
                                null,
                                tcfLabels.cookieInformation
                            ),
                            true
                        ).map()
                    }
                    val content = PredefinedUISingleServiceCardContent(
                        PredefinedUIServiceDetails(
                            service,
                            storageInformation,
                            dpsDisplayFormat = secondSource.dpsDisplayFormat,
                            consent = secondLayerMapper.mapServiceConsent(service.consent)
                        )
                    )
                    // A service's switch reflects its essential flag and current consent status,
                    // and is omitted entirely when saving is disabled.
                    val switchSettings = if (secondSavingEnabled) {
                        PredefinedUISwitchSettingsUI(service.isEssential, service.consent.status)
                    } else null
                    PredefinedUICardUI(service, switchSettings, content)
                }

                PredefinedUICardUISection(
                    TCFSecondLayerMapper.withCount(secondTcf2.labelsNonIabVendors, serviceUIs.size.toString()),
                    serviceUIs,
                    null
                )
            }
            if (servicesSection != null) vendorSections.add(servicesSection)

            val adTechProviders = secondLayerMapper.adTechProviders
            val adTechProvidersSection = if (adTechProviders.isEmpty()) null else {
                // Ad tech provider cards hold only a privacy policy URL, with the other URL fields
                // left empty. Their switch is always non-essential and takes the provider's
                // consent value.
                val adTechProviderUIs = adTechProviders.map { provider ->
                    val id = ServicesIdStrategy.id(provider)
                    val name = provider.name
                    val content = PredefinedUISingleServiceCardContent(
                        PredefinedUIServiceDetails(
                            ServicesIdStrategy.id(provider),
                            urls = PredefinedUIURLs("", "", "", provider.privacyPolicyUrl)
                        )
                    )
                    val switchSettings = PredefinedUISwitchSettingsUI(false, provider.consent)
                    PredefinedUICardUI(id, name, "", switchSettings, content)
                }

                // The title is null when no ad tech providers label is configured. Otherwise the
                // label gets the provider count.
                PredefinedUICardUISection(
                    secondTcf2.labelsAdTechProviders?.let {
                        TCFSecondLayerMapper.withCount(it, adTechProviderUIs.size.toString())
                    },
                    adTechProviderUIs,
                    null
                )
            }
            if (adTechProvidersSection != null) vendorSections.add(adTechProvidersSection)

            // The controller ID card and settings are attached to the last vendors section
            val lastSection = vendorSections.lastOrNull()
            // The controller ID card and its settings go only on the last vendors-tab section
            // present: ad tech providers if any, else services, else IAB vendors. When all three
            // are absent, the controller ID is not shown at all.
            if (lastSection != null) {
                // The section's cards are copied into a mutable list because the section is
                // rebuilt instead of changed in place. The rebuilt section keeps the original
                // title.
                val cards = lastSection.cards.toMutableList()
                val localizedLabels = localization.labels
                cards.add(
                    PredefinedUICardUI(
                        "",
                        localizedLabels.controllerIdCardTitle,
                        null,
                        null,
                        PredefinedUISimpleCardContent("", localizedLabels.controllerIdCardDescription, ""),
                        null,
                        null
                    )
                )
                // The controller ID value comes from the second-layer mapper, and its label from
                // the legal-basis localization.
                val controllerIdSettings = PredefinedUIControllerIDSettings(
                    localization.labels.controllerIdLabel,
                    secondLayerMapper.controllerId
                )
                vendorSections[vendorSections.lastIndex] =
                    PredefinedUICardUISection(lastSection.title, cards, controllerIdSettings)
            }

            // The second layer always has exactly two tabs: purposes first, then vendors. The
            // vendors tab is titled with tabsVendorsLabel even when it holds no sections.
            val tabSettings = listOf(
                categoriesTab,
                PredefinedUITabSettings(vendorsTabTitle, PredefinedUIServicesContent(vendorSections))
            )

            UCUISecondLayerSettings(headerSettings, footerSettings, tabSettings)
        }

        // The top-level customization is the constructor value, while the layers use customization
        // read from their own mappers.
        return PredefinedUIViewSettings(customization, displayLabels, uCUIFirstLayerSettings, uCUISecondLayerSettings)
    }
}
