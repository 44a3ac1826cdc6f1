/*
 * Transform over an AdResult: applyFunction casts func to a Mapper and returns its result for the
 * value, and dispatchValue stores values through the inherited set.
 */
package BriveVo;

public final class FunctionCall extends AbstractTransform {
   @Override
   public final void dispatchValue(Object value) {
      this.set(value);
   }

   @Override
   public final Object applyFunction(Object func, Object val) {
      return ((Mapper)func).apply(val);
   }

   public FunctionCall(AdResult input, Object func) {
      super(input, func);
   }
}
