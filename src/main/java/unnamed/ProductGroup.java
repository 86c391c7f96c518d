package unnamed;

import java.util.Vector;

/**
 * An operator's group of products, read from a "[name:description]" header of the catalog.
 */
public class ProductGroup {
    private String name;
    private String description;
    /**
     * Items keep the order in which they were added. getItems returns this same Vector, so callers
     * see later additions.
     */
    private Vector items = new Vector();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void addItem(ProductItem item) {
        items.addElement(item);
    }

    public Vector getItems() {
        return items;
    }
}
