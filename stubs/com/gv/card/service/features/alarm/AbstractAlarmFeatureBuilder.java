/* Stand-in of the card-service host, not the host: only what the UHD3901 service calls. */
package com.gv.card.service.features.alarm;

import com.gv.card.service.alarm.api.ServiceAlarmStatus;
import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.device.information.DeviceInformationContainer;
import com.gv.card.service.core.api.ServiceLifecycleFollower;
import com.gv.card.service.tracker.api.state.client.StateHandler;
import com.gv.card.service.tracker.api.state.client.StateObserver;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Registers alarms under tree paths: one follower per alarm added, whose info tells its path and keys. */
public abstract class AbstractAlarmFeatureBuilder {
    public enum FeatureAlarmType {
        TEXT
    }

    private final List<ServiceLifecycleFollower> features = new ArrayList<>();

    protected AbstractAlarmFeatureBuilder(DeviceInformationContainer container, Function<StateObserver, StateHandler> stateHandler,
            UiMetadataProvider uiMetadataProvider) {
    }

    protected void addCardAlarm(String path, String alarm, String configKey, String labelKey) {
        features.add(new Alarm("Card alarm " + path + ": " + alarm + " (config " + configKey + ", label " + labelKey + ")"));
    }

    protected void addCardAlarm(String path, String alarm, ServiceAlarmStatus status, String labelKey) {
        features.add(new Alarm("Card alarm " + path + ": " + alarm + " (" + status + ", label " + labelKey + ")"));
    }

    protected void addFeatureAlarm(String path, String key, FeatureAlarmType type) {
        features.add(new Alarm("Feature alarm " + path + ": " + key + " (" + type + ")"));
    }

    protected void addCardLedAlarm(String key) {
        features.add(new Alarm("LED alarm: " + key));
    }

    public List<ServiceLifecycleFollower> getFeatures() {
        return features;
    }

    private static final class Alarm implements ServiceLifecycleFollower {
        private final String info;

        Alarm(String info) {
            this.info = info;
        }

        @Override
        public void init() {
        }

        @Override
        public String getInfo() {
            return info;
        }
    }
}
