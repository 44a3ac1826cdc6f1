package BriveVo;

/**
 * Marks a signature encoding format (DER or IEEE P1363); its toString gives the format name.
 */
public interface EncodingFormat {
}
