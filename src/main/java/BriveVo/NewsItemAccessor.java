/*
 * Adapts NewsItem objects for generic item code. It converts times to milliseconds, reads named
 * fields as strings, reports visibility, sets pin slots and round-trips JSON through one shared
 * Gson instance. Every method casts its item to NewsItem, so any other type fails with
 * ClassCastException.
 */
package BriveVo;

import com.google.gson.Gson;
import com.drameto.TaiwanWeatherInformation.weatherapiclient.model.news.NewsItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class NewsItemAccessor implements ItemAdapter {
   public static final Gson gson = new Gson();
   /**
    * Order matches the cases in fieldValue; every listed name is handled there.
    */
   public static final List supportedFields = Collections.unmodifiableList(Arrays.asList("id", "title", "sourceUrl", "sourceName", "thumbnailUrl", "needsUrlReport", "resolvedUrl", "autoResolveDisabled"));

   @Override
   public final long sortTimeMillis(Object item) {
      // sortAt is scaled by 1000 and rounded, so 12.3456 gives 12346. Without it, the whole-second
      // ts is scaled, and 0 is returned when both are absent.
      Double sortAt = ((NewsItem)item).sortAt;
      if (sortAt != null) {
         return Math.round(sortAt * (double)1000.0F);
      } else {
         Long ts = ((NewsItem)item).ts;
         return ts != null ? ts * 1000L : 0L;
      }
   }

   @Override
   public final String fieldValue(Object item, String field) {
      NewsItem news = (NewsItem)item;
      // A null field name throws here, before the string switch.
      field.getClass();
      switch (field) {
         case "id":
            return news.id;
         case "title":
            return news.title;
         case "sourceUrl":
            return news.sourceUrl;
         case "sourceName":
            return news.sourceName;
         case "thumbnailUrl":
            return news.thumbnailUrl;
         case "needsUrlReport":
            // Boolean fields come back as "true" or "false"; a null value and an unknown name both
            // give null.
            if (news.needsUrlReport != null) {
               return String.valueOf(news.needsUrlReport);
            }
            break;
         case "resolvedUrl":
            return news.resolvedUrl;
         case "autoResolveDisabled":
            if (news.autoResolveDisabled != null) {
               return String.valueOf(news.autoResolveDisabled);
            }
            break;
         default:
            break;
      }

      return null;
   }

   @Override
   public final long updatedAt(Object item) {
      Long updatedAt = ((NewsItem)item).updatedAt;
      return updatedAt != null ? updatedAt : 0L;
   }

   @Override
   public final boolean isVisible(Object item) {
      Boolean visible = ((NewsItem)item).visible;
      // A missing flag counts as visible, so only an explicit false hides the item.
      return visible == null || visible;
   }

   @Override
   public final String itemId(Object item) {
      return ((NewsItem)item).id;
   }

   @Override
   public final String toJson(Object item) {
      return gson.toJson((NewsItem)item);
   }

   @Override
   public final Long expiresAtMillis(Object item) {
      NewsItem news = (NewsItem)item;
      // News items never report an expiry.
      return null;
   }

   @Override
   public final List fieldNames() {
      return supportedFields;
   }

   @Override
   public final Long showUntilMillis(Object item) {
      return ItemAdapter.toMillis(((NewsItem)item).showUntil);
   }

   @Override
   public final long timestampMillis(Object item) {
      // Same conversion as the fallback in sortTimeMillis: seconds to millis, 0 when absent.
      Long ts = ((NewsItem)item).ts;
      // For example, ts 1700000000 gives 1700000000000.
      return ts != null ? ts * 1000L : 0L;
   }

   /**
    * Slots below 1, such as 0 or negative values, clear the pin by storing null.
    */
   @Override
   public final void setPinSlot(int slot, Object item) {
      ((NewsItem)item).pinSlot = slot >= 1 ? slot : null;
   }

   @Override
   public final Object fromJson(String json) {
      return (NewsItem)gson.fromJson(json, NewsItem.class);
   }

   @Override
   public final Long showFromMillis(Object item) {
      return ItemAdapter.toMillis(((NewsItem)item).showFrom);
   }
}
