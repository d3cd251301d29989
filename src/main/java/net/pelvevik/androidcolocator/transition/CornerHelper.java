package net.pelvevik.androidcolocator.transition;

/**
 * Corner radius of a card's rounded corners, set from the resources by the view holder that owns
 * the card.
 */
public final class CornerHelper {
    private int radius;

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }
}
