/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.utils;

public final class ServiceAttributeUtil {
    private ServiceAttributeUtil() {
    }

    /** The version in the jar's manifest, or "unpackaged" when the classes don't come from a jar. */
    public static String getServiceVersion(Class<?> serviceClass) {
        String version = serviceClass.getPackage().getImplementationVersion();
        return version == null ? "unpackaged" : version;
    }

    public static String getSerialNumber(String manufacturingProcess, String firmwareVersion) {
        return manufacturingProcess + "-" + firmwareVersion;
    }
}
