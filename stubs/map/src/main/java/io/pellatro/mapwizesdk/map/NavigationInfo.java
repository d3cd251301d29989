// Stand-in for the indoor-map SDK's navigation progress (vendor repo, not served): metres and seconds
// left, and how far the last fix is from the route.
package io.pellatro.mapwizesdk.map;

public class NavigationInfo {
    private double remainingDistance;
    private double remainingTime;
    private double locationDelta;

    public double getRemainingDistance() {
        return remainingDistance;
    }

    public void setRemainingDistance(double remainingDistance) {
        this.remainingDistance = remainingDistance;
    }

    public double getRemainingTime() {
        return remainingTime;
    }

    public void setRemainingTime(double remainingTime) {
        this.remainingTime = remainingTime;
    }

    public double getLocationDelta() {
        return locationDelta;
    }

    public void setLocationDelta(double locationDelta) {
        this.locationDelta = locationDelta;
    }
}
