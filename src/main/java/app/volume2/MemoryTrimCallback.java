/*
 * Frees the document provider's caches when Android reports memory pressure. This happens on any
 * low-memory call and on trim levels of 80 and above.
 */
package app.volume2;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import com.solbelio.app.VeraCryptDocumentsProvider;

public final class MemoryTrimCallback implements ComponentCallbacks2 {
   public final VeraCryptDocumentsProvider provider;

   public MemoryTrimCallback(VeraCryptDocumentsProvider provider) {
      this.provider = provider;
   }

   @Override
   public final void onConfigurationChanged(Configuration newConfig) {
   }

   @Override
   public final void onLowMemory() {
      this.provider.zeroAndClearAllCaches();
   }

   @Override
   public final void onTrimMemory(int level) {
      // 80 is TRIM_MEMORY_COMPLETE, the most severe trim level; milder levels keep caches.
      if (level >= 80) {
         this.provider.zeroAndClearAllCaches();
      }

   }
}
