/*
 * Value object holding hinted languages, a limit and an include-default flag, with equality and
 * hashing over all three and a builder that supplies defaults.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class LanguageHints {
    public final int limit;
    public final boolean includeDefault;
    public final List<String> languages;

    public LanguageHints(@NonNull List<String> languages, int limit, boolean includeDefault) {
        // Rejects a null list. The list is stored as given, so later changes to it show through
        // getLanguages.
        Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
        this.languages = languages;
        this.limit = limit;
        this.includeDefault = includeDefault;
    }

    public final boolean isIncludeDefault() {
        return this.includeDefault;
    }

    public int getLimit() {
        return this.limit;
    }

    public List<String> getLanguages() {
        return this.languages;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof LanguageHints)) {
            return false;
        } else {
            LanguageHints other = (LanguageHints) o;
            // List equality depends on order, so the same languages in a different order make
            // unequal hints.
            return this.languages.equals(other.getLanguages()) && this.limit == other.limit && this.includeDefault == other.includeDefault;
        }
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(this.languages, this.limit, this.includeDefault);
    }

    public static class Builder {
        /**
         * Defaults are no languages, limit 1 and default excluded; build passes this list itself,
         * so the built object shares it with the builder.
         */
        public List<String> languages = new ArrayList<>();
        public int limit = 1;
        public boolean includeDefault = false;

        public LanguageHints build() {
            return new LanguageHints(languages, limit, includeDefault);
        }
    }
}
