// Stand-in for a library's part of a multi-part message that ItemAppender collects into an array (not rebuilt: the copy names no library and nothing here builds parts).
package BriveVo;

/** One part of a multi-part message. */
public interface Part {
}
