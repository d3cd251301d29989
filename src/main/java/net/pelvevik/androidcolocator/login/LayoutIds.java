/*
 * Two named integer identifier constants for the login button and logo view.
 */
package net.pelvevik.androidcolocator.login;

public final class LayoutIds {
   public static final int loginButton = 2131558440;
   public static final int logoView = 2131558527;
}
