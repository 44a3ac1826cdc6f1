/*
 * One named int field, sharing its value with DrawableResources.abc_vector_test.
 */
package BriveVo;

public abstract class VectorTestResources {
   public static int abc_vector_test = 2131230838;

   public VectorTestResources() {
   }
}
