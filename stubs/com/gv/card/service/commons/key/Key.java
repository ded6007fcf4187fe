/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.commons.key;

/** A card parameter's name, and the name of its info parameter. */
public class Key {
    private final String name;

    public Key(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }

    public String info() {
        return name + "_INFO";
    }

    @Override
    public String toString() {
        return name;
    }
}
