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
            throw null;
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
            throw null;
        }
        if (secondaryFilter != null) {
            secondaryFilter.dispatch(event);
            throw null;
        }
        if (tertiaryFilter != null) {
            tertiaryFilter.dispatch(event);
            throw null;
        }
        if (quaternaryFilter != null) {
            quaternaryFilter.dispatch(event);
            throw null;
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
