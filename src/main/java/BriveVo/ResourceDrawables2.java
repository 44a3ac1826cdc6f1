/*
 * Two named int fields, public, static and reassignable at run time.
 */
package BriveVo;

public abstract class ResourceDrawables2 {
   public static int ic_arrow_down_24dp = 2131231068;
   public static int preference_list_divider_material = 2131231430;

   public ResourceDrawables2() {
   }
}
