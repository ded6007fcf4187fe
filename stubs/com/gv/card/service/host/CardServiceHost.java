/* Stand-in of the card-service host, not the host: its part in loading the UHD3901 service. */
package com.gv.card.service.host;

import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.behaviour.api.ServiceBehaviourFactory;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.commons.service.attribute.ServiceAttribute;
import com.gv.card.service.commons.service.attribute.ServiceUIAttribute;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.StateTracker;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.miranda.icontrol.panel.MTGenericPanel;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.util.Arrays;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.osgi.framework.Version;

/**
 * Loads the service for one found card: creates the component, asks it for the card's behaviour,
 * starts its features, names those it hands to the dispatcher, then sets the card's values read from standard input as KEY=VALUE lines and
 * prints each parameter that the service sets. With --ui it opens the service UI instead.
 *
 * Usage: CardServiceHost [--ui] DEVICE_ID FIRMWARE_VERSION CARD_NAME
 */
public final class CardServiceHost {
    static final String COMPONENT_CLASS = "com.gv.card.service.densite.UHD3901.service.UHD3901ServiceBehaviourFactory";

    private CardServiceHost() {
    }

    public static void main(String[] args) throws Exception {
        boolean ui = args.length > 0 && args[0].equals("--ui");
        String[] card = ui ? Arrays.copyOfRange(args, 1, args.length) : args;
        if (card.length != 3) {
            System.err.println("usage: CardServiceHost [--ui] DEVICE_ID FIRMWARE_VERSION CARD_NAME");
            System.exit(2);
        }

        ServiceBehaviourFactory factory = createComponent();
        System.out.println("Service " + factory.getName() + ", device " + factory.getDevId() + ", firmware " + factory.getFirmwareRange());

        if (Integer.parseInt(card[0]) != factory.getDevId() || !factory.getFirmwareRange().includes(Version.parseVersion(card[1]))) {
            System.out.println("Card " + card[2] + " (device " + card[0] + ", firmware " + card[1] + ") is not served by " + factory.getName());
            System.exit(1);
        }

        StateTracker tracker = new StateTracker((name, value) -> System.out.println(name + " = " + value));
        ServiceBehaviour behaviour = factory.createServiceBehaviourInstance(new DeviceInformationContainer(card[2], card[1]), tracker,
                observer -> new StatelessEventRegistrationHandler() { });
        for (ServiceAttribute attribute : behaviour.getAttributes().getAttributes()) {
            System.out.println(attribute);
        }
        List<ServiceLifecycleFollower> followers = behaviour.getServiceLifecycleFollowers();
        for (ServiceLifecycleFollower follower : followers) {
            System.out.println("Feature: " + follower.getInfo());
            follower.init();
        }
        // As the host does: the interceptors it hands to its dispatcher, each one of the started features.
        for (TrackerDispatcherInterceptor interceptor : behaviour.getTrackerDispatcherInterceptors()) {
            int place = followers.indexOf(interceptor);
            System.out.println("Interceptor: feature " + place + ", " + followers.get(place).getInfo());
        }

        if (ui) {
            for (ServiceAttribute attribute : behaviour.getAttributes().getAttributes()) {
                if (attribute instanceof ServiceUIAttribute) {
                    String className = ((ServiceUIAttribute) attribute).getClassName();
                    SwingUtilities.invokeAndWait(() -> openUi(className));
                }
            }
            return;
        }

        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            int equals = line.indexOf('=');
            if (equals > 0) {
                RuntimeMessage message = new RuntimeMessage();
                message.addParameter(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                tracker.set(message);
            }
        }
    }

    /** Creates the component as the component container does: by class name, through the no-argument constructor. */
    public static ServiceBehaviourFactory createComponent() throws ReflectiveOperationException {
        Constructor<?> constructor = Class.forName(COMPONENT_CLASS).getDeclaredConstructor();
        constructor.setAccessible(true);
        return (ServiceBehaviourFactory) constructor.newInstance();
    }

    /** Shows the service UI in a window, and cleans it up when the window closes. */
    private static void openUi(String className) {
        try {
            MTGenericPanel panel = (MTGenericPanel) Class.forName(className).getDeclaredConstructor().newInstance();
            JFrame frame = new JFrame(className);
            frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
            frame.addWindowListener(new WindowAdapter() {
                @Override
                public void windowClosed(WindowEvent e) {
                    panel.cleanUp();
                }
            });
            frame.add(panel);
            frame.pack();
            frame.setVisible(true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot open the service UI " + className, e);
        }
    }
}
