/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.loadfactory.util;

public enum FactoryType {
    DEFAULT_ALARM, DEFAULT_PARAM, DEFAULT_PRESET
}
