/*
 * View model with no members of its own; all behavior comes from BaseEventViewModel typed to
 * ViewState.
 */
package net.pelvevik.androidcolocator.base;

import com.dravono.apps.core.ui.base.BaseEventViewModel;

public final class DefaultViewModel extends BaseEventViewModel<ViewState> {

}
