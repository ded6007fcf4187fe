/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.service.attribute;

import java.util.List;
import java.util.stream.Collectors;

/** The classes sent to the control client. */
public class ServiceCodebase extends ServiceAttribute {
    private final List<Class<?>> classes;

    public ServiceCodebase(List<Class<?>> classes) {
        super("CODEBASE", classes.stream().map(Class::getName).collect(Collectors.joining(", ")));
        this.classes = classes;
    }

    public List<Class<?>> getClasses() {
        return classes;
    }
}
