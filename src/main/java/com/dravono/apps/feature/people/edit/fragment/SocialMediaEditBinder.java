/*
 * Adapts the static FragmentEditSocialMediaBinding.bind(View) into a one-argument Kotlin function,
 * so the view-binding delegate can build the form binding from the fragment's root view; invoke
 * rejects a null view before casting it.
 */
package com.dravono.apps.feature.people.edit.fragment;

import android.view.View;

import com.dravono.apps.feature.people.databinding.FragmentEditSocialMediaBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

// Creates the form binding from the inflated fragment view.
final class SocialMediaEditBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Holds no state, so one shared instance serves every fragment.
     */
    public static final SocialMediaEditBinder INSTANCE = new SocialMediaEditBinder();

    SocialMediaEditBinder() {
        super(1, FragmentEditSocialMediaBinding.class, "bind", "bind(Landroid/view/View;)Lcom/dravono/apps/feature/people/databinding/FragmentEditSocialMediaBinding;", 0);
    }

    @Override
    public final Object invoke(Object view) {
        Intrinsics.checkNotNullParameter(view, "p0");
        return FragmentEditSocialMediaBinding.bind((View) view);
    }
}
