/*
 * Supplies the body for a composer-driven layout. When the composer's check on the changed flags
 * fails, it only calls composer.V. Otherwise it passes a ListContentLambda, built from the folder
 * list, the directory state and the choice callback, to k1.e0_2.f with the FillElement modifier.
 * The content object read back through composer.P is reused unless one of those inputs has changed
 * or the read returns m0.l_2.a.
 */
package app.volume2;

import androidx.compose.foundation.layout.FillElement;

import app.lists.ListContentLambda;

import java.util.List;

public final class FillLayoutLambda implements p4.p_2 {
   public final List folders;
   public final m0.f1_2 directoryState;
   public final p4.l_2 onFolderChosen;

   public FillLayoutLambda(List folders, p4.l_2 onFolderChosen, m0.f1_2 directoryState) {
      this.folders = folders;
      this.onFolderChosen = onFolderChosen;
      this.directoryState = directoryState;
   }

   @Override
   public final Object e(Object p1, Object p2) {
      m0.s_2 composer = (m0.s_2)p1;
      int changed = (Integer)p2;
      // The check gets bit 0 of changed and whether bits 0 and 1 differ from 2. For changed == 2,
      // the second argument is false.
      if (!composer.S(changed & 1, (changed & 3) != 2)) {
         composer.V();
      } else {
         FillElement modifier = androidx.compose.foundation.layout.b_2.a;
         List list = this.folders;
         boolean listChanged = composer.h(list);
         p4.l_2 onFolderChosen = this.onFolderChosen;
         // The non-short-circuit | makes both composer.h and composer.f run on every pass,
         // whatever the first result is.
         boolean invalid = listChanged | composer.f(onFolderChosen);
         Object content = composer.P();
         // Recreate the list content only when its inputs changed.
         if (invalid || content == m0.l_2.a) {
            content = new ListContentLambda(list, this.directoryState, onFolderChosen, 1);
            composer.k0(content);
         }

         k1.e0_2.f(modifier, null, null, null, null, null, false, (p4.l_2)content, composer, 6);
      }

      return kotlin.Unit.INSTANCE;
   }
}
