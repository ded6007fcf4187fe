/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.service.attribute;

import java.util.ArrayList;
import java.util.List;

public class ServiceAttributes {
    private final List<ServiceAttribute> attributes = new ArrayList<>();

    public void addAttribute(ServiceAttribute attribute) {
        attributes.add(attribute);
    }

    public List<ServiceAttribute> getAttributes() {
        return attributes;
    }
}
