/*
 * ThreadFactory built around one stored name. Kind 0 and the default branch create the thread here
 * with that name, kind 0 also raising its priority to 10, which is Thread.MAX_PRIORITY; kinds 1
 * and 2 pass name and runnable to static helpers b and d of the exoplayer2 Util.
 */
package unnamed;

import com.google.android.exoplayer2.util.Util;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
   // Selects how this instance creates threads.
   public final int kind;
   public final String name;

   public NamedThreadFactory(String name, int kind) {
      this.kind = kind;
      this.name = name;
   }

   public final Thread newThread(Runnable runnable) {
      String name = this.name;
      switch(this.kind) {
      case 0:
         // Threads built here are not started, so the calling executor starts them; daemon status
         // is inherited from the creating thread.
         Thread thread = new Thread(runnable, name);
         thread.setPriority(10);
         return thread;
      case 1:
         return Util.b(name, runnable);
      case 2:
         return Util.d(name, runnable);
      default:
         int ignored = androidx.media3.common.util.Util.a;
         return new Thread(runnable, name);
      }
   }
}
