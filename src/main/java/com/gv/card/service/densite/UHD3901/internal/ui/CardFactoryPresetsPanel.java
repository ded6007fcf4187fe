/*
 * Assembles the card's presets page from three parts: a block of five user presets, a load-factory
 * block, and a group holding a "Profiles..." button. The panel listens to its own button. A click
 * opens one ProfileTransferPanel that lists the All, Current and five user profiles. The open
 * window is kept in the profiler field until the ProfileOwner callback clears it on close, which
 * blocks a second window while one is showing. cleanUp should be called when the panel is
 * disposed, so that the factory block is cleaned and any open profile window exits.
 */
package com.gv.card.service.densite.UHD3901.internal.ui;

import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.gv.card.service.features.globalpresets.ui.CardPresetsUI;
import com.gv.card.service.features.loadfactory.ui.LoadFactoryPanel;
import com.gv.card.service.features.loadfactory.util.FactoryType;
import com.miranda.icontrol.beans.MTBeanConstants;
import com.miranda.icontrol.beans.MTGridLayout;
import com.miranda.icontrol.beans.MTGridLayoutConstraint;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.panel.MTGenericPanelInterface;
import com.miranda.icontrol.panel.tools.profile.ProfileOwnerWindow;
import com.miranda.icontrol.panel.tools.profile.ProfileTransferPanel;
import com.miranda.icontrol.service.MTProfileData;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JPanel;

import org.apache.log4j.Logger;

/**
 * Profile panel for card.
 */
public class CardFactoryPresetsPanel extends JPanel implements ActionListener {

    private static final long serialVersionUID = 1L;

    private static Logger log = Logger.getLogger(CardFactoryPresetsPanel.class);

    private static final String USER_PRESETS_TXT = "User Presets";

    /**
     * Given to CardPresetsUI as the number of user presets; it matches the five USER profiles in
     * getCardProfilesMap, so change both together.
     */
    private final int NUMBER_OF_CARD_CONFIGURABLE_PRESETS = 5;

    /**
     * The owner panel.
     */
    private MTGenericPanelInterface owner;

    /**
     * Profiles button.
     */
    private JButton btnProfiles;

    /**
     * factory presets.
     */
    private LoadFactoryPanel factory;

    /**
     * Card Presets UI panel.
     */
    private CardPresetsUI cardPresets;

    /**
     * Profiler panel.
     */
    private ProfileTransferPanel profiler;

    /**
     * Constructs the panel.
     *
     * @param owner
     *            The owner panel.
     */
    public CardFactoryPresetsPanel(final MTGenericPanelInterface owner) {
        this.owner = owner;
        // Everything is built in the constructor, so owner must be set before initComponents runs.
        initComponents();
    }

    /**
     * Initializes the panel.
     */
    private void initComponents() {
        setLayout(new MTGridLayout(20, 30));
        // The three sections are built in this order; each one adds itself to this panel with its
        // own grid constraint.
        initCardPresetsPanel();
        initFactoryPanel();
        initProfilesPanel();
    }

    private void initCardPresetsPanel() {
        // The preset names come from UHD3901Constants.PRESETS_NAME; the trailing null is passed
        // through unchanged.
        cardPresets = new CardPresetsUI(owner, USER_PRESETS_TXT, NUMBER_OF_CARD_CONFIGURABLE_PRESETS, Arrays.asList(UHD3901Constants.PRESETS_NAME), null);
        add(cardPresets, new MTGridLayoutConstraint(1, 1, 6, 28));
    }

    private void initFactoryPanel() {
        
        // This array decides which factory defaults the block offers: alarms, parameters and
        // presets.
        factory = new LoadFactoryPanel(owner, new FactoryType[] {FactoryType.DEFAULT_ALARM, FactoryType.DEFAULT_PARAM,
                FactoryType.DEFAULT_PRESET });
        add(factory, new MTGridLayoutConstraint(8, 1, 4, 28));
    }

    /**
     * Builds the user profiles panel.
     */
    private void initProfilesPanel() {
        // The group is created with this panel as its parent, and the button goes inside the group
        // rather than directly onto this panel.
        JPanel frameProfiles = MTGenericPanel.createGroupPane(this, null, 6, 20, 16, 1, 1, 28, false);

        btnProfiles = new JButton("Profiles...");
        btnProfiles.setFont(MTBeanConstants.fnt10);
        // Registering this panel as the listener sends clicks to actionPerformed, which checks the
        // source against btnProfiles.
        btnProfiles.addActionListener(this);
        frameProfiles.add(btnProfiles, new MTGridLayoutConstraint(0, 6, 5, 8));
    }

    public void cleanUp() {
        // factory is null only if construction did not get this far; profiler is non-null only
        // while a profile window is open, so exit is called only then.
        if (factory != null) {
            factory.cleanUp();
        }
        
        if (profiler != null) {
            profiler.exit();
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
     */
    @Override
    public void actionPerformed(final ActionEvent e) {
        // Only the Profiles button is handled; events from any other source are ignored.
        if (e.getSource() == btnProfiles) {
            showProfile();
        }
    }

    /**
     * Shows the profiler panel.
     */
    private void showProfile() {
        // A non-null profiler means a window is already open, so a second click only logs and
        // returns.
        if (profiler != null) {
            log.debug("[showProfile] profiler panel is already opened");
            return;
        }

        try {
            // The ProfileOwner passed here sets profiler back to null when the window closes,
            // which lets a later click open a new one.
            profiler = new ProfileTransferPanel(owner.getProxy(), true, new ProfileOwner());

            Map<Integer, String> map = getCardProfilesMap();

            // The LinkedHashMap keeps insertion order, so the ids come out as All, Current, then
            // User 1 to 5. Only the keys are used: the texts shown come from
            // MTProfileData.getPresetTexts, not from the map's labels.
            Integer[] presets = map.keySet().toArray(new Integer[0]);

            profiler.setProfilesList(presets, MTProfileData.getPresetTexts(presets));
            profiler.setVisible(true);
            profiler.setResizable(false);
            profiler.setCompare(false);
            profiler.pack();

        } catch (Exception e) {
            // Errors are logged and not rethrown, so a failed open never escapes the button click.
            log.error("[showProfile]", e);
        }

    }
    
    /**
     * Maps each profile id to a label, in a fixed order; showProfile reads only the key order.
     */
    private Map<Integer, String> getCardProfilesMap() {
        
        Map<Integer, String> cardProfilesMap = new LinkedHashMap<>();
        
        cardProfilesMap.put(MTProfileData.ALL_PROFILE, "All");
        cardProfilesMap.put(MTProfileData.CURRENT_PROFILE, "Current");
        cardProfilesMap.put(MTProfileData.USER1_PROFILE, "User Preset 1");
        cardProfilesMap.put(MTProfileData.USER2_PROFILE, "User Preset 2");
        cardProfilesMap.put(MTProfileData.USER3_PROFILE, "User Preset 3");
        cardProfilesMap.put(MTProfileData.USER4_PROFILE, "User Preset 4");
        cardProfilesMap.put(MTProfileData.USER5_PROFILE, "User Preset 5");
        
        return cardProfilesMap;
    }

    /**
     * Implementation of the profile owner window.
     */
    class ProfileOwner implements ProfileOwnerWindow {

        /**
         * Clearing the shared field is what allows showProfile to open a new window.
         */
        public void profileWIndowClosed() {
            profiler = null;
        }

        /**
         * The result depends only on whether a profile window is open; the outgoing and incoming
         * data are never compared.
         */
        public boolean isEquals(final Object outgoingData, final Object incomingData) {
            if (profiler == null) {
                return false;
            }
            return true;
        }
    }
}
