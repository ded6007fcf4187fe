/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.service;

public final class MTProfileData {
    public static final int ALL_PROFILE = 0;
    public static final int CURRENT_PROFILE = 1;
    public static final int USER1_PROFILE = 2;
    public static final int USER2_PROFILE = 3;
    public static final int USER3_PROFILE = 4;
    public static final int USER4_PROFILE = 5;
    public static final int USER5_PROFILE = 6;

    private MTProfileData() {
    }

    public static String[] getPresetTexts(Integer[] profiles) {
        String[] texts = new String[profiles.length];
        for (int i = 0; i < profiles.length; i++) {
            int profile = profiles[i];
            texts[i] = profile == ALL_PROFILE ? "All" : profile == CURRENT_PROFILE ? "Current" : "User Preset " + (profile - USER1_PROFILE + 1);
        }
        return texts;
    }
}
