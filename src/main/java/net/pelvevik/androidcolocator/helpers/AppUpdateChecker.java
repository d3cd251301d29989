package net.pelvevik.androidcolocator.helpers;

import android.app.Activity;
import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.appupdate.AppUpdateOptions;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import net.pelvevik.androidcolocator.ck.o;
import net.pelvevik.androidcolocator.ck.t;
import net.pelvevik.androidcolocator.ri.b;
import net.pelvevik.androidcolocator.ri.j;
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
     * allowed. Otherwise it returns j.g().
     */
    public j<o<AppUpdateInfo, Integer>> checkUpdate() {
        return RxExtensionsKt.asSingle(updateManager.getAppUpdateInfo())
                .o(info -> {
                    if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE) {
                        return j.g();
                    }

                    int type = getAppUpdateType(info.updatePriority());
                    // A negative type means the priority was too low to offer any update.
                    if (type < 0 || !info.isUpdateTypeAllowed(type)) {
                        return j.g();
                    }
                    return j.k(t.a(info, type));
                });
    }

    /**
     * Priority 5 or more gives IMMEDIATE, 2 to 4 gives FLEXIBLE, and 0 or 1 gives -1.
     */
    private int getAppUpdateType(int updatePriority) {
        return updatePriority >= 5 ? AppUpdateType.IMMEDIATE : updatePriority >= 2 ? AppUpdateType.FLEXIBLE : -1;
    }

    public b requestUpdate(Activity activity,
                           AppUpdateInfo info,
                           int type) {
        return RxExtensionsKt.asSingle(updateManager.startUpdateFlow(info, activity, AppUpdateOptions.defaultOptions(type)))
                .n(integer -> {
                    // A null result or any code other than RESULT_OK becomes an error carrying
                    // that code, so a cancelled flow fails.
                    return (integer == null || integer != Activity.RESULT_OK) ? b.q(new Exception("Update request failed with the code: " + integer)) : b.f();
                });
    }

    /**
     * Starts the update flow only for updates that checkUpdate accepted. On success it emits the
     * checked info.
     */
    public j<AppUpdateInfo> checkAndRequestUpdate(final Activity activity) {
        return checkUpdate()
                .h(pair -> requestUpdate(activity, pair.a(), pair.b())
                        .G(pair.a())
                        .H());
    }
}
