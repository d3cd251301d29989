package net.pelvevik.androidcolocator.pellatro;

import io.pellatro.mapwizesdk.api.Universe;

import java.util.List;

/**
 * Element type of the getFloors and searchEntities results in PellatroApi.
 */
public interface PellatroEntity {

    List<Universe> getChildren();

    Translation findChild(String i);

    String getName();
}
