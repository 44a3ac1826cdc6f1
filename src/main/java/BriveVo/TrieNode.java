package BriveVo;

/**
 * A node of the character trie that CharTrie keeps in its node arrays.
 */
public interface TrieNode {
}
