// Stand-in for Google's User Messaging Platform SDK (not served here): why a form failed.
package com.google.android.ump;

public class FormError {
    private final String message;

    public FormError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
