/*
 * Builds the text from a SmsNumberScreen's phone number and PIN with buildSaleActiveCode. Unlike
 * the other senders, it takes sendSms's first argument from getSmsCentre rather than from a
 * confirmation value.
 */
package unnamed;

/**
 * Background send for SmsNumberScreen, reported to the progress form in three steps.
 */
class SmsNumberSender implements Runnable {

    private final SmsNumberScreen screen;

    SmsNumberSender(SmsNumberScreen screen) {
        this.screen = screen;
    }

    public void run() {
        try {
            // The form is read through the accessor on each call, so the screen must set it before
            // this thread starts.
            SmsNumberScreen.getProgressForm(screen).setProgress(3);
            SmsNumberScreen.getProgressForm(screen).setStep(1);
            String code = SmsCodeBuilder.buildSaleActiveCode(SmsNumberScreen.getPhoneNumber(screen), SmsNumberScreen.getPin(screen));
            SmsNumberScreen.getProgressForm(screen).setStep(2);
            SmsNumberScreen.getAppMidlet(screen).sendSms(SmsNumberScreen.getSmsCentre(screen), code, "04.9", SmsNumberScreen.getSelf(screen));
            SmsNumberScreen.getProgressForm(screen).setStep(3);
            SmsNumberScreen.getProgressForm(screen).close();
        } catch (Exception e) {
            // A failure in any step skips step 3 and close() and is reported through
            // showException.
            screen.showException("Gagal mengirim SMS", e);
        }
    }
}
