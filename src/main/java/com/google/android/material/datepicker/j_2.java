package com.google.android.material.datepicker;

/**
 * A date picker calendar's view switch (the MaterialCalendar role under the name the app's code
 * uses): k0 is the shown selector, 1 for the day grid and 2 for the year grid; b0 switches it.
 */
public class j_2 {
    public int k0 = 1;

    public void b0(int selector) {
        this.k0 = selector;
    }
}
