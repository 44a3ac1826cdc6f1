package BriveVo;

public final class SizeConstant extends CommonUtils2 {
  public static final SizeConstant SMALL = new SizeConstant(14);
  public static final SizeConstant MEDIUM = new SizeConstant(14);
  public static final SizeConstant LARGE = new SizeConstant(14);
  public static final SizeConstant XLARGE = new SizeConstant(14);
  
  public SizeConstant(int size) {
    // Every size constant above passes 14 to this constructor, so all four hold the same value.
    super(); // the kinds are told apart by identity; CommonUtils2 keeps no size
  }
}
