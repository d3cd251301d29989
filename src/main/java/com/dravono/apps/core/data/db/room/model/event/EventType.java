/*
 * Lists the three event formats an Event can store and converts the core API's event type into one
 * of them through the single Companion mapper.
 */
package com.dravono.apps.core.data.db.room.model.event;

import androidx.annotation.Keep;

import com.dravono.apps.android.coreapi.type.Core_EventTypeEnum;

@Keep
public enum EventType {
    PHYSICAL,
    VIRTUAL,
    HYBRID;

    public static final EventType.EventTypeMapper Companion = new EventType.EventTypeMapper();

    public static final class EventTypeMapper {
       /**
        * HYBRID and VIRTUAL map by name; every other core value falls through to PHYSICAL, and a
        * null type throws NullPointerException at the switch.
        */
       public final EventType fromCoreType(Core_EventTypeEnum type) {
          EventType result;
          switch (type) {
             case HYBRID:
                result = EventType.HYBRID;
                break;
             case VIRTUAL:
                result = EventType.VIRTUAL;
                break;
             default:
                result = EventType.PHYSICAL;
          }

          return result;
       }

       private EventTypeMapper() {
       }
    }
}
