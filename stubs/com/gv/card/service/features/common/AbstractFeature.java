/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.common;

import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

public abstract class AbstractFeature implements ServiceLifecycleFollower, StateObserver {
    private final StateHandler stateHandler;

    protected AbstractFeature(Function<StateObserver, StateHandler> stateHandler) {
        this.stateHandler = stateHandler.apply(this);
    }

    protected StateHandler getStateHandler() {
        return stateHandler;
    }
}
