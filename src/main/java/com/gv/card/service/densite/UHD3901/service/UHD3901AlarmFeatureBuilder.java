/*
 * Declares the full alarm set for a two-channel device, entirely inside the constructor, after the
 * super constructor receives the device container, state handler factory and UI metadata provider.
 * Channel entries take element 0 of the constant arrays for UC1 and element 1 for UC2, and are
 * filed under path strings such as /Video/UC1/Input. Two kinds of entry are added. Card alarms get
 * an alarm key, a configuration key or a fixed severity, and a label key. Text feature alarms get
 * only a key name and the TEXT type. A last call adds an LED alarm under the global alarm key.
 */
package com.gv.card.service.densite.UHD3901.service;

import com.gv.card.service.alarm.api.ServiceAlarmStatus;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.gv.card.service.features.alarm.AbstractAlarmFeatureBuilder;
import com.gv.card.service.features.healthmonitoring.common.HealthMonitoringConstants;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.function.Function;

/**
 * Final, so no subclass can add alarms; every addition is made in the constructor below.
 */
public final class UHD3901AlarmFeatureBuilder extends AbstractAlarmFeatureBuilder
{
    /**
     * The constructor arguments only go to the super constructor, and none of them selects which
     * alarms follow, so every instance gets the same entries in the same order.
     */
    public UHD3901AlarmFeatureBuilder(final DeviceInformationContainer container, final Function<StateObserver, StateHandler> serviceStateHandler, final UiMetadataProvider uiMetadataProvider)
    {
        super(container, serviceStateHandler, uiMetadataProvider);
        
        // Local alias for the fixed severity given to the three root alarms, which take no
        // configuration key.
        ServiceAlarmStatus CRITICAL = ServiceAlarmStatus.CRITICAL;
        
        // Every addFeatureAlarm call in this constructor passes this TEXT type.
        FeatureAlarmType TEXT = FeatureAlarmType.TEXT;                
        
        // Paths group entries by area and then by channel. UC1 and UC2 paths differ only in the
        // channel segment, which matches the 0 or 1 index used on the constant arrays below.
        String ROOT_VIDEO_UC1_INPUT = "/Video/UC1/Input";
        String ROOT_VIDEO_UC1_OUTPUT = "/Video/UC1/Output";
        String ROOT_VIDEO_UC2_INPUT = "/Video/UC2/Input";
        String ROOT_VIDEO_UC2_OUTPUT = "/Video/UC2/Output";
        
        String ROOT_TIMING_UC1 = "/Timing/UC1";
        String ROOT_TIMING_UC2 = "/Timing/UC2";
        
        String ROOT_PROCESSING_UC1 = "/Processing/UC1";
        String ROOT_PROCESSING_UC2 = "/Processing/UC2";
        
        String ROOT_REFERENCE = "/Reference";
        
        String ROOT_TEST_UC1 = "/Test/UC1";
        String ROOT_TEST_UC2 = "/Test/UC2";
        
        // The bare root path holds the card-wide entries added at the end.
        String ROOT = "/";        
        
        /**
        * Video Input (UC1) | 0-CARRIER_PRESENCE | 1-UNSUPPORTED | 2-TRS_ERROR | 3-REFERENCE_MISMATCH | 4-INPUT_FORMAT                    
        */
        
        // ALARMS
        String CARRIER_PRESENCE1 = UHD3901Constants.ALARM_CARRIER_PRESENCE1.name();
        // Keys are passed on as their name() strings, not as key objects, both here and in every
        // later call.
        String UNSUPPORTED1 = UHD3901Constants.ALARM_UNSUPPORTED1.name();
        String TRS_ERROR1 = UHD3901Constants.ALARM_TRS_ERROR1.name();
        String REFERENCE_MISMATCH1 = UHD3901Constants.ALARM_REFERENCE_MISMATCH1.name();
        // FEATURE ALARM
        String FORMAT1 = UHD3901Constants.VIDEO_INPUT_FORMAT[0].name();       
        // LABELS
        String CARRIER_PRESENCE1_LABEL = UHD3901Constants.ALARM_CARRIER_PRESENCE1_LABEL.name();
        String UNSUPPORTED1_LABEL = UHD3901Constants.ALARM_UNSUPPORTED1_LABEL.name();
        String TRS_ERROR1_LABEL = UHD3901Constants.ALARM_TRS_ERROR1_LABEL.name();
        String REFERENCE_MISMATCH1_LABEL = UHD3901Constants.ALARM_REFERENCE_MISMATCH1_LABEL.name();
        // CONFIG ALARMS
        String CARRIER_PRESENCE1_CONFIG = UHD3901Constants.ALARM_CARRIER_PRESENCE1_CONFIG.name();
        String UNSUPPORTED1_CONFIG = UHD3901Constants.ALARM_UNSUPPORTED1_CONFIG.name();
        String TRS_ERROR1_CONFIG = UHD3901Constants.ALARM_TRS_ERROR1_CONFIG.name();
        String REFERENCE_MISMATCH1_CONFIG = UHD3901Constants.ALARM_REFERENCE_MISMATCH1_CONFIG.name();

        // Card alarm form with a configuration key name as third argument; the root alarms use an
        // overload that takes a ServiceAlarmStatus in that position instead.
        addCardAlarm(ROOT_VIDEO_UC1_INPUT, CARRIER_PRESENCE1, CARRIER_PRESENCE1_CONFIG, CARRIER_PRESENCE1_LABEL); 
        addCardAlarm(ROOT_VIDEO_UC1_INPUT, UNSUPPORTED1, UNSUPPORTED1_CONFIG, UNSUPPORTED1_LABEL);
        addCardAlarm(ROOT_VIDEO_UC1_INPUT, TRS_ERROR1, TRS_ERROR1_CONFIG, TRS_ERROR1_LABEL);
        addCardAlarm(ROOT_VIDEO_UC1_INPUT, REFERENCE_MISMATCH1, REFERENCE_MISMATCH1_CONFIG, REFERENCE_MISMATCH1_LABEL);
        
        // The input format is added as a text feature alarm only, with no configuration or label
        // key.
        addFeatureAlarm(ROOT_VIDEO_UC1_INPUT, FORMAT1, TEXT);
        
        
        /**
        * Video Output (UC1) | 0-MAPPING | 1-VPID | 2-FORMAT3G                     
        */
        
        // FEATURE ALARMS
        String MAPPING1 = UHD3901Constants.VPID_INSERTER_MAPPING_TEXT[0].name();
        // UC1 takes element 0 of each output text array; the UC2 output block uses element 1 of
        // the same arrays.
        String VPID1 = UHD3901Constants.VPID_INSERTER_MODE_TEXT[0].name(); 
        String THREEG_SDI_FORMAT1 = UHD3901Constants.VPID_INSERTER_FORMAT3G_TEXT[0].name();
        
        // Three text entries under the UC1 output path, added in the order mapping, VPID mode, 3G
        // format.
        addFeatureAlarm(ROOT_VIDEO_UC1_OUTPUT, MAPPING1, TEXT);
        addFeatureAlarm(ROOT_VIDEO_UC1_OUTPUT, VPID1, TEXT);
        addFeatureAlarm(ROOT_VIDEO_UC1_OUTPUT, THREEG_SDI_FORMAT1, TEXT);
        
        /**
        * Video Input (UC2) | 0-CARRIER_PRESENCE | 1-UNSUPPORTED | 2-TRS_ERROR | 3-REFERENCE_MISMATCH | 4-INPUT_FORMAT                    
        */
        
        // ALARMS
        String CARRIER_PRESENCE2 = UHD3901Constants.ALARM_CARRIER_PRESENCE2.name();
        // Mirrors the UC1 input block, using the keys whose names end in 2.
        String UNSUPPORTED2 = UHD3901Constants.ALARM_UNSUPPORTED2.name();
        String TRS_ERROR2 = UHD3901Constants.ALARM_TRS_ERROR2.name();
        String REFERENCE_MISMATCH2 = UHD3901Constants.ALARM_REFERENCE_MISMATCH2.name();
        // FEATURE ALARM
        String FORMAT2 = UHD3901Constants.VIDEO_INPUT_FORMAT[1].name();       
        // LABELS
        String CARRIER_PRESENCE2_LABEL = UHD3901Constants.ALARM_CARRIER_PRESENCE2_LABEL.name();
        String UNSUPPORTED2_LABEL = UHD3901Constants.ALARM_UNSUPPORTED2_LABEL.name();
        String TRS_ERROR2_LABEL = UHD3901Constants.ALARM_TRS_ERROR2_LABEL.name();
        String REFERENCE_MISMATCH2_LABEL = UHD3901Constants.ALARM_REFERENCE_MISMATCH2_LABEL.name();
        // CONFIG ALARMS
        String CARRIER_PRESENCE2_CONFIG = UHD3901Constants.ALARM_CARRIER_PRESENCE2_CONFIG.name();
        String UNSUPPORTED2_CONFIG = UHD3901Constants.ALARM_UNSUPPORTED2_CONFIG.name();
        String TRS_ERROR2_CONFIG = UHD3901Constants.ALARM_TRS_ERROR2_CONFIG.name();
        String REFERENCE_MISMATCH2_CONFIG = UHD3901Constants.ALARM_REFERENCE_MISMATCH2_CONFIG.name();

        // The same four alarms as UC1, in the same order, under the UC2 input path.
        addCardAlarm(ROOT_VIDEO_UC2_INPUT, CARRIER_PRESENCE2, CARRIER_PRESENCE2_CONFIG, CARRIER_PRESENCE2_LABEL); 
        addCardAlarm(ROOT_VIDEO_UC2_INPUT, UNSUPPORTED2, UNSUPPORTED2_CONFIG, UNSUPPORTED2_LABEL);
        addCardAlarm(ROOT_VIDEO_UC2_INPUT, TRS_ERROR2, TRS_ERROR2_CONFIG, TRS_ERROR2_LABEL);
        addCardAlarm(ROOT_VIDEO_UC2_INPUT, REFERENCE_MISMATCH2, REFERENCE_MISMATCH2_CONFIG, REFERENCE_MISMATCH2_LABEL);
        
        addFeatureAlarm(ROOT_VIDEO_UC2_INPUT, FORMAT2, TEXT);
        
        /**
        * Video Output (UC2) | 0-MAPPING | 1-VPID | 2-FORMAT3G                     
        */
        
        // FEATURE ALARMS
        String MAPPING2 = UHD3901Constants.VPID_INSERTER_MAPPING_TEXT[1].name();
        // Element 1 of the same arrays that the UC1 output block indexes at 0.
        String VPID2 = UHD3901Constants.VPID_INSERTER_MODE_TEXT[1].name(); 
        String THREEG_SDI_FORMAT2 = UHD3901Constants.VPID_INSERTER_FORMAT3G_TEXT[1].name();
        
        addFeatureAlarm(ROOT_VIDEO_UC2_OUTPUT, MAPPING2, TEXT);
        addFeatureAlarm(ROOT_VIDEO_UC2_OUTPUT, VPID2, TEXT);
        addFeatureAlarm(ROOT_VIDEO_UC2_OUTPUT, THREEG_SDI_FORMAT2, TEXT);
        
        
        /**
        * Timing (UC1) | 0-VERTICAL_TIMING | 1-HORIZONTAL_TIMING | 2-PROCESSING_DELAY                     
        */
        
        // FEATURE ALARMS
        String VERTICAL_TIMING1 = UHD3901Constants.VERTICAL_DELAY_TEXT[0].name();
        // Timing gets only text feature alarms, three per channel, and no card alarm.
        String HORIZONTAL_TIMING1 = UHD3901Constants.HORIZONTAL_DELAY_US_TEXT[0].name(); 
        String PROCESSING_DELAY1 = UHD3901Constants.PROCESSING_DELAY_MS_TEXT[0].name();
        
        addFeatureAlarm(ROOT_TIMING_UC1, VERTICAL_TIMING1, TEXT);
        addFeatureAlarm(ROOT_TIMING_UC1, HORIZONTAL_TIMING1, TEXT);
        addFeatureAlarm(ROOT_TIMING_UC1, PROCESSING_DELAY1, TEXT);
        
        
        /**
        * Timing (UC2) | 0-VERTICAL_TIMING | 1-HORIZONTAL_TIMING | 2-PROCESSING_DELAY                     
        */
        
        // FEATURE ALARMS
        String VERTICAL_TIMING2 = UHD3901Constants.VERTICAL_DELAY_TEXT[1].name();
        // Same three timing arrays, element 1, for the UC2 timing path.
        String HORIZONTAL_TIMING2 = UHD3901Constants.HORIZONTAL_DELAY_US_TEXT[1].name(); 
        String PROCESSING_DELAY2 = UHD3901Constants.PROCESSING_DELAY_MS_TEXT[1].name();
        
        addFeatureAlarm(ROOT_TIMING_UC2, VERTICAL_TIMING2, TEXT);
        addFeatureAlarm(ROOT_TIMING_UC2, HORIZONTAL_TIMING2, TEXT);
        addFeatureAlarm(ROOT_TIMING_UC2, PROCESSING_DELAY2, TEXT);
        
        /**
        * Processing (UC1) | 0-COLOR_CONVERSION | 1-DYNAMIC_RANGE                   
        */
        
        // FEATURE ALARMS
        String COLOR_CONVERSION1 = UHD3901Constants.COLOR_SPACE_MODE_TEXT[0].name();
        // Processing adds two text entries per channel: colour-space mode and dynamic-range mode,
        // element 0 here.
        String DYNAMIC_RANGE1 = UHD3901Constants.DYNAMIC_RANGE_MODE_TEXT[0].name(); 
        
        addFeatureAlarm(ROOT_PROCESSING_UC1, COLOR_CONVERSION1, TEXT);
        addFeatureAlarm(ROOT_PROCESSING_UC1, DYNAMIC_RANGE1, TEXT);
        
        /**
        * Processing (UC2) | 0-COLOR_CONVERSION | 1-DYNAMIC_RANGE                    
        */
        
        // FEATURE ALARMS
        String COLOR_CONVERSION2 = UHD3901Constants.COLOR_SPACE_MODE_TEXT[1].name();
        // Element 1 of the same two processing arrays, for the UC2 processing path.
        String DYNAMIC_RANGE2 = UHD3901Constants.DYNAMIC_RANGE_MODE_TEXT[1].name(); 
        
        addFeatureAlarm(ROOT_PROCESSING_UC2, COLOR_CONVERSION2, TEXT);
        addFeatureAlarm(ROOT_PROCESSING_UC2, DYNAMIC_RANGE2, TEXT);
        
        /**
        * Reference | 0-REFERENCE_PRESENCE | 1-REFERENCE_SUPPORTED | 2-REFERENCE_LOCK | 3-REFERENCE
        */
        // ALARMS
        String REFERENCE_PRESENCE = UHD3901Constants.ALARM_REFERENCE_PRESENCE.name();        
        // Reference keys have no channel suffix; one set covers the whole card under /Reference.
        String REFERENCE_SUPPORTED = UHD3901Constants.ALARM_REFERENCE_SUPPORTED.name();        
        String REFERENCE_LOCKED = UHD3901Constants.ALARM_REFERENCE_LOCKED.name();      
        
        // This reference entry has no label or configuration key, unlike the three alarm keys
        // around it, because it is added below as a text feature alarm.
        String REFERENCE = UHD3901Constants.ALARM_TEXT_REFERENCE.name();
        
        String REFERENCE_PRESENCE_LABEL = UHD3901Constants.ALARM_REFERENCE_PRESENCE_LABEL.name();             
        String REFERENCE_SUPPORTED_LABEL = UHD3901Constants.ALARM_REFERENCE_SUPPORTED_LABEL.name();
        String REFERENCE_LOCKED_LABEL = UHD3901Constants.ALARM_REFERENCE_LOCKED_LABEL.name();        
        
        // CONFIG ALARMS
        String REFERENCE_PRESENCE_CONFIG = UHD3901Constants.ALARM_REFERENCE_PRESENCE_CONFIG.name();             
        String REFERENCE_SUPPORTED_CONFIG = UHD3901Constants.ALARM_REFERENCE_SUPPORTED_CONFIG.name();
        String REFERENCE_LOCKED_CONFIG = UHD3901Constants.ALARM_REFERENCE_LOCKED_CONFIG.name();         
              
        // Three card alarms, each paired with its own configuration and label key, in the order
        // presence, supported, locked.
        addCardAlarm(ROOT_REFERENCE, REFERENCE_PRESENCE, REFERENCE_PRESENCE_CONFIG, REFERENCE_PRESENCE_LABEL);
        addCardAlarm(ROOT_REFERENCE, REFERENCE_SUPPORTED, REFERENCE_SUPPORTED_CONFIG, REFERENCE_SUPPORTED_LABEL);
        addCardAlarm(ROOT_REFERENCE, REFERENCE_LOCKED, REFERENCE_LOCKED_CONFIG, REFERENCE_LOCKED_LABEL);
        
        // The reference text entry follows its three card alarms on the same path.
        addFeatureAlarm(ROOT_REFERENCE, REFERENCE, TEXT);
        
        /**
        * Test Pattern UC1 | 0-TEST_PATTERN                   
        */
        String TEST_PATTERN1 = UHD3901Constants.ALARM_TEST_PATTERN1.name();        
        // Each test-pattern channel gets exactly one card alarm and no text feature alarm.
        String TEST_PATTERN1_LABEL = UHD3901Constants.ALARM_TEST_PATTERN1_LABEL.name();        
        String TEST_PATTERN1_CONFIG = UHD3901Constants.ALARM_TEST_PATTERN1_CONFIG.name();        
              
        // Filed under the UC1 test path with its own configuration and label key.
        addCardAlarm(ROOT_TEST_UC1, TEST_PATTERN1, TEST_PATTERN1_CONFIG, TEST_PATTERN1_LABEL);
        
        /**
        * Test Pattern UC2 | 0-TEST_PATTERN                   
        */
        String TEST_PATTERN2 = UHD3901Constants.ALARM_TEST_PATTERN2.name();        
        String TEST_PATTERN2_LABEL = UHD3901Constants.ALARM_TEST_PATTERN2_LABEL.name();        
        String TEST_PATTERN2_CONFIG = UHD3901Constants.ALARM_TEST_PATTERN2_CONFIG.name();        
              
        // The UC2 counterpart, under the UC2 test path.
        addCardAlarm(ROOT_TEST_UC2, TEST_PATTERN2, TEST_PATTERN2_CONFIG, TEST_PATTERN2_LABEL);
        
        /**
        * Global Alarm Card
        *| 0-REAR_PRESENCE | 1-TEMPERATURE | 2-HARDWARE_FAILURE | 3-DESCRIPTION | 4-GLOBAL_CARD (LED)                   
        */        
        
        // ALARMS
        String REAR_PRESENCE = UHD3901Constants.ALARM_REAR_PRESENCE.name();
        
        // FPGA temperature is one of three root card alarms, all with the fixed CRITICAL severity
        // below.
        String TEMPERATURE_FPGA = UHD3901Constants.ALARM_TEMPERATURE_FPGA.name();     
        
        String HARDWARE_FAILURE = UHD3901Constants.ALARM_HARDWARE_FAILURE.name();
        // The hardware failure text key comes from the shared health-monitoring constants, while
        // the alarm and label keys beside it come from the device constants.
        String HARDWARE_FAILURE_TEXT = HealthMonitoringConstants.ALARM_HARDWARE_FAILURE_DESCRIPTION.name();
        // GLOBAL is used only by the final LED call.
        String GLOBAL = UHD3901Constants.ALARM_GLOBAL.name();
        
        // LABELS
        String REAR_PRESENCE_LABEL = UHD3901Constants.ALARM_REAR_PRESENCE_LABEL.name();
        
        String TEMPERATURE_FPGA_LABEL = UHD3901Constants.ALARM_TEMPERATURE_FPGA_LABEL.name();  
        
        String HARDWARE_FAILURE_LABEL = UHD3901Constants.ALARM_HARDWARE_FAILURE_LABEL.name();
        
        // Root alarms pass CRITICAL directly in place of a configuration key, so their severity is
        // set here and not through configuration.
        addCardAlarm(ROOT, REAR_PRESENCE, CRITICAL, REAR_PRESENCE_LABEL);
        
        addCardAlarm(ROOT, TEMPERATURE_FPGA, CRITICAL, TEMPERATURE_FPGA_LABEL);
        
        addCardAlarm(ROOT, HARDWARE_FAILURE, CRITICAL, HARDWARE_FAILURE_LABEL);
        
        // Text feature entry that pairs with the hardware failure alarm above, on the same root
        // path.
        addFeatureAlarm(ROOT, HARDWARE_FAILURE_TEXT, TEXT);
        
        // Added last, after every other alarm; it takes only the key name, with no path, severity
        // or label.
        addCardLedAlarm(GLOBAL);        
    }    
}
