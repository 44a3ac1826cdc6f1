/*
 * Collects on-screen text snippets, keeping all of them plus, separately, the viewable ones
 * together with their bounds. Only addTextAndScore recomputes the score; addText just stores text.
 * When the new score beats the stored one, SignatureHasher rebuilds the text signatures and
 * VerticalSignatureBuilder rebuilds the vertical one, each unless a settings flag turns it off.
 * equals and hashCode both go by signature alone, so two trackers with equal signatures compare
 * equal.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;
import com.google.android.gms.ads.internal.zzt;

import java.util.ArrayList;
import java.util.Iterator;

public final class ContentSignatureTracker {
   public int score;
   public final Object lock = new Object();
   public final ArrayList texts = new ArrayList();
   public final ArrayList viewableTexts = new ArrayList();
   public final ArrayList viewableBounds = new ArrayList();
   public int totalLength = 0;
   public int fetchId = 0;
   public int webViewCount = 0;
   public String signature = "";
   public String viewableTextSignature = "";
   public String verticalSignature = "";
   public final int maxWords;
   public final int wordWeight;
   public final int textWeight;
   public final boolean viewableSignature;
   public final SignatureHasher hasher;
   public final VerticalSignatureBuilder verticalSignatureBuilder;

    /**
     * charWeight goes to the hasher along with a fixed 9. partialPlacement outside 0..64, such as
     * -1 or 100, becomes 64, and a maxPartialWords of zero or less becomes 1.
     */
    public ContentSignatureTracker(int maxWords, int wordWeight, int textWeight, int charWeight,
                                   int placementWeight, int partialPlacement, int maxPartialWords,
                                   boolean viewableSignature) {
      this.maxWords = maxWords;
      this.wordWeight = wordWeight;
      this.textWeight = textWeight;
      this.viewableSignature = viewableSignature;
      this.hasher = new SignatureHasher(charWeight, 9);
      VerticalSignatureBuilder builder = new VerticalSignatureBuilder(0);
      builder.placementWeight = placementWeight;
      if (partialPlacement > 64 || partialPlacement < 0) {
         partialPlacement = 64;
      }

      if (maxPartialWords <= 0) {
         builder.maxPartialWords = 1;
      } else {
         builder.maxPartialWords = maxPartialWords;
      }

      builder.buffer = new WordBuffer(partialPlacement);
      this.verticalSignatureBuilder = builder;
   }

   // Joins the texts with spaces, cut to at most 100 characters.
   public static final String joinTexts(ArrayList list) {
      if (list.isEmpty()) {
         return "";
      } else {
         StringBuilder builder = new StringBuilder();
         Iterator iterator = list.iterator();

         // Each text is added with a trailing space, and the loop stops once the length passes
         // 100. For three 60-character texts, the length reaches 61, then 122, which breaks the
         // loop. The trailing space is then dropped, leaving 121 characters, and the result is cut
         // to 100. The list is non-empty here, so there is always a character to delete.
         while (iterator.hasNext()) {
            builder.append((String) iterator.next());
            builder.append(' ');
            if (builder.length() > 100) {
               break;
            }
         }

         builder.deleteCharAt(builder.length() - 1);
         String joined = builder.toString();
         if (joined.length() < 100) {
            return joined;
         } else {
            return joined.substring(0, 100);
         }
      }
   }

   public final void updateScore() {
      synchronized (this.lock) {
         int totalLength = this.totalLength;
         int fetchId = this.fetchId;
         int newScore = this.wordWeight;
         // With viewableSignature set, the score is just wordWeight. Otherwise it is
         // fetchId*wordWeight + totalLength*maxWords, so fetchId 2, wordWeight 10, totalLength 50
         // and maxWords 3 give 20 + 150 = 170.
         if (!this.viewableSignature) {
            newScore = fetchId * newScore + totalLength * this.maxWords;
         }

         // Only a strictly higher score triggers recomputation; an equal score keeps the existing
         // signatures.
         if (newScore > this.score) {
            this.score = newScore;
            if (!zzt.zzh().getSettings().zzc()) {
               SignatureHasher hasher = this.hasher;
               this.signature = hasher.computeSignature(this.texts);
               this.viewableTextSignature = hasher.computeSignature(this.viewableTexts);
            }

            if (!zzt.zzh().getSettings().zze()) {
               this.verticalSignature = this.verticalSignatureBuilder.build(this.viewableTexts, this.viewableBounds);
            }
         }
      }
   }

   public final void addText(String text, boolean viewable, float left, float top, float right, float bottom) {
      if (text != null) {
         // Null text and text shorter than textWeight are dropped without changing any counts.
         if (text.length() >= this.textWeight) {
            synchronized (this.lock) {
               this.texts.add(text);
               this.totalLength += text.length();
               if (viewable) {
                  ArrayList viewableTexts = this.viewableTexts;
                  viewableTexts.add(text);
                  // Each ViewBounds stores the index of its text in viewableTexts, keeping the two
                  // lists parallel.
                  this.viewableBounds.add(new ViewBounds(left, top, right, bottom, viewableTexts.size() - 1));
               }
            }
         }
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof ContentSignatureTracker)) {
         return false;
      } else if (other == this) {
         return true;
      } else {
         String otherSignature = ((ContentSignatureTracker) other).signature;
         // A null signature on the other tracker counts as unequal.
         return otherSignature != null && otherSignature.equals(this.signature);
      }
   }

   @Override
   public final int hashCode() {
      // Matches equals, since both go by signature, which starts as an empty string rather than
      // null.
      return this.signature.hashCode();
   }

   public final void addTextAndScore(String text, boolean viewable, float left, float top, float right, float bottom) {
      this.addText(text, viewable, left, top, right, bottom);
      // updateScore locks the same monitor again; Java monitors are reentrant, so the nested lock
      // does not block.
      synchronized (this.lock) {
         // A negative WebView count is only logged; scoring goes ahead regardless.
         if (this.webViewCount < 0) {
            int ignored = zze.zza;
            zzo.zzd("ActivityContent: negative number of WebViews.");
         }

         this.updateScore();
      }
   }

   @Override
   public final String toString() {
      int fetchId = this.fetchId;
      int score = this.score;
      int totalLength = this.totalLength;
      String text = joinTexts(this.texts);
      String viewableText = joinTexts(this.viewableTexts);
      String signature = this.signature;
      String viewableTextSignature = this.viewableTextSignature;
      String verticalSignature = this.verticalSignature;
      // Presizes the builder from the lengths of the values plus the fixed label lengths.
      // StringBuilder grows anyway if this estimate falls short.
      int capacity = String.valueOf(fetchId).length() + 32 + String.valueOf(score).length() + 14
            + String.valueOf(totalLength).length() + 8 + text.length() + 14 + viewableText.length() + 12
            + String.valueOf(signature).length() + 20 + String.valueOf(viewableTextSignature).length() + 32
            + String.valueOf(verticalSignature).length();
      StringBuilder builder = new StringBuilder(capacity);
      builder.append("ActivityContent fetchId: ");
      builder.append(fetchId);
      builder.append(" score:");
      builder.append(score);
      builder.append(" total_length:");
      builder.append(totalLength);
      builder.append("\n text: ");
      builder.append(text);
      builder.append("\n viewableText");
      builder.append(viewableText);
      builder.append("\n signture: ");
      builder.append(signature);
      builder.append("\n viewableSignture: ");
      builder.append(viewableTextSignature);
      builder.append("\n viewableSignatureForVertical: ");
      builder.append(verticalSignature);
      return builder.toString();
   }
}
