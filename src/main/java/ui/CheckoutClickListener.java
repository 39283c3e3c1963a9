package ui;

/**
 * Start-up hook the launch screens call once before any request is made (SplashScreen, and
 * ChooseFiturActivity as OverlayHelper.initialize()). The app's HTTP layer is created on first use,
 * so there is nothing left to prepare here.
 */
public final class CheckoutClickListener {
    private CheckoutClickListener() {
    }

    public static void init() {
    }
}
