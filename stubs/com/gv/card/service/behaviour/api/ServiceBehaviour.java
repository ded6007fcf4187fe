/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.behaviour.api;

import com.gv.card.service.commons.service.attribute.ServiceAttributes;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;

import java.util.List;

public interface ServiceBehaviour {
    List<ServiceLifecycleFollower> getServiceLifecycleFollowers();

    List<TrackerDispatcherInterceptor> getTrackerDispatcherInterceptors();

    ServiceAttributes getAttributes();
}
