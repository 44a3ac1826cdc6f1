/*
 * Holds character and node buffers, index arrays, strings and a ByteWriter as public fields with
 * no behaviour, for other code to fill and read.
 */
package BriveVo;

public final class CharTrie {
    public char[] buffer;
    public int count;
    public Listener2[] entries;
    public int[] indices;
    public String key;
    public String label;
    public int[] offsets;
    public int size;
    public ByteWriter writer;
    public TrieNode[] nodes;
    public TrieNode[] nextNodes;
    public TrieNode[] extraNodes;
}
