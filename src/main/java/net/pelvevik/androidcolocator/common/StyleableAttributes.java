/*
 * Holds fixed integer tables and positions into them: each *_ATTRS array lists values in a set
 * order, and each *_ATTRS_INDEX_n constant is position n in the array with the same prefix. Code
 * reads an entry as, for example, FIRST_ATTRS[FIRST_ATTRS_INDEX_4], which picks the fifth and last
 * of its five values. The class is final and declares only static constants, so it carries no
 * state beyond these tables.
 */
package net.pelvevik.androidcolocator.common;

public final class StyleableAttributes {
	/**
	 * Positions 0 to 4 cover all five entries of SIXTH_ATTRS.
	 */
	public static final int SIXTH_ATTRS_INDEX_0 = 0x0;
	public static final int SIXTH_ATTRS_INDEX_1 = 0x1;
	public static final int SIXTH_ATTRS_INDEX_2 = 0x2;
	public static final int SIXTH_ATTRS_INDEX_3 = 0x3;
	public static final int SIXTH_ATTRS_INDEX_4 = 0x4;
	public static final int SEVENTH_ATTRS_INDEX_0 = 0x0;
	public static final int EIGHTH_ATTRS_INDEX_0 = 0x0;
	public static final int EIGHTH_ATTRS_INDEX_1 = 0x1;
	public static final int NINTH_ATTRS_INDEX_0 = 0x0;
	public static final int NINTH_ATTRS_INDEX_1 = 0x1;
	public static final int NINTH_ATTRS_INDEX_2 = 0x2;
	/**
	 * Hex 0xe and 0xf are 14 and 15, the only two positions of the 63-entry TENTH_ATTRS that have
	 * named constants.
	 */
	public static final int TENTH_ATTRS_INDEX_14 = 0xe;
	public static final int TENTH_ATTRS_INDEX_15 = 0xf;
	public static final int ELEVENTH_ATTRS_INDEX_0 = 0x0;
	public static final int ELEVENTH_ATTRS_INDEX_1 = 0x1;
	public static final int TWELFTH_ATTRS_INDEX_0 = 0x0;
	public static final int TWELFTH_ATTRS_INDEX_1 = 0x1;
	public static final int TWELFTH_ATTRS_INDEX_2 = 0x2;
	public static final int TWELFTH_ATTRS_INDEX_3 = 0x3;
	public static final int TWELFTH_ATTRS_INDEX_4 = 0x4;
	public static final int TWELFTH_ATTRS_INDEX_5 = 0x5;
	/**
	 * The FIRST_ATTRS_* and TWELFTH_ATTRS_* declarations interleave here; the order has no effect
	 * because each is an independent compile-time constant.
	 */
	public static final int FIRST_ATTRS_INDEX_0 = 0x0;
	public static final int TWELFTH_ATTRS_INDEX_6 = 0x6;
	public static final int FIRST_ATTRS_INDEX_1 = 0x1;
	public static final int TWELFTH_ATTRS_INDEX_7 = 0x7;
	public static final int FIRST_ATTRS_INDEX_2 = 0x2;
	public static final int TWELFTH_ATTRS_INDEX_8 = 0x8;
	public static final int FIRST_ATTRS_INDEX_4 = 0x4;
	public static final int SECOND_ATTRS_INDEX_0 = 0x0;
	public static final int SECOND_ATTRS_INDEX_1 = 0x1;
	public static final int SECOND_ATTRS_INDEX_2 = 0x2;
	public static final int SECOND_ATTRS_INDEX_3 = 0x3;
	public static final int THIRD_ATTRS_INDEX_0 = 0x0;
	public static final int THIRD_ATTRS_INDEX_1 = 0x1;
	public static final int THIRD_ATTRS_INDEX_2 = 0x2;
	public static final int THIRD_ATTRS_INDEX_3 = 0x3;
	public static final int THIRD_ATTRS_INDEX_4 = 0x4;
	public static final int FOURTH_ATTRS_INDEX_0 = 0x0;
	public static final int FIFTH_ATTRS_INDEX_0 = 0x0;
	public static final int FIFTH_ATTRS_INDEX_1 = 0x1;
	public static final int FIFTH_ATTRS_INDEX_2 = 0x2;
	public static final int FIFTH_ATTRS_INDEX_3 = 0x3;
	public static final int FIFTH_ATTRS_INDEX_4 = 0x4;
	public static final int FIFTH_ATTRS_INDEX_5 = 0x5;
	/**
	 * Array contents must stay in step with their index constants: inserting or removing an entry
	 * shifts every later position, so an index such as FIRST_ATTRS_INDEX_4 would then read a
	 * different value or run past the end. In every array here the entries appear in ascending
	 * numeric order.
	 */
	public static final int[] FIRST_ATTRS = new int[] {
			 2130968912, 2130968913, 2130968972, 2130969421, 2130969533
	};
	/**
	 * SECOND_ATTRS and SIXTH_ATTRS share three values (2130968611, 2130969411, 2130969740), at
	 * positions 0, 2 and 3 here but 0, 3 and 4 in SIXTH_ATTRS, so the same value is not found at
	 * the same index in both.
	 */
	public static final int[] SECOND_ATTRS = new int[] {
			 2130968611, 2130969098, 2130969411, 2130969740
	};
	public static final int[] THIRD_ATTRS = new int[] {
			 2130968638, 2130968915, 2130968952, 2130968953, 2130969477
	};
	public static final int[] FOURTH_ATTRS = new int[] {
			 2130968640
	};
	public static final int[] FIFTH_ATTRS = new int[] {
			 2130968725, 2130968726, 2130969026, 2130969258, 2130969412, 2130969749
	};
	public static final int[] SIXTH_ATTRS = new int[] {
			 2130968611, 2130969257, 2130969260, 2130969411, 2130969740
	};
	public static final int[] SEVENTH_ATTRS = new int[] {
			 2130969080
	};
	public static final int[] EIGHTH_ATTRS = new int[] {
			 2130969511, 2130969512
	};
	public static final int[] NINTH_ATTRS = new int[] {
			 2130968874, 2130969467, 2130969799
	};
	/**
	 * Holds 63 values: three smaller ones first, then the rest in ascending order.
	 * TENTH_ATTRS_INDEX_14 reads position 14, which is 2130968907.
	 */
	public static final int[] TENTH_ATTRS = new int[] {
			 16842766, 16842906, 16843088, 2130968692, 2130968693, 2130968694,
			 2130968695, 2130968696, 2130968697, 2130968698, 2130968699, 2130968700,
			 2130968701, 2130968702, 2130968905, 2130968906, 2130968907, 2130968908,
			 2130968909, 2130968910, 2130968979, 2130968980, 2130968981, 2130968982,
			 2130968983, 2130968984, 2130968989, 2130968990, 2130968991, 2130968992,
			 2130968993, 2130968994, 2130968995, 2130968999, 2130969071, 2130969072,
			 2130969073, 2130969074, 2130969081, 2130969082, 2130969083, 2130969084,
			 2130969481, 2130969482, 2130969483, 2130969484, 2130969485, 2130969499,
			 2130969500, 2130969501, 2130969513, 2130969514, 2130969515, 2130969553,
			 2130969556, 2130969627, 2130969628, 2130969629, 2130969630, 2130969631,
			 2130969649, 2130969650, 2130969651
	};
	public static final int[] ELEVENTH_ATTRS = new int[] {
			 2130968655, 2130969803
	};
	/**
	 * Nine entries, matched one to one by TWELFTH_ATTRS_INDEX_0 through TWELFTH_ATTRS_INDEX_8.
	 */
	public static final int[] TWELFTH_ATTRS = new int[] {
			 2130969610, 2130969611, 2130969612, 2130969613, 2130969614, 2130969615,
			 2130969616, 2130969617, 2130969618
	};
}
