/*
 * Holds one token string, fixed at construction.
 */
package BriveVo;

public final class IdHolder {

    public final String token;

    public IdHolder(String token) {
        this.token = token;
    }
}
