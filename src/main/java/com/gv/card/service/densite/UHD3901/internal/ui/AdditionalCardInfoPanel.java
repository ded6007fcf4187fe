/*
 * Lays out two read-only status rows, rear type above card model, in a two-row, one-column grid.
 * Each row is created and bound by the owner panel from a key's name and info. The caller sets how
 * many columns the label and the value take. Both rows get the same horizontal position and a bold
 * 12-point name font.
 */
package com.gv.card.service.densite.UHD3901.internal.ui;

import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTLabelStatus;
import com.miranda.icontrol.panel.MTGenericPanelInterface;

import java.awt.Font;

import javax.swing.JPanel;

/**
 * Builds the additional card info
 * <ul>
 * <li>Rear type</li>
 * <li>Card model</li>
 * </ul>
 *
 */
public class AdditionalCardInfoPanel extends JPanel {

    private static final long serialVersionUID = 1L;

    public AdditionalCardInfoPanel(final MTGenericPanelInterface owner, final int labelColSpan, final int fieldColSpan) {

        setLayout(new MTGridLayout(2, 1));

        // The cast needs the owner to return an MTLabelStatus for this key; any other type throws
        // ClassCastException here.
        MTLabelStatus rearTypeLabel = (MTLabelStatus) owner.insertItem(this, UHD3901Constants.REAR_TYPE.name(),
                UHD3901Constants.REAR_TYPE.info(), 0, 0, 1, 1, 16);
        rearTypeLabel.setCellsForComponents(labelColSpan, fieldColSpan);
        rearTypeLabel.setHPosition(2);
        rearTypeLabel.getNameComponent().setFont(new Font("SansSerif", Font.BOLD, 12));

        // Row 1 uses the CARD_MODEL_FEATURE name and info keys, which AdditionalCardInfoBuilder
        // fills with the model string and its label.
        MTLabelStatus cardModelLabel = (MTLabelStatus) owner.insertItem(this, UHD3901Constants.CARD_MODEL_FEATURE.name(),
                UHD3901Constants.CARD_MODEL_FEATURE.info(), 1, 0, 1, 1, 16);
        cardModelLabel.setCellsForComponents(labelColSpan, fieldColSpan);
        cardModelLabel.setHPosition(2);
        cardModelLabel.getNameComponent().setFont(new Font("SansSerif", Font.BOLD, 12));
    }
}
