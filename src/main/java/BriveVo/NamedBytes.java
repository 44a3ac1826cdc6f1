/*
 * A name and a byte array that start as an empty string and an empty array.
 */
package BriveVo;

public final class NamedBytes
{
    public String name;
    public byte[] data;
    
    public NamedBytes() {
        this.name = "";
        this.data = new byte[0];
    }
}
