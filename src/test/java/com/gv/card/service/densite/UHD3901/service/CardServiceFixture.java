package com.gv.card.service.densite.UHD3901.service;

import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.host.CardServiceHost;
import com.gv.card.service.tracker.StateTracker;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Joins the service as the host does: the component created by its class name, a behaviour for
 * one card on the stand-in state tracker, every follower started, then the card's values set.
 */
public class CardServiceFixture {

    public final ServiceBehaviour behaviour;
    public final StateTracker tracker;

    /** Each parameter that the service set, with the last value it set. */
    public final Map<String, Object> serviceSets = new LinkedHashMap<>();

    public CardServiceFixture() throws Exception {
        tracker = new StateTracker(serviceSets::put);
        behaviour = CardServiceHost.createComponent().createServiceBehaviourInstance(new DeviceInformationContainer("UHD-3901", "1.2.0"), tracker,
                observer -> new StatelessEventRegistrationHandler() { });
        for (ServiceLifecycleFollower follower : behaviour.getServiceLifecycleFollowers()) {
            follower.init();
        }
    }

    /** Sets a value as the card reports it. */
    public void card(String name, String value) {
        RuntimeMessage message = new RuntimeMessage();
        message.addParameter(name, value);
        tracker.set(message);
    }
}
