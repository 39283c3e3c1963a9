package app.repository;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Small function object; kind picks the role. Kinds 16 to 29 create the list a multipart key
 * collects its files in (Map.computeIfAbsent). The odd kinds up to 15 are the image-picker result
 * callbacks kept in AppHelper.queue and do nothing with their argument.
 */
public final class ListRepository implements Function1 {
    public final int kind;

    public ListRepository(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        if (this.kind >= 16) {
            return new ArrayList();
        }
        return Unit.INSTANCE;
    }
}
