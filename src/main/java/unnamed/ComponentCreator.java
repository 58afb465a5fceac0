/*
 * Implements Firebase's ComponentFactory as one class that forwards create to one of three static
 * helpers chosen by kind: 0 goes to DefaultHeartBeatController.c, 1 to
 * FirebaseMessagingRegistrar.a, and any other value to CrashlyticsRegistrar.a, with the stored
 * target and the container passed along unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.crashlytics.CrashlyticsRegistrar;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class ComponentCreator implements ComponentFactory {
   // Selects which component this instance creates.
   public final int kind;
   /**
    * Cast per kind inside create: a Qualified for kinds 0 and 1, a CrashlyticsRegistrar otherwise.
    * A mismatched pair fails with ClassCastException only when create runs, not at construction.
    */
   public final Object target;

   public ComponentCreator(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   public final Object create(ComponentContainer container) {
      switch(this.kind) {
      case 0:
         return DefaultHeartBeatController.c((Qualified)this.target, container);
      case 1:
         return FirebaseMessagingRegistrar.a((Qualified)this.target, container);
      default:
         return CrashlyticsRegistrar.a((CrashlyticsRegistrar)this.target, container);
      }
   }
}
