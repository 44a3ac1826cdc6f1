package BriveVo;

/**
 * Hash functions a key may name. The order is fixed: AppUtils.checkHashType accepts ordinals
 * 2 to 4 (SHA384, SHA256, SHA512).
 */
public enum HashType {
    UNKNOWN_HASH,
    SHA1,
    SHA384,
    SHA256,
    SHA512,
    SHA224
}
