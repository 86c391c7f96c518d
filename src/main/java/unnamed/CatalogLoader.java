/*
 * Runnable that loads the product catalog from its resource and passes the resulting groups to a
 * CatalogSender. Any exception is printed, so the thread ends without throwing.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

public class CatalogLoader implements Runnable {
    private final AstroMIDlet midlet;

    public CatalogLoader(AstroMIDlet midlet) {
        this.midlet = midlet;
    }

    public void run() {
        try {
            ProductCatalog.getInstance().loadCatalog();
            new CatalogSender().send(ProductCatalog.getInstance().getGroups());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
