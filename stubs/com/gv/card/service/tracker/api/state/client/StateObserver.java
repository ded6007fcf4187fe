/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.tracker.api.state.StateChangeEvent;

public interface StateObserver {
    void updated(StateChangeEvent event);
}
