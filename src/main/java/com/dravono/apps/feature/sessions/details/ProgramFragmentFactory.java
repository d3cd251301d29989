/*
 * Serves carousel pages from a list of SimpleProgramInfo. Each page becomes a
 * ProgramDetailsFragment, and each page's long id is hashed from its program id. startIndex marks
 * the page opened first, so only the fragment at that position gets true as its second argument.
 * The class is Serializable, since it is carried inside ProgramCarouselFragmentArgs, and @Keep
 * stops code shrinking from renaming or removing it.
 */
package com.dravono.apps.feature.sessions.details;

import androidx.annotation.Keep;

import com.dravono.apps.core.ui.base.carousel.FragmentFactory;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;

import net.pelvevik.androidcolocator.util.StringUtils;
import kotlin.NotImplementedError;
import net.pelvevik.androidcolocator.program2.SimpleProgramInfo;
import kotlin.jvm.internal.Intrinsics;

@Keep
public final class ProgramFragmentFactory implements FragmentFactory, Serializable {
    private final List<SimpleProgramInfo> programs;
    private final int startIndex;

    public ProgramFragmentFactory(List<SimpleProgramInfo> programs, int startIndex) {
        Intrinsics.checkNotNullParameter(programs, "programs");
        this.programs = programs;
        this.startIndex = startIndex;
    }

    @Override
    public boolean contains(long itemId) {
        boolean found;
        Iterator<SimpleProgramInfo> it = this.programs.iterator();
        // Linear scan that stops at the first program whose hashed id equals itemId; an empty list
        // returns false.
        while (true) {
            if (!it.hasNext()) {
                found = false;
                break;
            } else if (StringUtils.hashAsLong(it.next().getId()) == itemId) {
                found = true;
            } else {
                found = false;
            }
            if (found) {
                break;
            }
        }
        return found;
    }

    @Override
    public net.pelvevik.androidcolocator.pages.PageFragment<?, ?> createFragment(int position) {
        return ProgramDetailsFragment.Companion.newInstance(this.programs.get(position), this.startIndex == position);
    }

    @Override
    public int getCount() {
        return this.programs.size();
    }

    @Override
    public long getItemId(int position) {
        // Out-of-range positions give -1; with 3 programs, only positions 0 to 2 hash an id.
        if (position < 0 || position > getCount() - 1) {
            return -1;
        }
        return StringUtils.hashAsLong(this.programs.get(position).getId());
    }

    @Override
    public void remove(int position) {
        StringBuilder sb = new StringBuilder();
        sb.append("An operation is not implemented: ");
        sb.append("not implemented");
        throw new NotImplementedError(sb.toString());
    }
}
