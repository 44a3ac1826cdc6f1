/*
 * Holds the head, tail and count of a LinkedEntry chain, starting as one node cut loose from its
 * parent and child.
 */
package BriveVo;

public final class ChainCursor
{
  public LinkedEntry head;
  public LinkedEntry tail;
  public int count;

  public ChainCursor(LinkedEntry paramLinkedEntry)
  {
    this.head = paramLinkedEntry;
    this.tail = paramLinkedEntry;
    paramLinkedEntry.child = null;
    paramLinkedEntry.parent = null;
    this.count = 1;
  }
}
