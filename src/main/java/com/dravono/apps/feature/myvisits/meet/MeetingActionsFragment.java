/*
 * Bottom-sheet dialog offering up to three actions on one booked meeting: cancel it, or open a
 * chat with its attendee in one of two modes. The factory packs meeting id, attendee, cancel flag
 * and cancel text into the arguments and stores the caller in a static callbacks field shared by
 * every instance; lazy getters read the arguments back on first use. onViewCreated shows or hides
 * buttons from those values and wires clicks, which notify callbacks or start a chat activity
 * through navigator before dismissing the dialog. onDestroy clears callbacks unless the activity
 * is only being recreated.
 */
package com.dravono.apps.feature.myvisits.meet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;

import java.io.Serializable;

import net.pelvevik.androidcolocator.base.BaseDialogScreen;
import net.pelvevik.androidcolocator.base.ViewBindingExtensions;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.forms.model.Person;
import androidx.core.os.BundleKt;
import net.pelvevik.androidcolocator.myvisits.IntentFactory;
import com.dravono.apps.android.confex.R;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import net.pelvevik.androidcolocator.md.UserProfile;
import kotlin.reflect.KProperty;
import net.pelvevik.androidcolocator.viewbinding.FragmentMeetingActionsBinding;

public final class MeetingActionsFragment extends BaseDialogScreen {

    public interface MeetingActionsCallbacks {
        void onMeetingCancelled(String meetingId);
    }

    /**
     * Static, so it outlives any single fragment instance; written by setCallbacks and read only
     * in the cancel click handler, which tolerates null.
     */
    private static MeetingActionsCallbacks callbacks;

    // Property references used to read the delegated view binding
    static final KProperty[] delegatedProperties;

    public static final MeetingActionsFactory factory;

    static {
        // Only slot 4 is filled, and getBinding reads that same slot, so the two indexes must stay
        // equal.
        KProperty[] properties = new KProperty[5];
        properties[4] = Reflection.property1(new PropertyReference1Impl(
                Reflection.getOrCreateKotlinClass(MeetingActionsFragment.class), "binding",
                "getBinding()Lcom/dravono/apps/feature/myvisits/databinding/FragmentMeetingActionsBinding;"));
        delegatedProperties = properties;
        factory = new MeetingActionsFactory();
    }

    public static final void setCallbacks(MeetingActionsCallbacks callbacks) {
        MeetingActionsFragment.callbacks = callbacks;
    }

    public static final class MeetingActionsFactory {
        private MeetingActionsFactory() {}

        // Fills in the default values of cancelAvailable and cancelText selected by the mask
        public static MeetingActionsFragment newInstance$default(MeetingActionsFactory factory, String meetingId,
                Person user, MeetingActionsCallbacks meetingCallbacks, boolean cancelAvailable, int cancelText,
                int mask, Object marker) {
            // Bit 8 of mask forces cancelAvailable to true and bit 0x10 forces cancelText to -1;
            // mask 0x18 yields true and -1 whatever was passed, while mask 0 keeps both arguments.
            // marker is unused.
            return factory.newInstance(meetingId, user, meetingCallbacks,
                    (mask & 8) != 0 ? true : cancelAvailable,
                    (mask & 0x10) != 0 ? -1 : cancelText);
        }

        public final MeetingActionsFragment newInstance(
                String meetingId,
                Person user,
                MeetingActionsCallbacks meetingCallbacks,
                boolean cancelAvailable,
                int cancelText
        ) {
            MeetingActionsFragment fragment = new MeetingActionsFragment();
            // These keys must match the ones the lazy getters read in the constructor; the user
            // getter reads its value back with getSerializable.
            fragment.setArguments(BundleKt.bundleOf(
                    TuplesKt.to("meeting_id", meetingId),
                    TuplesKt.to("user", user),
                    TuplesKt.to("cancel_available", cancelAvailable),
                    TuplesKt.to("cancel_text", cancelText)
            ));
            // Callbacks are stored statically rather than in the bundle, so only fragments built
            // here update them; a fragment the system recreates keeps whatever was stored last.
            setCallbacks(meetingCallbacks);
            return fragment;
        }
    }

    public IntentFactory navigator;

    private final Lazy<String> meetingId;
    private final Lazy<Boolean> cancelAvailable;
    private final Lazy<Integer> cancelText;
    private final Lazy<Person> user;

    private final FragmentViewBindingDelegate binding;

    public MeetingActionsFragment() {
        // Each argument is read on first access, after setArguments; requireArguments throws if
        // the fragment has no arguments.
        meetingId = LazyKt.lazy(() -> requireArguments().getString("meeting_id"));
        cancelAvailable = LazyKt.lazy(() -> requireArguments().getBoolean("cancel_available"));
        cancelText = LazyKt.lazy(() -> requireArguments().getInt("cancel_text"));
        user = LazyKt.lazy(() -> {
            Serializable serializable = requireArguments().getSerializable("user");
            // A missing value or one that is not a Person becomes null, which hides both chat
            // buttons and skips their listeners.
            return serializable instanceof Person ? (Person) serializable : null;
        });
        binding = ViewBindingExtensions.viewBinding(this, MeetingActionsBinding.INSTANCE);
    }

    private final FragmentMeetingActionsBinding getBinding() {
        return (FragmentMeetingActionsBinding) binding.getValue(this, delegatedProperties[4]);
    }

    private final boolean isCancelAvailable() {
        return cancelAvailable.getValue();
    }

    private final int getCancelText() {
        return cancelText.getValue().intValue();
    }

    private final String getMeetingId() {
        return meetingId.getValue();
    }

    private final Person getUser() {
        return user.getValue();
    }

    public final IntentFactory getNavigator() {
        return navigator;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME drops the default dialog frame, and theme 0 keeps the default theme for
        // that style; onCreateDialog passes the resulting getTheme() on to the bottom sheet.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clearing is skipped during a configuration change so the recreated fragment, which does
        // not pass through the factory, still reaches the same callbacks; a null activity counts
        // as a final destroy.
        if (getActivity() == null || !getActivity().isChangingConfigurations()) {
            callbacks = null;
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new BottomSheetDialog(requireContext(), getTheme());
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        return inflater.inflate(R.layout.fragment_meeting_actions, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Making the sheet's container transparent leaves only the inflated layout's own
                // background visible.
                View container = window.findViewById(R.id.container);
                if (container != null) {
                    container.setBackgroundColor(Color.TRANSPARENT);
                }
            }
        }
        Dialog layoutDialog = getDialog();
        if (layoutDialog != null) {
            Window window = layoutDialog.getWindow();
            if (window != null) {
                // Done in onStart because the dialog window exists by then; it is stretched to
                // fill the screen in both directions.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Context context = getContext();
        if (context != null) {
            // Tint the leading icons once the buttons have been laid out
            getBinding().secondButton.post(() -> {
                // Index 0 of getCompoundDrawables is the left drawable; SRC_ATOP paints the
                // primary color over its opaque pixels, keeping the icon's shape. A button with no
                // left icon is left untouched.
                Drawable drawable = getBinding().secondButton.getCompoundDrawables()[0];
                if (drawable != null) {
                    drawable.setColorFilter(
                            ContextCompat.getColor(context, R.color.primary),
                            PorterDuff.Mode.SRC_ATOP
                    );
                }
            });
            getBinding().thirdButton.post(() -> {
                Drawable drawable = getBinding().thirdButton.getCompoundDrawables()[0];
                if (drawable != null) {
                    drawable.setColorFilter(
                            ContextCompat.getColor(context, R.color.primary),
                            PorterDuff.Mode.SRC_ATOP
                    );
                }
            });
        }

        // Both chat buttons appear only for a user with a non-null id, the same check
        // startMeetingChat makes before navigating.
        Button[] userButtons = {getBinding().secondButton, getBinding().thirdButton};
        for (Button button : userButtons) {
            boolean hasUserId = getUser() != null && getUser().getUserId() != null;
            button.setVisibility(hasUserId ? View.VISIBLE : View.GONE);
        }

        Button[] cancelButtons = {getBinding().firstButton};
        for (Button button : cancelButtons) {
            // getBoolean yields false when the cancel_available key is absent, hiding the cancel
            // button.
            button.setVisibility(isCancelAvailable() ? View.VISIBLE : View.GONE);
        }

        // -1 keeps the layout's own text; any other value is used as a string resource id.
        if (getCancelText() != -1) {
            getBinding().firstButton.setText(getCancelText());
        }

        String meetingId = getMeetingId();
        // Without a meeting id the cancel button gets no listener. Callbacks are told before the
        // dialog is dismissed.
        if (meetingId != null) {
            getBinding().firstButton.setOnClickListener(clicked -> {
                if (callbacks != null) {
                    callbacks.onMeetingCancelled(meetingId);
                }
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }

        Person user = getUser();
        if (user != null) {
            getBinding().secondButton.setText(String.format(getString(R.string.common_chat_with), user.getFirstName()));
            // The two chat buttons differ only in checkedOption, false here and true for the third
            // button.
            getBinding().secondButton.setOnClickListener(clicked -> {
                startMeetingChat(user, false);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
            getBinding().thirdButton.setOnClickListener(clicked -> {
                startMeetingChat(user, true);
                Dialog dialog = getDialog();
                if (dialog != null) {
                    dialog.dismiss();
                }
            });
        }
    }

    /**
     * Returns without navigating if the fragment is detached or the user has no id. Only a
     * UserProfile supplies its subtitle, the event id; the chat is titled with the person's name.
     */
    private final void startMeetingChat(Person user, boolean checkedOption) {
        Context context = getContext();
        if (context == null) {
            return;
        }
        String id = user.getUserId();
        if (id == null) {
            return;
        }

        String eventId = user instanceof UserProfile ? ((UserProfile) user).getSubtitle() : null;

        // navigator must be assigned before a click reaches here, as it is used without a null
        // check; the last two arguments are checkedOption and a fixed true.
        startActivity(getNavigator().createForLink(context, id, eventId, user.getName(), checkedOption, true));
    }
}
