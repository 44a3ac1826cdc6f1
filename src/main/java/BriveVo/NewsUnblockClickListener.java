/*
 * Click handler that unblocks one news source. It passes "news_unblock" and the news id to
 * CacheInitializer.saveNewsSource, removes the blocked key from the store's blocked map, and then
 * rebuilds the blocked list shown in the container and dialog.
 */
package BriveVo;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.LinkedHashMap;

public final class NewsUnblockClickListener implements View.OnClickListener {
   public final String newsId;
   public final PreferenceStore store;
   public final String blockedKey;
   public final Context context;
   public final LinearLayout container;
   public final androidx.appcompat.app.AlertDialog callback;

   public NewsUnblockClickListener(String newsId, PreferenceStore store, String blockedKey, Context context, LinearLayout container, androidx.appcompat.app.AlertDialog callback) {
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
      PreferenceStore store = this.store;
      String blockedKey = this.blockedKey;
      Context context = this.context;
      LinearLayout container = this.container;
      androidx.appcompat.app.AlertDialog callback = this.callback;
      CacheInitializer.saveNewsSource("news_unblock", newsId);
      // Load, remove and save run under the store's lock, so a concurrent change cannot slip in
      // between the read and the write. The map is saved and the version bumped only when the key
      // was present.
      synchronized(store) {
         LinkedHashMap blocked = store.loadBlockedMap();
         if (blocked.remove(blockedKey) != null) {
            store.saveBlockedMap(blocked);
            store.bumpVersion();
         }
      }

      // The list is rebuilt even when nothing was removed.
      CacheInitializer.populateBlockedMedia(callback, store, context, container);
   }
}
