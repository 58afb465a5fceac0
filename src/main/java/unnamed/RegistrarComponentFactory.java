/*
 * Lets one ComponentFactory class build many Firebase components: the type number fixed at
 * construction selects which registrar's static factory method builds the component from the
 * ComponentContainer. The container supplies the dependencies each factory needs, and whatever
 * that method returns goes back to the component runtime unchanged.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;

public final class RegistrarComponentFactory implements ComponentFactory {
    /**
     * Must match the intended case, because a wrong number quietly builds a different component
     * instead of raising an error here.
     */
    public final int type;

    public RegistrarComponentFactory(int type) {
        this.type = type;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Numbers group by registrar: 0 database, 1 user-agent publisher, 2 to 5 executors, 6
        // installations, 7 to 12 sessions, 13 Firestore, 14 to 15 transport. Any value above 15 or
        // below 0 falls to the default, so 16 and 99 both produce the TransportRegistrar.a
        // component.
        switch (this.type) {
            case 0:
                return DatabaseRegistrar.a(componentContainer);
            case 1:
                return DefaultUserAgentPublisher.a(componentContainer);
            case 2:
                return ExecutorsRegistrar.g(componentContainer);
            case 3:
                return ExecutorsRegistrar.e(componentContainer);
            case 4:
                return ExecutorsRegistrar.a(componentContainer);
            case 5:
                return ExecutorsRegistrar.d(componentContainer);
            case 6:
                return FirebaseInstallationsRegistrar.a(componentContainer);
            case 7:
                return FirebaseSessionsRegistrar.f(componentContainer);
            case 8:
                return FirebaseSessionsRegistrar.e(componentContainer);
            case 9:
                return FirebaseSessionsRegistrar.d(componentContainer);
            case 10:
                return FirebaseSessionsRegistrar.c(componentContainer);
            case 11:
                return FirebaseSessionsRegistrar.a(componentContainer);
            case 12:
                return FirebaseSessionsRegistrar.b(componentContainer);
            case 13:
                return FirestoreRegistrar.a(componentContainer);
            case 14:
                return TransportRegistrar.c(componentContainer);
            case 15:
                return TransportRegistrar.b(componentContainer);
            default:
                return TransportRegistrar.a(componentContainer);
        }
    }
}
