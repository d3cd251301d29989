/*
 * Function object that turns one MeetingRequest into a DefaultRequest by calling
 * MeetingRequestsViewModel.toLocalModel through its static bridge. Page responses use it to
 * convert their items with the view model's error reporting. It yields null when the request has
 * no user.
 */
package com.dravono.apps.android.ui.notification.request.meeting;

import com.dravono.apps.android.coreapi.fragment.MeetingRequest;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import net.pelvevik.androidcolocator.requests.DefaultRequest;

final class ExhibitorPredicate extends Lambda<DefaultRequest> implements Function1<MeetingRequest, DefaultRequest> {
    final MeetingRequestsViewModel this$0;

    ExhibitorPredicate(MeetingRequestsViewModel $receiver) {
        super(1);
        this.this$0 = $receiver;
    }

    @Override
    public final DefaultRequest invoke(MeetingRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return MeetingRequestsViewModel.convertRequest(this.this$0, request);
    }
}
