// Stand-in for the Mobile Ads SDK internal copy of an encrypted Topics API topic (not rebuilt: play-services-ads is not served; no ad ever fills).
package BriveVo;

/** One encrypted topic: the ciphertext, the id of the key it was sealed for and the encapsulated key. */
public final class EncryptedTopicInfo {
    public final byte[] encryptedTopic;
    public final String keyIdentifier;
    public final byte[] encapsulatedKey;

    public EncryptedTopicInfo(byte[] encryptedTopic, String keyIdentifier, byte[] encapsulatedKey) {
        this.encryptedTopic = encryptedTopic;
        this.keyIdentifier = keyIdentifier;
        this.encapsulatedKey = encapsulatedKey;
    }
}
