/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.globalpresets;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.function.Function;

public class GlobalPresetsFeature implements ServiceLifecycleFollower {
    private final String info;

    public GlobalPresetsFeature(Function<StateObserver, StateHandler> stateHandler, int count, Key currentPreset, String label,
            String prefix, Key[] names) {
        info = count + " " + label + " presets: " + currentPreset + ", " + Arrays.asList(names);
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
