/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.service;

/** A parameter's value with its enabled flag. */
public class MTParameter {
    private final Object value;
    private boolean enabled;

    public MTParameter(Object value, int type, boolean enabled, int access) {
        this.value = value;
        this.enabled = enabled;
    }

    public Object getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public String toString() {
        return value + (enabled ? ", enabled" : ", disabled");
    }
}
