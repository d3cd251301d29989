package net.pelvevik.androidcolocator.pellatro;

/**
 * Supplies the from and to endpoints passed to PellatroApi.getRoute.
 */
public interface PellatroProvider {

    io.pellatro.mapwizesdk.api.Waypoint getApi();

}
