package unnamed;

/**
 * Told by a ProgressForm when its work is done (close) or its cancel command is pressed.
 */
public interface CancelCallback {
    /**
     * Called from close() once the work has finished.
     */
    void onSuccess();

    /**
     * Called when the form's cancel command is pressed.
     */
    void onCancel();
}
