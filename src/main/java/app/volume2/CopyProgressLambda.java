package app.volume2;

import app.progress.CopyProgress;

import com.solbelio.app.CopyService;

import java.util.concurrent.atomic.AtomicInteger;

public final class CopyProgressLambda implements p4.l_2 {
   public final int classId;
   public final CopyService $this_observeCopyProgress;
   public final CopyProgress $state;

   public CopyProgressLambda(CopyService $this_observeCopyProgress, CopyProgress $state, int i) {
      this.classId = i;
      this.$this_observeCopyProgress = $this_observeCopyProgress;
      this.$state = $state;
   }

   @Override
   public final Object g(Object p1) {
      String fileName = (String)p1;
      switch (this.classId) {
         case 0:
            CopyService.updateProgress(this.$this_observeCopyProgress, fileName, ((AtomicInteger)this.$state.completed).get(), this.$state.total);
            break;
         default:
            CopyService.updateProgress(this.$this_observeCopyProgress, fileName, ((AtomicInteger)this.$state.completed).get(), this.$state.total);
      }

      return kotlin.Unit.INSTANCE;
   }
}
