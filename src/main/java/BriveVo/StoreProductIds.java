/*
 * Holds the built-in product id lists for ad removal, permanent unlock and donations. Extra ids
 * are persisted as comma-joined strings in the _STORE_PRODUCT_IDS settings store. Reads and writes
 * swallow exceptions, so a failing store gives an empty list or skips the write. mergeIds is the
 * shared cleaning step: it trims ids, drops blank ones and removes duplicates while keeping the
 * order each id was first seen. Both join and getDonationProductIds go through it.
 */
package BriveVo;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class StoreProductIds {

    public static final List AD_FREE_PRODUCT_IDS = Collections.unmodifiableList(Arrays.asList(
            "adunlock_20120809",
            "subscription.adunlock.monthly.20200608",
            "subscription.adunlock.quarterly.20200608",
            "subscription.adunlock.annually.20200608"
    ));

    public static final List PERMANENT_PRODUCT_IDS = Collections.unmodifiableList(Collections.singletonList(
            "adunlock_20120809"
    ));

    public static final List DONATION_PRODUCT_IDS = Collections.unmodifiableList(Arrays.asList(
            "donate_0.99_20120810",
            "donate_1.99_20120810",
            "donate_2.99_20120810",
            "donate_9.99_20120810",
            "donate_19.99_20120810",
            "donate_29.99_20120810"
    ));

    public static List loadProductIds(Context context, String key) {
        try {
            String ids = SettingsStore
                    .getInstance(context, "_STORE_PRODUCT_IDS")
                    .getString(key, "");
            // A missing or empty value gives an empty list. Otherwise the split pieces come back
            // untrimmed in a fixed-size list, so "a, b" gives "a" and " b".
            return (ids == null || ids.isEmpty())
                    ? Collections.emptyList()
                    : Arrays.asList(ids.split(","));
        } catch (Exception ignored) {
            return Collections.emptyList();
        }
    }

    public static ArrayList getDonationProductIds(Context context) {
        List stored = loadProductIds(context, "donations");
        // Built-in donation ids come first and stored ones follow, with stored duplicates of
        // built-ins dropped after trimming.
        return mergeIds(DONATION_PRODUCT_IDS, stored);
    }

    public static void saveProductIds(
            Context context,
            List adFree,
            List permanent,
            List donations
    ) {
        try {
            SettingsStore prefs = SettingsStore.getInstance(context, "_STORE_PRODUCT_IDS");
            // A null list leaves that key untouched, while an empty list writes an empty string.
            if (adFree != null) prefs.putString("adFree", join(adFree));
            if (permanent != null) prefs.putString("permanent", join(permanent));
            if (donations != null) prefs.putString("donations", join(donations));
        } catch (Exception ignored) {
            // 商品 ID 存檔為 best-effort，寫入失敗時不拋出。
        }
    }

    public static String join(Collection ids) {
        StringBuilder builder = new StringBuilder();
        // Merging with an empty collection cleans the ids first, so [" a", "", "a", "b"] joins to
        // "a,b".
        Iterator it = mergeIds(Collections.emptyList(), ids).iterator();
        while (it.hasNext()) {
            String id = (String) it.next();
            if (builder.length() > 0) {
                builder.append(',');
            }
            builder.append(id);
        }
        return builder.toString();
    }

    public static ArrayList mergeIds(Collection dedupe, Collection ids) {
        Set seen = new LinkedHashSet<>();
        Iterator i = dedupe.iterator();
        while (i.hasNext()) {
            String id = (String) i.next();
            if (id != null && !id.trim().isEmpty()) {
                seen.add(id.trim());
            }
        }
        // ids may be null and is then skipped, but dedupe is iterated without a check and must not
        // be null.
        if (ids != null) {
            i = ids.iterator();
            while (i.hasNext()) {
                String id = (String) i.next();
                if (id != null && !id.trim().isEmpty()) {
                    seen.add(id.trim());
                }
            }
        }
        return new ArrayList<>(seen);
    }
}
