/*
 * Shows a message's menu sheet with four reaction toggles above it. The toggles start checked from
 * the list of reaction names stored in the fragment arguments, and their changes go out through an
 * optional OnReactionCheckedListener. The Factory packs menu, theme, checked reactions and the
 * hide flag into one arguments Bundle. onViewCreated reads that Bundle back, may hide the reaction
 * row, presets each toggle and wires its change callback. onColoringChanged gives the toggles
 * animated backgrounds whose checked state uses the accent color, and any toggle change reports
 * the reaction and then dismisses the sheet.
 */
package com.dravono.apps.feature.chat.chatroom;

import com.dravono.apps.android.confex.R;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimatedStateListDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.StateSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ToggleButton;

import java.io.Serializable;
import java.util.List;

import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.bottomsheet.BottomSheetMenuFragment;
import net.pelvevik.androidcolocator.chat.EmojiLookup;
import net.pelvevik.androidcolocator.theme.Coloring;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog fragment that shows four reaction toggles above the items of its "menu" (BottomSheetMenuFragment). It reads
 * "checked_reactions" and "hide_reactions" from its arguments, and the Factory below must write them under the same keys.
 */
public final class MessageMenuFragment extends BottomSheetMenuFragment {

    /**
     * Computed once, on first use. When the arguments or the key are missing, or the stored value
     * is not a List, it falls back to CollectionsKt.emptyList().
     */
    private final kotlin.Lazy checkedReactions = kotlin.LazyKt.lazy(
            new kotlin.jvm.functions.Function0<List<String>>() {
        @Override
        public List<String> invoke() {
            Bundle arguments = getArguments();
            Serializable serializable = arguments == null ? null : arguments.getSerializable("checked_reactions");
            List list = serializable instanceof List ? (List) serializable : null;
            return list == null ? kotlin.collections.CollectionsKt.emptyList() : list;
        }
    });

    /**
     * The first call runs the lazy initializer and reads the arguments. Later calls return that
     * same list, even if the arguments are replaced afterwards.
     */
    private List<String> getCheckedReactions() {
        return (List) checkedReactions.getValue();
    }

    /**
     * Each stored reaction goes through EmojiLookup.getEmoji before it is compared with the button text. A
     * changed reaction is reported in the other direction, through EmojiLookup.getEmojiName. An empty list leaves
     * every toggle unchecked.
     */
    private boolean isReactionChecked(String emoji) {
        // A linear scan that returns at the first stored reaction whose emoji equals the given
        // text, so duplicate entries in the list change nothing.
        for (String reaction : getCheckedReactions()) {
            if (Intrinsics.areEqual(emoji, EmojiLookup.INSTANCE.getEmoji(reaction))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds each toggle's background again from newly loaded drawables on every coloring change.
     * With no context it returns without touching the buttons, and the four toggles are found by
     * the same IDs and in the same order as in onViewCreated.
     */
    @Override
    protected void onColoringChanged(Coloring coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        Context context = getContext();
        if (context == null) {
            return;
        }
        ToggleButton[] values = new ToggleButton[4];
        View view = getView();
        values[0] = view == null ? null : view.findViewById(R.id.chat_h_S0);
        View view2 = getView();
        values[1] = view2 == null ? null : view2.findViewById(R.id.chat_h_R0);
        View view3 = getView();
        values[2] = view3 == null ? null : view3.findViewById(R.id.chat_h_E);
        View view4 = getView();
        values[3] = view4 == null ? null : view4.findViewById(R.id.chat_h_Z);
        for (int i = 0; i < 4; i++) {
            ToggleButton button = values[i];
            // Both drawables are loaded again for each button, and checkNotNull throws if either
            // resource cannot be loaded.
            Drawable initial = context.getDrawable(R.drawable.bg_circle_reaction);
            Intrinsics.checkNotNull(initial);
            Intrinsics.checkNotNullExpressionValue(initial, "context.getDrawable(R.drawable.bg_circle_reaction)!!");
            Drawable d = context.getDrawable(R.drawable.bg_circle);
            Intrinsics.checkNotNull(d);
            Intrinsics.checkNotNullExpressionValue(d, "context.getDrawable(R.drawable.bg_circle)!!");
            // Only the checked-state background takes the coloring's getAccentColor() tint. The unchecked
            // background keeps its drawable's own look.
            d.setTint(coloring.getAccentColor());
            // The state list switches between the two backgrounds with a 150 ms fade in each
            // direction when the checked state changes.
            AnimatedStateListDrawable list = new AnimatedStateListDrawable();
            list.setEnterFadeDuration(150);
            list.setExitFadeDuration(150);

            // States are matched in the order they are added: unchecked, then checked, with the
            // wildcard last as the fallback to the unchecked background.
            list.addState(new int[]{-android.R.attr.state_checked}, initial);
            list.addState(new int[]{android.R.attr.state_checked}, d);
            list.addState(StateSet.WILD_CARD, initial);

            button.setBackground(list);
            // Jumps straight to the drawable for the button's current state, so a recolor shows
            // the new background at once instead of playing the fade.
            list.jumpToCurrentState();
        }
    }

    /**
     * Receives the name from EmojiLookup.getEmojiName rather than the button text, together with
     * the toggle's new checked state.
     */
    public interface OnReactionCheckedListener {
        void onReactionChanged(String reactionName, boolean checked);
    }

    /**
     * Null by default. With no listener set, a toggle still dismisses the menu but reports
     * nothing.
     */
    private OnReactionCheckedListener listener = null;

    public final OnReactionCheckedListener getReactionListener() {
        return listener;
    }

    public final void setReactionListener(OnReactionCheckedListener listener) {
        this.listener = listener;
    }

    /**
     * Keeps the base dialog but clears FLAG_DIM_BEHIND, so the screen behind the sheet is not
     * dimmed.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_message_menu, container, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layout.fragment_message_menu, container, false)");
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Missing arguments or a missing key read as false, so by default the reactions are shown.
        boolean hideReactions = arguments == null ? false : arguments.getBoolean("hide_reactions");

        if (hideReactions) {
            // Hides the four toggles and the R.id.chat_h_J0 view. The toggles are still wired up below.
            View[] views = new View[5];
            View view2 = getView();
            views[0] = view2 == null ? null : view2.findViewById(R.id.chat_h_S0);
            View view3 = getView();
            views[1] = view3 == null ? null : view3.findViewById(R.id.chat_h_R0);
            View view4 = getView();
            views[2] = view4 == null ? null : view4.findViewById(R.id.chat_h_E);
            View view5 = getView();
            views[3] = view5 == null ? null : view5.findViewById(R.id.chat_h_Z);
            View view6 = getView();
            views[4] = view6 == null ? null : view6.findViewById(R.id.chat_h_J0);

            for (int i = 0; i < 5; i++) {
                View hiddenView = views[i];
                Intrinsics.checkNotNullExpressionValue(hiddenView, "it");
                hiddenView.setVisibility(View.GONE);
            }
        }

        ToggleButton[] values = new ToggleButton[4];
        View view2 = getView();
        values[0] = view2 == null ? null : view2.findViewById(R.id.chat_h_S0);
        View view3 = getView();
        values[1] = view3 == null ? null : view3.findViewById(R.id.chat_h_R0);
        View view4 = getView();
        values[2] = view4 == null ? null : view4.findViewById(R.id.chat_h_E);
        View view5 = getView();
        values[3] = view5 == null ? null : view5.findViewById(R.id.chat_h_Z);

        for (int i = 0; i < 4; i++) {
            ToggleButton button = values[i];

            // The checked state is set before the listener is attached, so this preset neither
            // reports a change nor dismisses the menu.
            button.setChecked(isReactionChecked(button.getText().toString()));

            // Reports the new isChecked value, so unchecking a reaction that started checked sends
            // false for its name.
            button.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                // When EmojiLookup.getEmojiName returns null, no change is reported, but the menu is still dismissed.
                String reactionName = EmojiLookup.INSTANCE.getEmojiName(button.getText().toString());
                if (reactionName != null) {
                    OnReactionCheckedListener listener1 = getReactionListener();
                    if (listener1 != null) {
                        listener1.onReactionChanged(reactionName, isChecked);
                    }
                }
                dismiss();
            });
        }
    }

    /**
     * Reached through the static Companion field. newInstance$default fills in default values
     * picked by a bit mask, then delegates to newInstance.
     */
    public static final class Factory {

        /**
         * Bit 2 of mask replaces theme with R.style.chat_n_b, and bit 8 forces hideReactions to false. Other
         * bits are ignored. For example, mask 10 applies both defaults.
         */
        public static MessageMenuFragment newInstance$default(Factory factory, int menu, int theme, List checkedReactions, boolean hideReactions, int mask, Object marker) {
            return factory.newInstance(menu, (mask & 2) != 0 ? R.style.chat_n_b : theme, checkedReactions, (mask & 8) != 0 ? false : hideReactions);
        }

        /**
         * Writes the four values under the keys this fragment and its base read. "menu" and
         * "theme" are not read anywhere in this class.
         */
        public final MessageMenuFragment newInstance(int menu, int theme, List<String> checkedReactions, boolean hideReactions) {
            // A null list throws here, before any fragment is created.
            Intrinsics.checkNotNullParameter(checkedReactions, "checkedReactions");
            MessageMenuFragment messageMenuFragment = new MessageMenuFragment();
            messageMenuFragment.setArguments(androidx.core.os.BundleKt.bundleOf(
                    TuplesKt.to("menu", menu),
                    TuplesKt.to("theme", theme),
                    TuplesKt.to("checked_reactions", checkedReactions),
                    TuplesKt.to("hide_reactions", hideReactions)));
            return messageMenuFragment;
        }

        private Factory() {
        }

        /**
         * The marker argument is ignored; Companion is built through this constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }

    }

    /**
     * The single shared Factory used to create instances of this fragment.
     */
    public static final Factory Companion = new Factory(null);
}
