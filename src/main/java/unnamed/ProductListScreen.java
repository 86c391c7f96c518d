/*
 * Walks a credit sale through five form steps, then sends it by SMS. onResult stores each form's
 * result and advances step, and createScreen returns the form for a step, building each form once.
 * The product form is refilled on each visit from the group picked first, so it always lists that
 * group's products. At step 5 a new progress form and a ProductListSender thread carry out the
 * send, reading the values through the static accessors.
 */
package unnamed;

import com.mibelix.astropulsa.AstroMIDlet;

import java.util.Vector;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

/**
 * Credit sale: product group, product id, phone number, PIN and confirmation, sent at step 5.
 */
public class ProductListScreen extends BaseScreen {
    /**
     * Set to this in the constructor and handed to the callback and the sender.
     */
    private ProductListScreen self = null;

    private ProductGroup group;
    private String productId;
    private String phone;
    private String pin;
    private String confirmation;

    private ConfirmForm groupForm;
    private ConfirmForm productForm;
    private TextInputForm phoneForm;
    private TextInputForm pinForm;
    private ConfirmForm confirmForm;
    private ProgressForm progressForm;

    public ProductListScreen(AstroMIDlet midlet) {
        super(midlet);
        this.self = this;
    }

    public void onResult(Object source, Object result) {
        if (source == groupForm) {
            // ProductGroupForm returns the ProductGroup object itself, not its text, so this cast
            // holds.
            group = (ProductGroup) result;
            step++;
        } else if (source == productForm) {
            // A plain ConfirmForm returns the chosen entry's text, which here is a product ID.
            productId = (String) result;
            step++;
        } else if (source == phoneForm) {
            phone = (String) result;
            step++;
        } else if (source == pinForm) {
            pin = (String) result;
            step++;
        } else if (source == confirmForm) {
            confirmation = (String) result;
            step++;
        }
        super.onResult(source, result);
    }

    public Displayable createScreen(int state) {
        Form form = null;

        switch (state) {
            case 0: // get product group
                if (groupForm == null) {
                    groupForm = new ProductGroupForm(this, "Batal", "Berikut");
                }
                form = groupForm;
                break;
            case 1: // get product of the group
                if (productForm == null) {
                    productForm = new ConfirmForm(this, "Kembali", "Berikut");
                    productForm.setLabel("Pilih Produk");
                }
                // The items follow the group picked in step 0.
                Vector items = group.getItems();
                // group must already be set by step 0. For example, a group with 3 items yields
                // ids of length 3, one ID per item in the same order.
                String[] ids = new String[items.size()];
                for (int i = 0; i < ids.length; i++) {
                    ids[i] = ((ProductItem) items.elementAt(i)).getId();
                }
                // setItems deletes the old entries first, so coming back here after picking
                // another group shows only the new group's IDs.
                productForm.setItems(ids);
                form = productForm;
                break;
            case 2: // get phone number
                if (phoneForm == null) {
                    phoneForm = new PhoneInputForm(this, "Kembali", "Berikut");
                }
                form = phoneForm;
                break;
            case 3: // get pin
                if (pinForm == null) {
                    pinForm = new PinForm(this, "Kembali", "Berikut");
                }
                form = pinForm;
                break;
            case 4: // confirm
                if (confirmForm == null) {
                    confirmForm = new SendConfirmForm(this, "Kembali", "Kirim");
                }
                form = confirmForm;
                break;
            case 5: // do send
                // A new form per send keeps its gauge, cancel command and callback separate from
                // any other send.
                progressForm = ProgressForm.create();
                progressForm.setCancelCallback(new ProductListCancelCallback(self));
                progressForm.setCancelable(true, "Batal");
                progressForm.setMessage("Mengirim SMS ...");
                // The fields the sender reads, progressForm included, are all set before start.
                new Thread(new ProductListSender(self)).start();
                form = progressForm;
                break;
        }

        return form;
    }

    /**
     * productForm is not cleared here because step 1 refills it from the new group each time.
     */
    public void reset() {
        this.step = 0;
        this.group = null;
        this.productId = null;
        this.phone = null;
        this.pin = null;
        this.confirmation = null;

        if (groupForm != null) {
            groupForm.clear();
        }
        if (phoneForm != null) {
            phoneForm.clear();
        }
        if (pinForm != null) {
            pinForm.clear();
        }
        if (confirmForm != null) {
            confirmForm.clear();
        }
    }

    static AstroMIDlet getMidlet(ProductListScreen screen) {
        return screen.midlet;
    }

    static ProgressForm getProgressForm(ProductListScreen screen) {
        return screen.progressForm;
    }

    static String getProductId(ProductListScreen screen) {
        return screen.productId;
    }

    static String getPhone(ProductListScreen screen) {
        return screen.phone;
    }

    static String getPin(ProductListScreen screen) {
        return screen.pin;
    }

    static String getConfirmation(ProductListScreen screen) {
        return screen.confirmation;
    }

    static ProductListScreen getSelf(ProductListScreen screen) {
        return screen.self;
    }

    /**
     * Returns the same field as getMidlet.
     */
    static AstroMIDlet getAppMidlet(ProductListScreen screen) {
        return screen.midlet;
    }
}
