/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.behaviour.api;

public interface UiMetadataProvider {
    String getLabel(String name);

    String getValue(String name, String value);
}
