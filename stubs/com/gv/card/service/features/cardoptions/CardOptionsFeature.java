/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.cardoptions;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

public class CardOptionsFeature implements ServiceLifecycleFollower {
    private final String info;

    public CardOptionsFeature(Function<StateObserver, StateHandler> stateHandler, Key serialNumber) {
        info = "Card options: " + serialNumber;
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
