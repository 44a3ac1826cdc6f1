package BriveVo;

import java.io.Closeable;

public final class ResourceHolder implements Closeable
{
  public ResourceRef primary;
  public ResourceReader reader;
  public ResourceRef secondary;
  public CacheStore decoder;
  public ResourceRef connection;
  public ResourceRef backup;

  /**
   * Only the object behind connection is closed; the other fields are not touched.
   */
  @Override
  public final void close()
  {
    Closeable resource = (Closeable)this.connection.get();
    resource.close();
  }
}
