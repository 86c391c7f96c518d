/*
 * ConfirmForm whose choices are the support numbers from the product catalog, read once at
 * construction.
 */
package unnamed;

public class SendConfirmForm extends ConfirmForm {

    private String[] centres;

    public SendConfirmForm(UiCallback callback, String backButton, String okButton) {
        super(callback, backButton, okButton);
        // Captured once; since screens cache this form, later catalog changes do not reach an
        // existing instance.
        centres = ProductCatalog.getInstance().getSupportNumbers();
        setItems(centres);
        setLabel("Pilih SMS Centre");
    }

    Object asObject() {
        return this;
    }

    String[] getCentres() {
        return centres;
    }

    /**
     * Throws ArrayIndexOutOfBoundsException for an index outside the array.
     */
    Object getCentre(int index) {
        return centres[index];
    }
}
