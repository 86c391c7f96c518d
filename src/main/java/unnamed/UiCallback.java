package unnamed;

/**
 * What the input forms call on the screen that owns them; source is the form's asObject().
 */
public interface UiCallback {
    /**
     * From a TextInputForm, value is the entered text as a String, already past its length and
     * minimum checks.
     */
    void onResult(Object source, Object value);

    void onCancel(Object source);

    void showInfoAlert(String message);
}
