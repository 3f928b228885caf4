/*
 * Holds a list of hinted languages and a strict flag. Two instances are equal only when both the
 * list and the flag match, and the hash uses the same two fields. The Builder starts from an empty
 * list and strict false.
 */
package defaultpackage;

import android.support.annotation.NonNull;

import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayList;
import java.util.List;

/**
 * 包含提示语言列表和严格标志的类
 * Class holding a list of hinted languages and a strict flag.
 */
public class HintedLanguages {
    /**
     * 提示语言列表
     */
    public final List<String> languages;

    /**
     * 严格标志
     */
    public final boolean strict;

    public HintedLanguages(@NonNull List<String> languages, boolean strict) {
        // A null list makes the constructor throw NullPointerException with this message. The list
        // is stored as given.
        Preconditions.checkNotNull(languages, "Provided hinted languages can not be null");
        this.languages = languages;
        this.strict = strict;
    }

    /**
     * 获取提示语言列表
     */
    public List<String> getLanguages() {
        return languages;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) return true;
        if (!(obj instanceof HintedLanguages)) return false;
        HintedLanguages hintedLanguages = (HintedLanguages) obj;
        // List.equals compares in order, so the same languages in a different order are not equal.
        return languages.equals(hintedLanguages.getLanguages()) &&
               strict == hintedLanguages.strict;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(languages, strict);
    }

    /**
     * HintedLanguages 的构建器
     */
    public static class Builder {
        /**
         * These fields are public and are set directly before build is called.
         */
        public List<String> languages;
        public boolean strict;

        public Builder() {
            languages = new ArrayList<>();
            strict = false;
        }

        /**
         * 构造 HintedLanguages 类的实例
         */
        public HintedLanguages build() {
            // The builder's own list is passed in, so later changes to the builder's list are seen
            // by the built object.
            return new HintedLanguages(languages, strict);
        }
    }
}
