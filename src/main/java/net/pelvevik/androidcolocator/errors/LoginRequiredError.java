package net.pelvevik.androidcolocator.errors;

/**
 * The action needs a logged-in user; the host activity offers the login.
 */
public final class LoginRequiredError extends AppError {
    public LoginRequiredError() {
        super("Login required");
    }
}
