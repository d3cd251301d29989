// Stand-in for com.opentok.android.Publisher (OpenTok/Vonage Video Android SDK): a camera
// publisher; switching cameras only flips which one is named as in use.
package com.opentok.android;

import android.content.Context;

public class Publisher extends PublisherKit {

    public static class Builder {
        private final Context context;
        private String name;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder name(String name) {
            this.name = name;
            return this;
        }

        public Publisher build() {
            return new Publisher(context, name);
        }
    }

    private boolean frontCamera = true;

    protected Publisher(Context context, String name) {
        super(context, name);
    }

    public void cycleCamera() {
        frontCamera = !frontCamera;
    }
}
