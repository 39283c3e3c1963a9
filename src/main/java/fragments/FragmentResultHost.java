package fragments;

import java.util.ArrayDeque;

import shared.CompositeHandler;

/**
 * Where activity results for fragments are routed: the fragments waiting for a result, oldest
 * first, and the store (c) that finds a fragment by its id.
 */
public final class FragmentResultHost {
    public final ArrayDeque<LaunchedFragment> launchedFragments = new ArrayDeque<>();
    public final CompositeHandler c;

    public FragmentResultHost(CompositeHandler fragmentStore) {
        this.c = fragmentStore;
    }
}
