/*
 * Greys out the color space and dynamic range choice parameters of a UHD-3901 card based on the
 * current values of other parameters. init claims ownership of the two info parameters and
 * registers two units of work: the color space one watches the dynamic range value, and the
 * dynamic range one watches the HDR option value. Each StateChangeEvent is routed by its
 * unit-of-work id to one update method. That method reads the info parameter back from the state
 * handler, flips its active and enabled flags, and queues it in a message that updated pushes
 * through set.
 */
package com.gv.card.service.densite.UHD3901.service;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;
import com.miranda.icontrol.service.MTChoice;
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

public class VideoProcessingFeature extends AbstractFeature{
  
  private final UiMetadataProvider uiMetadataProvider;
  private final Key hdrOptionKey;

  private final Key colorSpaceKey;
  private final Key dynamicRangeKey;
  /**
   * Dynamic range values that disable color space, matched by exact string equality; with an empty
   * array, color space is always enabled.
   */
  private final String[] colorSpaceDisabledOn;
  /**
   * HDR option value that disables dynamic range, compared with equals.
   */
  private final String optionHdrNotActivated;

  /**
   * Unit-of-work ids built from the key names; updated compares incoming event ids against these.
   */
  private final String colorSpaceUnitOfWork;
  private final String dynamicRangeUnitOfWork;

  public VideoProcessingFeature(Function<StateObserver, StateHandler> stateHandler, 
      UiMetadataProvider uiMetadataProvider, 
      Key hdrOptionKey, 
      Key colorSpaceKey, 
      Key dynamicRangeKey, String[] colorSpaceDisabledOn, String optionHdrNotActivated) {

    super(stateHandler);
    this.uiMetadataProvider = uiMetadataProvider;
    this.hdrOptionKey = hdrOptionKey;
    this.colorSpaceKey = colorSpaceKey;
    this.dynamicRangeKey = dynamicRangeKey;
    this.colorSpaceDisabledOn = colorSpaceDisabledOn;
    this.optionHdrNotActivated = optionHdrNotActivated;

    // A key named X yields the id X_UNIT_OF_WORK, the same name the interest is registered under
    // in addInterests.
    this.colorSpaceUnitOfWork = colorSpaceKey.name().concat("_UNIT_OF_WORK");
    this.dynamicRangeUnitOfWork = dynamicRangeKey.name().concat("_UNIT_OF_WORK");
  }

  @Override
  public String getInfo() {
    return "UHD-3901 Video processing feature";
  }

  @Override
  public void init() {
    
    // Ownership with FORCE_SET is requested for the two info keys, which are the parameters the
    // update methods later write.
    requestOwnerships();
    addInterests();
  }

  private void requestOwnerships() {
    getStateHandler().requestOwnership(Collections.singleton(
        new UnitOfWork(colorSpaceKey.info())),
        StateHandler.PushStrategyType.FORCE_SET);
    
    getStateHandler().requestOwnership(Collections.singleton(
        new UnitOfWork(dynamicRangeKey.info())),
        StateHandler.PushStrategyType.FORCE_SET);
  }

  private void addInterests() {
    Set<UnitOfWork> interests = new HashSet<>();
    
    // Each interest lists the key names whose changes trigger its unit: color space reacts to
    // dynamic range, and dynamic range reacts to the HDR option.
    Collection<String> colorSpaceInterestKeys = Collections.singleton(dynamicRangeKey.name());
    Collection<String> dynamicRangeInterestKeys = Collections.singleton(hdrOptionKey.name());

    interests.add(new UnitOfWork(colorSpaceUnitOfWork, colorSpaceInterestKeys));
    interests.add(new UnitOfWork(dynamicRangeUnitOfWork, dynamicRangeInterestKeys));
    getStateHandler().addInterests(interests);
  }

  @Override
  public void updated(StateChangeEvent workEvent) {
    String id = workEvent.getId();
    RuntimeMessage state = workEvent.getState();
    RuntimeMessage message = new RuntimeMessage();
    // An id matching neither unit leaves the message empty, but it is still handed to set.
    if (colorSpaceUnitOfWork.equals(id)) {
      updateColorSpace(state, message);
    } else if (dynamicRangeUnitOfWork.equals(id)) {
      updateDynamicRange(state, message);
    }
    getStateHandler().set(message);
  }

  private void updateColorSpace(RuntimeMessage state, RuntimeMessage message) {

    String dynamicRangeOption = state.getStringParameter(dynamicRangeKey.name());
    // The current info parameter is fetched and modified in place; anything other than an
    // MTParameter holding an MTChoiceInfo is skipped, and nothing is added to the message.
    Object infoParamObject = getStateHandler().get(colorSpaceKey.info());
    if (infoParamObject instanceof MTParameter) {
      MTParameter parameter = (MTParameter) infoParamObject;
      if (parameter.getValue() instanceof MTChoiceInfo) {
        MTChoiceInfo info = (MTChoiceInfo)parameter.getValue();
        boolean disabled = false;
        // Color space is disabled for the listed dynamic range options
        for (String dynamicRangeString : colorSpaceDisabledOn) {
          // For example, with colorSpaceDisabledOn {"A","B"} and dynamicRangeOption "B", the
          // second comparison sets disabled and the loop stops.
          if (dynamicRangeOption.equals(dynamicRangeString)) {
            disabled = true;
            break;
          }
        }
        // Both branches set the info flag, every choice flag and the parameter's enabled state, so
        // a later change back re-enables everything.
        if (disabled) {
          info.isActive = false;
          for (MTChoice choice : info.choices) {
            choice.active = false;
          }
          parameter.setEnabled(false);
        } else {
          info.isActive = true;
          for (MTChoice choice : info.choices) {
            choice.active = true;
          }
          parameter.setEnabled(true);
        }
        // The same object read from the state handler is sent back under the color space info key.
        message.addParameter(colorSpaceKey.info(), infoParamObject);
      }
    }
    
  }

  private void updateDynamicRange(RuntimeMessage state, RuntimeMessage message) {
    // The HDR option value comes from the event state, under the HDR option key name.
    String hdrOptionMode = state.getStringParameter(hdrOptionKey.name());
    
    Object infoParamObject = getStateHandler().get(dynamicRangeKey.info());
    if (infoParamObject instanceof MTParameter) {
      MTParameter parameter = (MTParameter) infoParamObject;
      if (parameter.getValue() instanceof MTChoiceInfo) {
        MTChoiceInfo info = (MTChoiceInfo)parameter.getValue();
        //If hdr option not activated
        if (hdrOptionMode.equals(optionHdrNotActivated)) {
          info.isActive = false;
          parameter.setEnabled(false);
        } else {
          info.isActive = true;
          parameter.setEnabled(true);
        }
        message.addParameter(dynamicRangeKey.info(), infoParamObject);
      }
    }
  }
}
