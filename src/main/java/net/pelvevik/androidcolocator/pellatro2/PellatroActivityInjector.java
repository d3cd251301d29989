/*
 * Assigns the given EventRepository to the activity's eventsRepository field, and does nothing
 * else.
 */
package net.pelvevik.androidcolocator.pellatro2;

import com.dravono.apps.android.ui.pellatro.PellatroActivity;

import net.pelvevik.androidcolocator.auth.EventRepository;

public final class PellatroActivityInjector {
  public static void injectActivityField(PellatroActivity instance,
      EventRepository eventsRepository) {
    instance.eventsRepository = eventsRepository;
  }
}
