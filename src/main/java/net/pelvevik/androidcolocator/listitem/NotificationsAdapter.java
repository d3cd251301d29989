/*
 * Turns a list of ListItem values into RecyclerView rows for a notifications screen.
 * getItemViewType maps each item to an integer type, and for activity items the concrete Activity2
 * subclass picks the type. onCreateViewHolder then builds a holder for that type, and
 * onBindViewHolder casts it back and binds the item with the current layout config. Activity
 * holders receive the adapter itself as their callback, and it forwards each event to the
 * Callbacks given at construction, while group and header holders get those Callbacks directly.
 * areItemsTheSame and areContentsTheSame decide when an old and a new item count as the same entry
 * and when its contents are unchanged.
 */
package net.pelvevik.androidcolocator.listitem;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dravono.apps.android.confex.R;
import com.dravono.apps.android.ui.notification.NotificationGroupHolder;

import net.pelvevik.androidcolocator.forms.model.Person;
import net.pelvevik.androidcolocator.inbox.Activity2;
import net.pelvevik.androidcolocator.inbox.ConnectionNotification;
import net.pelvevik.androidcolocator.inbox.CustomEventNotification;
import net.pelvevik.androidcolocator.inbox.ExhibitorNotification;
import net.pelvevik.androidcolocator.inbox.MeetingNotification;
import net.pelvevik.androidcolocator.inbox.PlanningNotification;
import net.pelvevik.androidcolocator.inbox.PlanningReminderActivity;
import net.pelvevik.androidcolocator.inbox.SessionRatingNotification;
import net.pelvevik.androidcolocator.inbox.SimpleCustomActivity;
import net.pelvevik.androidcolocator.inbox.UrlActivity;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import net.pelvevik.androidcolocator.notifications.ActivityViewHolder;
import net.pelvevik.androidcolocator.notifications.ConnectionViewHolder;
import net.pelvevik.androidcolocator.notifications.ExhibitorViewHolder;
import net.pelvevik.androidcolocator.notifications.MeetingNotificationViewHolder;
import net.pelvevik.androidcolocator.notifications.SessionRateViewHolder;
import net.pelvevik.androidcolocator.notifications.SessionReminderViewHolder;
import net.pelvevik.androidcolocator.sticky.StickyAdapter;
import net.pelvevik.androidcolocator.ui.ViewExtensionsKt;
import net.pelvevik.androidcolocator.adapter.BaseViewHolder;
import net.pelvevik.androidcolocator.adapter.SkeletonViewHolder;

public final class NotificationsAdapter extends StickyAdapter<ListItem, RecyclerView.ViewHolder>
        implements ActivityViewHolder.ActivityCallbacks {

    /**
     * The header code is Integer.MAX_VALUE, far from the small activity codes, and
     * onCreateViewHolder tests it before its switch.
     */
    private static final int VIEW_TYPE_HEADER = Integer.MAX_VALUE;
    /**
     * Negative codes are placeholder rows; the empty row also gets a skeleton holder, only with a
     * different layout.
     */
    private static final int VIEW_TYPE_SKELETON = -2;
    private static final int VIEW_TYPE_EMPTY = -1;
    /**
     * Codes 0 to 9 cover groups and activity kinds; several codes share one holder class, e.g. 1,
     * 6 and 8 all build an ActivityViewHolder.
     */
    private static final int VIEW_TYPE_GROUP = 0;
    private static final int VIEW_TYPE_SIMPLE_ACTIVITY = 1;
    private static final int VIEW_TYPE_CONNECTION = 2;
    private static final int VIEW_TYPE_MEETING = 3;
    private static final int VIEW_TYPE_PLANNING_REMINDER = 4;
    private static final int VIEW_TYPE_SESSION_RATING = 5;
    private static final int VIEW_TYPE_URL_ACTIVITY = 6;
    private static final int VIEW_TYPE_EXHIBITOR = 7;
    private static final int VIEW_TYPE_SIMPLE_CUSTOM = 8;
    private static final int VIEW_TYPE_PLANNING = 9;

    /**
     * Receives every user event; activity events are relayed to it through this adapter, while
     * group and header holders are handed it directly.
     */
    private final Callbacks callbacks;

    static {
        new Companion(null);
    }

    public NotificationsAdapter(Callbacks callbacks) {
        super();
        this.callbacks = callbacks;
    }

    /**
     * Checks run top to bottom and the first matching subclass wins, so an activity that is both a
     * ConnectionNotification and a later type gets the connection code; the last branch gives the
     * same value as the default.
     */
    private int getViewTypeForActivity(Activity2 activity) {
        // anything not matched below uses the simple activity layout
        int viewType = VIEW_TYPE_SIMPLE_ACTIVITY;
        if (activity instanceof ConnectionNotification) {
            viewType = VIEW_TYPE_CONNECTION;
        } else if (activity instanceof MeetingNotification) {
            viewType = VIEW_TYPE_MEETING;
        } else if (activity instanceof PlanningReminderActivity) {
            viewType = VIEW_TYPE_PLANNING_REMINDER;
        } else if (activity instanceof SessionRatingNotification) {
            viewType = VIEW_TYPE_SESSION_RATING;
        } else if (activity instanceof UrlActivity) {
            viewType = VIEW_TYPE_URL_ACTIVITY;
        } else if (activity instanceof ExhibitorNotification) {
            viewType = VIEW_TYPE_EXHIBITOR;
        } else if (activity instanceof CustomEventNotification) {
            viewType = VIEW_TYPE_SIMPLE_CUSTOM;
        } else if (activity instanceof PlanningNotification) {
            viewType = VIEW_TYPE_PLANNING;
        } else if (activity instanceof SimpleCustomActivity) {
            viewType = VIEW_TYPE_SIMPLE_ACTIVITY;
        }
        return viewType;
    }

    /**
     * The holders built with this adapter as their callback report here, and each of these methods
     * passes the call straight to callbacks with no extra logic.
     */
    @Override
    public void onSectionSelected(Person profile) {
        callbacks.onSectionSelected(profile);
    }

    @Override
    public void onItemSelected(Activity2 activity) {
        callbacks.onItemSelected(activity);
    }

    @Override
    public void onHeaderClicked(MeetingNotification meeting) {
        callbacks.onHeaderClicked(meeting);
    }

    @Override
    public void onHeaderLongClicked(MeetingNotification activity) {
        callbacks.onHeaderLongClicked(activity);
    }

    @Override
    public boolean areItemsTheSame(ListItem oldItem, ListItem newItem) {
        // Two headers are the same row when their action buttons are equal, compared null-safe, so
        // a header whose button changes counts as a new row.
        if (oldItem instanceof HeaderItem && newItem instanceof HeaderItem) {
            return Intrinsics.areEqual(((HeaderItem) oldItem).getActionButton(),
                    ((HeaderItem) newItem).getActionButton());
        }
        // Activities match by id alone, compared with ==, so changed fields with the same id keep
        // the row and are left to areContentsTheSame.
        if (oldItem instanceof ActivityItem && newItem instanceof ActivityItem) {
            return ((ActivityItem) oldItem).getActivity().getId()
                    == ((ActivityItem) newItem).getActivity().getId();
        }
        // Mixed pairs and the other item kinds fall back to the base rule.
        return super.areItemsTheSame(oldItem, newItem);
    }

    @Override
    public boolean areContentsTheSame(ListItem oldItem, ListItem newItem) {
        // Null-safe full equality: two nulls are equal, a null and a non-null are not.
        return Intrinsics.areEqual(oldItem, newItem);
    }

    @Override
    public void onSlideChanged(SessionRatingNotification activity, float offset) {
        callbacks.onSlideChanged(activity, offset);
    }

    @Override
    public boolean shouldShowSeparator(int position) {
        // A separator goes above a row only when the row before it is an activity; position 0
        // never gets one, and position 3 gets one if item 2 is an ActivityItem.
        return position > 0 && getItems().get(position - 1) instanceof ActivityItem;
    }

    @Override
    public int getItemViewType(int position) {
        ListItem item = (ListItem) getItems().get(position);
        int viewType;
        if (item instanceof HeaderItem) {
            viewType = VIEW_TYPE_HEADER;
        } else if (item instanceof SkeletonItem) {
            viewType = VIEW_TYPE_SKELETON;
        } else if (item instanceof EmptyItem) {
            viewType = VIEW_TYPE_EMPTY;
        } else if (item instanceof HorizontalRequestGroup) {
            viewType = VIEW_TYPE_GROUP;
        } else {
            // Any ListItem subclass not handled above throws here instead of getting some layout;
            // a new item kind needs a branch here, in onCreateViewHolder and in onBindViewHolder.
            if (!(item instanceof ActivityItem)) {
                throw new NoWhenBranchMatchedException();
            }
            viewType = getViewTypeForActivity(((ActivityItem) item).getActivity());
        }
        return viewType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ListItem item = (ListItem) getItems().get(position);
        // Each cast holds only because onCreateViewHolder built the holder for the type
        // getItemViewType returned; EmptyItem is matched against its single instance and binds
        // through the skeleton holder, and an item matching no branch is left unbound.
        if (item instanceof SkeletonItem || Intrinsics.areEqual(item, EmptyItem.INSTANCE)) {
            ((SkeletonViewHolder) holder).bind(getLayoutConfig());
        } else if (item instanceof ActivityItem) {
            ((BaseViewHolder) holder).bind(((ActivityItem) item).getActivity(), getLayoutConfig());
        } else if (item instanceof HorizontalRequestGroup) {
            ((NotificationGroupHolder) holder).bind((HorizontalRequestGroup) item, getLayoutConfig());
        } else if (item instanceof HeaderItem) {
            ((HeaderViewHolder) holder).bind((HeaderItem) item, getLayoutConfig());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // Any code not listed in the switch reaches the default and throws, e.g. viewType 10 gives
        // "Unsupported viewType=10".
        if (viewType != VIEW_TYPE_HEADER) {
            switch (viewType) {
                case VIEW_TYPE_SKELETON: {
                    View view = ViewExtensionsKt.inflate(parent, R.layout.item_notif_requests_skeleton,
                            false);
                    holder = new SkeletonViewHolder(view);
                    break;
                }
                // The empty row reuses the skeleton holder with the activity skeleton layout
                // instead of the requests one.
                case VIEW_TYPE_EMPTY: {
                    View view = ViewExtensionsKt.inflate(parent, R.layout.item_notif_activity_skeleton,
                            false);
                    holder = new SkeletonViewHolder(view);
                    break;
                }
                case VIEW_TYPE_GROUP:
                    holder = NotificationGroupHolder.factory.create(parent, this.callbacks);
                    break;
                case VIEW_TYPE_SIMPLE_ACTIVITY:
                case VIEW_TYPE_URL_ACTIVITY:
                case VIEW_TYPE_SIMPLE_CUSTOM:
                    // Simple, URL and custom activities share one holder; passing the adapter
                    // routes their events back through the forwarding methods.
                    holder = ActivityViewHolder.FACTORY.create(parent, this);
                    break;
                case VIEW_TYPE_CONNECTION:
                    holder = ConnectionViewHolder.FACTORY.create(parent, this);
                    break;
                case VIEW_TYPE_MEETING:
                    holder = MeetingNotificationViewHolder.FACTORY.create(parent, this);
                    break;
                case VIEW_TYPE_PLANNING_REMINDER:
                // Planning reminders and planning notifications both use the session reminder
                // holder.
                case VIEW_TYPE_PLANNING:
                    holder = SessionReminderViewHolder.FACTORY.create(parent, this);
                    break;
                case VIEW_TYPE_SESSION_RATING:
                    holder = SessionRateViewHolder.FACTORY.create(parent, this);
                    break;
                case VIEW_TYPE_EXHIBITOR:
                    holder = ExhibitorViewHolder.FACTORY.create(parent, this);
                    break;
                default:
                    throw new IllegalArgumentException(Intrinsics.stringPlus("Unsupported viewType=",
                            Integer.valueOf(viewType)));
            }
        } else {
            // The header holder gets the outer callbacks directly, not the adapter.
            holder = HeaderViewHolder.Companion.create(parent, this.callbacks);
        }
        return holder;
    }

    @Override
    public void onItemActionTaken(Activity2 activity) {
        callbacks.onItemActionTaken(activity);
    }

    private static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Combines the activity, header and group event interfaces, so one object handles every row
     * event of the screen.
     */
    public interface Callbacks extends ActivityViewHolder.ActivityCallbacks, HeaderViewHolder.HeaderCallbacks,
            NotificationGroupHolder.Callbacks {
        final class DefaultImpls {
            /**
             * Returns true for every position.
             */
            public static boolean isItemEnabled(Callbacks callbacks, int position) {
                return true;
            }
        }
    }
}
