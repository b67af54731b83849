package app.content.cache;

import app.theme.LanguageEntity;
import app.theme.ThemeStyle;

import ka.a_2;
import io.reactivex.rxjava3.functions.Consumer;
import wa.l_2;
import wa.p_2;
import xa.j_2;

public final class ThemeConsumer implements Consumer {
    public final int kind;
    public final a_2 callback;

    public ThemeConsumer(j_2 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object obj) {
        // Kind 0 forwards the ThemeStyle, kind 1 ignores the value and passes null, and other
        // kinds report TRUE with the entity. The callback must match the cast for its kind or a
        // ClassCastException follows.
        switch (this.kind) {
            case 0:
                ThemeStyle themeStyle = (ThemeStyle) obj;
                ((l_2) this.callback).invoke(themeStyle);
                return;
            case 1:
                ((l_2) this.callback).invoke(null);
                return;
            default:
                LanguageEntity languageEntity = (LanguageEntity) obj;
                ((p_2) this.callback).invoke(Boolean.TRUE, languageEntity);
                return;
        }
    }
}
