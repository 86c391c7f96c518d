/*
 * Builds the sale text from the SalesScreen's PIN alone and passes it to the midlet's sendSms,
 * with the screen's confirmation value first and the screen last.
 */
package unnamed;

/**
 * Background send for SalesScreen, reported to the progress form in three steps.
 */
class SalesSender implements Runnable {

    private final SalesScreen screen;

    SalesSender(SalesScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The progress form is read through the accessor each time, so SalesScreen sets it
            // before starting this thread.
            SalesScreen.getProgressForm(screen).setProgress(3);
            SalesScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildSaleCode(SalesScreen.getPin(screen));
            SalesScreen.getProgressForm(screen).setStep(2);
            SalesScreen.getAppMidlet(screen).sendSms(SalesScreen.getConfirmation(screen), code, "04.9", SalesScreen.getSelf(screen));
            SalesScreen.getProgressForm(screen).setStep(3);
            SalesScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Any exception skips step 3 and close() and goes to the screen's showException.
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
