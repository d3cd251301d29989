/*
 * Contract for views that redraw a roundtable from each new VonageViewState.
 */
package net.pelvevik.androidcolocator.grid;

import net.pelvevik.androidcolocator.participants.VonageViewState;

public interface RoundtableRenderer {
   void render(VonageViewState state);
}
