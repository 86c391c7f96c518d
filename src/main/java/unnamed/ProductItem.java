package unnamed;

/**
 * One product of a group, read from an "id-name" line of the catalog.
 */
public class ProductItem {
    private final String id;
    private final String name;

    public ProductItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * The id is what the product form lists and what the send uses.
     */
    public String getId() {
        return id;
    }
}
