/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.tracker.api.state.client;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.UnitOfWork;

import java.util.Set;

public interface StateHandler {
    enum PushStrategyType {
        FORCE_SET
    }

    void requestOwnership(Set<UnitOfWork> units, PushStrategyType strategy);

    void addInterests(Set<UnitOfWork> interests);

    void set(RuntimeMessage message);

    Object get(String name);
}
