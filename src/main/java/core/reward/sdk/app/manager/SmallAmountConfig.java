package core.reward.sdk.app.manager;

import lib.app.main.core.util.SpUtils;

/**
 * The one-time small withdrawal the coin server offers, as last reported (kept across starts): while
 * it is on offer, the main screen shows its dialog and its button.
 */
public class SmallAmountConfig {
    private static final SmallAmountConfig instance = new SmallAmountConfig();

    public static SmallAmountConfig getInstance() {
        return instance;
    }

    /**
     * The amount is stored as text, since these preferences keep no doubles. For example, 0.3 is
     * saved as "0.3".
     */
    public void setAmount(double amount) {
        SpUtils.putString("small_amount", String.valueOf(amount));
    }

    public double getAmount() {
        return Double.parseDouble(SpUtils.getString("small_amount", "0"));
    }

    /**
     * The dialog follows the same rule as the button.
     */
    public boolean isDialogEnabled() {
        return isFabEnabled();
    }

    /**
     * Any amount above 0 is on offer. Zero, a negative amount or none keeps it off.
     */
    public boolean isFabEnabled() {
        return Double.parseDouble(SpUtils.getString("small_amount", "0")) > 0;
    }
}
