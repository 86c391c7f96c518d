/*
 * Lazily created single instance. It parses the bundled /sms_brochure.txt resource into a Vector
 * of ProductGroup objects, each holding ProductItem entries, and also exposes a fixed array of
 * support numbers. loadCatalog empties the groups first, so calling it again replaces the previous
 * contents rather than appending to them.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public class ProductCatalog {
    private static ProductCatalog instance = null;

    /**
     * getGroups returns this same Vector, so callers see the changes made by any later load.
     */
    private Vector groups = new Vector();

    private static String[] supportNumbers = {"081200000001", "081200000002", "081200000003", "081200000004", "081200000005",
            "..........", "..........", "..........", 
            "..........", "..........", "..........",
            "..........", ".........."};

    private ProductCatalog() {
    }

    public Vector getGroups() {
        return groups;
    }

    public String[] getSupportNumbers() {
        return supportNumbers;
    }

    public void loadCatalog() {
        LineReader r = null;

        try {
            // Emptied first so that a reload replaces the old groups instead of adding to them.
            groups.removeAllElements();
            r = new LineReader(getClass().getResourceAsStream("/sms_brochure.txt"));

            String line = null;
            ProductGroup currentGroup = null;
            while ((line = r.readLine()) != null) {
                // An empty line stops parsing entirely, and every later line is ignored. Lines of
                // one character are skipped.
                if (line.length() == 0) {
                    break;
                }
                if (line.length() <= 1) {
                    continue;
                }
                // "[name:description]" starts a new group
                if (line.startsWith("[")) {
                    if (currentGroup != null) {
                        groups.addElement(currentGroup);
                    }
                    currentGroup = new ProductGroup();
                    // Example: "[Voucher:Data plans]" gives name "Voucher" and description "Data
                    // plans", because the last character is dropped as the closing bracket. A
                    // header with no colon gives -1 here, and substring then throws.
                    int colonIndex = line.indexOf(":");
                    String name = line.substring(1, colonIndex);
                    String description = line.substring(colonIndex + 1, line.length() - 1);
                    currentGroup.setName(name);
                    currentGroup.setDescription(description);
                    continue;
                }
                // "id-name" adds an item to the current group
                int dashIndex = line.indexOf("-");
                String id = line.substring(0, dashIndex);
                String name = line.substring(dashIndex + 1);
                currentGroup.addItem(new ProductItem(id, name));
            }
            // The last group has no following header to trigger its add, so it is added here.
            if (currentGroup != null) {
                groups.addElement(currentGroup);
            }
        } catch (IOException e) {
            System.out.println("Error loading operator and products: " + e.getMessage());
        } finally {
            // The reader is closed on both success and IOException, and any error from close is
            // ignored.
            if (r != null) {
                try {
                    r.close();
                } catch (IOException e) {
                }
                r = null;
            }
        }
    }

    public static ProductCatalog getInstance() {
        if (instance == null) {
            instance = new ProductCatalog();
        }
        return instance;
    }
}
