package lib.base.core.common.constant;

/**
 * Keys shared between modules; a key must match wherever it is read.
 */
public class Constants {
    // the same key as ApiConfig.updateDialogKey
    public static final String KEY_UPDATE_DIALOG_SHOWN = "updateDialogHasShow";
}
