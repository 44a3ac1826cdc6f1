package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

public final class NewsUnblockClickListener implements View.OnClickListener {
   public final String newsId;
   public final BlockedNewsStore store;
   public final String blockedKey;
   public final Context context;
   public final LinearLayout container;
   public final BlockListListener callback;

   public NewsUnblockClickListener(String newsId, BlockedNewsStore store, String blockedKey, Context context, LinearLayout container, BlockListListener callback) {
      this.newsId = newsId;
      this.store = store;
      this.blockedKey = blockedKey;
      this.context = context;
      this.container = container;
      this.callback = callback;
   }

   @Override
   public final void onClick(View view) {
      String newsId = this.newsId;
      BlockedNewsStore store = this.store;
      String blockedKey = this.blockedKey;
      Context context = this.context;
      LinearLayout container = this.container;
      BlockListListener callback = this.callback;
      NewsBlockHelper.logEvent("news_unblock", newsId);
      // Read, remove, store and persist happen under the store's lock so concurrent edits that
      // lock the same store cannot interleave.
      synchronized(store) {
         LinkedHashMap blocked = store.getBlocked();
         // Persisting only happens when a key was actually removed.
         if (blocked.remove(blockedKey) != null) {
            store.setBlocked(blocked);
            store.persist();
         }
      }

      // Rendering runs outside the lock and always, so the list is redrawn even if nothing
      // changed.
      NewsBlockHelper.renderBlockedList(callback, store, context, container);
   }
}
