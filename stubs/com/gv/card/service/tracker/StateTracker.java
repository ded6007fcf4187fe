/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.tracker;

import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;

/**
 * Keeps the card's parameter values by name. A value set, by the card or by the service, goes to
 * every observer whose unit of work holds its name, with the current values of all the unit's names.
 */
public class StateTracker implements Function<StateObserver, StateHandler> {
    private final Map<String, Object> values = new HashMap<>();
    private final Map<UnitOfWork, StateObserver> interests = new LinkedHashMap<>();
    private final BiConsumer<String, Object> serviceSets;

    /** @param serviceSets told of each parameter that the service sets */
    public StateTracker(BiConsumer<String, Object> serviceSets) {
        this.serviceSets = serviceSets;
    }

    /** The handler of one observer of the service. */
    @Override
    public StateHandler apply(StateObserver observer) {
        return new StateHandler() {
            @Override
            public void requestOwnership(Set<UnitOfWork> units, PushStrategyType strategy) {
                // An info parameter holds the choices that the host reads from the card's metadata.
                for (UnitOfWork unit : units) {
                    if (unit.getId().endsWith("_INFO")) {
                        values.putIfAbsent(unit.getId(), new MTParameter(new MTChoiceInfo(), 7, true, 1));
                    }
                }
            }

            @Override
            public void addInterests(Set<UnitOfWork> units) {
                units.forEach(unit -> interests.put(unit, observer));
            }

            @Override
            public void set(RuntimeMessage message) {
                message.getParameters().forEach(serviceSets);
                StateTracker.this.set(message);
            }

            @Override
            public Object get(String name) {
                return StateTracker.this.get(name);
            }
        };
    }

    /** Stores the values, then tells each observer whose unit of work holds one of them. */
    public void set(RuntimeMessage message) {
        values.putAll(message.getParameters());
        for (Map.Entry<UnitOfWork, StateObserver> interest : new ArrayList<>(interests.entrySet())) {
            UnitOfWork unit = interest.getKey();
            if (!Collections.disjoint(unit.getKeys(), message.getParameters().keySet())) {
                RuntimeMessage state = new RuntimeMessage();
                for (String key : unit.getKeys()) {
                    if (values.containsKey(key)) {
                        state.addParameter(key, values.get(key));
                    }
                }
                interest.getValue().updated(new StateChangeEvent(unit.getId(), state));
            }
        }
    }

    public Object get(String name) {
        return values.get(name);
    }
}
