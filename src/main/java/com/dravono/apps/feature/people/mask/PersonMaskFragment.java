package com.dravono.apps.feature.people.mask;

import com.dravono.apps.android.confex.R;

import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.dravono.apps.core.ui.base.BaseFragment;
import com.dravono.apps.core.ui.base.FragmentViewBindingDelegate;
import com.dravono.apps.core.ui.base.generic.MessageDialogFragment;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import net.pelvevik.androidcolocator.ui.c0;
import net.pelvevik.androidcolocator.ui.h;
import kotlin.Pair;
import net.pelvevik.androidcolocator.base.f0;
import net.pelvevik.androidcolocator.base.t;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import net.pelvevik.androidcolocator.person.mask.b;
import net.pelvevik.androidcolocator.person.mask.e;
import net.pelvevik.androidcolocator.person.mask.g;
import androidx.navigation.fragment.NavHostFragment;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.TuplesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.reflect.KProperty;

/**
 * Shows an outdated profile beside its updated version, both read from the fragment arguments;
 * confirm calls the view model's m0 and cancel calls its n0.
 */
public final class PersonMaskFragment extends BaseFragment<t, g> implements f0 {
    /**
     * getBinding passes index 0 of this array when it reads the binding.
     */
    static final KProperty[] bindingPropertyReferences = {Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(PersonMaskFragment.class), "binding", "getBinding()Lcom/dravono/apps/feature/people/databinding/FragmentPersonMaskBinding;"))};
    private final FragmentViewBindingDelegate binding = net.pelvevik.androidcolocator.mc.s.a(this, PersonMaskBinder.INSTANCE);
    private final b adapter = new b();
    public net.pelvevik.androidcolocator.rf.k maskedPersonCommunicator;
    private MessageDialogFragment progressDialog;
    private final Lazy outdatedProfile = LazyKt.lazy(new OutdatedProfileProvider());
    private final Lazy updatedProfile = LazyKt.lazy(new UpdatedProfileProvider());

    /** Reads the outdated profile from the fragment arguments. */
    private final class OutdatedProfileProvider extends Lambda<ProfileMask>
            implements Function0<ProfileMask> {
        OutdatedProfileProvider() {
            super(0);
        }

        @Override
        public final ProfileMask c() {
            e.a argsCompanion = e.c;
            // requireArguments throws IllegalStateException if the fragment was created without
            // arguments.
            Bundle bundle = PersonMaskFragment.this.requireArguments();
            // The outdated profile comes from the arguments' b(); UpdatedProfileProvider reads
            // a().
            return argsCompanion.a(bundle).b();
        }
    }

    /** Reads the updated profile from the fragment arguments. */
    private final class UpdatedProfileProvider extends Lambda<ProfileMask>
            implements Function0<ProfileMask> {
        UpdatedProfileProvider() {
            super(0);
        }

        @Override
        public final ProfileMask c() {
            e.a argsCompanion = e.c;
            Bundle bundle = PersonMaskFragment.this.requireArguments();
            return argsCompanion.a(bundle).a();
        }
    }

    private final net.pelvevik.androidcolocator.jf.m getBinding() {
        return (net.pelvevik.androidcolocator.jf.m) this.binding.getValue(this, bindingPropertyReferences[0]);
    }

    private final ProfileMask getOutdatedProfile() {
        return (ProfileMask) this.outdatedProfile.getValue();
    }

    private final ProfileMask getUpdatedProfile() {
        return (ProfileMask) this.updatedProfile.getValue();
    }

    private static final void onConfirmClick(PersonMaskFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().m0();
    }

    private static final void onCancelClick(PersonMaskFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().n0();
    }

    private final void bindProfileViews() {
        h.i(getBinding().i, getOutdatedProfile().getImage(), null, null, null, 14, null);
        getBinding().h.setText(getOutdatedProfile().getFirstName() + " " + getOutdatedProfile().getLastName());
        getBinding().k.setText(getOutdatedProfile().getPosition());
        getBinding().g.setText(getOutdatedProfile().getCompany());
        // String.valueOf turns a null biography into "null", but updateFieldVisibility hides this
        // view unless both profiles have a biography.
        getBinding().f_3.setText(String.valueOf(getOutdatedProfile().getBiography()));
        h.i(getBinding().p, getUpdatedProfile().getImage(), null, null, null, 14, null);
        getBinding().o.setText(getUpdatedProfile().getFirstName() + " " + getUpdatedProfile().getLastName());
        getBinding().r.setText(getUpdatedProfile().getPosition());
        getBinding().n.setText(getUpdatedProfile().getCompany());
        // This view is likewise hidden unless the updated biography is present, so "null" is never
        // shown.
        getBinding().m.setText(String.valueOf(getUpdatedProfile().getBiography()));
    }

    /**
     * Builds one row per contact field with something to show, in the order mobile, landline,
     * website, email, address; the hidden side is passed as null. Old "A" and new "B" give (A, B).
     * Old "A" and new "A" give (A, null). Old null and new "B" give (null, B). Old "A" with new
     * null, or both null, add no row.
     */
    private final List<net.pelvevik.androidcolocator.qf.a> buildDetailItems() {
        List<net.pelvevik.androidcolocator.qf.a> detailItems = new ArrayList<>();
        Pair<Boolean, Boolean> mobileChangedAndNew = compareFields(getOutdatedProfile().getMobile(), getUpdatedProfile().getMobile());
        boolean mobileChangedAndOld = mobileChangedAndNew.a().booleanValue();
        boolean mobileChangedAndNew2 = mobileChangedAndNew.b().booleanValue();
        // a() tells whether the outdated value is shown and b() the updated one, as documented on
        // compareFields.
        String outdatedMobile = mobileChangedAndOld ? getOutdatedProfile().getMobile() : null;
        String updatedMobile = mobileChangedAndNew2 ? getUpdatedProfile().getMobile() : null;
        if (mobileChangedAndNew2 || mobileChangedAndOld) {
            detailItems.add(new net.pelvevik.androidcolocator.qf.a(R.drawable.gf_e_l, outdatedMobile, updatedMobile));
        }
        Pair<Boolean, Boolean> landlineChangedAndNew = compareFields(getOutdatedProfile().getLandline(), getUpdatedProfile().getLandline());
        boolean landlineChangedAndOld = landlineChangedAndNew.a().booleanValue();
        boolean landlineChangedAndNew2 = landlineChangedAndNew.b().booleanValue();
        String outdatedLandline = landlineChangedAndOld ? getOutdatedProfile().getLandline() : null;
        String updatedLandline = landlineChangedAndNew2 ? getUpdatedProfile().getLandline() : null;
        if (landlineChangedAndNew2 || landlineChangedAndOld) {
            detailItems.add(new net.pelvevik.androidcolocator.qf.a(R.drawable.gf_e_h, outdatedLandline, updatedLandline));
        }
        Pair<Boolean, Boolean> websiteChangedAndNew = compareFields(getOutdatedProfile().getWebsite(), getUpdatedProfile().getWebsite());
        boolean websiteChangedAndOld = websiteChangedAndNew.a().booleanValue();
        boolean websiteChangedAndNew2 = websiteChangedAndNew.b().booleanValue();
        String outdatedWebsite = websiteChangedAndOld ? getOutdatedProfile().getWebsite() : null;
        String updatedWebsite = websiteChangedAndNew2 ? getUpdatedProfile().getWebsite() : null;
        if (websiteChangedAndNew2 || websiteChangedAndOld) {
            detailItems.add(new net.pelvevik.androidcolocator.qf.a(R.drawable.gf_e_r, outdatedWebsite, updatedWebsite));
        }
        Pair<Boolean, Boolean> emailChangedAndNew = compareFields(getOutdatedProfile().getEmail(), getUpdatedProfile().getEmail());
        boolean emailChangedAndOld = emailChangedAndNew.a().booleanValue();
        boolean emailChangedAndNew2 = emailChangedAndNew.b().booleanValue();
        String outdatedEmail = emailChangedAndOld ? getOutdatedProfile().getEmail() : null;
        String updatedEmail = emailChangedAndNew2 ? getUpdatedProfile().getEmail() : null;
        if (emailChangedAndNew2 || emailChangedAndOld) {
            detailItems.add(new net.pelvevik.androidcolocator.qf.a(R.drawable.gf_e_f, outdatedEmail, updatedEmail));
        }
        // Addresses are compared on each location's c(); a missing location counts as a null
        // address.
        net.pelvevik.androidcolocator.zc.a location = getOutdatedProfile().getLocation();
        // Stays null unless the updated address is to be shown and the updated location exists.
        String str = null;
        String outdatedAddress = location == null ? null : location.c();
        net.pelvevik.androidcolocator.zc.a location2 = getUpdatedProfile().getLocation();
        Pair<Boolean, Boolean> addressChangedAndNew = compareFields(outdatedAddress, location2 == null ? null : location2.c());
        boolean addressChangedAndOld = addressChangedAndNew.a().booleanValue();
        boolean addressChangedAndNew2 = addressChangedAndNew.b().booleanValue();
        net.pelvevik.androidcolocator.zc.a location3 = addressChangedAndOld ? getOutdatedProfile().getLocation() : null;
        String outdatedAddress2 = location3 == null ? null : location3.c();
        if (addressChangedAndNew2) {
            net.pelvevik.androidcolocator.zc.a location4 = getUpdatedProfile().getLocation();
            if (location4 != null) {
                str = location4.c();
            }
        }
        if (addressChangedAndNew2 || addressChangedAndOld) {
            detailItems.add(new net.pelvevik.androidcolocator.qf.a(R.drawable.gf_e_i, outdatedAddress2, str));
        }
        return detailItems;
    }

    private final void updateFieldVisibility() {
        // The name is compared as "first last"; a null part concatenates as "null", so this
        // compare never sees null. The updated name shows only when j.areEqual does not hold for the two
        // strings.
        boolean nameChangedAndNew = compareFields(getOutdatedProfile().getFirstName() + " " + getOutdatedProfile().getLastName(), getUpdatedProfile().getFirstName() + " " + getUpdatedProfile().getLastName()).b().booleanValue();
        // The updated company and position show only when present and either the old value is
        // absent or j.areEqual does not hold for the pair.
        boolean companyChangedAndNew = compareFields(getOutdatedProfile().getCompany(), getUpdatedProfile().getCompany()).b().booleanValue();
        boolean positionChangedAndNew = compareFields(getOutdatedProfile().getPosition(), getUpdatedProfile().getPosition()).b().booleanValue();
        Pair<Boolean, Boolean> biographyChangedAndNew = compareFields(getOutdatedProfile().getBiography(), getUpdatedProfile().getBiography());
        boolean biographyChangedAndOld = biographyChangedAndNew.a().booleanValue();
        boolean biographyChangedAndNew2 = biographyChangedAndNew.b().booleanValue();
        TextView textView = getBinding().o;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.updatedName");
        // 0 and 8 are View.VISIBLE and View.GONE.
        textView.setVisibility(nameChangedAndNew ? 0 : 8);
        TextView textView2 = getBinding().n;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.updatedCompany");
        textView2.setVisibility(companyChangedAndNew ? 0 : 8);
        TextView textView3 = getBinding().r;
        Intrinsics.checkNotNullExpressionValue(textView3, "binding.updatedPosition");
        textView3.setVisibility(positionChangedAndNew ? 0 : 8);
        TextView textView4 = getBinding().m;
        Intrinsics.checkNotNullExpressionValue(textView4, "binding.updatedBiography");
        textView4.setVisibility(biographyChangedAndNew2 ? 0 : 8);
        CircleImageView circleImageView = getBinding().p;
        Intrinsics.checkNotNullExpressionValue(circleImageView, "binding.updatedPhoto");
        // The updated photo shows whenever an updated image exists, even if it is the same as the
        // old one.
        circleImageView.setVisibility(getUpdatedProfile().getImage() != null ? 0 : 8);
        TextView textView5 = getBinding().q;
        String firstName = getUpdatedProfile().getFirstName();
        // A null first name yields the text "null", because String.valueOf receives a null
        // Character.
        textView5.setText(String.valueOf(firstName == null ? null : Character.valueOf(kotlin.text.h.K0(firstName))));
        TextView textView6 = getBinding().j;
        String firstName2 = getOutdatedProfile().getFirstName();
        textView6.setText(String.valueOf(firstName2 == null ? null : Character.valueOf(kotlin.text.h.K0(firstName2))));
        TextView textView7 = getBinding().f_3;
        Intrinsics.checkNotNullExpressionValue(textView7, "binding.outdatedBiography");
        // The outdated biography shows only when both profiles have one.
        textView7.setVisibility(biographyChangedAndOld ? 0 : 8);
        TextView textView8 = getBinding().c;
        Intrinsics.checkNotNullExpressionValue(textView8, "binding.biographyHeader");
        // The header shows if either profile has a biography, even when no biography view is
        // visible, for example when only the outdated one is set.
        textView8.setVisibility((getOutdatedProfile().getBiography() != null || getUpdatedProfile().getBiography() != null) ? 0 : 8);
    }

    /** Returns whether the outdated and whether the updated value should be shown. */
    private final Pair<Boolean, Boolean> compareFields(String outdated, String updated) {
        // Outcomes as (outdated shown, updated shown): both null, or only outdated set, give
        // (false, false). Only updated set gives (false, true). Both set give (true, x), where x
        // is true unless j.areEqual holds for the pair. A value removed by the update is therefore never
        // shown.
        if (outdated == null && updated == null) {
            return TuplesKt.to(false, false);
        }
        if (outdated != null && updated == null) {
            return TuplesKt.to(false, false);
        }
        if (outdated == null && updated != null) {
            return TuplesKt.to(false, true);
        }
        if (Intrinsics.areEqual(outdated, updated) && outdated != null && updated != null) {
            return TuplesKt.to(true, false);
        }
        if (!Intrinsics.areEqual(outdated, updated) && outdated != null && updated != null) {
            return TuplesKt.to(true, true);
        }
        return TuplesKt.to(false, false);
    }

    @Override
    protected void onColoringChanged(net.pelvevik.androidcolocator.lc.a coloring) {
        Intrinsics.checkNotNullParameter(coloring, "coloring");
        super.onColoringChanged(coloring);
        this.adapter.R(coloring);
        // Updated-side texts, the updated photo border and the confirm button take coloring.d();
        // the outdated-side views are not recolored here.
        getBinding().o.setTextColor(coloring.d());
        getBinding().r.setTextColor(coloring.d());
        getBinding().n.setTextColor(coloring.d());
        getBinding().m.h(coloring.d(), coloring.c());
        getBinding().p.setBorderColor(coloring.d());
        getBinding().b_3.setBackgroundTintList(c0.o0(coloring.d()));
        getBinding().b_3.setBackgroundTintMode(PorterDuff.Mode.SRC_OVER);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        // Querying this has side effects: every call runs the same n0 as cancel and reports NoMask
        // before returning the base result.
        getViewModel().n0();
        getMaskedPersonCommunicator().b(NoMask.INSTANCE);
        return super.isSwipeBackEnabled();
    }

    @Override
    public Toolbar d0() {
        // Returns null until the fragment has a view.
        View view = getView();
        if (view == null) {
            return null;
        }
        return (Toolbar) view.findViewById(R.id.ids_f_u2);
    }

    @Override
    public g createViewModel() {
        // Scoped to this fragment, so the view model is kept across configuration changes of this
        // screen.
        ViewModel viewModel = new ViewModelProvider(this, getViewModelFactory()).get(g.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, viewModelFactory)[PersonMaskViewModel::class.java]");
        return (g) viewModel;
    }

    public final net.pelvevik.androidcolocator.rf.k getMaskedPersonCommunicator() {
        // The public field must be assigned before first use; when it is unset, j.throwUninitializedPropertyAccessException is called and
        // null is returned.
        net.pelvevik.androidcolocator.rf.k maskedPersonStore = this.maskedPersonCommunicator;
        if (maskedPersonStore != null) {
            return maskedPersonStore;
        }
        Intrinsics.throwUninitializedPropertyAccessException("maskedPersonCommunicator");
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the view to container itself.
        View inflate = inflater.inflate(R.layout.fragment_person_mask, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layout.fragment_person_mask, container, false)");
        return inflate;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Must be created before any state renders, because onRenderState uses it.
        this.progressDialog = MessageDialogFragment.Companion.createMinimal$default(MessageDialogFragment.Companion, false, 1, null);
        getBinding().l.setLayoutManager(new LinearLayoutManager(view.getContext()));
        getBinding().l.setAdapter(this.adapter);
        // Rows are built once per view creation from the arguments, and nothing here rebuilds
        // them.
        List<net.pelvevik.androidcolocator.qf.a> detailItems = buildDetailItems();
        bindProfileViews();
        updateFieldVisibility();
        net.pelvevik.androidcolocator.tc.b.U(this.adapter, detailItems, false, 2, null);
        TextView textView = getBinding().e;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.detailsHeader");
        // The details header is hidden when no contact field produced a row.
        textView.setVisibility(!detailItems.isEmpty() ? 0 : 8);
        getBinding().b_3.setOnClickListener(v -> onConfirmClick(this, v));
        getBinding().d.setOnClickListener(v -> onCancelClick(this, v));
    }

    @Override
    public void onRenderState(t state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // When j() is false and a() is null, this reports NoMask and calls w() on e2.a.a(this).
        // When j() is false and a() is set, it dismisses the progress dialog. When j() is true, it
        // shows the dialog.
        if (!state.j() && state.a() == null) {
            getMaskedPersonCommunicator().b(NoMask.INSTANCE);
            NavHostFragment.findNavController(this).w();
        } else if (!state.j() && state.a() != null) {
            MessageDialogFragment messageDialogFragment = this.progressDialog;
            if (messageDialogFragment != null) {
                messageDialogFragment.dismiss();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                // Reached only if progressDialog was never set, that is when rendering happens
                // before onViewCreated; throw null makes this path always throw.
                throw null;
            }
        } else if (state.j()) {
            MessageDialogFragment messageDialogFragment2 = this.progressDialog;
            if (messageDialogFragment2 != null) {
                messageDialogFragment2.show(getChildFragmentManager(), (String) null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("progressDialog");
                throw null;
            }
        }
    }
}
