/*
 * Exposes an object array by index; EMPTY wraps a zero-length array, so any get on it throws
 * ArrayIndexOutOfBoundsException.
 */
package BriveVo;

public final class EmptyObjectList extends IndexedListIterator {

   public static final EmptyObjectList EMPTY = new EmptyObjectList(new Object[0]);
   public final Object[] objectArray;

   public EmptyObjectList(Object[] array) {
      super(0, 0);
      this.objectArray = array;
   }

   @Override
   public final Object get(int index) {
      return this.objectArray[index];
   }
}
