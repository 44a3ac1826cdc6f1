/*
 * Translates EewListItem records into the generic ItemAdapter view: JSON in and out, an identity,
 * visibility and time bounds, a sort time, and string access to a fixed set of named fields. Times
 * are normalized to milliseconds. sortAt and ts are scaled from seconds, while the CWAEEW time t
 * is used as is.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.core.safety.LenientTypeAdapterFactory;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.CWAEEW;
import com.drameto.TaiwanWeatherInformation.earthquake.eew.model.EewListItem;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Adapts EewListItem to ItemAdapter. Every method casts its Object argument, so passing any other
 * type throws ClassCastException.
 */
public final class EewListItemAdapter implements ItemAdapter {
  /**
   * Built once in the static block below and shared by every instance. Both fromJson and toJson go
   * through it, so reading and writing follow the same lenient adapter rules.
   */
  public static final com.google.gson.Gson gson;
  static {
    com.google.gson.GsonBuilder registry = new com.google.gson.GsonBuilder();
    LenientTypeAdapterFactory factory = new LenientTypeAdapterFactory("地震速報清單");
    registry.registerTypeAdapterFactory(factory);
    gson = registry.create();
  }

  @Override
  public Object fromJson(String json) {
    return (EewListItem) gson.fromJson(json, EewListItem.class);
  }

  @Override
  public String toJson(Object item) {
    EewListItem model = (EewListItem) item;
    return gson.toJson(model);
  }

  @Override
  public String itemId(Object item) {
    EewListItem model = (EewListItem) item;
    String id = model.id;
    // An id that is null or empty falls back to messageId, so id "" with messageId "m7" yields
    // "m7". If both are null, the result is null.
    return (id == null || id.isEmpty()) ? model.messageId : model.id;
  }

  @Override
  public long updatedAt(Object item) {
    EewListItem model = (EewListItem) item;
    Long updatedAt = model.updatedAt;
    return updatedAt != null ? updatedAt.longValue() : 0L;
  }

  @Override
  public boolean isVisible(Object item) {
    EewListItem model = (EewListItem) item;
    // Only an explicit false hides an item; a null visible counts as visible, the same as true.
    return !Boolean.FALSE.equals(model.visible);
  }

  @Override
  public Long showFromMillis(Object item) {
    EewListItem model = (EewListItem) item;
    return ItemAdapter.toMillis(model.showFrom);
  }

  @Override
  public Long showUntilMillis(Object item) {
    EewListItem model = (EewListItem) item;
    return ItemAdapter.toMillis(model.showUntil);
  }

  @Override
  public long sortTimeMillis(Object item) {
    EewListItem model = (EewListItem) item;
    Double sortAt = model.sortAt;
    // Fallback order is sortAt, then ts, then cwaeew.t, then 0. sortAt is read as fractional
    // seconds and rounded, so 1.5 becomes 1500.
    if (sortAt != null) {
      return Math.round(sortAt.doubleValue() * 1000.0);
    }
    Long ts = model.ts;
    if (ts != null) {
      return ts.longValue() * 1000L;
    }
    CWAEEW cwaeew = model.cwaeew;
    // cwaeew.t is returned without scaling, so it is taken to be milliseconds already. With no
    // time source at all, the result is 0.
    return cwaeew != null ? cwaeew.t : 0L;
  }

  @Override
  public Long expiresAtMillis(Object item) {
    EewListItem model = (EewListItem) item;
    // Returns null for every item, so this adapter never reports an expiry time.
    return null;
  }

  /**
   * Same chain as sortTimeMillis, but without sortAt.
   */
  @Override
  public long timestampMillis(Object item) {
    EewListItem model = (EewListItem) item;
    // Differs from sortTimeMillis only when sortAt is set: with sortAt 10.0 and ts 5, sorting uses
    // 10000 while this returns 5000.
    Long ts = model.ts;
    if (ts != null) {
      return ts.longValue() * 1000L;
    }
    CWAEEW cwaeew = model.cwaeew;
    return cwaeew != null ? cwaeew.t : 0L;
  }

  @Override
  public List fieldNames() {
    return fieldNames;
  }

  @Override
  public String fieldValue(Object item, String field) {
    EewListItem model = (EewListItem) item;
    CWAEEW cwaeew = model.cwaeew;
    // A null field throws NullPointerException from the String switch. An unknown name returns
    // null, as do all CWAEEW-backed names when cwaeew is absent.
    switch (field) {
      case "identifier":
        return cwaeew == null ? null : cwaeew.identifier;
      case "messageId":
        return model.messageId;
      case "originTime":
        return cwaeew == null ? null : String.valueOf(cwaeew.t);
      case "msgType":
        return cwaeew == null ? null : cwaeew.msgType;
      case "msgNo":
        return cwaeew == null ? null : String.valueOf(cwaeew.msgNo);
      case "magnitudeValue":
        return cwaeew == null ? null : String.valueOf(cwaeew.magnitude);
      case "depth":
        return cwaeew == null ? null : String.valueOf(cwaeew.depth);
      case "epicenterLat":
        return cwaeew == null ? null : String.valueOf(cwaeew.lat);
      case "epicenterLon":
        return cwaeew == null ? null : String.valueOf(cwaeew.lon);
      case "visible":
        Boolean visible = model.visible;
        // Unlike isVisible, a missing visible flag yields null here instead of being read as
        // visible.
        return visible == null ? null : String.valueOf(visible);
      case "updatedAt":
        Long updatedAt = model.updatedAt;
        return updatedAt == null ? null : String.valueOf(updatedAt);
      case "id":
        return model.id;
      default:
        return null;
    }
  }

  public static final List fieldNames;
  static {
    // Every name in this list has a case in fieldValue; originTime reads cwaeew.t and
    // magnitudeValue reads cwaeew.magnitude. A name added here without a case would always read
    // null.
    fieldNames = Collections.unmodifiableList(Arrays.asList(new String[]{"id", "updatedAt", "visible", "messageId", "identifier", "msgType", "msgNo", "originTime", "magnitudeValue", "epicenterLat", "epicenterLon", "depth"}));
  }
}
