/*
 * Chooses its behavior by classId. Case 0 fills a list scope with one row for each directory in
 * the list held by the first state. Any other value stores a Boolean in the first state and, when
 * that value is true, sets the second state to false.
 */
package app.volume2;

import app.volume.FileEntry;

import java.util.ArrayList;
import java.util.List;

public final class SelectionLambda implements p4.l_2 {
   public final int classId;
   public final m0.f1_2 $isCheckedState;
   public final m0.f1_2 $showFolderPicker$delegate;

   public SelectionLambda(m0.f1_2 $isCheckedState, m0.f1_2 $showFolderPicker$delegate, int i) {
      this.classId = i;
      this.$isCheckedState = $isCheckedState;
      this.$showFolderPicker$delegate = $showFolderPicker$delegate;
   }

   @Override
   public final Object g(Object p1) {
      switch (this.classId) {
         case 0:
            u.g_2 scope = (u.g_2)p1;
            // In this branch the first state is read as a List of FileEntry, not as the Boolean
            // the other branches store.
            Iterable entries = (List)this.$isCheckedState.getValue();
            ArrayList folders = new ArrayList<>();
            // Only directories are listed.
            for (Object entry : entries) {
               if (((FileEntry)entry).isDirectory) {
                  folders.add(entry);
               }
            }

            int count = folders.size();
            // The content type and the row content both receive the same filtered list, so the
            // count, the types and the rows line up. If no entry is a directory, the count is 0.
            ListIndexAccessor contentType = new ListIndexAccessor(5, folders);
            FolderRowContent itemContent = new FolderRowContent(folders, this.$showFolderPicker$delegate);
            u0.d_2 composableItem = new u0.d_2(-632812321, true, itemContent);
            scope.a.a(count, new f2.k0_2(null, contentType, composableItem));
            return kotlin.Unit.INSTANCE;
         case 1:
            boolean selected = (Boolean)p1;
            this.$isCheckedState.setValue(selected);
            // Selecting also sets the second state to false, while deselecting leaves it
            // unchanged.
            if (selected) {
               this.$showFolderPicker$delegate.setValue(false);
            }

            return kotlin.Unit.INSTANCE;
         default:
            selected = (Boolean)p1;
            this.$isCheckedState.setValue(selected);
            if (selected) {
               this.$showFolderPicker$delegate.setValue(false);
            }

            return kotlin.Unit.INSTANCE;
      }
   }
}
