package unnamed;

/**
 * Receives the outcome of an SMS send: AstroMIDlet forwards each report to the screen that sent.
 */
public interface ResultCallback {
    void showErrorMessage(String message);

    /**
     * cause may be null. The send timeout reports through this method with no cause.
     */
    void showFailure(String message, Throwable cause);

    void showException(String message, Throwable cause);

    void showInfo(String message);
}
