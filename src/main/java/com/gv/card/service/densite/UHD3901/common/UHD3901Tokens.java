/*
 * Four keys named as their constants, PROFILE_ID, PROFILE_DATA, PROFILE_EOF and PROFILE_OFFSET,
 * each built once; the private constructor keeps the class static-only.
 */
package com.gv.card.service.densite.UHD3901.common;

import com.gv.card.service.commons.key.Key;

/**
 * The parameters through which the card's profiles are transferred.
 */
public final class UHD3901Tokens {

    public static final Key PROFILE_ID = new Key("PROFILE_ID");
    public static final Key PROFILE_DATA = new Key("PROFILE_DATA");
    public static final Key PROFILE_EOF = new Key("PROFILE_EOF");
    public static final Key PROFILE_OFFSET = new Key("PROFILE_OFFSET");

    private UHD3901Tokens() {
    }
}
