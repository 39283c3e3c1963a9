package viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/**
 * How to make one ViewModel class: the class, and the function that builds it from the extras.
 */
public final class InitializerSpec {
    public final Class type;
    public final Function1<CreationExtras, ViewModel> initializer;

    public InitializerSpec(Class type, Function1<CreationExtras, ViewModel> initializer) {
        this.type = type;
        this.initializer = initializer;
    }
}
