/*
 * Three named integer identifier constants, referenced by name.
 */
package net.pelvevik.androidcolocator.login;

public final class AttrIds {
   public static final int fragmentContainer = 2130903048;
   public static final int toolbarLayout = 2130903056;
   public static final int webViewLayout = 2130903104;
}
