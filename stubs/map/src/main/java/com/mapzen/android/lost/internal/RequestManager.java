// Stand-in for com.mapzen.android.lost.internal.RequestManager (LOST 3.0.4, support-library based, not in the build).
package com.mapzen.android.lost.internal;

public interface RequestManager {
}
