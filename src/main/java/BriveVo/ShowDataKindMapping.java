/*
 * Builds a lookup table once, when the class loads. The table is indexed by ShowDataKind ordinal
 * and gives each of thirteen air-quality kinds a distinct number from 1 to 13, in the order they
 * are listed. A switch can then branch on table[kind.ordinal()] with fixed case numbers, so the
 * order of constants in the enum does not matter. Any kind not listed here keeps the array default
 * of 0, so a switch on it matches none of the numbered cases.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.observe.ShowDataKind;

// Maps ShowDataKind ordinals to switch case labels; constants missing at runtime are skipped.
public abstract class ShowDataKindMapping {
  /**
   * The length comes from the enum loaded at runtime, so the ordinal of every constant it has is a
   * valid index.
   */
  public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind = new int[ShowDataKind.values().length];

  static {
    // Each assignment has its own try. If one constant is missing, the others are still filled.
    // For example, without AQ_PM10, AQ_PM10_AVG still gets 5 and the AQ_PM10 slot stays 0.
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_AQI.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM2_5.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM2_5_AVG.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM10.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_PM10_AVG.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_O3.ordinal()] = 6;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_O3_8h.ordinal()] = 7;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_CO.ordinal()] = 8;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_CO_8h.ordinal()] = 9;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_SO2.ordinal()] = 10;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NO.ordinal()] = 11;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NO2.ordinal()] = 12;
    } catch (NoSuchFieldError e) {}
    try {
      // AQ_NOx gets 13, the highest number in the table.
      $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$observe$ShowDataKind[ShowDataKind.AQ_NOx.ordinal()] = 13;
    } catch (NoSuchFieldError e) {}
  }
}
