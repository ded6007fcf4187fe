/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.message;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Parameter values by name, in the order they were added. */
public class RuntimeMessage {
    private final Map<String, Object> parameters = new LinkedHashMap<>();

    public void addParameter(String name, Object value) {
        parameters.put(name, value);
    }

    public Object getParameter(String name) {
        return parameters.get(name);
    }

    public String getStringParameter(String name) {
        Object value = parameters.get(name);
        return value == null ? null : value.toString();
    }

    public Map<String, Object> getParameters() {
        return Collections.unmodifiableMap(parameters);
    }
}
