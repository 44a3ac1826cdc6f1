/*
 * Holds, in final fields set once by the constructor, a type together with an adapter class and a
 * ValueAdapter.
 */
package BriveVo;

public final class TypeAdapterEntry {
  public final Class type;
  public final Class adapterClass;
  public final ValueAdapter adapter;

  public TypeAdapterEntry(
      Class type, Class adapterClass, ValueAdapter adapter) {
    this.type = type;
    this.adapterClass = adapterClass;
    this.adapter = adapter;
  }
}
