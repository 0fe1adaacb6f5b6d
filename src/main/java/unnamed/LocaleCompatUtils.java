/*
 * Converts locale lists between a compat holder, Configuration and the process default. Language
 * tags are the common form for each conversion.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompatUtils {
    public static void applyLocales(Configuration configuration, LocaleListHolder localeListCompat) {
        // The held list is round-tripped through language tags to produce a platform LocaleList.
        configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.localeList.toLanguageTags()));
    }

    public static void copyLocales(Configuration base, Configuration changed, Configuration delta) {
        LocaleList baseLocales = base.getLocales();
        LocaleList changedLocales = changed.getLocales();
        // delta receives locales only when they differ, so an unchanged list leaves delta as it
        // was. The legacy locale field is copied along with the list.
        if (!baseLocales.equals(changedLocales)) {
            delta.setLocales(changedLocales);
            delta.locale = changed.locale;
        }
    }

    public static LocaleListHolder fromConfiguration(Configuration configuration) {
        // A fresh list is rebuilt from tags rather than wrapping the configuration's own list.
        return new LocaleListHolder(LocaleList.forLanguageTags(configuration.getLocales().toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListHolder localeListCompat) {
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListCompat.localeList.toLanguageTags()));
    }
}
