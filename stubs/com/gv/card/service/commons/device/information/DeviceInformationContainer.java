/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.device.information;

/** The card that the host found. */
public class DeviceInformationContainer {
    private final String cardName;
    private final String firmwareVersion;

    public DeviceInformationContainer(String cardName, String firmwareVersion) {
        this.cardName = cardName;
        this.firmwareVersion = firmwareVersion;
    }

    public String getCardName() {
        return cardName;
    }

    public String getfirmwareVersion() {
        return firmwareVersion;
    }
}
