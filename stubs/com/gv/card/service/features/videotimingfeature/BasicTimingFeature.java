/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.videotimingfeature;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.function.Function;

public class BasicTimingFeature implements ServiceLifecycleFollower {
    private final String info;

    public BasicTimingFeature(Function<StateObserver, StateHandler> stateHandler, UiMetadataProvider uiMetadataProvider, Key verticalDelay,
            Key horizontalDelay, Key horizontalDelayUs, Key scanRate, Key processingDelay, Key processingDelayMs, String rate50Label,
            String rate59Label) {
        info = "Timing " + rate50Label + " / " + rate59Label + ": "
                + Arrays.asList(verticalDelay, horizontalDelay, horizontalDelayUs, scanRate, processingDelay, processingDelayMs);
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
