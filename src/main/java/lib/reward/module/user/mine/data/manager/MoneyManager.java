package lib.reward.module.user.mine.data.manager;

import app.util.SpUtil;
import e.B.b.ui.AppInitializer;

/**
 * The local view of the user's cash balance in yuan: the last balance the coin server reported.
 */
public class MoneyManager {
    private static final MoneyManager instance = new MoneyManager();

    public static MoneyManager getInstance() {
        return instance;
    }

    public double getMoney() {
        // Stored as text via String.valueOf, so parsing returns the same double, e.g. 1.5 kept as
        // "1.5".
        return Double.parseDouble(SpUtil.getString(AppInitializer.getContext(), "money", "0"));
    }

    public void setMoney(double money) {
        SpUtil.putString(AppInitializer.getContext(), "money", String.valueOf(money));
    }
}
