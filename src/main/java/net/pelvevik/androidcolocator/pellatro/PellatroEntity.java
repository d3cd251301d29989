package net.pelvevik.androidcolocator.pellatro;

import io.pellatro.mapwizesdk.api.a0;
import io.pellatro.mapwizesdk.api.z;

import java.util.List;

/**
 * Element type of the getFloors and searchEntities results in PellatroApi.
 */
public interface PellatroEntity {

    List<a0> getChildren();

    z findChild(String i);

    String getName();
}
