/*
 * Publishes the card model string, plus a status-info parameter that labels it, and keeps the
 * string current from the card's UC and DC option statuses. init runs three steps in order: it
 * takes FORCE_SET ownership of the model's name and info keys, pushes starting values for them,
 * and then subscribes to one unit of work that covers both option-status keys. Each event for that
 * unit rebuilds the name as "UHD-3901", adds "-UC" and/or "-DC" for each activated option, and
 * pushes it.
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
import com.miranda.icontrol.service.MTParameter;
import com.miranda.icontrol.service.MTStatus;
import com.miranda.icontrol.service.MTStatusInfo;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.function.Function;

import org.apache.log4j.Logger;

/**
 * Builds the additional card info: the card model.
 */
public class AdditionalCardInfoBuilder extends AbstractFeature {

    private static final Logger log = Logger.getLogger(AdditionalCardInfoBuilder.class);

    private final UiMetadataProvider uiMetadataProvider;

    Set<String> interestsInput = new HashSet<String>();
    Set<String> interestsOutput = new HashSet<String>();

    public AdditionalCardInfoBuilder(final Function<StateObserver, StateHandler> stateHandler, final UiMetadataProvider uiMetadataProvider) {
        super(stateHandler);
        this.uiMetadataProvider = uiMetadataProvider;
    }

    @Override
    public String getInfo() {
        return "UHD-3901 Card Model feature";
    }

    @Override
    public void init() {
        // Ownership must come before initParameters, because that step sets the keys owned here.
        requestOwnerships();
        initParameters();
        addInterests();
    }

    private void requestOwnerships() {
        // The name key (the model string) and the info key (its display parameter) are each owned
        // separately with FORCE_SET.
        getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork(UHD3901Constants.CARD_MODEL_FEATURE.name())),
                StateHandler.PushStrategyType.FORCE_SET);
        getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork(UHD3901Constants.CARD_MODEL_FEATURE.info())),
                StateHandler.PushStrategyType.FORCE_SET);
    }

    private void initParameters() {
        RuntimeMessage update = new RuntimeMessage();
        // Until any option status arrives, the model reads "UHD-3901" + "-" + "UC" =
        // "UHD-3901-UC".
        String cardModelName = "UHD-3901";
        cardModelName = cardModelName.concat("-").concat("UC");
        update.addParameter(UHD3901Constants.CARD_MODEL_FEATURE.name(), cardModelName);

        MTStatus[] PARAM_VALUE_HOLDER = new MTStatus[] {};
        // The label text is looked up from uiMetadataProvider for the name key instead of being
        // fixed here, and the empty status array gives it no value entries.
        String cardModelLabel = uiMetadataProvider.getLabel(UHD3901Constants.CARD_MODEL_FEATURE.name());
        MTStatusInfo cardModelStatusInfo = new MTStatusInfo(cardModelLabel, PARAM_VALUE_HOLDER);
        update.addParameter(UHD3901Constants.CARD_MODEL_FEATURE.info(), new MTParameter(cardModelStatusInfo, 23, true, 1));

        // The model string and its info parameter go out together in one set call.
        getStateHandler().set(update);
    }

    private void addInterests() {
        Set<UnitOfWork> interests = new HashSet<>();
        // This id must match the string tested in updated. Both option keys are in one unit, so
        // updated can read both from the same event state.
        interests.add(new UnitOfWork("CARD_MODEL_UNITS_OF_WORK",
                Arrays.asList(UHD3901Constants.CARD_OPTION_STATUS_3901_UC.name(), UHD3901Constants.CARD_OPTION_STATUS_3901_DC.name())));

        getStateHandler().addInterests(interests);
    }

    @Override
    public void updated(final StateChangeEvent workEvent) {
        String id = workEvent.getId();
        RuntimeMessage state = workEvent.getState();
        RuntimeMessage message = new RuntimeMessage();

        /**
         * Update card model info.
         */
        if ("CARD_MODEL_UNITS_OF_WORK".equals(id)) {
            // For any other id the message stays empty, but it is still passed to set below.
            updateCardModelInfo(state, message, UHD3901Constants.CARD_MODEL_FEATURE);
        }

        getStateHandler().set(message);
    }

    /**
     * Writes the rebuilt name under cardModelKey.name(); the caller passes CARD_MODEL_FEATURE.
     */
    private void updateCardModelInfo(final RuntimeMessage state, final RuntimeMessage message, final Key cardModelKey) {
        String ucOption = state.getStringParameter(UHD3901Constants.CARD_OPTION_STATUS_3901_UC.name());
        String dcOption = state.getStringParameter(UHD3901Constants.CARD_OPTION_STATUS_3901_DC.name());
        // Worked cases: UC null and DC "DC not activated" give "UHD-3901"; any other non-null UC
        // value with DC null gives "UHD-3901-UC"; both options active give "UHD-3901-UC-DC".
        String cardModelName = "UHD-3901";
        // An option counts as activated once its status is reported and is not "... not activated".
        if (ucOption != null && !ucOption.equals("UC not activated")) {
            cardModelName = cardModelName.concat("-").concat("UC");
        }
        if (dcOption != null && !dcOption.equals("DC not activated")) {
            cardModelName = cardModelName.concat("-").concat("DC");
        }
        message.addParameter(cardModelKey.name(), cardModelName);
    }
}
