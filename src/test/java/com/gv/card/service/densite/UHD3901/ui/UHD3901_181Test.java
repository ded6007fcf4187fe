/*
 * Builds the service panel on the Swing event thread and searches its component tree by name or
 * button text. It then checks that the Profiles... button keeps one profile window open at most,
 * and that this window lists All, Current and the five user presets. Finally, cleanUp must close
 * that window.
 */
package com.gv.card.service.densite.UHD3901.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.miranda.icontrol.panel.tools.profile.ProfileTransferPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.util.Arrays;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.swing.AbstractButton;
import javax.swing.JList;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;

import org.junit.Test;

/** Needs a display (xvfb-run): the profile window is a real window. */
public class UHD3901_181Test {

    /**
     * Depth-first and pre-order: a matching component is returned before its children are
     * searched, and null means no match anywhere below.
     */
    private static Component find(final Container container, final Predicate<Component> wanted) {
        for (Component component : container.getComponents()) {
            final Component found = wanted.test(component) ? component
                    : component instanceof Container ? find((Container) component, wanted) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static Component named(final Container container, final String name) {
        // A component matches on its name, or, for a button, also on its text, so "Profiles..." is
        // found by its label.
        return find(container, c -> name.equals(c.getName()) || c instanceof AbstractButton && name.equals(((AbstractButton) c).getText()));
    }

    private static List<ProfileTransferPanel> profileWindows() {
        // Window.getWindows can still return disposed windows, so only displayable ones count as
        // open.
        return Arrays.stream(Window.getWindows()).filter(w -> w instanceof ProfileTransferPanel && w.isDisplayable())
                .map(w -> (ProfileTransferPanel) w).collect(Collectors.toList());
    }

    @Test
    public void showsCardInfoPresetsAndBothChannelsAndOneProfileWindowAtATime() throws Exception {
        // Any assertion failing inside runs on the event thread and comes back from invokeAndWait
        // as an InvocationTargetException, which fails the test.
        SwingUtilities.invokeAndWait(() -> {
            final UHD3901_181 ui = new UHD3901_181();
            for (String name : new String[] { "REAR_TYPE", "CARD_MODEL_FEATURE", "PRESETS_NAME_5", "Load DEFAULT_PRESET",
                    "FILM_MODE_ENABLE_1", "VIDEO_OVER_FILM_ENABLE_1", "COLOR_SPACE_MODE_1", "DYNAMIC_RANGE_MODE_1",
                    "FILM_MODE_ENABLE_2", "VIDEO_OVER_FILM_ENABLE_2", "COLOR_SPACE_MODE_2", "DYNAMIC_RANGE_MODE_2" }) {
                assertNotNull(name, named(ui, name));
            }

            final AbstractButton profiles = (AbstractButton) named(ui, "Profiles...");
            profiles.doClick();
            // The second click must reuse the open window, not open another.
            profiles.doClick();
            assertEquals(1, profileWindows().size());
            final ListModel<?> list = ((JList<?>) find(profileWindows().get(0), c -> c instanceof JList)).getModel();
            // Seven entries: All, Current, then User Preset 1 to 5.
            assertEquals(7, list.getSize());
            assertEquals("All", list.getElementAt(0));
            assertEquals("Current", list.getElementAt(1));
            assertEquals("User Preset 5", list.getElementAt(6));

            profileWindows().get(0).dispose();
            // After dispose the window no longer counts, so this click must open exactly one new
            // window.
            profiles.doClick();
            assertEquals(1, profileWindows().size());
            // cleanUp of the panel must dispose the profile window it opened.
            ui.cleanUp();
            assertEquals(0, profileWindows().size());
        });
    }
}
