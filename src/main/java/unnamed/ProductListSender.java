/*
 * Runs on its own thread for ProductListScreen. It builds the SMS text from the product ID, phone
 * number and PIN, then passes it with the confirmation value to the MIDlet's sendSms. It advances
 * the three-step gauge after each stage, and close then reports success.
 */
package unnamed;

/**
 * Background send for ProductListScreen, reported to the progress form in three steps.
 */
class ProductListSender implements Runnable {

    private final ProductListScreen screen;

    ProductListSender(ProductListScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            ProductListScreen.getProgressForm(screen).setProgress(3);
            ProductListScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildDottedCode(ProductListScreen.getProductId(screen), ProductListScreen.getPhone(screen), ProductListScreen.getPin(screen));
            ProductListScreen.getProgressForm(screen).setStep(2);
            ProductListScreen.getAppMidlet(screen).sendSms(ProductListScreen.getConfirmation(screen), code, "04.9", ProductListScreen.getSelf(screen));
            ProductListScreen.getProgressForm(screen).setStep(3);
            ProductListScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // A failure skips close, so onSuccess does not run.
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
