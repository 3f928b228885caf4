package defaultpackage;

import java.util.List;

public class OptionsFilterManager {

    public TertiaryOptionsFilter tertiaryFilter;

    public PrimaryOptionsFilter primaryFilter;

    public OptionsValidator validator;

    public SecondaryOptionsFilter secondaryFilter;

    public QuaternaryOptionsFilter quaternaryFilter;

    public List<FilterListener> listeners;


    public boolean isValid() {
        if (validator != null) {
            validator.validate();
            return true;
        }
        return false;
    }

    public boolean hasTertiaryFilter() {
        return tertiaryFilter != null;
    }

    public boolean hasPrimaryFilter() {
        return primaryFilter != null;
    }

    public boolean hasSecondaryFilter() {
        return secondaryFilter != null;
    }

    public boolean hasQuaternaryFilter() {
        return quaternaryFilter != null;
    }

    public void dispatch(FilterEvent event) {
        if (event == null) {
            return;
        }
        if (primaryFilter != null) {
            primaryFilter.dispatch(event);
        }
        if (secondaryFilter != null) {
            secondaryFilter.dispatch(event);
        }
        if (tertiaryFilter != null) {
            tertiaryFilter.dispatch(event);
        }
        if (quaternaryFilter != null) {
            quaternaryFilter.dispatch(event);
        }

        if (listeners != null) {
            for (FilterListener listener : listeners) {
                listener.dispatch(event);
            }
        }
    }

    @Override
    public String toString() {
        return "OptionsFilterManager";
    }
}
