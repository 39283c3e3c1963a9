package mediastore;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function1;

/** Orders values by the Comparable the selector returns for each (nulls first). */
public final class CallbackComparator implements Comparator<Object> {
    public final Function1 selector;

    public CallbackComparator(Function1 selector) {
        this.selector = selector;
    }

    @Override
    public int compare(Object a, Object b) {
        return ComparisonsKt.compareValues((Comparable) selector.invoke(a), (Comparable) selector.invoke(b));
    }
}
