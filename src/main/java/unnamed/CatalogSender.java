package unnamed;

import java.util.Vector;

/**
 * Reports the loaded catalog on the shared progress form.
 */
public class CatalogSender {
    /**
     * Writes to the shared instance only. Forms made by create() are not touched.
     */
    public void send(Vector groups) {
        ProgressForm.getInstance().setMessage(groups.size() + " operator dimuat");
    }
}
