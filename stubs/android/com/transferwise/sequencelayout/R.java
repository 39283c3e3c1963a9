// Stand-in for SequenceLayout's resource ids (com.transferwise.sequencelayout is not served). The
// stand-in SequenceLayout gives its children these ids in code.
package com.transferwise.sequencelayout;

public final class R {
    public static final class id {
        public static final int progressBarBackground = 0x7f5e0001;
        public static final int progressBarForeground = 0x7f5e0002;
        public static final int stepsWrapper = 0x7f5e0003;
        public static final int sequence = 0x7f5e0004;
    }
}
