/*
 * Supplies the pages of the profile editor to a view pager: general info, about-me, one page per
 * custom section, social media, then contact details. The page count and every position test
 * derive from customSections, which setCustomSections replaces before telling the pager to
 * recount. Each instantiated fragment is remembered by position through a weak reference, so
 * getCachedFragment can return it while it is alive, and destroyItem drops the entry. getItem
 * hands each page the titles of its neighbours, taken from getPageTitle.
 */
package net.pelvevik.androidcolocator.editprofile;

import com.dravono.apps.android.confex.R;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravono.apps.feature.people.edit.fragment.EditBioFragment;
import com.dravono.apps.feature.people.edit.fragment.EditContactFragment;
import com.dravono.apps.feature.people.edit.fragment.EditCustomFieldsFragment;
import com.dravono.apps.feature.people.edit.fragment.EditGeneralInfoFragment;
import com.dravono.apps.feature.people.edit.fragment.SocialMediaEditFragment;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.collections.CollectionsKt;
import net.pelvevik.androidcolocator.pager.BaseFragmentPagerAdapter;
import net.pelvevik.androidcolocator.peopleedit.ResultCallbackHolder;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditPagerAdapter extends BaseFragmentPagerAdapter {
    private final Context context;
    /**
     * Starts empty, which gives four fixed pages; it is replaced whole by setCustomSections and
     * never changed in place here.
     */
    private List<String> customSections;
    /**
     * Keyed by page position rather than section name; weak references do not keep fragments
     * alive, so a lookup may yield null even for a cached position.
     */
    private final SparseArray<WeakReference<ResultCallbackHolder>> fragmentCache;

    static {
        new Companion(null);
    }

    public ProfileEditPagerAdapter(Context context, FragmentManager fragmentManager) {
        super(fragmentManager);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.context = context;
        this.fragmentCache = new SparseArray<>();
        this.customSections = CollectionsKt.emptyList();
    }

    // Custom sections occupy the pages between the two leading and the two trailing fixed pages.
    private final String getCustomSection(int position) {
        // With no sections every position falls through to the fixed pages.
        if (!this.customSections.isEmpty()) {
            // Example: sections [A, B] give six pages; positions 2 and 3 map to A and B, while 4
            // and 5 return null and become social media and contact.
            if (position < 2 || position >= this.customSections.size() + 2) {
                return null;
            }
            return this.customSections.get(position - 2);
        }
        return null;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        super.destroyItem(container, position, object);
        this.fragmentCache.remove(position);
    }

    @Override
    public int getCount() {
        // Two fixed pages come before the custom ones and two after, so an empty list gives 4.
        return this.customSections.size() + 4;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // The cast requires each fragment produced by getItem to implement ResultCallbackHolder,
        // otherwise a ClassCastException is thrown here.
        ResultCallbackHolder resultCallbackHolder = (ResultCallbackHolder) super.instantiateItem(container, position);
        this.fragmentCache.put(position, new WeakReference<>(resultCallbackHolder));
        return resultCallbackHolder;
    }

    /**
     * Returns null when no page was instantiated at that position, when it was destroyed, or when
     * its fragment has already been collected.
     */
    public final ResultCallbackHolder getCachedFragment(int position) {
        WeakReference<ResultCallbackHolder> weakReference = this.fragmentCache.get(position);
        if (weakReference == null) {
            return null;
        }
        return weakReference.get();
    }

    @Override
    public String getPageTitle(int position) {
        String customSection = getCustomSection(position);
        if (customSection != null) {
            return customSection;
        }
        if (position == 0) {
            String mainInformationTitle = this.context.getString(R.string.myprofile_edition_main_informations);
            Intrinsics.checkNotNullExpressionValue(mainInformationTitle, "context.getString(R.string.myprofile_edition_main_informations)");
            return mainInformationTitle;
        } else if (position == 1) {
            String aboutMeTitle = this.context.getString(R.string.about_me);
            Intrinsics.checkNotNullExpressionValue(aboutMeTitle, "context.getString(R.string.about_me)");
            return aboutMeTitle;
        } else if (position == this.customSections.size() + 2) {
            String socialMediaTitle = this.context.getString(R.string.myprofile_edition_social_media);
            Intrinsics.checkNotNullExpressionValue(socialMediaTitle, "context.getString(R.string.myprofile_edition_social_media)");
            return socialMediaTitle;
        } else if (position == this.customSections.size() + 3) {
            String contactDetailsTitle = this.context.getString(R.string.myprofile_edition_contact_details);
            Intrinsics.checkNotNullExpressionValue(contactDetailsTitle, "context.getString(R.string.myprofile_edition_contact_details)");
            return contactDetailsTitle;
        } else {
            // Reached only for positions outside 0 to getCount() - 1, such as -1.
            return "";
        }
    }

    @Override
    public Fragment getItem(int position) {
        String customSection = getCustomSection(position);
        if (customSection != null) {
            // The neighbours' titles mean the first custom page gets the about-me title as
            // previous and the last one gets the social media title as next.
            return EditCustomFieldsFragment.Companion.create(customSection, getPageTitle(position - 1), getPageTitle(position + 1));
        }
        if (position == 0) {
            // The first page has no previous page, so null is passed in its place.
            return EditGeneralInfoFragment.FACTORY.newInstance(null, getPageTitle(position + 1));
        }
        if (position == 1) {
            return EditBioFragment.Companion.newInstance(getPageTitle(position - 1), getPageTitle(position + 1));
        }
        if (position == this.customSections.size() + 2) {
            return SocialMediaEditFragment.FACTORY.newInstance(getPageTitle(position - 1), getPageTitle(position + 1));
        }
        if (position == this.customSections.size() + 3) {
            // The last page has no next page, so null is passed in its place.
            return EditContactFragment.Companion.create(getPageTitle(position - 1), null);
        }
        // Reached for negative positions or those at or beyond getCount(), e.g. position 6 with
        // two sections.
        throw new IllegalArgumentException("Unsupported page number: " + position + ", custom sections size: " + this.customSections.size());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * notifyDataSetChanged makes the pager read getCount and titles again; entries already in
     * fragmentCache stay keyed by their old positions.
     */
    public final void setCustomSections(List<String> value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.customSections = value;
        notifyDataSetChanged();
    }
}
