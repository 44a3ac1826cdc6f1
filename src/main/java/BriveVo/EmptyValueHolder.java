package BriveVo;

public abstract class EmptyValueHolder {

   /**
    * One shared instance whose two type slots are both STRING.
    */
   public static final TypedValue3 EMPTY = new TypedValue3(ValueType.STRING, ValueType.STRING, "");
}
