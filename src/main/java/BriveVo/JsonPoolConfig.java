package BriveVo;

public abstract class JsonPoolConfig {
   public static final int POOL_SIZE;

   // Falls back to 2 MiB when the property is missing or not a number.
   static {
      Object result;
      try {
         String property = System.getProperty("kotlinx.serialization.json.pool.size");
         result = kotlin.text.StringsKt.toIntOrNull(property);
      } catch (Throwable e) {
         result = kotlin.ResultKt.createFailure(e);
      }
      // A Result failure marks any throw during the lookup, so a failed lookup also falls back to the
      // default.
      Integer size = (Integer) (result instanceof kotlin.Result.Failure ? null : result);
      POOL_SIZE = size != null ? size.intValue() : 2097152;
   }
}
