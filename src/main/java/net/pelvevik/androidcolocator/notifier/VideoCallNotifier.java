/*
 * Shows notifications on the app's current activity for newly created video call rooms and for
 * pushed notifications passed to showNotification. The constructor subscribes to the repository's
 * room stream on the IO scheduler, and each room flows through the local function-reference class
 * to handleVideoCallRoom and then showVideoCallRoom. Both paths look up the current activity
 * through AppStateManager at handling time, drop the item unless it is an MvvmActivity, and post
 * the display to the main looper.
 */
package net.pelvevik.androidcolocator.notifier;

import android.app.Activity;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;

import com.dravono.apps.android.chatapi.fragment.ExternalUser;
import com.dravono.apps.android.chatapi.fragment.UserFragment;
import com.dravono.apps.android.chatapi.fragment.VideoCallRoom;
import com.dravono.apps.core.data.ChatRepository;
import com.dravono.apps.core.ui.base.MvvmActivity;

import net.pelvevik.androidcolocator.notification.IncomingVideoNotification;
import net.pelvevik.androidcolocator.notification.PushNotification;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;
import kotlin.Unit;
import net.pelvevik.androidcolocator.helpers.AppStateManager;
import io.reactivex.rxjava3.kotlin.SubscribersKt;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import io.reactivex.rxjava3.core.Flowable;

public final class VideoCallNotifier {

    private final AppStateManager appStateManager;

    public VideoCallNotifier(ChatRepository chatsRepository, AppStateManager appStateManager, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(chatsRepository, "chatsRepository");
        Intrinsics.checkNotNullParameter(appStateManager, "appStateManager");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");
        this.appStateManager = appStateManager;
        // The subscription is started inside the constructor, so creating a VideoCallNotifier is
        // enough to begin listening; no further call is needed.
        Flowable videoCallRooms = chatsRepository.observeNewVideoCallRooms().subscribeOn(schedulerProvider.getIoScheduler());
        Intrinsics.checkNotNullExpressionValue(videoCallRooms, "chatsRepository.observeNewVideoCallRooms()\n                .subscribeOn(schedulerProvider.ioScheduler)");
        // Function reference to onVideoCallRoomCreated, called for each new room.
        final class VideoCallRoomObserver extends FunctionReference implements Function1 {
            /**
             * Binds this reference to the given notifier as receiver, with arity 1 and the
             * target's name and signature; onVideoCallRoomCreated casts that receiver back to
             * VideoCallNotifier.
             */
            VideoCallRoomObserver(VideoCallNotifier videoNotifier) {
                super(1, videoNotifier, VideoCallNotifier.class, "onVideoCallRoomCreated",
                        "onVideoCallRoomCreated(Lcom/dravono/apps/android/chatapi/fragment/VideoCallRoom;)V", 0);
            }

            /**
             * Function1 entry point: the untyped argument is cast to VideoCallRoom, and
             * Unit.INSTANCE is returned because Function1 must return a value.
             */
            @Override
            public Object invoke(Object o) {
                onVideoCallRoomCreated((VideoCallRoom) o);
                return Unit.INSTANCE;
            }

            public final void onVideoCallRoomCreated(VideoCallRoom room) {
                Intrinsics.checkNotNullParameter(room, "p0");
                VideoCallNotifier.handleVideoCallRoom((VideoCallNotifier) receiver, room);
            }
        }
        // The stream goes through RxExtensionsKt.retryWithDelay with a 3000 ms delay and an error
        // message before reaching the observer; the returned subscription is not kept by this
        // class.
        RxExtensionsKt.retryWithDelay(videoCallRooms, 3000L, "Error observing video call rooms!").subscribe(new VideoCallRoomObserver(this)::invoke);
    }

    /** Accessor used by the video call room observer. */
    public static final void handleVideoCallRoom(VideoCallNotifier videoNotifier, VideoCallRoom videoCallRoom) {
        videoNotifier.showVideoCallRoom(videoCallRoom);
    }

    private static final void postNotification(MvvmActivity $activity, PushNotification $notification) {
        Intrinsics.checkNotNullParameter($activity, "$activity");
        Intrinsics.checkNotNullParameter($notification, "$notification");
        $activity.showNotification($notification);
    }

    /**
     * The room is dropped without error when no MvvmActivity is current, or when any link of
     * createdBy, user, fragments, userFragment, externalRessource, fragments, externalUser is
     * null.
     */
    private final void showVideoCallRoom(VideoCallRoom videoCallRoom) {
        MvvmActivity<?, ?> activity = findCurrentActivity();
        if (activity == null) {
            return;
        }
        VideoCallRoom.CreatedBy createdBy = videoCallRoom.getCreatedBy();
        ExternalUser user = null;
        VideoCallRoom.User1 user1 = createdBy != null ? createdBy.getUser() : null;
        VideoCallRoom.User1.Fragments fragments = user1 != null ? user1.getFragments() : null;
        UserFragment userFragment = fragments != null ? fragments.getUserFragment() : null;
        UserFragment.ExternalRessource externalRessource = userFragment != null ? userFragment.getExternalRessource() : null;
        UserFragment.ExternalRessource.Fragments externalFragments = externalRessource != null ? externalRessource.getFragments() : null;
        if (externalFragments != null) {
            user = externalFragments.getExternalUser();
        }
        if (user == null) {
            return;
        }
        Resources resources = activity.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "activity.getResources()");
        IncomingVideoNotification incoming = new IncomingVideoNotification(resources, user.getId(), user.getDisplayName(), videoCallRoom.getId());
        // The stream is subscribed on the IO scheduler, so this can run off the main thread; the
        // display is posted to the main looper to run on the UI thread.
        new Handler(Looper.getMainLooper()).post(() -> activity.showNotification(incoming));
    }

    private final MvvmActivity<?, ?> findCurrentActivity() {
        Activity currentActivity = this.appStateManager.getCurrentActivity();
        // Any other Activity subclass, or no activity, yields null and suppresses the
        // notification.
        return currentActivity instanceof MvvmActivity ? (MvvmActivity) currentActivity : null;
    }

    public final void showNotification(PushNotification notification) {
        Intrinsics.checkNotNullParameter(notification, "notification");
        MvvmActivity<?, ?> activity = findCurrentActivity();
        if (activity == null) {
            return;
        }
        // The activity captured here is the one current at call time, even if another has come to
        // the front before the posted task runs.
        new Handler(Looper.getMainLooper()).post(() -> postNotification(activity, notification));
    }
}
