/*
 * Each parameter key is built once, when the class initialises. key() wraps a name in a new Key,
 * and channelKeys() returns a two-element array, with _1 and _2 appended to the name. Per-channel
 * alarms do not use channelKeys. Each is a separate constant whose channel digit follows the name
 * with no underscore. Most alarm keys come in triples with _LABEL and _CONFIG companions. Three
 * have only a _LABEL, and ALARM_TEXT_REFERENCE and ALARM_GLOBAL have neither. The class has a
 * private constructor and no state besides these finals, so code reads them as static references
 * and indexes each array by the same channel number it uses for UC_NAMES.
 */
package com.gv.card.service.densite.UHD3901.common;

import com.gv.card.service.commons.key.Key;

/**
 * The UHD-3901 card parameters. A key's name is the parameter's name; an array holds one key per
 * upconverter channel, index 0 for UC1 (name ending in _1) and 1 for UC2 (ending in _2).
 */
public final class UHD3901Constants {

    /** Display names of the two channels. */
    public static final String[] UC_NAMES = { "UC1", "UC2" };
    /**
     * Index-matched to UC_NAMES and to every channelKeys array, so UC_INPUT_LABELS[1] is "UC2
     * Input" and goes with keys ending in _2; the service test finds "Upconverter UC1 Input:
     * [VIDEO_INPUT_FORMAT_1," among the follower infos.
     */
    public static final String[] UC_INPUT_LABELS = { "UC1 Input", "UC2 Input" };

    /**
     * The service test expects the service itself to set CARD_MODEL_FEATURE from the three
     * option-status keys below: with both "UC activated" and "DC activated" it becomes
     * UHD-3901-UC-DC, and with both "not activated" plain UHD-3901.
     */
    public static final Key CARD_MODEL_FEATURE = key("CARD_MODEL_FEATURE");
    public static final Key REAR_TYPE = key("REAR_TYPE");
    public static final Key SERIAL_NUMBER = key("SERIAL_NUMBER");

    /**
     * Each status is compared as text; the tests send values such as "DC activated" and "DC not
     * activated".
     */
    public static final Key CARD_OPTION_STATUS_3901_UC = key("CARD_OPTION_STATUS_3901_UC");
    public static final Key CARD_OPTION_STATUS_3901_DC = key("CARD_OPTION_STATUS_3901_DC");
    /**
     * In the service test, "HDR not activated" disables DYNAMIC_RANGE_MODE_2_INFO and "HDR
     * activated" enables it again.
     */
    public static final Key CARD_OPTION_STATUS_3901_HDR = key("CARD_OPTION_STATUS_3901_HDR");

    /**
     * These reference keys are single, shared by both channels, unlike the per-channel arrays
     * further down.
     */
    public static final Key EXTERNAL_REFERENCE_PRESENCE = key("EXTERNAL_REFERENCE_PRESENCE");
    public static final Key EXTERNAL_REFERENCE_SUPPORTED = key("EXTERNAL_REFERENCE_SUPPORTED");
    public static final Key URS_MODE = key("URS_MODE");
    public static final Key URS_DETECTED_FORMAT = key("URS_DETECTED_FORMAT");
    public static final Key REFERENCE_MODE = key("REFERENCE_MODE");
    public static final Key REFERENCE_PRESENCE = key("REFERENCE_PRESENCE");

    public static final Key REFERENCE_SUPPORTED = key("REFERENCE_SUPPORTED");
    public static final Key REFERENCE_STAT_LOCKED = key("REFERENCE_STAT_LOCKED");
    /**
     * UHD3901Dictionary gives this key seven choice texts, numbered 0 to 6; the test sends "2" and
     * reads "625i 50" back on ALARM_TEXT_REFERENCE, not on a _TEXT key.
     */
    public static final Key SELECTED_REFERENCE = key("SELECTED_REFERENCE");
    public static final Key SELECTED_REFERENCE_FORMAT = key("SELECTED_REFERENCE_FORMAT");

    public static final Key GLOBAL_SCAN_RATE = key("GLOBAL_SCAN_RATE");

    /**
     * Three factory keys; nothing in this class ties them to the preset names below.
     */
    public static final Key FACTORY_ALARM = key("FACTORY_ALARM");
    public static final Key FACTORY_PARAM = key("FACTORY_PARAM");
    public static final Key FACTORY_PRESET = key("FACTORY_PRESET");

    public static final Key PRESETS_CURRENT_USER_PRESET = key("PRESETS_CURRENT_USER_PRESET");

    /**
     * Health values; the matching alarm keys are ALARM_HARDWARE_FAILURE and ALARM_TEMPERATURE_FPGA
     * further down.
     */
    public static final Key HEALTH_HARDWARE_FAILURE = key("HEALTH_HARDWARE_FAILURE");
    public static final Key HEALTH_FAN_FPGA = key("HEALTH_FAN_FPGA");
    public static final Key HEALTH_FAN_CPU = key("HEALTH_FAN_CPU");
    public static final Key HEALTH_TEMPERATURE_FPGA = key("HEALTH_TEMPERATURE_FPGA");

    /**
     * An alarm triple: the alarm value, its display label and its configuration; digit 1 means
     * UC1, and the test finds this one registered under the path /Video/UC1/Input.
     */
    public static final Key ALARM_CARRIER_PRESENCE1 = key("ALARM_CARRIER_PRESENCE1");
    public static final Key ALARM_CARRIER_PRESENCE1_LABEL = key("ALARM_CARRIER_PRESENCE1_LABEL");
    public static final Key ALARM_CARRIER_PRESENCE1_CONFIG = key("ALARM_CARRIER_PRESENCE1_CONFIG");

    public static final Key ALARM_CARRIER_PRESENCE2 = key("ALARM_CARRIER_PRESENCE2");
    public static final Key ALARM_CARRIER_PRESENCE2_LABEL = key("ALARM_CARRIER_PRESENCE2_LABEL");
    public static final Key ALARM_CARRIER_PRESENCE2_CONFIG = key("ALARM_CARRIER_PRESENCE2_CONFIG");

    /**
     * Unsupported-input alarm of UC1; its UC2 twin follows, numbered 2.
     */
    public static final Key ALARM_UNSUPPORTED1 = key("ALARM_UNSUPPORTED1");
    public static final Key ALARM_UNSUPPORTED1_LABEL = key("ALARM_UNSUPPORTED1_LABEL");
    public static final Key ALARM_UNSUPPORTED1_CONFIG = key("ALARM_UNSUPPORTED1_CONFIG");

    public static final Key ALARM_UNSUPPORTED2 = key("ALARM_UNSUPPORTED2");
    public static final Key ALARM_UNSUPPORTED2_LABEL = key("ALARM_UNSUPPORTED2_LABEL");
    public static final Key ALARM_UNSUPPORTED2_CONFIG = key("ALARM_UNSUPPORTED2_CONFIG");

    /**
     * TRS error alarm triples, one per channel, in the same triple layout as the carrier presence
     * alarms.
     */
    public static final Key ALARM_TRS_ERROR1 = key("ALARM_TRS_ERROR1");
    public static final Key ALARM_TRS_ERROR1_LABEL = key("ALARM_TRS_ERROR1_LABEL");
    public static final Key ALARM_TRS_ERROR1_CONFIG = key("ALARM_TRS_ERROR1_CONFIG");

    public static final Key ALARM_TRS_ERROR2 = key("ALARM_TRS_ERROR2");
    public static final Key ALARM_TRS_ERROR2_LABEL = key("ALARM_TRS_ERROR2_LABEL");
    public static final Key ALARM_TRS_ERROR2_CONFIG = key("ALARM_TRS_ERROR2_CONFIG");

    /**
     * The test finds ALARM_REFERENCE_MISMATCH2 registered under /Video/UC2/Input, so the digit
     * selects the channel path.
     */
    public static final Key ALARM_REFERENCE_MISMATCH1 = key("ALARM_REFERENCE_MISMATCH1");
    public static final Key ALARM_REFERENCE_MISMATCH1_LABEL = key("ALARM_REFERENCE_MISMATCH1_LABEL");
    public static final Key ALARM_REFERENCE_MISMATCH1_CONFIG = key("ALARM_REFERENCE_MISMATCH1_CONFIG");

    public static final Key ALARM_REFERENCE_MISMATCH2 = key("ALARM_REFERENCE_MISMATCH2");
    public static final Key ALARM_REFERENCE_MISMATCH2_LABEL = key("ALARM_REFERENCE_MISMATCH2_LABEL");
    public static final Key ALARM_REFERENCE_MISMATCH2_CONFIG = key("ALARM_REFERENCE_MISMATCH2_CONFIG");

    /**
     * The test finds ALARM_TEST_PATTERN2 registered under /Test/UC2 with its _CONFIG and _LABEL
     * companions.
     */
    public static final Key ALARM_TEST_PATTERN1 = key("ALARM_TEST_PATTERN1");
    public static final Key ALARM_TEST_PATTERN1_LABEL = key("ALARM_TEST_PATTERN1_LABEL");
    public static final Key ALARM_TEST_PATTERN1_CONFIG = key("ALARM_TEST_PATTERN1_CONFIG");

    public static final Key ALARM_TEST_PATTERN2 = key("ALARM_TEST_PATTERN2");
    public static final Key ALARM_TEST_PATTERN2_LABEL = key("ALARM_TEST_PATTERN2_LABEL");
    public static final Key ALARM_TEST_PATTERN2_CONFIG = key("ALARM_TEST_PATTERN2_CONFIG");

    /**
     * Reference alarms carry no channel digit: there is one reference for the card.
     */
    public static final Key ALARM_REFERENCE_PRESENCE = key("ALARM_REFERENCE_PRESENCE");
    public static final Key ALARM_REFERENCE_PRESENCE_LABEL = key("ALARM_REFERENCE_PRESENCE_LABEL");
    public static final Key ALARM_REFERENCE_PRESENCE_CONFIG = key("ALARM_REFERENCE_PRESENCE_CONFIG");

    public static final Key ALARM_REFERENCE_SUPPORTED = key("ALARM_REFERENCE_SUPPORTED");
    public static final Key ALARM_REFERENCE_SUPPORTED_LABEL = key("ALARM_REFERENCE_SUPPORTED_LABEL");
    public static final Key ALARM_REFERENCE_SUPPORTED_CONFIG = key("ALARM_REFERENCE_SUPPORTED_CONFIG");

    public static final Key ALARM_REFERENCE_LOCKED = key("ALARM_REFERENCE_LOCKED");
    public static final Key ALARM_REFERENCE_LOCKED_LABEL = key("ALARM_REFERENCE_LOCKED_LABEL");
    public static final Key ALARM_REFERENCE_LOCKED_CONFIG = key("ALARM_REFERENCE_LOCKED_CONFIG");

    /**
     * These three alarms have a _LABEL but no _CONFIG key; the test finds hardware failure
     * registered as CRITICAL with only its label.
     */
    public static final Key ALARM_REAR_PRESENCE = key("ALARM_REAR_PRESENCE");
    public static final Key ALARM_REAR_PRESENCE_LABEL = key("ALARM_REAR_PRESENCE_LABEL");

    public static final Key ALARM_TEMPERATURE_FPGA = key("ALARM_TEMPERATURE_FPGA");
    public static final Key ALARM_TEMPERATURE_FPGA_LABEL = key("ALARM_TEMPERATURE_FPGA_LABEL");

    public static final Key ALARM_HARDWARE_FAILURE = key("ALARM_HARDWARE_FAILURE");
    public static final Key ALARM_HARDWARE_FAILURE_LABEL = key("ALARM_HARDWARE_FAILURE_LABEL");

    /**
     * ALARM_TEXT_REFERENCE is registered as a TEXT feature alarm rather than a card alarm, and
     * ALARM_GLOBAL is the LED alarm, second to last among the followers in the test.
     */
    public static final Key ALARM_TEXT_REFERENCE = key("ALARM_TEXT_REFERENCE");
    public static final Key ALARM_GLOBAL = key("ALARM_GLOBAL");

    /**
     * From here on, each array holds the UC1 key at index 0 and the UC2 key at index 1;
     * VIDEO_INPUT_FORMAT[1], for example, is named VIDEO_INPUT_FORMAT_2.
     */
    public static final Key[] VIDEO_INPUT_FORMAT = channelKeys("VIDEO_INPUT_FORMAT");
    public static final Key[] VIDEO_INPUT_VALID = channelKeys("VIDEO_INPUT_VALID");
    public static final Key[] VIDEO_INPUT_SUPPORTED = channelKeys("VIDEO_INPUT_SUPPORTED");
    public static final Key[] VIDEO_CARRIER_PRESENT = channelKeys("VIDEO_CARRIER_PRESENT");
    public static final Key[] VIDEO_REF_MISMATCH = channelKeys("VIDEO_REF_MISMATCH");
    /**
     * Dashboard and input keys of each upconverter, indexed like the other arrays.
     */
    public static final Key[] DASHBOARD_UC = channelKeys("DASHBOARD_UC");
    public static final Key[] VIDEO_INPUT_UC = channelKeys("VIDEO_INPUT_UC");

    /**
     * The test finds the info "Test pattern UC2: DASHBOARD_TP_2, TEST_PATTERN_2", pairing index 1
     * of both arrays.
     */
    public static final Key[] DASHBOARD_TP = channelKeys("DASHBOARD_TP");
    public static final Key[] TEST_PATTERN = channelKeys("TEST_PATTERN");

    /**
     * Each _TEXT key carries the display form of its value key. VERTICAL_DELAY has no dictionary
     * choices, so the test reads "3" back unchanged on VERTICAL_DELAY_TEXT_1.
     */
    public static final Key[] VERTICAL_DELAY = channelKeys("VERTICAL_DELAY");
    public static final Key[] VERTICAL_DELAY_TEXT = channelKeys("VERTICAL_DELAY_TEXT");
    public static final Key[] HORIZONTAL_DELAY = channelKeys("HORIZONTAL_DELAY");
    public static final Key[] HORIZONTAL_DELAY_US = channelKeys("HORIZONTAL_DELAY_US");
    public static final Key[] HORIZONTAL_DELAY_US_TEXT = channelKeys("HORIZONTAL_DELAY_US_TEXT");

    /**
     * The test finds PROCESSING_DELAY_MS_TEXT_1 registered as a TEXT feature alarm under
     * /Timing/UC1.
     */
    public static final Key[] PROCESSING_DELAY = channelKeys("PROCESSING_DELAY");
    public static final Key[] PROCESSING_DELAY_MS = channelKeys("PROCESSING_DELAY_MS");
    public static final Key[] PROCESSING_DELAY_MS_TEXT = channelKeys("PROCESSING_DELAY_MS_TEXT");

    /**
     * For all three VPID keys of both channels, UHD3901Dictionary maps a choice number to a text.
     * For example, mode "1" becomes "Insert" and "2" becomes "Pass-through". A number past the
     * list, such as mapping "7", passes through unchanged.
     */
    public static final Key[] VPID_INSERTER_MAPPING = channelKeys("VPID_INSERTER_MAPPING");
    public static final Key[] VPID_INSERTER_MAPPING_TEXT = channelKeys("VPID_INSERTER_MAPPING_TEXT");
    public static final Key[] VPID_INSERTER_MODE = channelKeys("VPID_INSERTER_MODE");
    public static final Key[] VPID_INSERTER_MODE_TEXT = channelKeys("VPID_INSERTER_MODE_TEXT");
    public static final Key[] VPID_INSERTER_FORMAT3G = channelKeys("VPID_INSERTER_FORMAT3G");
    public static final Key[] VPID_INSERTER_FORMAT3G_TEXT = channelKeys("VPID_INSERTER_FORMAT3G_TEXT");

    /**
     * In the service test, film mode "Off" disables and deactivates VIDEO_OVER_FILM_ENABLE_i_INFO
     * of the same channel only. "3:2 Pulldown" re-enables it.
     */
    public static final Key[] FILM_MODE_ENABLE = channelKeys("FILM_MODE_ENABLE");
    public static final Key[] VIDEO_OVER_FILM_ENABLE = channelKeys("VIDEO_OVER_FILM_ENABLE");

    /**
     * In the service test, dynamic range "SDR" enables COLOR_SPACE_MODE_i_INFO. The HDR
     * conversions tested disable it, along with every one of its choices.
     */
    public static final Key[] COLOR_SPACE_MODE = channelKeys("COLOR_SPACE_MODE");
    public static final Key[] COLOR_SPACE_MODE_TEXT = channelKeys("COLOR_SPACE_MODE_TEXT");
    public static final Key[] DYNAMIC_RANGE_MODE = channelKeys("DYNAMIC_RANGE_MODE");
    public static final Key[] DYNAMIC_RANGE_MODE_TEXT = channelKeys("DYNAMIC_RANGE_MODE_TEXT");

    /** Names of the five user presets. */
    public static final Key[] PRESETS_NAME = { key("PRESETS_NAME_1"), key("PRESETS_NAME_2"), key("PRESETS_NAME_3"),
            key("PRESETS_NAME_4"), key("PRESETS_NAME_5") };

    /**
     * Private so that no instance is ever made; all members are static.
     */
    private UHD3901Constants() {
    }

    /**
     * Each call builds a fresh Key from the name, once per constant at class initialisation.
     */
    private static Key key(final String name) {
        return new Key(name);
    }

    /**
     * channelKeys("TEST_PATTERN") returns {TEST_PATTERN_1, TEST_PATTERN_2}; the length is always
     * 2, the same as UC_NAMES, so index i of any array pairs with UC_NAMES[i].
     */
    private static Key[] channelKeys(final String name) {
        return new Key[] { key(name + "_1"), key(name + "_2") };
    }
}
