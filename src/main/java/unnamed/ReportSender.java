/*
 * Reads the product code, downline id, markup and PIN a ReportScreen stored and builds one SMS
 * text with buildMsDetailCode. It hands that text to the midlet's sendSms together with the
 * screen's confirmation value and the screen itself.
 */
package unnamed;

/**
 * Background send for ReportScreen, reported to the progress form in three steps.
 */
class ReportSender implements Runnable {

    private final ReportScreen screen;

    ReportSender(ReportScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The progress form is fetched through the accessor on every call, so the screen must
            // assign it before starting this thread.
            ReportScreen.getProgressForm(screen).setProgress(3);
            ReportScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildMsDetailCode(ReportScreen.getProductCode(screen), ReportScreen.getDownlineId(screen), ReportScreen.getMarkup(screen), ReportScreen.getPin(screen));
            ReportScreen.getProgressForm(screen).setStep(2);
            ReportScreen.getAppMidlet(screen).sendSms(ReportScreen.getConfirmation(screen), code, "04.9", ReportScreen.getSelf(screen));
            ReportScreen.getProgressForm(screen).setStep(3);
            ReportScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // Reached when any step throws; step 3 and close() are then skipped.
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
