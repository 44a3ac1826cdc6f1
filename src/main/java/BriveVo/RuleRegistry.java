/*
 * Builds a fixed table of filter rules once, at class load, and exposes it as a read-only map
 * keyed by rule name, along with shared read-only operator lists. The static initializer creates a
 * ConfigHolder for each rule, mostly through the factory methods at the bottom, and sets any
 * fields the factory leaves alone. It then wraps each holder in a FilterRule. For a group rule,
 * the leaf rules go into the holder's children map before the group itself is wrapped. The 62
 * top-level rules are placed in an array and copied from it into a LinkedHashMap, so RULES
 * iterates in array-slot order.
 */
package BriveVo;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Declared abstract and made only of static members, so its table and helpers are reached through
 * the class itself, not through an instance.
 */
public abstract class RuleRegistry {

    /**
     * Each operator list is built by listOf, so it is an unmodifiable view and any add or remove
     * throws UnsupportedOperationException. These field initializers run before the static block
     * below, because static initialization follows textual order.
     */
    public static final List COMPARISON_OPERATORS = listOf("==", "!=", "<", "<=", ">", ">=", "between", "in");

    /**
     * "==", "!=" and "in" also appear in COMPARISON_OPERATORS, so an operator string does not
     * identify a single list.
     */
    public static final List SET_OPERATORS = listOf("==", "!=", "in", "contains", "notContains", "startsWith",
            "notStartsWith");

    /**
     * Holds the same two strings in the same order as DEFAULT_OPERATORS but is a separate list
     * object: the two are equal under equals() yet are not the same reference.
     */
    public static final List EQUALITY_OPERATORS = listOf("==", "!=");

    /**
     * pushCategories is the one rule in this table that receives this list.
     */
    public static final List ANY_OPERATORS = listOf("hasAny");

    /**
     * A blank final assigned inside the static block. booleanRule and several rules below copy it
     * into their holders, so it must be set before any of them run.
     */
    public static final List DEFAULT_OPERATORS;

    // Rules keyed by name, in registration order.
    public static final Map RULES;

    static {
        // A local single-operator list shared by every rule below that is limited to "=="; nothing
        // outside this block can reach it.
        List equalsOnly = listOf("==");
        // This must run before any factory call, because booleanRule copies DEFAULT_OPERATORS into
        // each holder. Placed after the first booleanRule call, those rules would have captured
        // null.
        DEFAULT_OPERATORS = listOf("==", "!=");
        // LinkedHashMap keeps insertion order, so RULES iterates from cityId to dateKeyword in
        // array order; a plain HashMap would lose that order.
        Map map = new LinkedHashMap<>();
        // The array length must equal the number of slots filled below. A slot left unfilled stays
        // null, and the loop at the end would then throw a NullPointerException on rule.key and
        // fail class initialization.
        FilterRule[] rules = new FilterRule[62];
        // The four location-identifier rules come from locationRule with second argument 1, then
        // override imageResId to 2, the same value stringRule sets.
        ConfigHolder cityIdConfig = locationRule(1, "cityId");
        cityIdConfig.imageResId = 2;
        FilterRule cityIdRule = new FilterRule(cityIdConfig);
        ConfigHolder townIdConfig = locationRule(1, "townId");
        townIdConfig.imageResId = 2;
        FilterRule townIdRule = new FilterRule(townIdConfig);
        ConfigHolder cityNameConfig = locationRule(1, "cityName");
        cityNameConfig.imageResId = 2;
        FilterRule cityNameRule = new FilterRule(cityNameConfig);
        ConfigHolder townNameConfig = locationRule(1, "townName");
        townNameConfig.imageResId = 2;
        FilterRule townNameRule = new FilterRule(townNameConfig);
        // distance and polygon replace the holder's operators with an "in"/"notIn" pair; "notIn"
        // is in none of the shared operator lists in this file.
        ConfigHolder distanceConfig = locationRule(7, "distance");
        distanceConfig.operators = listOf("in", "notIn");
        FilterRule distanceRule = new FilterRule(distanceConfig);
        ConfigHolder polygonConfig = locationRule(8, "polygon");
        polygonConfig.operators = listOf("in", "notIn");
        FilterRule polygonRule = new FilterRule(polygonConfig);
        // locationMatchMode is limited to two fixed entry strings.
        ConfigHolder locationMatchModeConfig = locationRule(5, "locationMatchMode");
        locationMatchModeConfig.entries = listOf("user_setting", "force_gps");
        FilterRule locationMatchModeRule = new FilterRule(locationMatchModeConfig);
        // build, locale, network, sim, phone, connectivity, battery, memory and purchase share one
        // pattern: create the holder with groupRule, put each leaf into its children map under the
        // leaf's key, then wrap the holder. Only the group rule enters the top-level array, so
        // leaves are reached through their group, not through RULES.
        ConfigHolder buildConfig = groupRule("build", "phone");
        FilterRule manufacturerRule = stringRule("manufacturer");
        Map buildChildren = buildConfig.children;
        // Leaves are keyed by rule.key, so two leaves with one key in the same group would leave
        // only the later one. Keys repeat only across groups, as "operator" does under both
        // network and sim.
        buildChildren.put(manufacturerRule.key, manufacturerRule);
        FilterRule modelRule = stringRule("model");
        buildChildren.put(modelRule.key, modelRule);
        FilterRule brandRule = stringRule("brand");
        buildChildren.put(brandRule.key, brandRule);
        FilterRule deviceRule = stringRule("device");
        buildChildren.put(deviceRule.key, deviceRule);
        FilterRule productRule = stringRule("product");
        buildChildren.put(productRule.key, productRule);
        FilterRule hardwareRule = stringRule("hardware");
        buildChildren.put(hardwareRule.key, hardwareRule);
        FilterRule boardRule = stringRule("board");
        buildChildren.put(boardRule.key, boardRule);
        FilterRule versionReleaseRule = stringRule("versionRelease");
        buildChildren.put(versionReleaseRule.key, versionReleaseRule);
        FilterRule displayRule = stringRule("display");
        buildChildren.put(displayRule.key, displayRule);
        FilterRule fingerprintRule = stringRule("fingerprint");
        buildChildren.put(fingerprintRule.key, fingerprintRule);
        FilterRule buildRule = new FilterRule(buildConfig);
        // sdk and versionCode pass 1 to deviceRule, which becomes imageResId 1, as numberRule
        // sets; versionName passes 2, as stringRule does.
        ConfigHolder sdkConfig = deviceRule(1, "sdk", "phone");
        FilterRule sdkRule = new FilterRule(sdkConfig);
        ConfigHolder versionCodeConfig = deviceRule(1, "versionCode", "phone");
        FilterRule versionCodeRule = new FilterRule(versionCodeConfig);
        ConfigHolder versionNameConfig = deviceRule(2, "versionName", "phone");
        FilterRule versionNameRule = new FilterRule(versionNameConfig);
        ConfigHolder localeConfig = groupRule("locale", "phone");
        FilterRule languageRule = stringRule("language");
        Map localeChildren = localeConfig.children;
        localeChildren.put(languageRule.key, languageRule);
        FilterRule countryRule = stringRule("country");
        localeChildren.put(countryRule.key, countryRule);
        FilterRule displayNameRule = stringRule("displayName");
        localeChildren.put(displayNameRule.key, displayNameRule);
        FilterRule timezoneRule = stringRule("timezone");
        localeChildren.put(timezoneRule.key, timezoneRule);
        FilterRule localeRule = new FilterRule(localeConfig);
        ConfigHolder networkConfig = groupRule("network", "phone");
        FilterRule networkOperatorRule = stringRule("operator");
        Map networkChildren = networkConfig.children;
        networkChildren.put(networkOperatorRule.key, networkOperatorRule);
        FilterRule networkOperatorNameRule = stringRule("operatorName");
        networkChildren.put(networkOperatorNameRule.key, networkOperatorNameRule);
        FilterRule networkCountryIsoRule = stringRule("countryIso");
        networkChildren.put(networkCountryIsoRule.key, networkCountryIsoRule);
        // Network leaves mix kinds: numberRule for type, and booleanRule for roaming, which also
        // brings DEFAULT_OPERATORS.
        FilterRule networkTypeRule = numberRule("type");
        networkChildren.put(networkTypeRule.key, networkTypeRule);
        FilterRule roamingRule = booleanRule("roaming");
        networkChildren.put(roamingRule.key, roamingRule);
        FilterRule networkRule = new FilterRule(networkConfig);
        ConfigHolder simConfig = groupRule("sim", "phone");
        FilterRule simOperatorRule = stringRule("operator");
        Map simChildren = simConfig.children;
        simChildren.put(simOperatorRule.key, simOperatorRule);
        FilterRule simOperatorNameRule = stringRule("operatorName");
        simChildren.put(simOperatorNameRule.key, simOperatorNameRule);
        FilterRule simCountryIsoRule = stringRule("countryIso");
        simChildren.put(simCountryIsoRule.key, simCountryIsoRule);
        FilterRule simStateRule = numberRule("state");
        simChildren.put(simStateRule.key, simStateRule);
        FilterRule simRule = new FilterRule(simConfig);
        ConfigHolder phoneConfig = groupRule("phone", "phone");
        // phone has a single child keyed "type", the same key network uses. They stay apart
        // because each sits in its own group's children map.
        FilterRule phoneTypeRule = numberRule("type");
        phoneConfig.children.put(phoneTypeRule.key, phoneTypeRule);
        FilterRule phoneRule = new FilterRule(phoneConfig);
        ConfigHolder connectivityConfig = groupRule("connectivity", "phone");
        FilterRule wifiRule = booleanRule("wifi");
        Map connectivityChildren = connectivityConfig.children;
        connectivityChildren.put(wifiRule.key, wifiRule);
        FilterRule cellularRule = booleanRule("cellular");
        connectivityChildren.put(cellularRule.key, cellularRule);
        FilterRule hasInternetRule = booleanRule("hasInternet");
        connectivityChildren.put(hasInternetRule.key, hasInternetRule);
        FilterRule vpnRule = booleanRule("vpn");
        connectivityChildren.put(vpnRule.key, vpnRule);
        FilterRule connectivityRule = new FilterRule(connectivityConfig);
        ConfigHolder batteryConfig = groupRule("battery", "phone");
        // Battery leaves are built directly instead of through numberRule or booleanRule. level
        // sets imageResId 1 like numberRule but also turns enabled on. charging and low use second
        // argument 5 with a "true"/"false" entry list.
        ConfigHolder levelConfig = new ConfigHolder("level", 1);
        levelConfig.imageResId = 1;
        levelConfig.enabled = true;
        FilterRule levelRule = new FilterRule(levelConfig);
        Map batteryChildren = batteryConfig.children;
        batteryChildren.put(levelRule.key, levelRule);
        ConfigHolder chargingConfig = new ConfigHolder("charging", 5);
        chargingConfig.entries = listOf("true", "false");
        FilterRule chargingRule = new FilterRule(chargingConfig);
        batteryChildren.put(chargingRule.key, chargingRule);
        ConfigHolder lowConfig = new ConfigHolder("low", 5);
        lowConfig.entries = listOf("true", "false");
        FilterRule lowRule = new FilterRule(lowConfig);
        batteryChildren.put(lowRule.key, lowRule);
        FilterRule batteryRule = new FilterRule(batteryConfig);
        // powerSaveMode and dndMode pass 3 to deviceRule, the imageResId that booleanRule sets.
        // They copy DEFAULT_OPERATORS explicitly, since deviceRule sets no operators.
        ConfigHolder powerSaveModeConfig = deviceRule(3, "powerSaveMode", "phone");
        powerSaveModeConfig.operators = DEFAULT_OPERATORS;
        FilterRule powerSaveModeRule = new FilterRule(powerSaveModeConfig);
        ConfigHolder dndModeConfig = deviceRule(3, "dndMode", "phone");
        dndModeConfig.operators = DEFAULT_OPERATORS;
        FilterRule dndModeRule = new FilterRule(dndModeConfig);
        // screen is built directly with second argument 5, like charging and low, and kind 1 set
        // by hand, as deviceRule would set it.
        ConfigHolder screenConfig = new ConfigHolder("screen", 5);
        screenConfig.kind = 1;
        screenConfig.entries = listOf("on", "off");
        FilterRule screenRule = new FilterRule(screenConfig);
        ConfigHolder screenBrightnessConfig = deviceRule(1, "screenBrightness", "phone");
        screenBrightnessConfig.enabled = true;
        FilterRule screenBrightnessRule = new FilterRule(screenBrightnessConfig);
        // The volume metric "music" is the first of the five stream names stored in levels, so it
        // names a member of that list.
        ConfigHolder volumeConfig = new ConfigHolder("volume", 4);
        volumeConfig.kind = 1;
        volumeConfig.imageResId = 1;
        volumeConfig.enabled = true;
        // listOf receives this array itself, and Arrays.asList is backed by it. The array is not
        // touched afterwards, so the list contents stay as written.
        String[] streams = {"music", "ring", "alarm", "notification", "system"};
        volumeConfig.metric = "music";
        volumeConfig.levels = listOf(streams);
        FilterRule volumeRule = new FilterRule(volumeConfig);
        ConfigHolder deviceOrientationConfig = deviceRule(2, "deviceOrientation", "phone");
        deviceOrientationConfig.operators = DEFAULT_OPERATORS;
        deviceOrientationConfig.entries = listOf("portrait", "landscape");
        FilterRule deviceOrientationRule = new FilterRule(deviceOrientationConfig);
        // Both memory leaves set active rather than enabled; otherwise they match numberRule
        // output: second argument 1 and imageResId 1.
        ConfigHolder memoryConfig = groupRule("memory", "phone");
        ConfigHolder totalConfig = new ConfigHolder("total", 1);
        totalConfig.imageResId = 1;
        totalConfig.active = true;
        FilterRule totalRule = new FilterRule(totalConfig);
        Map memoryChildren = memoryConfig.children;
        memoryChildren.put(totalRule.key, totalRule);
        ConfigHolder availableConfig = new ConfigHolder("available", 1);
        availableConfig.imageResId = 1;
        availableConfig.active = true;
        FilterRule availableRule = new FilterRule(availableConfig);
        memoryChildren.put(availableRule.key, availableRule);
        FilterRule memoryRule = new FilterRule(memoryConfig);
        ConfigHolder appMemoryConfig = deviceRule(1, "appMemory", "phone");
        appMemoryConfig.active = true;
        FilterRule appMemoryRule = new FilterRule(appMemoryConfig);
        // The install, update and token-registration rules use "days" and lastOpenTime uses
        // "hours"; each label is one of the two options that durationRule stores.
        ConfigHolder firstInstallTimeConfig = durationRule("firstInstallTime", "days");
        FilterRule firstInstallTimeRule = new FilterRule(firstInstallTimeConfig);
        ConfigHolder lastUpdateTimeConfig = durationRule("lastUpdateTime", "days");
        FilterRule lastUpdateTimeRule = new FilterRule(lastUpdateTimeConfig);
        ConfigHolder tokenRegistrationTimeConfig = durationRule("tokenRegistrationTime", "days");
        FilterRule tokenRegistrationTimeRule = new FilterRule(tokenRegistrationTimeConfig);
        ConfigHolder lastOpenTimeConfig = durationRule("lastOpenTime", "hours");
        FilterRule lastOpenTimeRule = new FilterRule(lastOpenTimeConfig);
        ConfigHolder appLaunchCountConfig = deviceRule(1, "appLaunchCount", "usage");
        appLaunchCountConfig.enabled = true;
        FilterRule appLaunchCountRule = new FilterRule(appLaunchCountConfig);
        // All four permission rules share the same shape: imageResId 3 through deviceRule, plus
        // DEFAULT_OPERATORS.
        ConfigHolder permissionNotificationConfig = deviceRule(3, "permissionNotification", "permission");
        permissionNotificationConfig.operators = DEFAULT_OPERATORS;
        FilterRule permissionNotificationRule = new FilterRule(permissionNotificationConfig);
        ConfigHolder permissionLocationConfig = deviceRule(3, "permissionLocation", "permission");
        permissionLocationConfig.operators = DEFAULT_OPERATORS;
        FilterRule permissionLocationRule = new FilterRule(permissionLocationConfig);
        ConfigHolder permissionOverlayConfig = deviceRule(3, "permissionOverlay", "permission");
        permissionOverlayConfig.operators = DEFAULT_OPERATORS;
        FilterRule permissionOverlayRule = new FilterRule(permissionOverlayConfig);
        ConfigHolder permissionDndConfig = deviceRule(3, "permissionDnd", "permission");
        permissionDndConfig.operators = DEFAULT_OPERATORS;
        FilterRule permissionDndRule = new FilterRule(permissionDndConfig);
        // isPremiumUser and adUnlocked use second argument 6 with kind 1 and set no operators or
        // entries. autoRenewing, inside purchase, also uses 6 but leaves kind unset.
        ConfigHolder isPremiumUserConfig = new ConfigHolder("isPremiumUser", 6);
        isPremiumUserConfig.kind = 1;
        FilterRule isPremiumUserRule = new FilterRule(isPremiumUserConfig);
        ConfigHolder adUnlockedConfig = new ConfigHolder("adUnlocked", 6);
        adUnlockedConfig.kind = 1;
        FilterRule adUnlockedRule = new FilterRule(adUnlockedConfig);
        ConfigHolder purchaseConfig = groupRule("purchase", "paid");
        // Purchase leaves are built directly: second argument 1, imageResId 2 like stringRule,
        // DEFAULT_OPERATORS, and five fixed uppercase entries. Both entry lists begin with "NONE".
        ConfigHolder purchaseTypeConfig = new ConfigHolder("type", 1);
        purchaseTypeConfig.imageResId = 2;
        purchaseTypeConfig.operators = DEFAULT_OPERATORS;
        purchaseTypeConfig.entries = listOf("NONE", "PERMANENT", "ANNUAL", "QUARTERLY", "MONTHLY");
        FilterRule purchaseTypeRule = new FilterRule(purchaseTypeConfig);
        Map purchaseChildren = purchaseConfig.children;
        purchaseChildren.put(purchaseTypeRule.key, purchaseTypeRule);
        ConfigHolder purchaseStateConfig = new ConfigHolder("state", 1);
        purchaseStateConfig.imageResId = 2;
        purchaseStateConfig.operators = DEFAULT_OPERATORS;
        purchaseStateConfig.entries = listOf("NONE", "ACTIVE", "EXPIRING_SOON", "CANCELED", "EXPIRED");
        FilterRule purchaseStateRule = new FilterRule(purchaseStateConfig);
        purchaseChildren.put(purchaseStateRule.key, purchaseStateRule);
        ConfigHolder autoRenewingConfig = new ConfigHolder("autoRenewing", 6);
        FilterRule autoRenewingRule = new FilterRule(autoRenewingConfig);
        purchaseChildren.put(autoRenewingRule.key, autoRenewingRule);
        FilterRule purchaseRule = new FilterRule(purchaseConfig);
        // showAd is limited to "==" through equalsOnly, whereas the permission rules also allow
        // "!=".
        ConfigHolder showAdConfig = deviceRule(3, "showAd", "paid");
        showAdConfig.operators = equalsOnly;
        FilterRule showAdRule = new FilterRule(showAdConfig);
        // adFreeLicense receives entries but no operators.
        ConfigHolder adFreeLicenseConfig = deviceRule(2, "adFreeLicense", "paid");
        adFreeLicenseConfig.entries = listOf("none", "permanent", "subscription_monthly", "subscription_quarterly",
                "subscription_annual");
        FilterRule adFreeLicenseRule = new FilterRule(adFreeLicenseConfig);
        ConfigHolder themeModeConfig = deviceRule(2, "themeMode", "settings");
        themeModeConfig.operators = DEFAULT_OPERATORS;
        FilterRule themeModeRule = new FilterRule(themeModeConfig);
        // The top-level "language" key is this settings rule. The locale group's "language" leaf
        // lives in locale's children map, so the two do not collide in RULES.
        ConfigHolder appLanguageConfig = deviceRule(2, "language", "settings");
        appLanguageConfig.operators = DEFAULT_OPERATORS;
        FilterRule appLanguageRule = new FilterRule(appLanguageConfig);
        ConfigHolder showWeatherNotificationConfig = deviceRule(3, "showWeatherNotification", "settings");
        showWeatherNotificationConfig.operators = equalsOnly;
        FilterRule showWeatherNotificationRule = new FilterRule(showWeatherNotificationConfig);
        ConfigHolder showBackgroundImageConfig = deviceRule(3, "showBackgroundImage", "settings");
        showBackgroundImageConfig.operators = equalsOnly;
        FilterRule showBackgroundImageRule = new FilterRule(showBackgroundImageConfig);
        ConfigHolder debugBuildConfig = deviceRule(3, "debugBuild", "settings");
        debugBuildConfig.operators = equalsOnly;
        FilterRule debugBuildRule = new FilterRule(debugBuildConfig);
        // Seven quake switches, from eewReceived to earthquakeReportReceived, share one shape:
        // deviceRule with 3 and operators set to equalsOnly.
        ConfigHolder eewReceivedConfig = deviceRule(3, "eewReceived", "quakeSettings");
        eewReceivedConfig.operators = equalsOnly;
        FilterRule eewReceivedRule = new FilterRule(eewReceivedConfig);
        ConfigHolder eewNotificationEnabledConfig = deviceRule(3, "eewNotificationEnabled", "quakeSettings");
        eewNotificationEnabledConfig.operators = equalsOnly;
        FilterRule eewNotificationEnabledRule = new FilterRule(eewNotificationEnabledConfig);
        ConfigHolder eewVibrateAllConfig = deviceRule(3, "eewVibrateAll", "quakeSettings");
        eewVibrateAllConfig.operators = equalsOnly;
        FilterRule eewVibrateAllRule = new FilterRule(eewVibrateAllConfig);
        ConfigHolder eewFlashlightAllConfig = deviceRule(3, "eewFlashlightAll", "quakeSettings");
        eewFlashlightAllConfig.operators = equalsOnly;
        FilterRule eewFlashlightAllRule = new FilterRule(eewFlashlightAllConfig);
        ConfigHolder eewSoundAllConfig = deviceRule(3, "eewSoundAll", "quakeSettings");
        eewSoundAllConfig.operators = equalsOnly;
        FilterRule eewSoundAllRule = new FilterRule(eewSoundAllConfig);
        ConfigHolder eewLocationAutoModeConfig = deviceRule(3, "eewLocationAutoMode", "quakeSettings");
        eewLocationAutoModeConfig.operators = equalsOnly;
        FilterRule eewLocationAutoModeRule = new FilterRule(eewLocationAutoModeConfig);
        ConfigHolder earthquakeReportReceivedConfig = deviceRule(3, "earthquakeReportReceived", "quakeSettings");
        earthquakeReportReceivedConfig.operators = equalsOnly;
        FilterRule earthquakeReportReceivedRule = new FilterRule(earthquakeReportReceivedConfig);
        // The numeric quake values eewIntensity and earthquakeReportMagnitude pass 1 to deviceRule
        // and are marked active, like the memory leaves.
        ConfigHolder eewIntensityConfig = deviceRule(1, "eewIntensity", "quakeSettings");
        eewIntensityConfig.active = true;
        FilterRule eewIntensityRule = new FilterRule(eewIntensityConfig);
        ConfigHolder eewIntensityDisplayModeConfig = deviceRule(2, "eewIntensityDisplayMode", "quakeSettings");
        eewIntensityDisplayModeConfig.operators = DEFAULT_OPERATORS;
        FilterRule eewIntensityDisplayModeRule = new FilterRule(eewIntensityDisplayModeConfig);
        ConfigHolder earthquakeReportMagnitudeConfig = deviceRule(1, "earthquakeReportMagnitude", "quakeSettings");
        earthquakeReportMagnitudeConfig.active = true;
        FilterRule earthquakeReportMagnitudeRule = new FilterRule(earthquakeReportMagnitudeConfig);
        // eewReadiness holds five fixed status entries and sets no operators.
        ConfigHolder eewReadinessConfig = deviceRule(2, "eewReadiness", "quakeSettings");
        eewReadinessConfig.entries = listOf("ready", "eew_off_in_app", "app_notifications_blocked",
                "eew_channel_blocked", "push_not_registered");
        FilterRule eewReadinessRule = new FilterRule(eewReadinessConfig);
        // pushCategories is the only rule given imageResId 4 and the only one given ANY_OPERATORS,
        // paired with three category entries.
        ConfigHolder pushCategoriesConfig = deviceRule(4, "pushCategories", "quakeSettings");
        pushCategoriesConfig.operators = ANY_OPERATORS;
        pushCategoriesConfig.entries = listOf("general", "warning", "emergency");
        FilterRule pushCategoriesRule = new FilterRule(pushCategoriesConfig);
        // magnitude and localIntensity use kind 3, which no factory method sets, so they are built
        // directly.
        ConfigHolder magnitudeConfig = new ConfigHolder("magnitude", 1);
        magnitudeConfig.kind = 3;
        magnitudeConfig.imageResId = 1;
        FilterRule magnitudeRule = new FilterRule(magnitudeConfig);
        ConfigHolder localIntensityConfig = new ConfigHolder("localIntensity", 1);
        localIntensityConfig.kind = 3;
        localIntensityConfig.imageResId = 1;
        // Ten ascending values: whole steps from 0 to 5, then half steps up to 7. A Double[] is
        // needed because Arrays.asList over a double[] would yield a list with one element, the
        // array itself.
        localIntensityConfig.steps = Collections.unmodifiableList(Arrays.asList(new Double[]{0.0, 1.0, 2.0, 3.0,
                4.0, 5.0, 5.5, 6.0, 6.5, 7.0}));
        FilterRule localIntensityRule = new FilterRule(localIntensityConfig);
        // The four range rules pass second arguments 9, 9, 10 and 11 to rangeRule; validFrom and
        // validTo share 9 and differ only by key.
        ConfigHolder validFromConfig = rangeRule(9, "validFrom");
        FilterRule validFromRule = new FilterRule(validFromConfig);
        ConfigHolder validToConfig = rangeRule(9, "validTo");
        FilterRule validToRule = new FilterRule(validToConfig);
        ConfigHolder timeWindowConfig = rangeRule(10, "timeWindow");
        FilterRule timeWindowRule = new FilterRule(timeWindowConfig);
        ConfigHolder dateKeywordConfig = rangeRule(11, "dateKeyword");
        // dateKeyword is the only rule given keywordTypes and matchModes lists.
        dateKeywordConfig.keywordTypes = listOf("gregorian", "weekday", "lunarMonth", "lunarDay", "animal",
                "solarTerm", "holiday", "any");
        dateKeywordConfig.matchModes = listOf("equals", "prefix", "contains");
        FilterRule dateKeywordRule = new FilterRule(dateKeywordConfig);
        // Slot order here sets the iteration order of RULES. Adding a rule means giving it a slot
        // and growing the array length by one, so that no slot stays null.
        rules[0] = cityIdRule;
        rules[1] = townIdRule;
        rules[2] = cityNameRule;
        rules[3] = townNameRule;
        rules[4] = distanceRule;
        rules[5] = polygonRule;
        rules[6] = locationMatchModeRule;
        rules[7] = buildRule;
        rules[8] = sdkRule;
        rules[9] = versionCodeRule;
        rules[10] = versionNameRule;
        rules[11] = localeRule;
        rules[12] = networkRule;
        rules[13] = simRule;
        rules[14] = phoneRule;
        rules[15] = connectivityRule;
        rules[16] = batteryRule;
        rules[17] = powerSaveModeRule;
        rules[18] = dndModeRule;
        rules[19] = screenRule;
        rules[20] = screenBrightnessRule;
        rules[21] = volumeRule;
        rules[22] = deviceOrientationRule;
        rules[23] = memoryRule;
        rules[24] = appMemoryRule;
        rules[25] = firstInstallTimeRule;
        rules[26] = lastUpdateTimeRule;
        rules[27] = tokenRegistrationTimeRule;
        rules[28] = lastOpenTimeRule;
        rules[29] = appLaunchCountRule;
        rules[30] = permissionNotificationRule;
        rules[31] = permissionLocationRule;
        rules[32] = permissionOverlayRule;
        rules[33] = permissionDndRule;
        rules[34] = isPremiumUserRule;
        rules[35] = adUnlockedRule;
        rules[36] = purchaseRule;
        rules[37] = showAdRule;
        rules[38] = adFreeLicenseRule;
        rules[39] = themeModeRule;
        rules[40] = appLanguageRule;
        rules[41] = showWeatherNotificationRule;
        rules[42] = showBackgroundImageRule;
        rules[43] = debugBuildRule;
        rules[44] = eewReceivedRule;
        rules[45] = eewNotificationEnabledRule;
        rules[46] = eewVibrateAllRule;
        rules[47] = eewFlashlightAllRule;
        rules[48] = eewSoundAllRule;
        rules[49] = eewLocationAutoModeRule;
        rules[50] = earthquakeReportReceivedRule;
        rules[51] = eewIntensityRule;
        rules[52] = eewIntensityDisplayModeRule;
        rules[53] = earthquakeReportMagnitudeRule;
        rules[54] = eewReadinessRule;
        rules[55] = pushCategoriesRule;
        rules[56] = magnitudeRule;
        rules[57] = localIntensityRule;
        rules[58] = validFromRule;
        rules[59] = validToRule;
        rules[60] = timeWindowRule;
        rules[61] = dateKeywordRule;
        // Arrays.asList gives a fixed-size view over the array without copying. A duplicate key
        // would replace the earlier value while keeping the earlier insertion position.
        for (FilterRule rule : Arrays.asList(rules)) {
            map.put(rule.key, rule);
        }
        // The unmodifiable wrapper makes put and remove on RULES throw. It is a view over map,
        // which nothing else references once the block ends.
        RULES = Collections.unmodifiableMap(map);
    }

    /**
     * Wraps the varargs array in a fixed-size view and then an unmodifiable one. The array is
     * fresh for literal arguments, or the caller's own when an array is passed, so set and add
     * both throw.
     */
    public static List listOf(String... values) {
        return Collections.unmodifiableList(Arrays.asList(values));
    }

    /**
     * A boolean leaf gets second argument 1, imageResId 3 and the shared DEFAULT_OPERATORS, so its
     * operators are "==" and "!=".
     */
    public static FilterRule booleanRule(String key) {
        ConfigHolder config = new ConfigHolder(key, 1);
        config.imageResId = 3;
        config.operators = DEFAULT_OPERATORS;
        return new FilterRule(config);
    }

    /**
     * A numeric leaf gets second argument 1 and imageResId 1; unlike booleanRule, it sets no
     * operators.
     */
    public static FilterRule numberRule(String key) {
        ConfigHolder config = new ConfigHolder(key, 1);
        config.imageResId = 1;
        return new FilterRule(config);
    }

    /**
     * Returns the holder rather than a FilterRule so the caller can adjust fields before wrapping.
     * type goes straight in as the second constructor argument, and kind is fixed at 2.
     */
    public static ConfigHolder locationRule(int type, String key) {
        ConfigHolder config = new ConfigHolder(key, type);
        config.kind = 2;
        return config;
    }

    /**
     * A string leaf gets second argument 1 and imageResId 2, with no operators set.
     */
    public static FilterRule stringRule(String key) {
        ConfigHolder config = new ConfigHolder(key, 1);
        config.imageResId = 2;
        return new FilterRule(config);
    }

    // Group rule whose sub-rules are stored in its children map.
    public static ConfigHolder groupRule(String key, String group) {
        // Uses second argument 2 and kind 1. The holder is returned unwrapped so the caller can
        // fill children before creating the FilterRule.
        ConfigHolder config = new ConfigHolder(key, 2);
        config.kind = 1;
        return config;
    }

    /**
     * Same shape as locationRule except that kind is 4.
     */
    public static ConfigHolder rangeRule(int type, String key) {
        ConfigHolder config = new ConfigHolder(key, type);
        config.kind = 4;
        return config;
    }

    /**
     * Every duration rule gets second argument 3, kind 1, imageResId 1 and enabled. The caller
     * picks the label, for example "hours" for lastOpenTime, while durationOptions always lists
     * "days" then "hours".
     */
    public static ConfigHolder durationRule(String key, String durationLabel) {
        ConfigHolder config = new ConfigHolder(key, 3);
        config.kind = 1;
        config.imageResId = 1;
        config.enabled = true;
        String[] units = {"days", "hours"};
        config.durationLabel = durationLabel;
        config.durationOptions = listOf(units);
        return config;
    }

    /**
     * imageResId comes from the caller: in this file 1 matches numberRule, 2 matches stringRule
     * and 3 matches booleanRule, and 4 appears only once, for pushCategories. The second
     * constructor argument and kind are both always 1.
     */
    public static ConfigHolder deviceRule(int imageResId, String key, String group) {
        ConfigHolder config = new ConfigHolder(key, 1);
        config.kind = 1;
        config.imageResId = imageResId;
        return config;
    }
}
