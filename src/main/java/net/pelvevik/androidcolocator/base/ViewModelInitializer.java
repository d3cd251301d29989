/*
 * Holds a session manager, an event repository, an error message resolver and a scheduler
 * provider, and passes all four to a view model's init method. One instance can initialize any
 * number of view models, and each of them receives the same dependency instances. Nothing is done
 * beyond forwarding, so what init does with these objects is decided by BaseEventViewModel.
 */
package net.pelvevik.androidcolocator.base;

import com.dravono.apps.core.ui.base.BaseEventViewModel;
import com.dravono.apps.data.SessionManager;

import net.pelvevik.androidcolocator.auth.EventRepository;
import net.pelvevik.androidcolocator.common.ErrorMessageResolver;
import kotlin.jvm.internal.Intrinsics;
import net.pelvevik.androidcolocator.scheduler.SchedulerProvider;

public final class ViewModelInitializer {
    private final SessionManager sessionManager;
    private final EventRepository eventsRepository;
    private final ErrorMessageResolver exceptionHandler;
    private final SchedulerProvider schedulerProvider;

    /**
     * All four dependencies are required, and a null argument fails before any field is assigned.
     */
    public ViewModelInitializer(SessionManager sessionManager, EventRepository eventsRepository, ErrorMessageResolver exceptionHandler, SchedulerProvider schedulerProvider) {
        Intrinsics.checkNotNullParameter(sessionManager, "sessionManager");
        Intrinsics.checkNotNullParameter(eventsRepository, "eventsRepository");
        Intrinsics.checkNotNullParameter(exceptionHandler, "exceptionHandler");
        Intrinsics.checkNotNullParameter(schedulerProvider, "schedulerProvider");

        this.sessionManager = sessionManager;
        this.eventsRepository = eventsRepository;
        this.exceptionHandler = exceptionHandler;
        this.schedulerProvider = schedulerProvider;
    }

    /**
     * Accepts a view model of any state type, and DefaultViewModel qualifies because it extends
     * BaseEventViewModel.
     */
    public final void initialize(BaseEventViewModel<?> viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        viewModel.init(sessionManager, eventsRepository, exceptionHandler, schedulerProvider);
    }
}
