/*
 * Host screen that builds a ConversationsFragment from intent extras and sets up a toolbar with an
 * up button, a title and a coloring override. Callers build the intent with
 * Companion.createIntent. It writes the four keys event_name, title, color and view_id, which
 * onCreate and addConversationsFragment read back. onCreate sets the content view before the
 * toolbar and fragment steps, since both look up views from that layout.
 */
package com.dravono.apps.android.ui.conversation.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dravono.apps.android.confex.R;

import net.pelvevik.androidcolocator.base.BaseScreen;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationsActivity extends BaseScreen {
    /**
     * Static holder for createIntent, reached as ConversationsActivity.Companion.
     */
    public static final Companion Companion = new Companion(null);

    private final void addConversationsFragment() {
        // A ConversationsFragment already in R.id.container, such as one the fragment manager
        // restored after recreation, is kept and no new one is added.
        Fragment findFragmentById = getSupportFragmentManager().findFragmentById(R.id.container);
        if (((findFragmentById instanceof ConversationsFragment) ? (ConversationsFragment) findFragmentById : null) == null) {
            Bundle extras = getIntent().getExtras();
            String eventName = extras == null ? null : extras.getString("event_name");
            // Missing extras are checked in order, event name and then title, and each throws
            // IllegalArgumentException with its own message.
            if (eventName != null) {
                Bundle extras2 = getIntent().getExtras();
                String title = extras2 == null ? null : extras2.getString("title");
                if (title != null) {
                    Bundle extras3 = getIntent().getExtras();
                    // getInt returns 0 when the color key is absent, so color is null only when
                    // the extras bundle itself is null.
                    Integer color = extras3 == null ? null : Integer.valueOf(extras3.getInt("color"));
                    if (color != null) {
                        int intValue = color.intValue();
                        Bundle extras4 = getIntent().getExtras();
                        Intrinsics.checkNotNull(extras4);
                        // view_id is asserted non-null, so a missing value throws
                        // NullPointerException rather than IllegalArgumentException.
                        String viewId = extras4.getString("view_id");
                        Intrinsics.checkNotNull(viewId);
                        Intrinsics.checkNotNullExpressionValue(viewId, "intent.extras!!.getString(KEY_VIEW_ID)!!");
                        ConversationsFragment newInstance = ConversationsFragment.Companion.newInstance(eventName, title, intValue, viewId);
                        // replace() is used rather than add(), so the container ends up holding
                        // only this fragment.
                        getSupportFragmentManager().beginTransaction().replace(R.id.container, newInstance).commit();
                        return;
                    }
                    throw new IllegalArgumentException("Color not passed to the activity!");
                }
                throw new IllegalArgumentException("Title not passed to the activity!");
            }
            throw new IllegalArgumentException("Event name not passed to the activity!");
        }
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_fragment_toolbar);
        // The layout's toolbar becomes the action bar before getSupportActionBar() is used below.
        setSupportActionBar(getToolbar());
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }
        Bundle extras = getIntent().getExtras();
        String title = null;
        // The coloring override follows the color extra and is null when there are no extras.
        setColoringOverride(extras == null ? null : Integer.valueOf(extras.getInt("color")));
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            Bundle extras2 = getIntent().getExtras();
            if (extras2 != null) {
                title = extras2.getString("title");
            }
            // A missing title extra leaves the action bar title null.
            supportActionBar2.setTitle(title);
        }
        addConversationsFragment();
    }

    @Override
    public Toolbar getToolbar() {
        return (Toolbar) findViewById(R.id.toolbarView);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Writes exactly the keys read back in onCreate and addConversationsFragment, with color
         * stored as an int.
         */
        public final Intent createIntent(Context context, String eventName, String title, int color, String viewId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(eventName, "eventName");
            Intrinsics.checkNotNullParameter(title, "title");
            Intrinsics.checkNotNullParameter(viewId, "viewId");
            Intent intent = new Intent(context, ConversationsActivity.class);
            intent.putExtra("event_name", eventName);
            intent.putExtra("title", title);
            intent.putExtra("color", color);
            intent.putExtra("view_id", viewId);
            return intent;
        }
    }
}
