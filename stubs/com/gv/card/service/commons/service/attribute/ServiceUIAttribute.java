/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.service.attribute;

/** Names the UI class that the control client loads. */
public class ServiceUIAttribute extends ServiceAttribute {
    private final String className;

    public ServiceUIAttribute(String className, Object options) {
        super("UI", className);
        this.className = className;
    }

    public String getClassName() {
        return className;
    }
}
