/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.service.attribute;

public class ServiceAttribute {
    private final String type;
    private final String value;

    public ServiceAttribute(ServiceAttributeType type, String value) {
        this(type.name(), value);
    }

    protected ServiceAttribute(String type, String value) {
        this.type = type;
        this.value = value;
    }

    @Override
    public String toString() {
        return type + ": " + value;
    }
}
