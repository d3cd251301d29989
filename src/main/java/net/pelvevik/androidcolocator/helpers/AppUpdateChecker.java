/*
 * Wraps the Play Core AppUpdateManager in RxJava. checkUpdate turns the update-info task into a
 * Maybe that emits only when an update is available and its priority maps to an allowed update
 * type. requestUpdate starts the update flow and completes only on RESULT_OK, and
 * checkAndRequestUpdate chains the two. One manager is created per instance and shared by every
 * call.
 */
package net.pelvevik.androidcolocator.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Maybe;
import kotlin.Pair;
import kotlin.TuplesKt;
import net.pelvevik.androidcolocator.rx.RxExtensionsKt;

public final class AppUpdateChecker {

    public static final class Companion {

        private Companion() {
        }
    }
    private final AppUpdateManager updateManager;

    public AppUpdateChecker(Context context) {
        updateManager = AppUpdateManagerFactory.create(context);
    }

    /**
     * Yields the info and its chosen type only when an update is available and that type is
     * allowed. Otherwise it returns Maybe.empty().
     */
    public Maybe<Pair<AppUpdateInfo, Integer>> checkUpdate() {
        return RxExtensionsKt.asSingle(updateManager.getAppUpdateInfo())
                .flatMapMaybe(info -> {
                    if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                        return Maybe.empty();
                    }

                    // Priority picks the type, for example 5 gives IMMEDIATE, 3 gives FLEXIBLE and
                    // 1 gives -1.
                    int type = getAppUpdateType(info.updatePriority());
                    // A negative type means no update type applies, so the Maybe stays empty
                    // without asking isUpdateTypeAllowed.
                    if (type < 0 || !info.isUpdateTypeAllowed(type)) {
                        return Maybe.empty();
                    }
                    return Maybe.just(TuplesKt.to(info, type));
                });
    }

    private int getAppUpdateType(int updatePriority) {
        // Thresholds: 5 and above is immediate, 2 to 4 is flexible, and below 2 is none, returned
        // as -1.
        return updatePriority >= 5 ? AppUpdateType.IMMEDIATE : updatePriority >= 2 ? AppUpdateType.FLEXIBLE : -1;
    }

    public Completable requestUpdate(Activity activity,
                           AppUpdateInfo info,
                           int type) {
        return RxExtensionsKt.asSingle(updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(type)))
                .flatMapCompletable(integer -> {
                    // Any result other than RESULT_OK, null included, becomes an error that names
                    // the code; a cancelled flow (RESULT_CANCELED, 0) fails with code 0.
                    return (integer == null || integer != Activity.RESULT_OK) ? Completable.error(new Exception("Update request failed with the code: " + integer)) : Completable.complete();
                });
    }

    public Maybe<AppUpdateInfo> checkAndRequestUpdate(final Activity activity) {
        // Emits the info only after the flow ends with RESULT_OK; stays empty when no update
        // qualifies and errors when the flow fails.
        return checkUpdate()
                .flatMap(pair -> requestUpdate(activity, pair.getFirst(), pair.getSecond())
                        .toSingleDefault(pair.getFirst())
                        .toMaybe());
    }
}
