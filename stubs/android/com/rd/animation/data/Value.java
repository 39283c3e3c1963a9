// Stand-in for PageIndicatorView's com.rd.animation.data.Value (library not served): the value an
// indicator animation hands to its listener; a marker interface as in the library.
package com.rd.animation.data;

public interface Value {
}
