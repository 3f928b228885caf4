// Stand-in for the support library's TraceCompat: the platform's Trace sections.
package android.support.v4.os;

import android.os.Trace;

public class TraceCompat {

    public static void beginSection(String sectionName) {
        Trace.beginSection(sectionName);
    }

    public static void endSection() {
        Trace.endSection();
    }
}
