/*
 * Guava Function bound to a graph and a node that passes its input as a third argument to a static
 * helper. Selector 0 uses ImmutableNetwork.c and any other selector uses ImmutableValueGraph.b.
 * graph is cast on every apply, so it must be a Network for selector 0 and a ValueGraph otherwise.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphNodeFunction implements Function {
    public final Object graph;
    public final Object node;
    public final int switchingField;

    public GraphNodeFunction(Object obj, Object obj2, int i) {
        this.switchingField = i;
        this.graph = obj;
        this.node = obj2;
    }

    @Override // com.google.common.base.Function
    public final Object apply(Object obj) {
        switch (this.switchingField) {
            case 0:
                return ImmutableNetwork.c((Network) this.graph, this.node, obj);
            default:
                return ImmutableValueGraph.b((ValueGraph) this.graph, this.node, obj);
        }
    }
}
