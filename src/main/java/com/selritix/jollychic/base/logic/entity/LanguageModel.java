package com.selritix.jollychic.base.logic.entity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Locale;

/**
 * A language the app supports: its locale (language code and optional country), the id the
 * server knows it by and the name saved with it.
 */
public class LanguageModel {

    private final String language;
    @Nullable
    private final String country;
    private final int languageId;
    private final String languageName;

    public LanguageModel(@NonNull String language, @Nullable String country, int languageId, String languageName) {
        this.language = language;
        this.country = country;
        this.languageId = languageId;
        this.languageName = languageName;
    }

    @NonNull
    public Locale getLocale() {
        return new Locale(language, country == null ? "" : country);
    }

    public int getLanguageId() {
        return languageId;
    }

    public String getLanguageName() {
        return languageName;
    }
}
