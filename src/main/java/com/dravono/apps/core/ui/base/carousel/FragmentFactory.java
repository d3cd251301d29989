package com.dravono.apps.core.ui.base.carousel;

import androidx.annotation.Keep;

import java.io.Serializable;

import net.pelvevik.androidcolocator.pages.PageFragment;

/**
 * A simple interface to provide fragments.
 */
@Keep
public interface FragmentFactory extends Serializable {

  /**
   * Item id value that stands for no id.
   */
  long NO_ID = -1L;

  int getCount();

  long getItemId(int position);

  boolean contains(long itemId);

  PageFragment<?, ?> createFragment(int position);

  void remove(int itemId);

  Companion Companion = FragmentFactory.Companion.INSTANCE;

  public final static class Companion {
    /**
     * Companion declares no members, and its private constructor makes INSTANCE the only instance
     * there is.
     */
    static final Companion INSTANCE = new Companion();
    private Companion() {}
  }
}
