// Stand-in for a library's part of a multi-part response (not rebuilt: the copy names no library and nothing here builds parts).
package BriveVo;

/** One part of a multi-part response. */
public interface ResponsePart extends Part {
}
