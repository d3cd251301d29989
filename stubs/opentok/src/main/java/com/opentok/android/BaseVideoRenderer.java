// Stand-in for com.opentok.android.BaseVideoRenderer (OpenTok/Vonage Video Android SDK): keeps the
// style settings; there are no frames to render.
package com.opentok.android;

import java.util.HashMap;
import java.util.Map;

public class BaseVideoRenderer {
    private final Map<String, String> styles = new HashMap<>();

    public void setStyle(String key, String value) {
        styles.put(key, value);
    }
}
