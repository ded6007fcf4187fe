/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.loadfactory;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.function.Function;

public class LoadFactoryFeature implements ServiceLifecycleFollower {
    private final String info;

    public LoadFactoryFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key... keys) {
        info = "Load factory: " + Arrays.asList(keys);
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
