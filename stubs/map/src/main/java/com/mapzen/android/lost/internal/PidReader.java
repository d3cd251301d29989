// Stand-in for com.mapzen.android.lost.internal.PidReader (LOST 3.0.4, support-library based, not in the build): reads the process id.
package com.mapzen.android.lost.internal;

public interface PidReader {
    long getPid();
}
