// Stand-in for the Firebase Remote Config internal Personalization (firebase-config is not served): its holder of the analytics provider (primary) and the logged-choice cache (secondary).
package BriveVo;

public final class Personalization {
    public final EewDataManager owner;

    public Personalization(EewDataManager owner) {
        this.owner = owner;
    }
}
