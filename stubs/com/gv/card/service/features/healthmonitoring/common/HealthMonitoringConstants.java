/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.healthmonitoring.common;

import com.gv.card.service.commons.key.Key;

public final class HealthMonitoringConstants {
    public static final Key ALARM_HARDWARE_FAILURE_DESCRIPTION = new Key("ALARM_HARDWARE_FAILURE_DESCRIPTION");

    private HealthMonitoringConstants() {
    }
}
