package net.pelvevik.androidcolocator.inbox;

import com.dravono.apps.android.confex.R;

/**
 * An activity written by the organiser: it brings its own title and message.
 */
public interface CustomActivity extends Activity2 {
    String getTitle();

    String getMessage();

    int getIconRes();

    int getColorRes();

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static int getIconRes(CustomActivity activity) {
            return R.drawable.ic_icon_inbox;
        }

        public static int getColorRes(CustomActivity activity) {
            return R.color.theme_secondary;
        }
    }
}
