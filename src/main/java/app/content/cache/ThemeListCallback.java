/*
 * Kotlin one-argument callback that reacts to a loaded theme list by advancing the owning
 * ContentCache's page counter and reporting to ThemeDefaults.INSTANCE. invoke casts its argument
 * to an ArrayList and returns Unit, so it can stand wherever a Function1 is expected.
 */
package app.content.cache;

import java.util.ArrayList;

import app.pager.ThemeDefaults;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThemeListCallback extends Lambda implements Function1 {
    public final int kind;
    public final Function1 callback;
    public final ContentCache owner;

    public ThemeListCallback(ContentCache contentCache, int kind) {
        super(1);
        this.kind = kind;
        this.owner = contentCache;
        // The callback is always ThemeDefaults.INSTANCE, whatever kind is passed.
        this.callback = ThemeDefaults.INSTANCE;
    }

    public final void onThemesLoaded(ArrayList arrayList) {
        // Both kinds behave the same. A non-null list, even an empty one, increments
        // owner.pageCount and passes the new value, so a count of 3 becomes 4 and 4 is sent. A
        // null list leaves the count unchanged and sends 2.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.callback;
                if (arrayList != null) {
                    ContentCache contentCache = this.owner;
                    int newCount = contentCache.pageCount + 1;
                    contentCache.pageCount = newCount;
                    function1.invoke(Integer.valueOf(newCount));
                    return;
                }
                function1.invoke(2);
                return;
            default:
                Function1 function12 = this.callback;
                if (arrayList != null) {
                    ContentCache contentCache2 = this.owner;
                    int newCount2 = contentCache2.pageCount + 1;
                    contentCache2.pageCount = newCount2;
                    function12.invoke(Integer.valueOf(newCount2));
                    return;
                }
                function12.invoke(2);
                return;
        }
    }

    @Override
    public Object invoke(Object obj) {
        onThemesLoaded((ArrayList) obj);
        return Unit.INSTANCE;
    }
}
