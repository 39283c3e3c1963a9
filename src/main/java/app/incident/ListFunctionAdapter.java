/*
 * Adapts a Kotlin Function1 to java.util.function.Function. The apply method casts the wrapped
 * function to ListViewModel or ListRepository according to kind, invokes it with the argument, and
 * returns the result cast to List.
 */
package app.incident;

import app.repository.ListRepository;
import app.security.ListViewModel;

import java.util.List;
import java.util.function.Function;

import kotlin.jvm.functions.Function1;

/**
 * apply does no work of its own; the returned list comes entirely from the wrapped function's
 * invoke.
 */
public final class ListFunctionAdapter implements Function {
    /**
     * Kinds 8 and 15, and every value outside 0–15, need a ListViewModel; 0–7 and 9–14 need a
     * ListRepository. The wrong class throws ClassCastException on the first apply, not at
     * construction.
     */
    public final int kind;
    public final Function1 function;

    public ListFunctionAdapter(Function1 function1, final int kind) {
        this.kind = kind;
        this.function = function1;
    }

    @Override
    public final Object apply(Object obj) {
        // default is written first, but Java matches every case label before using it, so kinds
        // 0–15 never reach default.
        switch (this.kind) {
            default: {
                // A result that is not a List throws ClassCastException; a null result is returned
                // as null.
                final List list = (List) ((ListViewModel)this.function).invoke(obj);
                return list;
            }
            case 15: {
                final List list = (List) ((ListViewModel)this.function).invoke(obj);
                return list;
            }
            case 14: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 13: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 12: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 11: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 10: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 9: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 8: {
                final List list = (List) ((ListViewModel)this.function).invoke(obj);
                return list;
            }
            case 7: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 6: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 5: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 4: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 3: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 2: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 1: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
            case 0: {
                final List list = (List) ((ListRepository)this.function).invoke(obj);
                return list;
            }
        }
    }
}
