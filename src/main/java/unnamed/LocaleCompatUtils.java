package unnamed;

import android.content.res.Configuration;
import android.os.LocaleList;

public abstract class LocaleCompatUtils {
    public static void applyLocales(Configuration configuration, LocaleListHolder localeListCompat) {
        // Converts through a language-tag string, so only what tags can express carries over.
        configuration.setLocales(LocaleList.forLanguageTags(localeListCompat.localeList.toLanguageTags()));
    }

    public static void copyLocales(Configuration configuration, Configuration configuration2, Configuration configuration3) {
        LocaleList locales = configuration.getLocales();
        LocaleList locales2 = configuration2.getLocales();
        // Only when the two lists differ does the third configuration take the second's list and
        // its legacy locale field.
        if (!locales.equals(locales2)) {
            configuration3.setLocales(locales2);
            configuration3.locale = configuration2.locale;
        }
    }

    public static LocaleListHolder fromConfiguration(Configuration configuration) {
        return new LocaleListHolder(LocaleList.forLanguageTags(configuration.getLocales().toLanguageTags()));
    }

    public static void setDefaultLocales(LocaleListHolder localeListCompat) {
        // This changes the process-wide default locale list, not just one configuration.
        LocaleList.setDefault(LocaleList.forLanguageTags(localeListCompat.localeList.toLanguageTags()));
    }
}
