/*
 * Turns raw parameter values into display text. Each source key in alarmKeyPairs is paired with a
 * text key. When a source value changes, its raw value is translated by uiMetadataProvider and
 * published under the paired text key. The table filled in the constructor drives every step: init
 * takes FORCE_SET ownership of each text key, then registers one unit of work per pair, named from
 * the text key plus "_UNIT_OF_WORK". updated matches each event id against names built the same
 * way, so one new entry in the table covers ownership, interest and updates for that pair.
 */
package com.gv.card.service.densite.UHD3901.service;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.message.RuntimeMessage;
import com.gv.card.service.densite.UHD3901.common.UHD3901Constants;
import com.gv.card.service.features.common.AbstractFeature;
import com.gv.card.service.tracker.api.state.StateChangeEvent;
import com.gv.card.service.tracker.api.state.UnitOfWork;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import org.apache.log4j.Logger;

public class AlarmTextBuilder extends AbstractFeature {

    private static final Logger log = Logger.getLogger(AlarmTextBuilder.class);

    private final UiMetadataProvider uiMetadataProvider;

    /**
     * Keys are source parameters and values are text parameters. As a HashMap it iterates in no
     * set order, and putting the same source key twice keeps only the last text key.
     */
    private final Map<Key, Key> alarmKeyPairs = new HashMap<>();

    public AlarmTextBuilder(final Function<StateObserver, StateHandler> stateHandler, final UiMetadataProvider uiMetadataProvider) {
        super(stateHandler);
        this.uiMetadataProvider = uiMetadataProvider;

        // Apart from the reference pair, index 0 and 1 of each source array are paired with the
        // same index of the matching _TEXT array.
        alarmKeyPairs.put(UHD3901Constants.SELECTED_REFERENCE_FORMAT, UHD3901Constants.ALARM_TEXT_REFERENCE);
        alarmKeyPairs.put(UHD3901Constants.VPID_INSERTER_MAPPING[0], UHD3901Constants.VPID_INSERTER_MAPPING_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.VPID_INSERTER_MAPPING[1], UHD3901Constants.VPID_INSERTER_MAPPING_TEXT[1]);
        alarmKeyPairs.put(UHD3901Constants.VPID_INSERTER_MODE[0], UHD3901Constants.VPID_INSERTER_MODE_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.VPID_INSERTER_MODE[1], UHD3901Constants.VPID_INSERTER_MODE_TEXT[1]);
        alarmKeyPairs.put(UHD3901Constants.VPID_INSERTER_FORMAT3G[0], UHD3901Constants.VPID_INSERTER_FORMAT3G_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.VPID_INSERTER_FORMAT3G[1], UHD3901Constants.VPID_INSERTER_FORMAT3G_TEXT[1]);
        alarmKeyPairs.put(UHD3901Constants.VERTICAL_DELAY[0], UHD3901Constants.VERTICAL_DELAY_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.VERTICAL_DELAY[1], UHD3901Constants.VERTICAL_DELAY_TEXT[1]);
        alarmKeyPairs.put(UHD3901Constants.HORIZONTAL_DELAY_US[0], UHD3901Constants.HORIZONTAL_DELAY_US_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.HORIZONTAL_DELAY_US[1], UHD3901Constants.HORIZONTAL_DELAY_US_TEXT[1]);
        alarmKeyPairs.put(UHD3901Constants.PROCESSING_DELAY_MS[0], UHD3901Constants.PROCESSING_DELAY_MS_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.PROCESSING_DELAY_MS[1], UHD3901Constants.PROCESSING_DELAY_MS_TEXT[1]);

        alarmKeyPairs.put(UHD3901Constants.COLOR_SPACE_MODE[0], UHD3901Constants.COLOR_SPACE_MODE_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.COLOR_SPACE_MODE[1], UHD3901Constants.COLOR_SPACE_MODE_TEXT[1]);
        alarmKeyPairs.put(UHD3901Constants.DYNAMIC_RANGE_MODE[0], UHD3901Constants.DYNAMIC_RANGE_MODE_TEXT[0]);
        alarmKeyPairs.put(UHD3901Constants.DYNAMIC_RANGE_MODE[1], UHD3901Constants.DYNAMIC_RANGE_MODE_TEXT[1]);
    }

    @Override
    public String getInfo() {
        return "UHD-3901 Alarm text builder";
    }

    @Override
    public void init() {
        // Ownership of the text keys is taken before the interests are registered, so updates can
        // set them as soon as events arrive.
        requestOwnerships();
        addInterests();
    }

    private void requestOwnerships() {
        RuntimeMessage update = new RuntimeMessage();

        /**
         * Iterate through alarm keys pair.
         */
        for (Map.Entry<Key, Key> entry : alarmKeyPairs.entrySet()) {
            Key alarmTextKey = entry.getValue();

            // Only the text keys are owned; the source keys are read, not written.
            getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork(alarmTextKey.name())), StateHandler.PushStrategyType.FORCE_SET);
        }
    }

    private void addInterests() {
        Set<UnitOfWork> interests = new HashSet<>();

        /**
         * Iterate through alarm keys pair.
         */
        for (Map.Entry<Key, Key> entry : alarmKeyPairs.entrySet()) {
            Key alarmKey = entry.getKey();
            Key alarmTextKey = entry.getValue();

            // The name uses the Key's string form, not name(), and updated builds it the same way,
            // so the two must stay in step.
            String unitOfWork = alarmTextKey + "_UNIT_OF_WORK";

            // Each unit of work watches exactly one source key, so an event carries only that
            // pair's value.
            interests.add(new UnitOfWork(unitOfWork, Arrays.asList(alarmKey.name())));
        }

        getStateHandler().addInterests(interests);
    }

    @Override
    public void updated(final StateChangeEvent workEvent) {
        String id = workEvent.getId();
        RuntimeMessage state = workEvent.getState();
        RuntimeMessage message = new RuntimeMessage();

        /**
         * Iterate through alarm keys pair.
         */
        for (Map.Entry<Key, Key> entry : alarmKeyPairs.entrySet()) {
            Key alarmKey = entry.getKey();
            Key alarmTextKey = entry.getValue();

            // Every pair is tested against the id, and only the pairs whose built name equals it
            // are updated.
            String unitOfWork = alarmTextKey + "_UNIT_OF_WORK";

            /**
             * Update the corresponding alarm text.
             */
            if (unitOfWork.equals(id)) {
                updateAlarmText(state, message, alarmKey, alarmTextKey);
            }
        }

        // set is called even when no pair matched and the message is empty.
        getStateHandler().set(message);
    }

    private void updateAlarmText(final RuntimeMessage state, final RuntimeMessage message, final Key alarmKey, final Key alarmTextKey) {
        // The state must hold the source key: if getParameter returns null, calling toString
        // throws NullPointerException.
        String text = state.getParameter(alarmKey.name()).toString();

        // The raw value is looked up in the UI metadata for the source key, and the returned
        // display text is published unchanged under the text key.
        String friendlyText = uiMetadataProvider.getValue(alarmKey.name(), text);

        message.addParameter(alarmTextKey.name(), friendlyText);
    }
}
