/*
 * Builds a table from PurchaseStatus.PurchaseType ordinal to a fixed case number: PERMANENT maps
 * to 1, MONTHLY 2, QUARTERLY 3, ANNUAL 4 and NONE 5, and any other constant stays 0. A switch over
 * the enum can therefore use these numbers no matter how the constants are ordered. Each store
 * sits in its own try block, so a constant absent at runtime raises NoSuchFieldError, leaves its
 * slot at 0, and does not stop the remaining stores.
 */
package BriveVo;

import com.drameto.TaiwanWeatherInformation.common.model.billing.PurchaseStatus;

public abstract class PurchaseTypeSwitchMap {
   public static final int[] $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$billing$PurchaseStatus$PurchaseType = new int[PurchaseStatus.PurchaseType.values().length];

   static {
      try {
         $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$billing$PurchaseStatus$PurchaseType[PurchaseStatus.PurchaseType.PERMANENT.ordinal()] = 1;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$billing$PurchaseStatus$PurchaseType[PurchaseStatus.PurchaseType.MONTHLY.ordinal()] = 2;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$billing$PurchaseStatus$PurchaseType[PurchaseStatus.PurchaseType.QUARTERLY.ordinal()] = 3;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$billing$PurchaseStatus$PurchaseType[PurchaseStatus.PurchaseType.ANNUAL.ordinal()] = 4;
      } catch (NoSuchFieldError e) {}
      try {
         $SwitchMap$com$kny$TaiwanWeatherInformation$common$model$billing$PurchaseStatus$PurchaseType[PurchaseStatus.PurchaseType.NONE.ordinal()] = 5;
      } catch (NoSuchFieldError e) {}
   }
}
