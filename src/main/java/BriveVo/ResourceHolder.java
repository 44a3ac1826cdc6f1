/*
 * Groups several resource references; close closes only the object held by the connection
 * reference, which must be a Closeable.
 */
package BriveVo;

import java.io.Closeable;

public final class ResourceHolder implements Closeable
{
  public ResourceRef primary;
  public ResourceRef reader;
  public ResourceRef secondary;
  public CacheStore decoder;
  public ResourceRef connection;
  public ResourceRef backup;

  @Override
  public final void close() throws java.io.IOException
  {
    Closeable resource = (Closeable)this.connection.get();
    resource.close();
  }
}
