/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.testpattern;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

public class BasicTestPatternFeature implements ServiceLifecycleFollower {
    private final String info;

    public BasicTestPatternFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key dashboard,
            Key testPattern, String name) {
        info = "Test pattern " + name + ": " + dashboard + ", " + testPattern;
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
