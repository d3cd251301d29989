/*
 * Builds a result card for a single ResultItem and a holder for a whole Result group, either in
 * small form or not.
 */
package net.pelvevik.androidcolocator.results;

import net.pelvevik.androidcolocator.streams.Result;
import net.pelvevik.androidcolocator.streams.ResultItem;

public interface ResultFactory {
    ResultCard createCard(ResultItem item, boolean small);

    ResultHolder createHolder(Result group, boolean small);
}
