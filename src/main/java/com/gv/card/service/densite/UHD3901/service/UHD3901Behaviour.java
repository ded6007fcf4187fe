/*
 * Assembles the behaviour of a dual-channel UHD upconverter service: the feature objects the
 * service lifecycle follows, the tracker interceptors, and the descriptive service attributes.
 * Every feature is built from the state-handler function and UI metadata provider given to the
 * constructor, plus key constants picked per channel by index 0 or 1. The feature list,
 * interceptor list, attributes and profile map are each built on first request and cached in
 * fields, so later calls return the same objects. A single CardProfilesFeature is shared by the
 * follower list and the interceptor list, and whichever getter runs first creates it.
 */
package com.gv.card.service.densite.UHD3901.service;

import com.gv.card.service.behaviour.api.ServiceBehaviour;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.commons.key.KeyUtils;
import com.gv.card.service.commons.service.attribute.ServiceAttribute;
import com.gv.card.service.commons.service.attribute.ServiceAttributeType;
import com.gv.card.service.commons.service.attribute.ServiceAttributes;
import com.gv.card.service.commons.service.attribute.ServiceCodebase;
import com.gv.card.service.commons.service.attribute.ServiceInfoAttribute;
import com.gv.card.service.commons.service.attribute.ServiceUIAttribute;
import com.gv.card.service.commons.utils.ServiceAttributeUtil;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.gv.card.service.densite.UHD3901.common.UHD3901Tokens;
import com.gv.card.service.densite.UHD3901.ui.UHD3901_181;
import com.gv.card.service.features.cardoptions.CardOptionsFeature;
import com.gv.card.service.features.cardprofiles.CardProfilesFeature;
import com.gv.card.service.features.common.utils.OperationMode;
import com.gv.card.service.features.globalpresets.GlobalPresetsFeature;
import com.gv.card.service.features.healthmonitoring.HealthMonitoringFeature;
import com.gv.card.service.features.healthmonitoring.common.HealthMonitoringConstants;
import com.gv.card.service.features.loadfactory.LoadFactoryFeature;
import com.gv.card.service.features.manualcontrol.ManualControlFeature;
import com.gv.card.service.features.manualcontrol.common.ManualControlConstants;
import com.gv.card.service.features.reference.ReferenceFeature;
import com.gv.card.service.features.testpattern.BasicTestPatternFeature;
import com.gv.card.service.features.testpattern.ui.BasicTestPatternPanel;
import com.gv.card.service.features.upconverter.UpconverterFeature;
import com.gv.card.service.features.videotimingfeature.BasicTimingFeature;
import com.gv.card.service.features.videotimingfeature.ui.BasicTimingPanel;
import com.gv.card.service.tracker.api.dispatcher.TrackerDispatcherInterceptor;
import com.gv.card.service.tracker.api.event.client.StatelessEventObserver;
import com.gv.card.service.tracker.api.event.client.StatelessEventRegistrationHandler;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTProfileData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class UHD3901Behaviour implements ServiceBehaviour {
   /*
    * Shall match the package and the classname of Service UI
    * class.
    */
   private final static String SERVICE_UI_CLASS = "com.gv.card.service.densite.UHD3901.ui.UHD3901_181";
   /**
    * Fixed string combined with the firmware version to derive the serial number in getAttributes;
    * it is read only through getManufactoringProcess.
    */
   private final String MANUFACTORING_PROCESS = "3064-80K00-101";
   private final DeviceInformationContainer info;
   /**
    * A function that turns a StateObserver into a StateHandler; each feature receives the function
    * itself, not a ready handler.
    */
   private final Function<StateObserver, StateHandler> stateHandler;
   private final Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler;
   private final UiMetadataProvider uiMetadataProvider;
   /**
    * Filled by getServiceLifecycleFollowers on its first call and returned unchanged afterwards;
    * null until then.
    */
   private List<ServiceLifecycleFollower> serviceFeatures;
   /**
    * Filled by getTrackerDispatcherInterceptors on its first call; null until then.
    */
   private List<TrackerDispatcherInterceptor> interceptors;

   /**
    * Result of the first getAttributes call, reused for every later call.
    */
   private ServiceAttributes currentAttributes;
   /**
    * Shared by both lists so the follower and the interceptor are the same object with the same
    * state; null until either getter creates it.
    */
   private CardProfilesFeature cardProfileFeature;
   /**
    * Profile-id-to-label map built once by getCardProfilesMap and passed to the card profiles
    * feature.
    */
   private Map<Integer, String> cardProfilesMap;

   /**
    * Only stores references; no feature, attribute or map is created until a getter is called.
    */
   public UHD3901Behaviour(final DeviceInformationContainer info, final Function<StateObserver, StateHandler> stateHandler, final Function<StatelessEventObserver, StatelessEventRegistrationHandler> eventHandler, final UiMetadataProvider uiMetadataProvider) {
      this.info = info;
      this.stateHandler = stateHandler;
      this.eventHandler = eventHandler;
      this.uiMetadataProvider = uiMetadataProvider;
   }

   /*
    * List of default features wired to that service.
    *
    * @see com.gv.card.service.behaviour.api.ServiceBehaviour#getServiceLifecycleFollowers()
    */
   @Override
   public List<ServiceLifecycleFollower> getServiceLifecycleFollowers() {
      // Returning the cached list keeps feature instances stable, so each feature is created once
      // per behaviour no matter how often the list is requested.
      if ( serviceFeatures != null ){
         return serviceFeatures;
      }
      // Order of adds: card-wide features first, then the per-channel groups, then the alarm
      // features and finally card profiles.
      final List<ServiceLifecycleFollower> list = new ArrayList<ServiceLifecycleFollower>();

      list.add(createCardOptionsFeature());
      list.add(createReferenceFeature());
      list.add(createUserPresetsFeature());
      list.add(createLoadFactoryFeature());
      list.add(createCardModelFeature());
      list.add(createAlarmTextBuilder());
      list.add(createHealthMonitoringFeature());
      list.add(createManualControlFeature());
      // ucIndex selects entries from the per-channel constant arrays, so every such array must
      // have at least two entries; with indexes 0 and 1 the loop adds ten features, five per
      // channel.
      for (int ucIndex = 0; ucIndex < 2; ucIndex++){   // One set of features per upconverter channel.
         list.add(createUhd4kFeature(ucIndex));
         list.add(createTestPatternFeature(ucIndex));
         list.add(createTimingFeature(ucIndex));
         list.add(createDeInterlacerFeature(ucIndex));
         list.add(createVideoProcessingFeature(ucIndex));
      }

      // A new builder is created here, and its alarm features are appended after both channel
      // groups.
      list.addAll(new UHD3901AlarmFeatureBuilder(this.info, this.stateHandler, this.uiMetadataProvider).getFeatures());
      // Reuses the profile feature when getTrackerDispatcherInterceptors already created it, so
      // both lists hold the same instance.
      list.add(cardProfileFeature = cardProfileFeature != null ? cardProfileFeature : new CardProfilesFeature(this.info, this.stateHandler, this.eventHandler, getCardProfilesMap(), UHD3901Tokens.PROFILE_ID, UHD3901Tokens.PROFILE_DATA, UHD3901Tokens.PROFILE_EOF, UHD3901Tokens.PROFILE_OFFSET));

      serviceFeatures = list;
      return serviceFeatures;
   }


   @Override
   public List<TrackerDispatcherInterceptor> getTrackerDispatcherInterceptors() {
       // Built once and holds only the card profiles feature.
       if ( interceptors == null ) {
          interceptors = new ArrayList<TrackerDispatcherInterceptor>();
          // Same reuse rule as in getServiceLifecycleFollowers, so it does not matter which getter
          // runs first.
          interceptors.add(cardProfileFeature = cardProfileFeature != null ? cardProfileFeature : new CardProfilesFeature(this.info, this.stateHandler, this.eventHandler, getCardProfilesMap(), UHD3901Tokens.PROFILE_ID, UHD3901Tokens.PROFILE_DATA, UHD3901Tokens.PROFILE_EOF, UHD3901Tokens.PROFILE_OFFSET));
       }
       return interceptors;
   }

   @Override
   public ServiceAttributes getAttributes() {
      // Computed once; later calls return the same object even if the device information changes.
      if (currentAttributes == null) {
         // The version is derived from this behaviour class.
         final String serviceVersion = ServiceAttributeUtil.getServiceVersion( getClass() );
         // The serial number comes from the fixed manufacturing string plus the firmware version
         // read from the device information.
         final String serialNumber = ServiceAttributeUtil.getSerialNumber(getManufactoringProcess(), info.getfirmwareVersion() );

         final ServiceAttributes attributes = new ServiceAttributes();
         // The card name fills both name slots of the info attribute.
         attributes.addAttribute(new ServiceInfoAttribute(info.getCardName(), serviceVersion, info.getCardName(), serialNumber));
         attributes.addAttribute( new ServiceAttribute(ServiceAttributeType.COMMENT, "Dual Channel UHD upconverter" ) );
         // The UI is named by string, so SERVICE_UI_CLASS must stay equal to the fully qualified
         // name of UHD3901_181.
         attributes.addAttribute(new ServiceUIAttribute(SERVICE_UI_CLASS, null));
         // The UI class is listed together with feature, constant and panel classes in a single
         // codebase attribute.
         final ServiceCodebase codebase = new ServiceCodebase(Arrays.asList(UHD3901_181.class,
                 OperationMode.class, KeyUtils.class,
                 CardOptionsFeature.class, ReferenceFeature.class,
                 GlobalPresetsFeature.class,
                 UpconverterFeature.class,
                 LoadFactoryFeature.class,
                 ManualControlConstants.class, UHD3901Constants.class, HealthMonitoringConstants.class,
                 BasicTestPatternPanel.class, BasicTimingPanel.class ) );
         attributes.addAttribute(codebase);

         currentAttributes = attributes;
      }
      return currentAttributes;
   }


   private CardOptionsFeature createCardOptionsFeature() {
      final CardOptionsFeature feature = new CardOptionsFeature(this.stateHandler, UHD3901Constants.SERIAL_NUMBER);
      return feature;
   }


   private ReferenceFeature createReferenceFeature() {
      // Arguments are positional: the two nulls leave those slots empty, and the reference
      // constants must stay in the order the constructor expects.
      final ReferenceFeature feature = new ReferenceFeature(this.stateHandler, uiMetadataProvider, null,
              UHD3901Constants.EXTERNAL_REFERENCE_PRESENCE, UHD3901Constants.EXTERNAL_REFERENCE_SUPPORTED, UHD3901Constants.URS_MODE, UHD3901Constants.URS_DETECTED_FORMAT,
              UHD3901Constants.REFERENCE_MODE, UHD3901Constants.REFERENCE_PRESENCE, UHD3901Constants.REFERENCE_SUPPORTED, null, UHD3901Constants.REFERENCE_STAT_LOCKED,
              UHD3901Constants.SELECTED_REFERENCE, UHD3901Constants.SELECTED_REFERENCE_FORMAT);
      feature.setShowErrorOnNoRef(true);
      return feature;
   }


   private UpconverterFeature createUhd4kFeature(int ucIndex) {
      // Every key comes from a parallel per-channel array indexed by the same ucIndex, so the
      // arrays must line up entry by entry.
      final UpconverterFeature feature = new UpconverterFeature(this.stateHandler, this.uiMetadataProvider, UHD3901Constants.VIDEO_INPUT_FORMAT[ucIndex],
              UHD3901Constants.VIDEO_INPUT_VALID[ucIndex], UHD3901Constants.VIDEO_INPUT_SUPPORTED[ucIndex], UHD3901Constants.VIDEO_CARRIER_PRESENT[ucIndex], UHD3901Constants.VIDEO_REF_MISMATCH[ucIndex],
              UHD3901Constants.DASHBOARD_UC[ucIndex], UHD3901Constants.VIDEO_INPUT_UC[ucIndex], UHD3901Constants.UC_INPUT_LABELS[ucIndex]);
      return feature;
   }


   private GlobalPresetsFeature createUserPresetsFeature() {
      // 5 is passed as the preset count; the profile map built below also lists five user presets.
      final GlobalPresetsFeature gpf = new GlobalPresetsFeature( this.stateHandler, 5,
              UHD3901Constants.PRESETS_CURRENT_USER_PRESET, "User", "USER", UHD3901Constants.PRESETS_NAME);
      return gpf;
   }


   private LoadFactoryFeature createLoadFactoryFeature() {
      final LoadFactoryFeature feature = new LoadFactoryFeature(this.stateHandler, this.uiMetadataProvider,
              UHD3901Constants.FACTORY_ALARM, UHD3901Constants.FACTORY_PARAM, UHD3901Constants.FACTORY_PRESET, null);
      return feature;
   }


   private AdditionalCardInfoBuilder createCardModelFeature() {
      final AdditionalCardInfoBuilder feature = new AdditionalCardInfoBuilder(this.stateHandler, this.uiMetadataProvider);
      return feature;
   }


   private AlarmTextBuilder createAlarmTextBuilder() {
      final AlarmTextBuilder feature = new AlarmTextBuilder(this.stateHandler, this.uiMetadataProvider);
      return feature;
   }


   private DeInterlacerFeature createDeInterlacerFeature(int i) {
      final DeInterlacerFeature feature = new DeInterlacerFeature( this.stateHandler, this.uiMetadataProvider, UHD3901Constants.FILM_MODE_ENABLE[i], UHD3901Constants.VIDEO_OVER_FILM_ENABLE[i]);
      return feature;
   }


   private VideoProcessingFeature createVideoProcessingFeature(int i) {
      // Labels of colour-space conversions handed to the feature together with the HDR option
      // status key and the "HDR not activated" text; a fresh array is built for each channel.
      final String [] colorSpaceDisabledOn = {"SDR to HDR HLG (BT.2100)", "PQ (BT.2100) to HLG (BT.2100)", "HLG (BT.2100) to PQ (BT.2100)", "Slog3/S-Gamut3 to Rec.709 800%",
              "Slog3/S-Gamut3 to PQ (BT.2100)", "Slog3/S-Gamut3 to HLG (BT.2100)"};
      final VideoProcessingFeature feature = new VideoProcessingFeature( this.stateHandler, this.uiMetadataProvider, UHD3901Constants.CARD_OPTION_STATUS_3901_HDR,
              UHD3901Constants.COLOR_SPACE_MODE[i], UHD3901Constants.DYNAMIC_RANGE_MODE[i], colorSpaceDisabledOn, "HDR not activated");
      return feature;
   }


   private BasicTestPatternFeature createTestPatternFeature(int i) {
      // UC_NAMES[i] supplies the channel name shown with this channel's test pattern.
      final BasicTestPatternFeature feature = new BasicTestPatternFeature( this.stateHandler, this.uiMetadataProvider, UHD3901Constants.DASHBOARD_TP[i], UHD3901Constants.TEST_PATTERN[i], UHD3901Constants.UC_NAMES[i]);
      return feature;
   }


   private BasicTimingFeature createTimingFeature(int i) {
      // The global scan rate key is shared by both channels, while the delay keys are per channel;
      // the two labels name the scan-rate families.
      final BasicTimingFeature feature = new BasicTimingFeature( this.stateHandler, this.uiMetadataProvider, UHD3901Constants.VERTICAL_DELAY[i],
              UHD3901Constants.HORIZONTAL_DELAY[i], UHD3901Constants.HORIZONTAL_DELAY_US[i], UHD3901Constants.GLOBAL_SCAN_RATE,
              UHD3901Constants.PROCESSING_DELAY[i], UHD3901Constants.PROCESSING_DELAY_MS[i], "50/25Hz", "59.94/29.97Hz");
      return feature;
   }


   private HealthMonitoringFeature createHealthMonitoringFeature() {
      // The third key slot is left null between the FPGA fan key and the CPU fan key.
      final HealthMonitoringFeature hmf = new HealthMonitoringFeature(this.stateHandler, this.uiMetadataProvider,
              UHD3901Constants.HEALTH_HARDWARE_FAILURE,
              UHD3901Constants.HEALTH_FAN_FPGA,
              null,
              UHD3901Constants.HEALTH_FAN_CPU,
              UHD3901Constants.HEALTH_TEMPERATURE_FPGA);

      return hmf;
   }

   /**
    * Besides card profiles, this is the only feature that also receives the event handler.
    */
   private ServiceLifecycleFollower createManualControlFeature() {
      return new ManualControlFeature(this.stateHandler, this.eventHandler, this.uiMetadataProvider);
   }



   private String getManufactoringProcess(){
      return MANUFACTORING_PROCESS;
   }


   private Map<Integer, String> getCardProfilesMap() {
      // Built once; the same map instance is returned afterwards.
      if (cardProfilesMap != null) {
         return cardProfilesMap;
      }
      // LinkedHashMap keeps insertion order, so the profiles come out as All, Current, then User
      // Preset 1 to 5.
      cardProfilesMap = new LinkedHashMap<Integer, String>();
      cardProfilesMap.put(MTProfileData.ALL_PROFILE, "All");
      cardProfilesMap.put(MTProfileData.CURRENT_PROFILE, "Current");
      cardProfilesMap.put(MTProfileData.USER1_PROFILE, "User Preset 1");
      cardProfilesMap.put(MTProfileData.USER2_PROFILE, "User Preset 2");
      cardProfilesMap.put(MTProfileData.USER3_PROFILE, "User Preset 3");
      cardProfilesMap.put(MTProfileData.USER4_PROFILE, "User Preset 4");
      cardProfilesMap.put(MTProfileData.USER5_PROFILE, "User Preset 5");
      return cardProfilesMap;
   }
}
