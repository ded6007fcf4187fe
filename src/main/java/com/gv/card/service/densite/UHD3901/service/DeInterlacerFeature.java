/*
 * Keeps the video-over-film enable control in step with the film-mode setting. init first claims
 * ownership of the video-over-film parameter and then declares interest in a unit of work, under a
 * derived name, that carries the film-mode state key. Each change event reaches updated, which
 * builds one RuntimeMessage and always sends it through the state handler's set. For the matching
 * unit, updateVideoOverFilm reads the film-mode text, fetches the current video-over-film
 * parameter and switches its choice info and enabled flag to match. It then adds that parameter to
 * the message.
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
import com.miranda.icontrol.service.MTChoiceInfo;
import com.miranda.icontrol.service.MTParameter;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

import org.apache.log4j.Logger;

public class DeInterlacerFeature extends AbstractFeature 
{
    private static final Logger log = Logger.getLogger(DeInterlacerFeature.class);

    private final UiMetadataProvider uiMetadataProvider;
    private final Key filmModeEnableKey;
    private final Key videoOverFilmEnableKey;
    private final String videoOverFilmUnitOfWork;
    private MTChoiceInfo[] videoOverFilmChoiceInfos = new MTChoiceInfo[] { new MTChoiceInfo() };

    public DeInterlacerFeature(final Function<StateObserver, StateHandler> stateHandler, final UiMetadataProvider uiMetadataProvider,
            final Key filmModeEnableKey, final Key videoOverFilmEnableKey)
    {
        super(stateHandler);

        this.uiMetadataProvider = uiMetadataProvider;
        this.filmModeEnableKey = filmModeEnableKey;        
        this.videoOverFilmEnableKey = videoOverFilmEnableKey;
        // Derived name, for example a key named X gives X_UNIT_OF_WORK; addInterests registers
        // under it and updated compares event ids with it, so both depend on this one field.
        this.videoOverFilmUnitOfWork = videoOverFilmEnableKey.name().concat("_UNIT_OF_WORK");
    }

    @Override
    public String getInfo()
    {
        return "UHD-3901 De-interlacer feature";
    }

    @Override
    public void init()
    {
        // Ownership of the video-over-film parameter is requested before the film-mode interest is
        // added; the interest is what drives later writes to that parameter.
        requestOwnerships();
        addInterests();        
    }

    private void requestOwnerships()
    {
        // The owned unit is built from the video-over-film info key alone, with FORCE_SET as the
        // push strategy.
        getStateHandler().requestOwnership(Collections.singleton(new UnitOfWork(videoOverFilmEnableKey.info())),
                StateHandler.PushStrategyType.FORCE_SET);
    }

    private void addInterests()
    {
        final Set<UnitOfWork> interests = new HashSet<>();
        // Mutable single-element list holding only the film-mode key name, the same name
        // updateVideoOverFilm reads from the event state.
        final List<String> stateKeys = new LinkedList<>(Arrays.asList(filmModeEnableKey.name()));
        interests.add(new UnitOfWork(videoOverFilmUnitOfWork, stateKeys));

        getStateHandler().addInterests(interests);
    }

    @Override
    public void updated(final StateChangeEvent workEvent)
    {
        final String id = workEvent.getId();
        final RuntimeMessage state = workEvent.getState();

        final RuntimeMessage message = new RuntimeMessage();
        
        // Events for any other unit leave the message empty.
        if (videoOverFilmUnitOfWork.equals(id))
        {
            updateVideoOverFilm(state, message);
        }        

        // Runs for every event, matching or not, so an empty RuntimeMessage can be sent.
        getStateHandler().set(message);
    }  
    
    private void updateVideoOverFilm(RuntimeMessage state, RuntimeMessage message)
    {
        // Film mode as text; only the exact, case-sensitive string Off disables, and every other
        // value enables.
        final String filmMode = state.getStringParameter(filmModeEnableKey.name());
        Object infoParamObject = getStateHandler().get(videoOverFilmEnableKey.info());

        // Nothing is added unless the stored value is an MTParameter wrapping an MTChoiceInfo, so
        // a missing or differently typed parameter leaves the message empty.
        if (infoParamObject instanceof MTParameter)
        {
            MTParameter parameter = (MTParameter) infoParamObject;
            if (parameter.getValue() instanceof MTChoiceInfo)
            {
                MTChoiceInfo info = (MTChoiceInfo) parameter.getValue();

                // Example: film mode Off sets isActive false and disables the parameter; On, or
                // any other text, sets both to true.
                if (filmMode.equals("Off"))
                {
                    info.isActive = false;
                    parameter.setEnabled(false);
                }
                else
                {
                    info.isActive = true;
                    parameter.setEnabled(true);                    
                }
                // The object fetched above, with its choice info and enabled flag changed, is sent
                // under the video-over-film info key.
                message.addParameter(videoOverFilmEnableKey.info(), infoParamObject);
            }                
        }        
    }    
}
