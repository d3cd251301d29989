package net.pelvevik.androidcolocator.inbox;

/**
 * An activity whose title and details are string resources of the app.
 */
public interface ResourceActivity extends Activity2 {
    int getHeaderRes();

    int getDetailsRes();
}
