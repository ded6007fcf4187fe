/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.cardprofiles;

import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.Map;
import java.util.function.Function;

public class CardProfilesFeature implements ServiceLifecycleFollower, TrackerDispatcherInterceptor {
    private final String info;

    public CardProfilesFeature(DeviceInformationContainer container, Function<StateObserver, StateHandler> stateHandler,
            Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler, Map<Integer, String> profiles, Key id, Key data,
            Key eof, Key offset) {
        info = "Card profiles " + profiles.values() + ": " + Arrays.asList(id, data, eof, offset);
    }

    @Override
    public void init() {
    }

    @Override
    public String getInfo() {
        return info;
    }
}
