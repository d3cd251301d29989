/*
 * Two named integer identifier constants for the login message and title.
 */
package net.pelvevik.androidcolocator.login;

public final class StringIds {
   public static final int loginMessage = 2131955668;
   public static final int loginTitle = 2131955742;
}
