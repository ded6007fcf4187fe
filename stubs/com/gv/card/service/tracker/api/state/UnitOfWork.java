/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.tracker.api.state;

import java.util.Collection;
import java.util.Collections;

/** An id, and the parameter names whose changes are reported under it. */
public class UnitOfWork {
    private final String id;
    private final Collection<String> keys;

    public UnitOfWork(String id) {
        this(id, Collections.emptyList());
    }

    public UnitOfWork(String id, Collection<String> keys) {
        this.id = id;
        this.keys = keys;
    }

    public String getId() {
        return id;
    }

    public Collection<String> getKeys() {
        return keys;
    }
}
