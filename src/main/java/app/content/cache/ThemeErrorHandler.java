package app.content.cache;

import app.keyboard.ThemeWriter;
import app.theme.LanguageEntity;

import U9.b_2;
import wa.p_2;

public final class ThemeErrorHandler implements b_2 {
    public final p_2 callback;
    public final LanguageEntity entity;

    public ThemeErrorHandler(ThemeWriter themeWriter, LanguageEntity languageEntity) {
        this.callback = themeWriter;
        this.entity = languageEntity;
    }

    @Override
    public final void accept(Object obj) {
        // The incoming error is ignored. The callback always receives FALSE together with the
        // entity.
        this.callback.invoke(Boolean.FALSE, this.entity);
    }
}
