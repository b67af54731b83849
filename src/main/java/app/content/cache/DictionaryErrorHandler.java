/*
 * Adapts a ThemeWriter into an RxJava Consumer for one LanguageEntity, so any item the stream
 * hands over becomes the same false report for that entity.
 */
package app.content.cache;

import app.keyboard.ThemeWriter;
import app.theme.LanguageEntity;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.jvm.functions.Function2;

public final class DictionaryErrorHandler implements Consumer {
    public final Function2 callback;
    public final LanguageEntity entity;

    /**
     * The ThemeWriter is kept only as a Function2, so invoke is the one call made on it.
     */
    public DictionaryErrorHandler(ThemeWriter themeWriter, LanguageEntity languageEntity) {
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
