/*
 * Tests the UHD-3901 service through CardServiceFixture. JUnit builds a new instance per test
 * method, so each test gets a fresh service and empty serviceSets. card.card plays a value as the
 * card reports it, serviceSets holds the last value the service set per key, and parameter() reads
 * the tracker's current MTParameter. The tests cover the factory's identity, the attributes, the
 * order and infos of the followers, text keys derived from values, and the enable rules between
 * parameters of one channel.
 */
package com.gv.card.service.densite.UHD3901.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.behaviour.api.ServiceBehaviourFactory;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.commons.service.attribute.ServiceAttribute;
import com.gv.card.service.commons.service.attribute.ServiceCodebase;
import com.gv.card.service.commons.service.attribute.ServiceUIAttribute;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.gv.card.service.densite.UHD3901.common.UHD3901Dictionary;
import com.gv.card.service.densite.UHD3901.ui.UHD3901_181;
import com.gv.card.service.host.CardServiceHost;
import com.gv.card.service.features.cardprofiles.CardProfilesFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.panel.MTGenericPanel;
import com.miranda.icontrol.service.MTChoice;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.osgi.framework.Version;

public class UHD3901ServiceTest {

    private final CardServiceFixture card;

    public UHD3901ServiceTest() throws Exception {
        card = new CardServiceFixture();
    }

    /**
     * The cast fails with ClassCastException if the tracker holds anything but an MTParameter
     * under that name.
     */
    private MTParameter parameter(final String name) {
        return (MTParameter) card.tracker.get(name);
    }

    /**
     * Counts followers that are instances of the type, subclasses included.
     */
    private long count(final Class<?> type) {
        return card.behaviour.getServiceLifecycleFollowers().stream().filter(type::isInstance).count();
    }

    @Test
    public void factoryServesDevice181WithFirmware1() throws Exception {
        final ServiceBehaviourFactory factory = CardServiceHost.createComponent();
        assertEquals("UHD3901-181-1.0.2", factory.getName());
        assertEquals(181, factory.getDevId());
        // Only two points of the firmware range are checked: 1.0.0 inside and 2.0.0 outside.
        assertTrue(factory.getFirmwareRange().includes(Version.parseVersion("1.0.0")));
        assertFalse(factory.getFirmwareRange().includes(Version.parseVersion("2.0.0")));
        assertTrue(factory.createUiMetadataProviderInstance() instanceof UHD3901Dictionary);
    }

    @Test
    public void attributesNameTheCardItsUiAndCodebase() throws Exception {
        final List<ServiceAttribute> attributes = card.behaviour.getAttributes().getAttributes();
        // Attributes are checked by position. Index 0 contains the serial with the fixture's
        // firmware 1.2.0, index 1 is the comment, index 2 names a loadable MTGenericPanel class,
        // and index 3 is the codebase.
        assertTrue(attributes.get(0).toString().contains("serial=3064-80K00-101-1.2.0"));
        assertEquals("COMMENT: Dual Channel UHD upconverter", attributes.get(1).toString());
        final String uiClass = ((ServiceUIAttribute) attributes.get(2)).getClassName();
        assertTrue(MTGenericPanel.class.isAssignableFrom(Class.forName(uiClass)));
        assertEquals(UHD3901_181.class, ((ServiceCodebase) attributes.get(3)).getClasses().get(0));
        // getAttributes must return the same object on every call, not build a new one.
        assertSame(card.behaviour.getAttributes(), card.behaviour.getAttributes());
    }

    @Test
    public void featuresOfBothChannelsThenAlarmsThenTheProfileFeature() {
        final List<ServiceLifecycleFollower> followers = card.behaviour.getServiceLifecycleFollowers();
        // Two of each feature, one per channel, against one card info builder and one alarm text
        // builder.
        assertEquals(2, count(DeInterlacerFeature.class));
        assertEquals(2, count(VideoProcessingFeature.class));
        assertEquals(1, count(AdditionalCardInfoBuilder.class));
        assertEquals(1, count(AlarmTextBuilder.class));
        final String infos = followers.stream().map(ServiceLifecycleFollower::getInfo).collect(Collectors.joining("\n"));
        assertTrue(infos.contains("Upconverter UC1 Input: [VIDEO_INPUT_FORMAT_1,"));
        assertTrue(infos.contains("Upconverter UC2 Input: [VIDEO_INPUT_FORMAT_2,"));
        assertTrue(infos.contains("Test pattern UC2: DASHBOARD_TP_2, TEST_PATTERN_2"));
        assertTrue(infos.contains("Manual control"));
        // The last follower must be the profile feature, and it must also be the one and only
        // tracker dispatcher interceptor, the very same instance.
        final ServiceLifecycleFollower last = followers.get(followers.size() - 1);
        assertTrue(last instanceof CardProfilesFeature);
        assertSame(last, card.behaviour.getTrackerDispatcherInterceptors().get(0));
        assertEquals(1, card.behaviour.getTrackerDispatcherInterceptors().size());
        assertSame(followers, card.behaviour.getServiceLifecycleFollowers());
    }

    @Test
    public void cardModelFollowsTheOptions() {
        // Before any option message, the model already reads UHD-3901-UC. Each option message
        // below then rebuilds the name from both flags, for example UC and DC activated gives
        // UHD-3901-UC-DC.
        assertEquals("UHD-3901-UC", card.serviceSets.get("CARD_MODEL_FEATURE"));
        assertTrue(card.serviceSets.get("CARD_MODEL_FEATURE_INFO").toString().contains("Card Model"));
        card.card("CARD_OPTION_STATUS_3901_DC", "DC activated");
        assertEquals("UHD-3901-DC", card.serviceSets.get("CARD_MODEL_FEATURE"));
        card.card("CARD_OPTION_STATUS_3901_UC", "UC activated");
        assertEquals("UHD-3901-UC-DC", card.serviceSets.get("CARD_MODEL_FEATURE"));
        card.card("CARD_OPTION_STATUS_3901_UC", "UC not activated");
        assertEquals("UHD-3901-DC", card.serviceSets.get("CARD_MODEL_FEATURE"));
        card.card("CARD_OPTION_STATUS_3901_DC", "DC not activated");
        assertEquals("UHD-3901", card.serviceSets.get("CARD_MODEL_FEATURE"));
    }

    @Test
    public void choiceNumberBecomesItsTextOnTheTextKey() {
        // "1" is choice index 1 of VPID_INSERTER_MODE, "Insert", written on the matching _TEXT
        // key.
        card.card("VPID_INSERTER_MODE_1", "1");
        assertEquals("Insert", card.serviceSets.get("VPID_INSERTER_MODE_TEXT_1"));
        card.card("SELECTED_REFERENCE_FORMAT", "2");
        // Index 2 of the reference formats is "625i 50", and it lands on ALARM_TEXT_REFERENCE.
        assertEquals("625i 50", card.serviceSets.get("ALARM_TEXT_REFERENCE"));
    }

    @Test
    public void filmModeOffDisablesVideoOverFilm() {
        final MTParameter videoOverFilm = parameter("VIDEO_OVER_FILM_ENABLE_1_INFO");
        card.card("FILM_MODE_ENABLE_1", "Off");
        assertFalse(videoOverFilm.isEnabled());
        assertFalse(((MTChoiceInfo) videoOverFilm.getValue()).isActive);
        // The service sets back the same MTParameter object it changed, so assertSame holds.
        assertSame(videoOverFilm, card.serviceSets.get("VIDEO_OVER_FILM_ENABLE_1_INFO"));
        card.card("FILM_MODE_ENABLE_1", "3:2 Pulldown");
        assertTrue(videoOverFilm.isEnabled());
        assertTrue(((MTChoiceInfo) videoOverFilm.getValue()).isActive);
    }

    @Test
    public void dynamicRangeModeDrivesColorSpaceAndHdrOptionDrivesDynamicRange() {
        final MTParameter colorSpace = parameter("COLOR_SPACE_MODE_1_INFO");
        final MTChoiceInfo choices = (MTChoiceInfo) colorSpace.getValue();
        // Two choices are given so the test can check that each choice's active flag follows the
        // parameter.
        choices.choices = new MTChoice[] { new MTChoice(), new MTChoice() };
        card.card("DYNAMIC_RANGE_MODE_1", "Slog3/S-Gamut3 to PQ (BT.2100)");
        assertFalse(colorSpace.isEnabled());
        assertFalse(choices.isActive);
        assertFalse(choices.choices[0].active || choices.choices[1].active);
        card.card("DYNAMIC_RANGE_MODE_1", "SDR");
        assertTrue(colorSpace.isEnabled());
        assertTrue(choices.isActive && choices.choices[0].active && choices.choices[1].active);
        card.card("DYNAMIC_RANGE_MODE_1", "HLG (BT.2100) to PQ (BT.2100)");
        // Another HDR conversion disables colour space again after SDR re-enabled it.
        assertFalse(colorSpace.isEnabled());

        final MTParameter dynamicRange = parameter("DYNAMIC_RANGE_MODE_2_INFO");
        card.card("CARD_OPTION_STATUS_3901_HDR", "HDR not activated");
        assertFalse(dynamicRange.isEnabled());
        assertFalse(((MTChoiceInfo) dynamicRange.getValue()).isActive);
        card.card("CARD_OPTION_STATUS_3901_HDR", "HDR activated");
        assertTrue(dynamicRange.isEnabled());
    }

    @Test
    public void alarmsAreRegisteredUnderTheirPaths() {
        final List<String> infos = card.behaviour.getServiceLifecycleFollowers().stream().map(ServiceLifecycleFollower::getInfo)
                .collect(Collectors.toList());
        assertTrue(infos.contains("Card alarm /Video/UC1/Input: ALARM_CARRIER_PRESENCE1 (config ALARM_CARRIER_PRESENCE1_CONFIG, "
                + "label ALARM_CARRIER_PRESENCE1_LABEL)"));
        assertTrue(infos.contains("Card alarm /Video/UC2/Input: ALARM_REFERENCE_MISMATCH2 (config ALARM_REFERENCE_MISMATCH2_CONFIG, "
                + "label ALARM_REFERENCE_MISMATCH2_LABEL)"));
        assertTrue(infos.contains("Feature alarm /Video/UC2/Output: VPID_INSERTER_FORMAT3G_TEXT_2 (TEXT)"));
        assertTrue(infos.contains("Feature alarm /Timing/UC1: PROCESSING_DELAY_MS_TEXT_1 (TEXT)"));
        assertTrue(infos.contains("Feature alarm /Processing/UC2: DYNAMIC_RANGE_MODE_TEXT_2 (TEXT)"));
        assertTrue(infos.contains("Feature alarm /Reference: ALARM_TEXT_REFERENCE (TEXT)"));
        assertTrue(infos.contains("Card alarm /Test/UC2: ALARM_TEST_PATTERN2 (config ALARM_TEST_PATTERN2_CONFIG, label ALARM_TEST_PATTERN2_LABEL)"));
        assertTrue(infos.contains("Card alarm /: ALARM_HARDWARE_FAILURE (CRITICAL, label ALARM_HARDWARE_FAILURE_LABEL)"));
        assertTrue(infos.contains("Feature alarm /: ALARM_HARDWARE_FAILURE_DESCRIPTION (TEXT)"));
        // Thirty-seven follower infos contain "alarm", so adding or removing any alarm changes
        // this count.
        assertEquals(37, infos.stream().filter(info -> info.contains("alarm")).count());
        // Second to last, because the profile feature is always the last follower.
        assertEquals("LED alarm: ALARM_GLOBAL", infos.get(infos.size() - 2));
    }

    @Test
    public void eventOfNoUnitSendsAnEmptyMessage() {
        // Cleared first, so any set made while handling the unknown unit would show.
        card.serviceSets.clear();
        for (ServiceLifecycleFollower follower : card.behaviour.getServiceLifecycleFollowers()) {
            // Every follower that is a StateObserver gets the event, and none may set anything in
            // response.
            if (follower instanceof StateObserver) {
                ((StateObserver) follower).updated(new StateChangeEvent("NO_SUCH_UNIT_OF_WORK", new RuntimeMessage()));
            }
        }
        assertTrue(card.serviceSets.isEmpty());
    }

    @Test
    public void valueWithNoTextComesBackAsGiven() {
        card.card("VERTICAL_DELAY_1", "3");
        assertEquals("3", card.serviceSets.get("VERTICAL_DELAY_TEXT_1"));
        // "7" is past the two mapping choices, so it comes back as given.
        card.card("VPID_INSERTER_MAPPING_2", "7");
        assertEquals("7", card.serviceSets.get("VPID_INSERTER_MAPPING_TEXT_2"));
        // COLOR_SPACE_MODE has no choices in the dictionary, so its text equals its value.
        card.card("COLOR_SPACE_MODE_1", "Rec.709");
        assertEquals("Rec.709", card.serviceSets.get("COLOR_SPACE_MODE_TEXT_1"));
        // REAR_TYPE has no label, so getLabel falls back to the name.
        assertEquals("REAR_TYPE", new UHD3901Dictionary().getLabel(UHD3901Constants.REAR_TYPE.name()));
    }

    @Test
    public void eachChannelReactsToItsOwnKeyOnly() {
        // Cleared so that the containsKey checks below prove that the channel 1 keys were not set
        // by the channel 2 messages.
        card.serviceSets.clear();
        card.card("FILM_MODE_ENABLE_2", "Off");
        card.card("DYNAMIC_RANGE_MODE_2", "PQ (BT.2100) to HLG (BT.2100)");
        card.card("VPID_INSERTER_MODE_2", "2");
        assertFalse(parameter("VIDEO_OVER_FILM_ENABLE_2_INFO").isEnabled());
        assertTrue(parameter("VIDEO_OVER_FILM_ENABLE_1_INFO").isEnabled());
        assertFalse(parameter("COLOR_SPACE_MODE_2_INFO").isEnabled());
        assertTrue(parameter("COLOR_SPACE_MODE_1_INFO").isEnabled());
        assertEquals("Pass-through", card.serviceSets.get("VPID_INSERTER_MODE_TEXT_2"));
        assertNull(card.serviceSets.get("VPID_INSERTER_MODE_TEXT_1"));
        assertFalse(card.serviceSets.containsKey("VIDEO_OVER_FILM_ENABLE_1_INFO"));
        assertFalse(card.serviceSets.containsKey("COLOR_SPACE_MODE_1_INFO"));
    }
}
