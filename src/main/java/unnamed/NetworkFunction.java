package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;

/** Maps an edge of the network to its incident nodes or to a node derived from them, chosen by {@code kind}. */
public final class NetworkFunction implements Function {
  public final Network network;
  public final int kind;

  public NetworkFunction(Network network, int kind) {
    this.kind = kind;
    this.network = network;
  }

  @Override
  public final Object apply(Object input) {
    // 0 returns the edge's incident nodes, and 1 uses ImmutableNetwork.b. Any other kind falls to
    // ImmutableNetwork.a.
    switch (kind) {
      case 0:
          return network.incidentNodes(input);
      case 1:
          return ImmutableNetwork.b(network, input);
      default:
          return ImmutableNetwork.a(network, input);
    }
  }
}
