/*
 * Runnable that forwards a JSON payload to an AdViewHost under a fixed event name. The
 * constructor's argument order picks the case: payload-first gives caseId 0, which logs the call
 * and dispatches AFMA_updateActiveView. Host-first gives caseId 1, which sends onVideoEvent
 * through dispatchEvent.
 */
package BriveVo;

import com.google.android.gms.ads.internal.util.client.zzo;
import com.google.android.gms.ads.internal.util.zze;

import org.json.JSONObject;

public final class AdViewEventTask implements Runnable {
   public final int caseId;
   public final JSONObject payload;
   public final AdViewHost host;

   public AdViewEventTask(final JSONObject payload, final AdViewHost host) {
      this.caseId = 0;
      this.payload = payload;
      this.host = host;
   }

   public AdViewEventTask(final AdViewHost host, final JSONObject payload) {
      this.caseId = 1;
      this.host = host;
      this.payload = payload;
   }

   @Override
   public final void run() {
      switch (this.caseId) {
         case 0:
            String json = this.payload.toString();
            int length = json.length();
            // Capacity 31 covers the 30-character prefix plus the closing parenthesis, so a
            // 20-character JSON string fits exactly in 51.
            StringBuilder builder = new StringBuilder(length + 31);
            builder.append("Calling AFMA_updateActiveView(");
            builder.append(json);
            builder.append(")");
            int utilFlag = zze.zza;
            zzo.zzd(builder.toString());
            this.host.dispatch(this.payload, "AFMA_updateActiveView");
            return;
         default:
            this.host.dispatchEvent(this.payload, "onVideoEvent");
      }
   }
}
