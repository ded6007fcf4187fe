/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.miranda.icontrol.panel.tools.profile;

import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JScrollPane;

/** A window listing the profiles; it tells its owner when it closes. */
public class ProfileTransferPanel extends JDialog {
    private static final long serialVersionUID = 1L;

    private final ProfileOwnerWindow owner;
    private final JList<String> profiles = new JList<>();

    public ProfileTransferPanel(Object proxy, boolean cardProfiles, ProfileOwnerWindow owner) {
        this.owner = owner;
        setTitle("Profiles");
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        add(new JScrollPane(profiles));
    }

    public void setProfilesList(Integer[] profileIds, String[] texts) {
        profiles.setListData(texts);
    }

    public void setCompare(boolean compare) {
    }

    public void exit() {
        dispose();
    }

    @Override
    public void dispose() {
        super.dispose();
        owner.profileWIndowClosed();
    }
}
