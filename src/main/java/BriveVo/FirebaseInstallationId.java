/*
 * Holds an installation id and its auth token as a value: equality, hash and text form all use
 * both fields, and either field may be null.
 */
package BriveVo;

public final class FirebaseInstallationId {
   public final String fid;
   public final String authToken;

   public FirebaseInstallationId(String fid, String authToken) {
      this.fid = fid;
      this.authToken = authToken;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof FirebaseInstallationId)) {
         return false;
      } else {
         FirebaseInstallationId that = (FirebaseInstallationId) other;
         if (!java.util.Objects.equals(this.fid, that.fid)) {
            return false;
         }
         return java.util.Objects.equals(this.authToken, that.authToken);
      }
   }

   @Override
   public final int hashCode() {
      // The hash is 31 times the fid hash plus the token hash, with a null field counting as 0, so
      // two null fields give 0.
      int result = (this.fid == null ? 0 : this.fid.hashCode()) * 31;
      return result + (this.authToken != null ? this.authToken.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return "FirebaseInstallationId(fid=" + this.fid + ", authToken=" + this.authToken + ")";
   }
}
