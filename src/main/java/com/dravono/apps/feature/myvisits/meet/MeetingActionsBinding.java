/*
 * Singleton function object that turns an inflated root View into a FragmentMeetingActionsBinding
 * by calling that class's static bind; MeetingActionsFragment hands INSTANCE to its view-binding
 * delegate, which invokes it with the fragment's view.
 */
package com.dravono.apps.feature.myvisits.meet;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import net.pelvevik.androidcolocator.viewbinding.FragmentMeetingActionsBinding;

final class MeetingActionsBinding extends FunctionReferenceImpl implements Function1 {
    public static final MeetingActionsBinding INSTANCE = new MeetingActionsBinding();

    MeetingActionsBinding() {
        super(1, FragmentMeetingActionsBinding.class, "bind",
                "bind(Landroid/view/View;)Lcom/dravono/apps/feature/myvisits/databinding/FragmentMeetingActionsBinding;",
                0);
    }

    @Override
    public final FragmentMeetingActionsBinding invoke(Object view) {
        return FragmentMeetingActionsBinding.bind((View) view);
    }
}
