/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.service.attribute;

public class ServiceInfoAttribute extends ServiceAttribute {
    public ServiceInfoAttribute(String name, String version, String cardType, String serialNumber) {
        super("INFO", "name=" + name + ", version=" + version + ", card=" + cardType + ", serial=" + serialNumber);
    }
}
