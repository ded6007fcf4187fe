/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.upconverter;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.function.Function;

public class UpconverterFeature implements ServiceLifecycleFollower {
    private final String info;

    public UpconverterFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key inputFormat,
            Key inputValid, Key inputSupported, Key carrierPresent, Key refMismatch, Key dashboard, Key videoInput, String label) {
        info = "Upconverter " + label + ": "
                + Arrays.asList(inputFormat, inputValid, inputSupported, carrierPresent, refMismatch, dashboard, videoInput);
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
