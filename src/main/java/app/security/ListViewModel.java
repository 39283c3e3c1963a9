package app.security;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Creates the list a multipart key collects its files in (Map.computeIfAbsent); kind only tells
 * the call sites apart.
 */
public final class ListViewModel implements Function1 {
    public final int kind;

    public ListViewModel(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object key) {
        return new ArrayList();
    }
}
