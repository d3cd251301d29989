/*
 * Hosts a people carousel. The static IntentFactory methods build an Intent whose extras are a
 * PeopleCarouselFragmentArgs bundle holding a start position and a PeopleFragmentFactory of
 * people. In onCreate the activity sets the toolbar title and calls setupFragment, and getExtras
 * returns that same bundle, read lazily from the launching intent. Each builder leads either to
 * PeopleFragmentFactory.Companion.create with ids or to intentForUsers with Person objects;
 * intentForUserModel and intentForEventPerson wrap a single person at position 0. The view model
 * is a plain DefaultViewModel, and state changes are ignored.
 */
package com.dravono.apps.feature.people;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.base.BaseActivity;
import net.pelvevik.androidcolocator.base.DefaultViewModel;
import net.pelvevik.androidcolocator.base.ViewState;
import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.forms.model.SimpleEventPerson;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.ids.PeopleCarouselFragmentArgs;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class PeopleCarouselActivity extends BaseActivity<ViewState, DefaultViewModel> {

    /**
     * Single shared builder used to create launch intents for this activity.
     */
    public static final IntentFactory intentFactory = new IntentFactory(null);

    /**
     * A navigation resource id, returned as-is from getLayoutId.
     */
    private final int layoutId = R.navigation.carousel_layout;
    /**
     * Read on first getExtras call; launching without extras makes checkNotNull throw
     * NullPointerException, so start this activity through IntentFactory.
     */
    private final Lazy extras = LazyKt.lazy(() -> {
        Bundle bundle = getIntent().getExtras();
        Intrinsics.checkNotNull(bundle);
        Intrinsics.checkNotNullExpressionValue(bundle, "intent.extras!!");
        return bundle;
    });
    private final String screenName = "PeopleCarousel";

    public static final class IntentFactory {
        private IntentFactory() {
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The single id becomes a one-person list through create, which wraps it in a SimpleUser,
         * and the carousel opens at position 0. eventId is not null-checked and may be null.
         */
        public final Intent intentForUser(Context context, String userId, String eventId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(userId, "userId");
            Intent intent = new Intent(context, PeopleCarouselActivity.class);
            intent.putExtras(
                new PeopleCarouselFragmentArgs(
                    0,
                    PeopleFragmentFactory.Companion.create(
                        CollectionsKt.listOf(userId),
                        eventId
                    )
                ).toBundle()
            );
            return intent;
        }

        // static method to route calls to auto generated
        // companion object's method with default argument value
        public static /* synthetic */ Intent intentForUserDefault(
            IntentFactory intentFactory,
            Context context,
            String id,
            String eventId,
            int i,
            Object obj
        ) {
            // Bit 4 of the mask means eventId was not supplied, so it becomes null; obj is not
            // read.
            if ((i & 4) != 0) {
                eventId = null;
            }
            return intentFactory.intentForUser(context, id, eventId);
        }

        public final Intent intentForUsers(
            Context context,
            List<? extends Person> users,
            int currentPosition,
            String eventId
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(users, "users");
            // Keep at most 500 users on each side of the current position
            int start = RangesKt.coerceAtLeast(currentPosition - 500, 0);
            int end = RangesKt.coerceAtMost(currentPosition + 500, users.size());
            // Copies the window into its own ArrayList so the factory does not hold a subList view
            // backed by the caller's list.
            List mutableList = new ArrayList<>(users.subList(start, end));
            Intent intent = new Intent(context, PeopleCarouselActivity.class);
            intent.putExtras(
                new PeopleCarouselFragmentArgs(
                    currentPosition - start,
                    new PeopleFragmentFactory(mutableList, eventId)
                ).toBundle()
            );
            return intent;
        }

        // static method to route calls to auto generated
        // companion object's method with default argument value
        public static /* synthetic */ Intent intentForUsersDefault(
            IntentFactory intentFactory,
            Context context,
            List list,
            int i,
            String str,
            int i2,
            Object obj
        ) {
            // Bit 4 resets the position to 0 and bit 8 resets eventId to null.
            if ((i2 & 4) != 0) {
                i = 0;
            }
            if ((i2 & 8) != 0) {
                str = null;
            }
            return intentFactory.intentForUsers(context, list, i, str);
        }

        public final Intent intentForUserModel(Context context, Person user, String eventId) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(user, "user");
            // A one-person list at position 0 makes the window exactly that person.
            return intentForUsers(context, CollectionsKt.listOf(user), 0, eventId);
        }

        // static method to route calls to auto generated
        // companion object's method with default argument value
        public static /* synthetic */ Intent intentForUserModelDefault(
            IntentFactory intentFactory,
            Context context,
            Person person,
            String eventId,
            int i,
            Object obj
        ) {
            // Bit 4 means eventId was not supplied, so it becomes null.
            if ((i & 4) != 0) {
                eventId = null;
            }
            return intentFactory.intentForUserModel(context, person, eventId);
        }

        public final Intent intentForEventPerson(
            Context context,
            String eventPersonId,
            String eventId
        ) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(eventPersonId, "eventPersonId");
            Intrinsics.checkNotNullParameter(eventId, "eventId");
            // Wraps the id in a placeholder SimpleEventPerson carrying the id and eventId, with
            // its other fields empty, null or false.
            return intentForUsers(
                context,
                CollectionsKt.listOf(
                    new SimpleEventPerson(
                        eventPersonId,
                        null,
                        eventId,
                        "",
                        "",
                        null,
                        null,
                        null,
                        null,
                        false,
                        null
                    )
                ),
                0,
                eventId
            );
        }
    }

    /**
     * Nothing to render from state here; only the null check runs.
     */
    @Override
    public void onStateChanged(ViewState state) {
        Intrinsics.checkNotNullParameter(state, "state");
    }

    @Override
    protected int getLayoutId() {
        return this.layoutId;
    }

    @Override
    protected Bundle getExtras() {
        return (Bundle) this.extras.getValue();
    }

    @Override
    public DefaultViewModel createViewModel() {
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory())
            .get(DefaultViewModel.class);
        Intrinsics.checkNotNullExpressionValue(
            viewModel,
            "ViewModelProvider(this, viewModelFactory)[DefaultViewModel::class.java]"
        );
        return (DefaultViewModel) viewModel;
    }

    @Override
    protected String getScreenName() {
        return this.screenName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title is set before setupFragment, which is called last in onCreate.
        String title = getString(R.string.scan_connection_cell_title);
        Intrinsics.checkNotNullExpressionValue(
            title,
            "getString(R.string.scan_connection_cell_title)"
        );
        setToolbarTitle(title);
        setupFragment();
    }
}
