/*
 * A choice list of the catalog's product groups, shown by description. Because getCentre is
 * overridden, its result is the ProductGroup object itself.
 */
package unnamed;

import java.util.Vector;

/**
 * Choice of the catalog's product groups by description; its value is the ProductGroup itself.
 */
public class ProductGroupForm extends ConfirmForm {

    private Vector groups;

    public ProductGroupForm(UiCallback callback, String backButton, String okButton) {
        super(callback, backButton, okButton);
        groups = ProductCatalog.getInstance().getGroups();
        String[] descriptions = new String[groups.size()];
        for (int i = 0; i < descriptions.length; i++) {
            descriptions[i] = ((ProductGroup) groups.elementAt(i)).getDescription();
        }
        setItems(descriptions);
        setLabel("Pilih Operator");
    }

    Object asObject() {
        return this;
    }

    /**
     * The entries were filled in the same order as groups, so index i here is the group whose
     * description was shown at position i.
     */
    Object getCentre(int index) {
        return groups.elementAt(index);
    }
}
