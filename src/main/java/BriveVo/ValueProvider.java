package BriveVo;

public interface ValueProvider {
  Object provide(
      ValueRequest request);
}
