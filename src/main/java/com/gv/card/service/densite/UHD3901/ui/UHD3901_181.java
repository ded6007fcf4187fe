/*
 * Lays out the service panel on an MTGridLayout. The card info and preset panels come first, each
 * spanning two in its constraint. Then the loop adds one de-interlacer panel and one video
 * processing panel per channel. Only the presets panel is kept in a field, so that cleanUp can
 * forward to it.
 */
package com.gv.card.service.densite.UHD3901.ui;

import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.gv.card.service.densite.UHD3901.internal.ui.AdditionalCardInfoPanel;
import com.gv.card.service.densite.UHD3901.internal.ui.CardFactoryPresetsPanel;
import com.gv.card.service.densite.UHD3901.internal.ui.DeInterlacerPanel;
import com.gv.card.service.densite.UHD3901.internal.ui.VideoProcessingPanel;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;

/**
 * Service UI of the UHD-3901: the card info and the presets, then the de-interlacer and video
 * processing of each channel, UC1 in the left column and UC2 in the right.
 */
public class UHD3901_181 extends MTGenericPanel {

    private static final long serialVersionUID = 1L;

    private final CardFactoryPresetsPanel presetsPanel;

    public UHD3901_181() {
        setLayout(new MTGridLayout(4, 2));
        add(new AdditionalCardInfoPanel(this, 1, 2), new MTGridLayoutConstraint(0, 0, 1, 2));
        presetsPanel = new CardFactoryPresetsPanel(this);
        add(presetsPanel, new MTGridLayoutConstraint(1, 0, 1, 2));

        // i indexes UC_NAMES and every channel key array together, so panel titles read "UC1
        // De-Interlacer" with the _1 keys and "UC2 De-Interlacer" with the _2 keys.
        for (int i = 0; i < 2; i++) {
            final String name = UHD3901Constants.UC_NAMES[i];
            add(new DeInterlacerPanel(this, name + " De-Interlacer", UHD3901Constants.FILM_MODE_ENABLE[i],
                    UHD3901Constants.VIDEO_OVER_FILM_ENABLE[i]), new MTGridLayoutConstraint(2, i, 1, 1));
            add(new VideoProcessingPanel(this, name + " Video Processing", UHD3901Constants.COLOR_SPACE_MODE[i],
                    UHD3901Constants.DYNAMIC_RANGE_MODE[i]), new MTGridLayoutConstraint(3, i, 1, 1));
        }
    }

    @Override
    public void cleanUp() {
        // Forwards only to the presets panel; the UI test shows this closes a profile window
        // opened from the Profiles... button.
        presetsPanel.cleanUp();
    }
}
