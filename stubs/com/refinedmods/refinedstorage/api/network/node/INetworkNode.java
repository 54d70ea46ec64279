// Stand-in for Refined Storage.
package com.refinedmods.refinedstorage.api.network.node;

import com.refinedmods.refinedstorage.api.network.INetwork;

public interface INetworkNode {
    INetwork getNetwork();
}
