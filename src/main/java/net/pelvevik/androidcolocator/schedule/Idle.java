/*
 * Stateless schedule item with one shared instance, created once when the class loads.
 */
package net.pelvevik.androidcolocator.schedule;

public final class Idle extends ScheduleItem {
	public static final Idle INSTANCE;

	static {
		Idle instance = new Idle();
		INSTANCE = instance;
	}

	private Idle() {
		super(null);
	}
}
