package com.gv.card.service.densite.UHD3901.common;

import com.gv.card.service.behaviour.api.UiMetadataProvider;
import com.gv.card.service.commons.key.Key;

import java.util.HashMap;
import java.util.Map;

/**
 * The UI metadata of the service: parameter labels, and the texts of the choices of the parameters
 * whose card value is a choice number.
 */
public class UHD3901Dictionary implements UiMetadataProvider {

    private final Map<String, String> labels = new HashMap<>();

    /** Choice texts by choice number, by parameter name. */
    private final Map<String, String[]> choices = new HashMap<>();

    public UHD3901Dictionary() {
        labels.put(UHD3901Constants.CARD_MODEL_FEATURE.name(), "Card Model");

        putChoices(UHD3901Constants.SELECTED_REFERENCE_FORMAT, "No reference", "525i 59.94", "625i 50", "720p 59.94", "720p 50",
                "1080i 59.94", "1080i 50");
        for (int i = 0; i < 2; i++) {
            putChoices(UHD3901Constants.VPID_INSERTER_MAPPING[i], "Square Division", "2-Sample Interleave");
            putChoices(UHD3901Constants.VPID_INSERTER_MODE[i], "Off", "Insert", "Pass-through");
            putChoices(UHD3901Constants.VPID_INSERTER_FORMAT3G[i], "Level A", "Level B");
        }
    }

    private void putChoices(final Key key, final String... texts) {
        choices.put(key.name(), texts);
    }

    /**
     * @return the parameter's label, or its name when it has none
     */
    @Override
    public String getLabel(final String name) {
        return labels.getOrDefault(name, name);
    }

    /**
     * @return the text of the choice that the value numbers, or the value as given when the
     *         parameter has no choice of that number
     */
    @Override
    public String getValue(final String name, final String value) {
        final String[] texts = choices.get(name);
        if (texts != null && value.matches("\\d{1,9}") && Integer.parseInt(value) < texts.length) {
            return texts[Integer.parseInt(value)];
        }
        return value;
    }
}
